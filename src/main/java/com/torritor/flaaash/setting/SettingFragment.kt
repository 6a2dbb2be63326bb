/*
 * Builds and drives the settings screen: a multi-type list whose rows depend on whether the user
 * has premium, plus the dialogs for buying premium, entering or activating a pay code, signing up,
 * logging in and setting up reminders. onViewCreated wires everything up. It observes the billing,
 * pay, direct-pay and account view models, builds the premium header view, registers one binder
 * per row type, then calls rebuildItems. The payment path runs from startPurchaseFlow or a
 * purchase callback, through handlePurchase or handlePayCode and a view-model query, to the
 * payCodeOrder or payError observers, and then to showPayCodeDialog and activation. Dialog fields
 * and payRequested are shared state that the observers read later to dismiss dialogs, restore
 * buttons or allow a new query.
 */
package com.torritor.flaaash.setting

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.google.android.material.textfield.TextInputLayout
import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R
import com.torritor.flaaash.bmob.model.BmobLoginInfo
import com.torritor.flaaash.bmob.model.BmobMyApp
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.torritor.flaaash.bmob.model.BmobPayInfo
import com.torritor.flaaash.bmob.model.PayCodeStatus
import com.torritor.flaaash.databinding.FragmentSettingBinding
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout
import java.io.IOException
import java.lang.reflect.Field
import unnamed.SettingAccount as AccountItem
import unnamed.AccountItemBinder
import unnamed.AppConfig as AccountStore
import unnamed.LoginViewModel as AccountViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AppDialogBuilder
import unnamed.AppLinks
import unnamed.Kv
import com.torritor.flaaash.vip.PayCodeInvalidException as AuthException
import unnamed.BaseFragment
import com.torritor.flaaash.billing.BillingViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.AuthorContactDialog
import unnamed.BmobApi
import com.github.razir.progressbutton.cleanUpDrawable
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import unnamed.DarkModeHelper
import unnamed.DirectPayViewModel
import unnamed.DividerBinder
import unnamed.DividerItem
import unnamed.EventObserver
import androidx.transition.Fade as FadeTransition
import unnamed.FeatureFlags
import unnamed.FooterBinder
import unnamed.FooterItem
import unnamed.hideKeyboard
import unnamed.startPostponedTransition
import unnamed.HostCallbacks
import unnamed.LanguageSelector
import unnamed.LoadingDialog
import com.drakeet.multitype.MultiTypeAdapter as MultiItemAdapter
import unnamed.MyAppAdapter as MyAppBinder
import androidx.navigation.fragment.NavHostFragment as NavHelper
import unnamed.PayCodeCheckResult
import unnamed.PayCodeValidator
import unnamed.PayResultListener
import unnamed.VipViewModel as PayViewModel
import com.torritor.flaaash.vip.AccountUnbindPayCodeException as PremiumRequiredException
import unnamed.PurchaseNotifier
import unnamed.PurchaseNotifyListener
import unnamed.RemindScheduler
import unnamed.RomUtils
import retrofit2.HttpException as ServerException
import unnamed.SettingDirections
import unnamed.SettingItem
import unnamed.SettingsAdapter as SettingItemBinder
import unnamed.SettingKey
import androidx.transition.Slide as SlideTransition
import unnamed.VipHeader
import unnamed.VipHeaderBinder
import unnamed.VipStore as VipPreferences
import unnamed.VipStateListener
import unnamed.navigate as navigateSafely

/**
 * Registers itself with VipPreferences in onViewCreated and unregisters in onDestroyView, so the
 * VIP, pay-result and purchase callbacks only arrive while a view exists.
 */
class SettingFragment : BaseFragment(), VipStateListener, PayResultListener, PurchaseNotifyListener {

    private val payViewModel: PayViewModel by viewModels()

    private val accountViewModel: AccountViewModel by viewModels()

    private val billingViewModel: BillingViewModel by viewModels()

    private val directPayViewModel: DirectPayViewModel by viewModels()

    /**
     * One list is reused for every rebuild: rebuildItems clears it, refills it and hands it back
     * to the adapter.
     */
    private val items = arrayListOf<Any>()
    /**
     * Each row class is registered with a binder in onViewCreated before the adapter is attached;
     * a row of an unregistered class could not be bound.
     */
    private val adapter = MultiItemAdapter()

    /**
     * Checks the format of a pay code locally before any network check is requested.
     */
    private val codeValidator = PayCodeValidator()
    /**
     * Set when a Google Play or direct-pay order query has been sent, and cleared by the
     * payCodeOrder and payError observers. While it is set, further purchase or order callbacks
     * are ignored, so one order produces at most one query at a time.
     */
    private var payRequested = false

    /**
     * The dialog fields are kept so that observers firing later can find the dialog's views,
     * restore its positive button or dismiss it. Each show method overwrites its field with the
     * newest dialog.
     */
    private var payCodeDialog: AlertDialog? = null
    private var payingDialog: AlertDialog? = null
    private var loadingDialog: Dialog? = null
    /**
     * Badge in the premium header; it is hidden as soon as the header is inflated.
     */
    private var badgeView: TextView? = null
    /**
     * Price label in the premium header; updatePriceText does nothing until this is set.
     */
    private var priceView: TextView? = null
    private var signUpDialog: AlertDialog? = null
    private var existingAccountDialog: AlertDialog? = null

    /**
     * Present only while attached to a host that implements HostCallbacks.
     */
    private var callbacks: HostCallbacks? = null

    /**
     * Latest Play product details. launchBillingFlow checks this before starting a purchase; it is
     * null until details have loaded.
     */
    private var skuDetails: ProductDetails? = null
    /**
     * Last pay info received from the server; resolvePrice prefers its price over the default.
     */
    private var payInfo: BmobPayInfo? = null

    /**
     * Uses the BIND method, so it binds to the view returned by onCreateView; that method must
     * inflate fragment_setting for the binding to find its views.
     */
    private val binding: FragmentSettingBinding by viewBinding(
            FragmentSettingBinding::class.java, CreateMethod.BIND, emptyVbCallback())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays postponed until rebuildItems calls startPostponedTransition
        // once the list has content.
        postponeEnterTransition()
        binding.elasticLayout.addDragListener(object : ElasticDragDismissFrameLayout.DragListener() {
            override fun onDragDismissed() {
                super.onDragDismissed()
                hideKeyboard()
                // Dragging the elastic layout past its dismiss threshold has the same effect as
                // the close button: it pops this destination.
                NavHelper.findNavController(this@SettingFragment).navigateUp()
            }
        })
        binding.close.setOnClickListener { NavHelper.findNavController(this).navigateUp() }

        billingViewModel.productDetailsFlow.asLiveData().observe(viewLifecycleOwner) {
            skuDetails = it
            // The Play price is used only in Google Play pay mode. Null `ProductDetails` fall back
            // to the stored price string and the default currency symbol.
            if (VipPreferences.isGooglePlayPay()) {
                // formattedPrice comes from the one-time offer. When there are no details or no
                // such offer, the stored price string is used instead.
                val priceAmount = it?.oneTimePurchaseOfferDetails?.formattedPrice ?: VipPreferences.getPriceStr(requireContext())
                val priceCurrencyCode = it?.oneTimePurchaseOfferDetails?.priceCurrencyCode
                // A null currency code makes updatePriceText fall back to the stored currency
                // symbol.
                updatePriceText(priceAmount, priceCurrencyCode)
            }
        }

        // Handles the server answer for a code typed into the pay-code dialog. Activate and
        // restore close the dialog and stop there. The bound and invalid statuses restore the
        // confirm button, shake the input field and fall through to a toast. Any other status
        // returns without a toast and leaves the button in its loading state.
        payViewModel.checkPayCode.observe(viewLifecycleOwner, EventObserver { result: Result<BmobPayCode> ->
            val tLInputCode: TextInputLayout? = payCodeDialog?.findViewById(R.id.text_input_layout)
            val exception = result.exceptionOrNull()
            val message = if (exception == null) {
                val payCode = result.getOrThrow()
                val applicationContext = requireContext().applicationContext
                // The status is worked out from the fetched code together with the application
                // context.
                when (payCode.resolveStatus(applicationContext)) {
                    PayCodeStatus.CanActive -> {
                        payViewModel.activate(applicationContext, payCode)
                        payCodeDialog?.dismiss()
                        return@EventObserver
                    }
                    PayCodeStatus.CanRestore -> {
                        payViewModel.restore(applicationContext)
                        payCodeDialog?.dismiss()
                        return@EventObserver
                    }
                    PayCodeStatus.DeviceBound -> {
                        hideButtonLoading(payCodeDialog, getString(R.string.action_confirm))
                        // The keyframes move the field right and left by shrinking amounts, 25,
                        // then 15, then 6 pixels, and end at 0, so the shake leaves the field
                        // where it started.
                        tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                        getString(R.string.pay_code_already_used)
                    }
                    PayCodeStatus.AccountBound -> {
                        hideButtonLoading(payCodeDialog, getString(R.string.action_confirm))
                        tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                        getString(R.string.pay_code_already_bind_account)
                    }
                    PayCodeStatus.Invalid -> {
                        hideButtonLoading(payCodeDialog, getString(R.string.action_confirm))
                        tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                        getString(R.string.pay_code_invalid)
                    }
                    else -> return@EventObserver
                }
            } else {
                // On a failed request the button is always restored. Network and server errors
                // only show a toast; any other failure is treated as an unknown code and also
                // shakes the field.
                hideButtonLoading(payCodeDialog, getString(R.string.action_confirm))
                when (exception) {
                    is IOException -> getString(R.string.network_error)
                    is ServerException -> getString(R.string.server_error)
                    else -> {
                        tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                        getString(R.string.pay_code_not_found)
                    }
                }
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })

        // Serves both activation paths: the one started from the pay-code input dialog and the one
        // started by confirming showPayCodeDialog. On success it marks the device VIP and then
        // tries to log in. On failure it only restores the confirm button of payingDialog, which
        // is null on the first path.
        payViewModel.activate.observe(viewLifecycleOwner, EventObserver { result: Result<BmobPayCode> ->
            result.onSuccess {
                payingDialog?.dismiss()
                VipPreferences.markVip()
                Toast.makeText(requireContext(), getString(R.string.upgrade_premium_success), Toast.LENGTH_SHORT).show()
                accountViewModel.tryLogin()
            }.onFailure {
                hideButtonLoading(payingDialog, getString(R.string.action_confirm))
                Toast.makeText(requireContext(), getString(R.string.upgrade_premium_failed), Toast.LENGTH_SHORT).show()
            }
        })

        // Restore results only show a toast; the dialog was already dismissed when the restore
        // started.
        payViewModel.restore.observe(viewLifecycleOwner, EventObserver { result: Result<BmobPayCode> ->
            result.onSuccess {
                Toast.makeText(requireContext(), getString(R.string.upgrade_premium_success), Toast.LENGTH_SHORT).show()
            }.onFailure {
                Toast.makeText(requireContext(), getString(R.string.upgrade_premium_failed), Toast.LENGTH_SHORT).show()
            }
        })

        // Server pay info only affects the price label outside Google Play mode. On success the
        // info is cached in payInfo for later calls to resolvePrice. On failure the price falls
        // back to any cached info or to the default.
        payViewModel.payInfo.observe(viewLifecycleOwner, EventObserver { result: Result<BmobPayInfo> ->
            if (VipPreferences.isGooglePlayPay()) return@EventObserver
            val priceAmount = if (result.exceptionOrNull() == null) {
                val info = result.getOrThrow()
                payInfo = info
                info.price
            } else {
                resolvePrice()
            }
            updatePriceText(priceAmount)
        })

        // An order query that resolves to a pay code clears the pending flag and the spinner. It
        // then saves the code before showing it, so a later purchase callback finds the saved code
        // and shows it again instead of querying.
        payViewModel.payCodeOrder.observe(viewLifecycleOwner, EventObserver { payCode: BmobPayCode ->
            if (VipPreferences.isGooglePlayPay() || VipPreferences.isDirectPay()) {
                payRequested = false
                dismissLoadingDialog()
                VipPreferences.savePayCode(payCode)
                showPayCodeDialog(payCode)
            }
        })

        // The triple carries the error plus whichever of the order number or Play purchase started
        // the query; both retry dialogs pass them back to handlePayCode or handlePurchase.
        payViewModel.payError.observe(viewLifecycleOwner, EventObserver { (error, orderNumber, purchase): Triple<Throwable?, String?, Purchase?> ->
            if (VipPreferences.isGooglePlayPay() || VipPreferences.isDirectPay()) {
                payRequested = false
                dismissLoadingDialog()
                // A server error whose parsed code is 400 gets the recovery dialog, which offers
                // the system date settings. Every other failure gets the generic retry or contact
                // dialog.
                if (error is ServerException && BmobApi.parseError(error)?.code == 400) {
                    showPurchaseRecoveryDialog(orderNumber, purchase)
                    return@EventObserver
                }
                showPurchaseConfirm(orderNumber, purchase)
            }
        })

        // Handles both sign-up and existing-account login. On success it rebuilds the list so the
        // account row appears and dismisses whichever login dialog is open. Only a new sign-up
        // notifies the host.
        accountViewModel.loginResult.observe(viewLifecycleOwner, EventObserver { result: Result<BmobLoginInfo> ->
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val info = result.getOrThrow()
                rebuildItems()
                signUpDialog?.dismiss()
                existingAccountDialog?.dismiss()
                val message = if (info.isSignUp) {
                    callbacks?.onAccountChanged()
                    getString(R.string.sign_up_success)
                } else {
                    getString(R.string.login_success)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                // After any successful login or sign-up, the user name is passed on as the account to bind the pay code to.
                payViewModel.tryBindAccount(info.userName)
            } else {
                // Both dialogs' buttons are restored because the result does not say which dialog
                // started the request.
                hideButtonLoading(signUpDialog, getString(R.string.login_sign_up))
                hideButtonLoading(existingAccountDialog, getString(R.string.login))
                val message = when (exception) {
                    is IOException -> getString(R.string.network_error)
                    is ServerException -> {
                        // Within server errors, only a parsed code of 101 gets the
                        // wrong-credentials message.
                        if (BmobApi.parseError(exception)?.code == 101) {
                            getString(R.string.username_or_password_error)
                        } else {
                            getString(R.string.login_failed)
                        }
                    }
                    is PremiumRequiredException -> {
                        // An account without premium gets a buy prompt instead of a toast.
                        showRestorePrompt()
                        return@EventObserver
                    }
                    is AuthException -> getString(R.string.login_failed)
                    else -> getString(R.string.login_failed)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        })

        // The premium header is inflated once and handed to VipHeaderBinder, so its click
        // listeners and price label survive list rebuilds.
        val vipHeaderView = layoutInflater.inflate(R.layout.view_setting_vip_header, null)
        badgeView = vipHeaderView.findViewById(R.id.text_bought_count)
        badgeView?.visibility = View.GONE
        priceView = vipHeaderView.findViewById(R.id.text_buy_vip)
        // Shows the stored price right away; the billing and pay-info observers replace it when
        // their data arrives.
        updatePriceText(VipPreferences.getPriceStr(requireContext()))
        val btnBuyVip: LinearLayout = vipHeaderView.findViewById(R.id.btn_buy_vip)
        val btnVipCode: TextView = vipHeaderView.findViewById(R.id.btn_vip_code)
        val btnExistingAccount: TextView = vipHeaderView.findViewById(R.id.btn_existing_account)
        btnBuyVip.setOnClickListener { startPurchaseFlow() }
        btnVipCode.setOnClickListener { showPayCodeInputDialog() }
        btnExistingAccount.setOnClickListener { showLoginDialog() }

        adapter.register(AccountItem::class.java,
                AccountItemBinder(getString(R.string.unregistered_text), View.OnClickListener { onVipHeaderClicked(it) }))
        adapter.register(VipHeader::class.java, VipHeaderBinder(vipHeaderView))
        adapter.register(DividerItem::class.java, DividerBinder())
        val onItemClick: (SettingKey) -> Unit = { key ->
            when (key) {
                SettingKey.SwitchLang -> LanguageSelector.INSTANCE.showLanguageDialog(requireContext())
                SettingKey.RateUs -> AppLinks.rateApp(requireContext())
                SettingKey.ContactUs -> AuthorContactDialog.INSTANCE.showAuthorDialog(requireContext())
                SettingKey.ShareApp -> AppLinks.shareApp(requireContext())
                SettingKey.MoreApp -> navigateSafely(SettingDirections.toMoreApps())
                // These keys belong to the crown-marked rows that rebuildItems shows to non-VIP
                // users; tapping one only opens the premium dialog.
                SettingKey.Remind,
                SettingKey.Privacy,
                SettingKey.NoWatermark -> showCrownDialog()
                SettingKey.RemindNotWorkingTip -> showAutoStartGuide()
                // The dark-mode dialog gets rebuildItems as its callback so the row's description
                // can update after a choice.
                SettingKey.SwitchDarkMode -> DarkModeHelper.showModeDialog(requireActivity(), ::rebuildItems)
                else -> {
                }
            }
        }
        val onCheckedChange: (SettingKey, Boolean) -> Unit = { key, checked ->
            when (key) {
                // Turning the reminder on takes effect at once. The dialog that follows can undo
                // it with its cancel button, and its OK button only rebuilds. Turning it off
                // applies and rebuilds directly.
                SettingKey.RemindSwitch -> {
                    if (checked) {
                        applyRemindSwitch(true)
                        showRemindDisableDialog()
                    } else {
                        applyRemindSwitch(false)
                        rebuildItems()
                    }
                }
                // The other switches only persist their state under fixed keys; rebuildItems reads
                // the same keys with a default of false.
                SettingKey.PrivacySwitch -> Kv.get().putBoolean("privacy_switch", checked)
                SettingKey.NoWatermarkSwitch -> Kv.get().putBoolean("no_watermark_switch", checked)
                SettingKey.ThousandsSeparatorsSwitch -> Kv.get().putBoolean("thousands_separators_switch", checked)
                SettingKey.VibrationSwitch -> Kv.get().putBoolean("vibration_switch", checked)
                else -> {
                }
            }
        }
        adapter.register(SettingItem::class.java, SettingItemBinder(onItemClick, onCheckedChange))
        adapter.register(FooterItem::class.java, FooterBinder(this))
        adapter.register(BmobMyApp::class.java, MyAppBinder(ContextCompat.getColor(requireContext(), R.color.colorSurface)))
        binding.recyclerView.adapter = adapter
        rebuildItems()
        // Requests server pay info, which the payInfo observer uses to update the price outside
        // Google Play mode.
        payViewModel.fetchPayInfo()
        VipPreferences.addPayListener(this)
        VipPreferences.addVipListener(this)

        // Refuse to run when the package manager binder has been replaced
        val pmClassName: String? = try {
            // Reflection reads the private mPM field of the app's package manager and takes the
            // class name of the object it holds.
            val packageManager: PackageManager = FlaaashApp.appContext.packageManager
            val declaredField: Field = packageManager.javaClass.getDeclaredField("mPM")
            declaredField.isAccessible = true
            declaredField.get(packageManager)?.javaClass?.name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A mismatch throws from onViewCreated, which crashes the screen when it is created.
        if ("android.content.pm.IPackageManager\$Stub\$Proxy" != pmClassName) {
            throw RuntimeException()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement HostCallbacks leaves callbacks null, and the sign-up
        // notification is then skipped.
        if (context is HostCallbacks) callbacks = context
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the bottom on entry and fades on return; onViewCreated postpones the
        // enter transition until the list is built.
        enterTransition = SlideTransition(Gravity.BOTTOM)
        returnTransition = FadeTransition()
    }

    /**
     * Any change in VIP state switches the list between the premium layout and the header layout.
     */
    override fun onVipChanged(isVip: Boolean) {
        rebuildItems()
    }

    override fun onPurchased(purchase: Purchase) {
        handlePurchase(purchase)
    }

    override fun onOrderPaid(orderNumber: String) {
        handlePayCode(orderNumber)
    }

    override fun onPurchaseNotice() {
        PurchaseNotifier.show(requireContext())
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the recycler view release its holders with the view. Removing
        // the listeners stops callbacks arriving while there is no view.
        binding.recyclerView.adapter = null
        VipPreferences.removePayListener(this)
        VipPreferences.removeVipListener(this)
        super.onDestroyView()
    }

    /**
     * Purchases are only acted on in Google Play pay mode and only when orderId starts with "GPA".
     * If a pay code is already saved it is shown again. Otherwise a single order query is started,
     * guarded by payRequested.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (!VipPreferences.isGooglePlayPay()) return
        if (!purchase.orderId.startsWith("GPA")) return
        if (VipPreferences.getPayCode() == null) {
            if (payRequested) return
            showLoadingDialog()
            payViewModel.queryGooglePay(purchase)
            payRequested = true
        } else {
            // The saved code is read again; if it has become null in the meantime, the method
            // returns without showing anything.
            showPayCodeDialog(VipPreferences.getPayCode() ?: return)
        }
    }

    /**
     * The direct-pay counterpart of handlePurchase. It runs only in direct-pay mode, queries the
     * order by number, and uses the same payRequested guard and saved-code shortcut.
     */
    private fun handlePayCode(orderNumber: String) {
        if (!VipPreferences.isDirectPay()) return
        if (VipPreferences.getPayCode() == null) {
            if (payRequested) return
            showLoadingDialog()
            payViewModel.queryAlipayOrder(orderNumber)
            payRequested = true
        } else {
            showPayCodeDialog(VipPreferences.getPayCode() ?: return)
        }
    }

    private fun showBillingDialog() {
        // The purchase itself starts only from the positive button. Tapping outside does not
        // dismiss the dialog, so a stray tap cannot close it.
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.gp_purchase_title))
                .setMessage(getString(R.string.gp_purchase_message))
                .setPositiveButton(getString(R.string.buy_now)) { _, _ ->
                    launchBillingFlow()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        // Button styling is applied in the show listener because getButton returns null before the
        // dialog is shown.
        dialog.setOnShowListener {
            val b = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1777FD"))
            b?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_google_pay), null, null, null)
        }
        dialog.show()
    }

    private fun launchBillingFlow() {
        // The field is copied into a local so the null check also smart-casts it.
        val skuDetails = skuDetails
        if (skuDetails != null) {
            // The view model launches the flow for the product details it loaded and says whether
            // it started. The error toast appears otherwise, or when the details have not loaded yet.
            if (billingViewModel.launchPurchaseFlow(requireActivity())) {
                return
            }
        }
        Toast.makeText(requireContext(), getString(R.string.cannot_connect_google_play), Toast.LENGTH_SHORT).show()
    }

    private fun showRemindDisableDialog() {
        // Not cancelable, so the user must pick OK, which keeps the reminder on, or cancel, which
        // turns it back off.
        AppDialogBuilder(requireContext(), R.style.AppDialog)
                .setTitle(getString(R.string.remind_disable_title))
                .setMessage(getString(R.string.remind_disable_message))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    rebuildItems()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    applyRemindSwitch(false)
                    rebuildItems()
                }
                .create().apply {
                    setCancelable(false)
                    show()
                }
    }

    /**
     * Opens the system auto-start screen for the ROMs that RomUtils recognises. Other ROMs get no
     * action, which matches the "get it" button label chosen in showAutoStartGuide.
     */
    private fun openAutoStartSettings() {
        when {
            RomUtils.isEmui() -> {
                val intent = Intent()
                // The first branch targets one explicit activity. A missing activity raises an
                // exception, which is caught and shown as a toast.
                intent.component = ComponentName(
                        "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), getString(R.string.huawei_open_auto_start_failed), Toast.LENGTH_SHORT).show()
                }
            }
            RomUtils.isMiui() -> {
                val intent = Intent()
                // The second branch uses an intent action instead of an explicit component.
                intent.action = "miui.intent.action.OP_AUTO_START"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(intent)
            }
        }
    }

    private fun showAutoStartGuide() {
        // The button text and the extra step-by-step text depend on the same two ROM checks that
        // openAutoStartSettings uses, so the button label matches what the tap will do.
        val supportAutoJump = RomUtils.isEmui() || RomUtils.isMiui()
        val btnText = if (supportAutoJump) getString(R.string.open_settings) else getString(R.string.get_it)

        val appName = getString(R.string.app_name)
        val msg: CharSequence = when {
            RomUtils.isEmui() -> {
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.remind_auto_start_message)).append('\n').append('\n')

                // Each step heading is made bold from its first character through its trailing
                // newline. The body line that follows is appended after the span and stays normal
                // weight.
                var start = builder.length
                builder.append(getString(R.string.how_to_step1)).append('\n')
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.huawei_step1, appName)).append('\n').append('\n')

                start = builder.length
                builder.append(getString(R.string.how_to_step2)).append('\n')
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.huawei_step2, appName))

                // Copying into an immutable SpannedString fixes the text and spans before they go
                // into the dialog.
                SpannedString(builder)
            }
            RomUtils.isMiui() -> {
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.remind_auto_start_message)).append('\n').append('\n')

                var start = builder.length
                builder.append(getString(R.string.how_to_step1)).append('\n')
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.xiaomi_step1, getString(R.string.open_settings), appName)).append('\n').append('\n')

                start = builder.length
                builder.append(getString(R.string.how_to_step2)).append('\n')
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.xiaomi_step2, appName))

                SpannedString(builder)
            }
            else -> {
                // Other ROMs get only the plain explanation without steps.
                getString(R.string.remind_auto_start_message)
            }
        }

        val builder = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.remind_auto_start_title))
                .setMessage(msg)
                .setPositiveButton(btnText) { _, _ ->
                    openAutoStartSettings()
                }

        if (RomUtils.isEmui()) {
            // Only the isEmui branch gets the extra tutorial button, which opens a help page
            // through AppLinks.
            builder.setNeutralButton(getString(R.string.watch_tutorial)) { _, _ ->
                val url = "https://consumer.huawei.com/cn/support/how-to/detail-newbie-guide/zh-cn00758767/"
                AppLinks.openUrl(requireContext(), url)
            }
        }

        builder.show()
    }

    private fun showPayCodeInputDialog() {
        val view = layoutInflater.inflate(R.layout.view_dialog_edit_text, null)
        // The input method manager may be null, so the keyboard call below uses a null-safe call.
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        val editText: EditText = view.findViewById(R.id.text_input_edit_text)
        editText.hint = getString(R.string.pay_code_hint)
        // Prefills the code saved by an earlier order, if there is one.
        editText.setText(VipPreferences.getPayCode()?.code)
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.pay_code_dialog_title))
                .setView(view)
                .setPositiveButton(getString(R.string.action_confirm), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            // The 200 ms delay gives the dialog window time to appear before focus is requested
            // and the keyboard opened.
            editText.postDelayed({
                editText.requestFocus()
                imm?.showSoftInput(editText, 0)
            }, 200)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                validatePayCode(editText.text.toString())
            }
        }
        // Stored so the checkPayCode observer can find the input layout, restore the button or
        // dismiss the dialog.
        payCodeDialog = dialog
        dialog.show()
    }

    /**
     * Runs the local format check first. An empty code only shakes the field. A code with a wrong
     * prefix, length or check digit shakes and shows a toast. Only a code that passes starts the
     * server check and puts the button into its loading state.
     */
    private fun validatePayCode(code: String) {
        val tLInputCode: TextInputLayout? = payCodeDialog?.findViewById(R.id.text_input_layout)

        when (codeValidator.validate(code)) {
            PayCodeCheckResult.EMPTY -> tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
            PayCodeCheckResult.PREFIX_ERROR,
            PayCodeCheckResult.LENGTH_ERROR,
            PayCodeCheckResult.CHECK_DIGIT_ERROR -> {
                tLInputCode?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                Toast.makeText(requireContext(), getString(R.string.error_pay_code), Toast.LENGTH_SHORT).show()
            }
            PayCodeCheckResult.SUCCESS -> {
                payViewModel.checkPayCode(code)
                showButtonLoading(payCodeDialog)
            }
            else -> {
            }
        }
    }

    /**
     * Builds the same login layout as showLoginDialog; only the title, the button label and the
     * submit method differ.
     */
    private fun showSignUpDialog() {
        val view = layoutInflater.inflate(R.layout.view_login_dialog, null)
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        val edittext: EditText = view.findViewById(R.id.username_edit_text)
        val userPassword: EditText = view.findViewById(R.id.password_input_edit_text)
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.login_or_sign_up))
                .setView(view)
                .setPositiveButton(getString(R.string.login_sign_up), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            edittext.postDelayed({
                edittext.requestFocus()
                imm?.showSoftInput(edittext, 0)
            }, 200)
            // Overriding the positive click after show keeps the dialog open so that validation
            // errors can be shown in it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                submitSignUp(edittext.text.toString(), userPassword.text.toString())
            }
        }
        signUpDialog = dialog
        dialog.show()
    }

    private fun showLoginDialog() {
        val view = layoutInflater.inflate(R.layout.view_login_dialog, null)
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        val edittext: EditText = view.findViewById(R.id.username_edit_text)
        val userPassword: EditText = view.findViewById(R.id.password_input_edit_text)
        // Clears the layout's tip text, which the sign-up dialog keeps.
        view.findViewById<TextView>(R.id.text_login_tip).text = null
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.existing_account_login))
                .setView(view)
                .setPositiveButton(getString(R.string.login), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            edittext.postDelayed({
                edittext.requestFocus()
                imm?.showSoftInput(edittext, 0)
            }, 200)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                submitLogin(edittext.text.toString(), userPassword.text.toString())
            }
        }
        existingAccountDialog = dialog
        dialog.show()
    }

    /**
     * Validates the input and shows the first failing rule in the dialog's tip view, shaking the
     * matching field. Only input that passes every check reaches accountViewModel.login.
     */
    private fun submitSignUp(username: String, password: String) {
        val tvLoginTip = signUpDialog?.findViewById<TextView>(R.id.text_login_tip)
        val edUserName = signUpDialog?.findViewById<EditText>(R.id.username_edit_text)
        val edPassword = signUpDialog?.findViewById<EditText>(R.id.password_input_edit_text)

        when {
            username.isEmpty() -> {
                tvLoginTip?.text = getString(R.string.username_empty)
                tvLoginTip?.setTextColor(Color.RED)
                edUserName?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
            // matches tests the whole string: 1 to 36 characters, none of them whitespace or '+'.
            // "ab c" and "a+b" fail, while "abc_1" passes.
            !Regex("[^\\s+]{1,36}").matches(username) -> {
                tvLoginTip?.text = getString(R.string.username_invalid)
                tvLoginTip?.setTextColor(Color.RED)
                edUserName?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
            // The password needs 6 to 18 ASCII letters or digits and may not be all digits or all
            // letters. "abc123" passes, while "123456", "abcdef" and "ab12" fail.
            !Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$").matches(password) -> {
                tvLoginTip?.text = getString(R.string.password_rule_tip)
                tvLoginTip?.setTextColor(Color.RED)
                edPassword?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
        }
        // The button spinner starts only after the request is issued; loginResult restores it on
        // failure or dismisses the dialog on success.
        accountViewModel.login(username, password)
        showButtonLoading(signUpDialog)
    }

    /**
     * Applies the same rules as submitSignUp against existingAccountDialog's views, but calls
     * loginExistingAccount.
     */
    private fun submitLogin(username: String, password: String) {
        val tvLoginTip = existingAccountDialog?.findViewById<TextView>(R.id.text_login_tip)
        val edUserName = existingAccountDialog?.findViewById<EditText>(R.id.username_edit_text)
        val edPassword = existingAccountDialog?.findViewById<EditText>(R.id.password_input_edit_text)

        when {
            username.isEmpty() -> {
                tvLoginTip?.text = getString(R.string.username_empty)
                tvLoginTip?.setTextColor(Color.RED)
                edUserName?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
            !Regex("[^\\s+]{1,36}").matches(username) -> {
                tvLoginTip?.text = getString(R.string.username_invalid)
                tvLoginTip?.setTextColor(Color.RED)
                edUserName?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
            !Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$").matches(password) -> {
                tvLoginTip?.text = getString(R.string.password_rule_tip)
                tvLoginTip?.setTextColor(Color.RED)
                edPassword?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).start() }
                return
            }
        }
        accountViewModel.loginExistingAccount(username, password)
        showButtonLoading(existingAccountDialog)
    }

    /**
     * Not cancelable, and the confirm click is replaced after show. The dialog therefore stays
     * until activation succeeds, when the activate observer dismisses it through payingDialog.
     */
    private fun showPayCodeDialog(payCode: BmobPayCode) {
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.purchase_success))
                .setMessage(getString(R.string.activate_pay_code_message, payCode.code))
                .setPositiveButton(getString(R.string.action_confirm), null)
                .create()
        dialog.setCancelable(false)
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                confirmPayCode(payCode)
            }
        }
        payingDialog = dialog
        dialog.show()
    }

    /**
     * The spinner starts before activation; the activate observer either dismisses payingDialog or
     * restores its button.
     */
    private fun confirmPayCode(payCode: BmobPayCode) {
        showButtonLoading(payingDialog)
        payViewModel.activate(requireContext().applicationContext, payCode)
    }

    /**
     * Retry calls handlePayCode and handlePurchase for whichever arguments are non-null. Each call
     * checks its pay mode, so only the one matching the current mode acts.
     */
    private fun showPurchaseConfirm(orderNumber: String?, purchase: Purchase?) {
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setMessage(getString(R.string.get_payment_failed))
                .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                    if (orderNumber != null) {
                        handlePayCode(orderNumber)
                    }
                    if (purchase != null) {
                        handlePurchase(purchase)
                    }
                }
                .setNegativeButton(getString(R.string.contact_us)) { _, _ ->
                    AuthorContactDialog.INSTANCE.showAuthorDialog(requireContext())
                }
                .show()
    }

    /**
     * Direct-pay purchase dialog. The price comes from getPriceAmount and the product title is a
     * fixed string.
     */
    private fun showPermanentVersionDialog() {
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.permanent_version_title))
                .setMessage(getString(R.string.permanent_version_message))
                .setPositiveButton(getString(R.string.buy_now)) { _, _ ->
                    directPayViewModel.pay(requireActivity(), getPriceAmount(), "闪电记账-高级版(永久版)")
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            val b = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1777FD"))
            b?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_alipay_pay), null, null, null)
        }
        dialog.show()
    }

    /**
     * Parses the resolved price string. For example "12.5" becomes 12.5f, and a string that cannot
     * be parsed falls back to the stored numeric price.
     */
    private fun getPriceAmount(): Float {
        return resolvePrice().toFloatOrNull() ?: VipPreferences.getPrice(requireContext())
    }

    /**
     * Uses the server price only when it is non-null and non-empty; otherwise
     * BmobPayInfo.defaultPrice receives the app key and the stored price string.
     */
    private fun resolvePrice(): String {
        val msg = payInfo?.price
        return if (msg.isNullOrEmpty()) {
            BmobPayInfo.defaultPrice("flaaash", VipPreferences.getPriceStr(requireContext()))
        } else {
            msg
        }
    }

    /**
     * Not cancelable. The positive button opens the system date settings and leaves the dialog up
     * so it can be used on return. The negative button retries the stored order or purchase and
     * closes the dialog.
     */
    private fun showPurchaseRecoveryDialog(orderNumber: String?, purchase: Purchase?) {
        val dialog = AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.purchase_recovery_title))
                .setMessage(getString(R.string.purchase_recovery_message))
                .setPositiveButton(getString(R.string.goto_date_settings), null)
                .setNegativeButton(getString(R.string.try_again), null)
                .create()
        dialog.setCancelable(false)
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                startActivity(Intent("android.settings.DATE_SETTINGS"))
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                if (orderNumber != null) {
                    handlePayCode(orderNumber)
                }
                if (purchase != null) {
                    handlePurchase(purchase)
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Without a message, the thanks text is the title. OK scrolls to the top of the list, where
     * the premium header is for non-VIP users.
     */
    private fun showCrownDialog(message: String? = null) {
        val msg = if (message.isNullOrEmpty()) getString(R.string.buy_thanks) else message
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(msg)
                .setMessage("👑👑👑")
                .setPositiveButton(R.string.ok) { _, _ ->
                    binding.recyclerView.smoothScrollToPosition(0)
                }
                .show()
    }

    /**
     * Shown when the account has no premium. Buying scrolls to the header and starts the same
     * purchase flow as the header's buy button.
     */
    private fun showRestorePrompt() {
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.account_no_premium))
                .setPositiveButton(getString(R.string.buy_now)) { _, _ ->
                    binding.recyclerView.smoothScrollToPosition(0)
                    startPurchaseFlow()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }

    /**
     * Offered when a logged-in user has a stored password: view the password or log out. The list
     * is rebuilt right after logout so the row reflects the new state.
     */
    private fun showVipOptions() {
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.logout_title))
                .setNeutralButton(getString(R.string.view_password)) { _, _ ->
                    showCopyPasswordDialog()
                }
                .setPositiveButton(getString(R.string.logout)) { _, _ ->
                    accountViewModel.logout(requireActivity())
                    rebuildItems()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }

    /**
     * Offered when logged in without a stored password: the only action is logout.
     */
    private fun showBindAccountPrompt() {
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.logout_title))
                .setPositiveButton(getString(R.string.logout)) { _, _ ->
                    clearAccountBinding()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }

    /**
     * The keyboard is hidden first because this can be reached while a login dialog's input had
     * focus. The pay mode then picks the Google Play dialog or the direct-pay dialog.
     */
    private fun startPurchaseFlow() {
        hideKeyboard()
        if (VipPreferences.isGooglePlayPay()) {
            showBillingDialog()
        } else {
            showPermanentVersionDialog()
        }
    }

    /**
     * Persists the switch and then schedules or cancels the alarm and enables or disables the boot
     * receiver, so the alarm setting and the boot receiver are always changed together.
     */
    private fun applyRemindSwitch(enable: Boolean) {
        Kv.get().putBoolean("remind_switch", enable)
        val alarmHelper = RemindScheduler
        if (enable) {
            alarmHelper.scheduleAlarm(requireContext())
            alarmHelper.enableBootReceiver(requireContext())
        } else {
            alarmHelper.cancelAlarm(requireContext())
            alarmHelper.disableBootReceiver(requireContext())
        }
    }

    private fun hideButtonLoading(dialog: AlertDialog?, text: String) {
        val btnPositive: Button? = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        // Replaces the progress drawable with the given label, so each caller passes the label its
        // dialog started with.
        btnPositive?.let { it.hideProgress(text) }
    }

    private fun showButtonLoading(dialog: AlertDialog?) {
        val btnPositive: Button? = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        btnPositive?.let { it.showProgress(ShowProgress) }
        // The dismiss listener cleans the progress drawable off the button when the dialog goes
        // away, even if the spinner was never hidden.
        dialog?.setOnDismissListener { btnPositive?.let { it.cleanUpDrawable() } }
    }

    private fun showLoadingDialog() {
        // Any previous loading dialog is dismissed first, so at most one is tracked and shown.
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * The account binder must put a Boolean in the view's tag, or the cast fails. A user who is
     * not logged in gets the sign-up dialog. A logged-in user gets either the account options or
     * the logout-only prompt, depending on whether a password is stored.
     */
    private fun onVipHeaderClicked(view: View) {
        val logined = view.tag as Boolean
        if (!logined) {
            showSignUpDialog()
        } else if (!AccountStore.password.isNullOrEmpty()) { //判断密码不为空
            showVipOptions()
        } else {
            showBindAccountPrompt()
        }
    }

    private fun showCopyPasswordDialog() {
        AppDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.view_password_title))
                .setMessage(getString(R.string.view_password_message, AccountStore.password))
                .setPositiveButton(getString(R.string.copy)) { _, _ ->
                    copyAccountPassword()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }

    /**
     * The prefix is the Play currency code when one is given, otherwise the stored symbol. For
     * example, a null code, a stored symbol "¥" and an amount "12" give "¥12 " followed by the
     * lifetime title.
     */
    private fun updatePriceText(priceAmount: String?, priceCurrencyCode: String? = null) {
        priceView?.let {
            it.text = "${priceCurrencyCode ?: VipPreferences.getCurrencySymbol(requireContext())}$priceAmount ${getString(R.string.title_lifetime)}"
        }
    }

    private fun copyAccountPassword() {
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // The clip holds the stored password under the label "password".
        val clipData = ClipData.newPlainText("password", AccountStore.password)
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    private fun clearAccountBinding() {
        // Logout here takes the application context, whereas the account-options dialog passes the
        // activity.
        accountViewModel.logout(requireContext().applicationContext)
        rebuildItems()
    }

    /**
     * Rebuilds every row from current state. VIP users get the account row and working privacy and
     * watermark switches. Others get the premium header and crown rows that lead to
     * showCrownDialog. Both layouts show the privacy row only when weak biometric authentication
     * is available.
     */
    private fun rebuildItems() {
        items.clear()
        if (VipPreferences.isVip()) {
            items.add(AccountItem(AccountStore.userName))
            items.add(DividerItem())
            if (BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                val privacySwitchChecked = Kv.get().getBoolean("privacy_switch", false)
                items.add(SettingItem(SettingKey.PrivacySwitch, getString(R.string.vip_privacy_title),
                        switchable = true, checked = privacySwitchChecked))
            }
            val noWatermarkSwitchChecked = Kv.get().getBoolean("no_watermark_switch", false)
            items.add(SettingItem(SettingKey.NoWatermarkSwitch, getString(R.string.vip_no_watermark_title),
                    switchable = true, checked = noWatermarkSwitchChecked))
            items.add(DividerItem())
        } else {
            items.add(VipHeader)
            items.add(DividerItem())
            val biometricManager = BiometricManager.from(requireContext())
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                items.add(SettingItem(SettingKey.Privacy, getString(R.string.vip_privacy_title), iconRes = R.drawable.ic_vip_crown_blue))
            }
            items.add(SettingItem(SettingKey.NoWatermark, getString(R.string.vip_no_watermark_title), iconRes = R.drawable.ic_vip_crown_blue))
            items.add(DividerItem())
        }
        // The more-apps card needs both non-VIP status and the recommend flag, which defaults to
        // true. The MoreApp setting row below depends only on the flag.
        if (!VipPreferences.isVip() && Kv.get().getBoolean("enable_app_recommend", true)) {
            items.add(BmobMyApp.moreAppsEntry())
            items.add(DividerItem())
        }
        val thousandsSeparatorsSwitchChecked = Kv.get().getBoolean("thousands_separators_switch", false)
        items.add(SettingItem(SettingKey.ThousandsSeparatorsSwitch, getString(R.string.thousands_separators),
                isLastInGroup = false, switchable = true, checked = thousandsSeparatorsSwitchChecked))
        val vibrationSwitchChecked = Kv.get().getBoolean("vibration_switch", false)
        items.add(SettingItem(SettingKey.VibrationSwitch, getString(R.string.vibration_effect),
                isLastInGroup = true, switchable = true, checked = vibrationSwitchChecked))
        items.add(DividerItem())
        items.add(SettingItem(SettingKey.SwitchLang, getString(R.string.switch_language),
                showBadge = false, desc = LanguageSelector.INSTANCE.getLanguageName(requireContext())))
        items.add(SettingItem(SettingKey.SwitchDarkMode, getString(R.string.dark_mode),
                showBadge = false, desc = DarkModeHelper.getModeName(requireContext())))
        items.add(SettingItem(SettingKey.RateUs, getString(R.string.rate_us)))
        items.add(SettingItem(SettingKey.ContactUs, getString(R.string.contact_us), desc = "1.5.1"))
        items.add(SettingItem(SettingKey.ShareApp, getString(R.string.share_with_friends, getString(R.string.app_name)),
                isLastInGroup = false))
        if (Kv.get().getBoolean("enable_app_recommend", true)) {
            items.add(SettingItem(SettingKey.MoreApp, getString(R.string.more_app), isLastInGroup = true))
        }
        // The list ends with either the footer row or a plain divider, chosen by the feature flag.
        if (FeatureFlags.showFooter()) {
            items.add(FooterItem)
        } else {
            items.add(DividerItem(false))
        }
        // The whole list is replaced and fully rebound, since rows can appear or vanish between
        // builds.
        adapter.items = items
        adapter.notifyDataSetChanged()
        // Ends the enter transition postponed in onViewCreated. Every rebuild calls it, and the
        // first one lets the screen animate in once rows exist.
        startPostponedTransition()
    }
}
