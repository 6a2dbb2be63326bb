/*
 * Hosts the app's main screen and glues several view models to the screen's callbacks. onCreate
 * sets up the status bar and blur, wires observers, and starts a chain of one-off checks: privacy
 * policy, rating prompt, purchase nudge, login sync, update and a repeating 30-second status poll.
 * Book edits arrive through the callback overrides, go to BookViewModel, and then clear LoadState
 * flags and reload the left-days and settle panels. Blur is enabled when a dialog or blur request
 * appears and disabled when it goes away. All delayed work runs on mainHandler, which onDestroy
 * clears.
 */
package com.torritor.flaaash

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.torritor.flaaash.book.ui.AddBookDialog
import com.torritor.flaaash.databinding.ActivityMainBinding
import com.torritor.flaaash.db.model.BookData
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.launch
import unnamed.ChannelHelper
import unnamed.BaseActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import unnamed.BlurController
import unnamed.BookViewModel
import androidx.appcompat.app.AlertDialog
import unnamed.EventObserver
import unnamed.BookListDirections
import unnamed.BookType
import unnamed.HomeCallback
import unnamed.HomeViewModel
import unnamed.LoadState
import unnamed.MainViewModel
import unnamed.AppLinks
import unnamed.VipViewModel
import unnamed.Kv
import unnamed.PrivacyPolicyDialog
import unnamed.ReviewHost
import com.torritor.flaaash.billing.BillingViewModel
import unnamed.StatusBarUtils
import unnamed.ThemeUtils
import unnamed.ThirdPartySdk
import unnamed.UpdateViewModel
import unnamed.ActivityCallback
import unnamed.AppConfig
import unnamed.BmobApi
import unnamed.LoadingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class MainActivity() : BaseActivity(), HomeCallback,
    AddBookDialog.ItemSelectionListener, ReviewHost, ActivityCallback, Runnable {
    /**
     * rateUsShown lives in the companion, so it lasts for the whole process rather than one
     * activity instance: once a prompt has shown, a recreated activity will not schedule another.
     */
    companion object {
        private var rateUsShown = false
    }

    /**
     * Every delayed task goes through this main-looper handler, both the rating prompts and this
     * activity's own run() loop, so onDestroy can cancel them all with one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * BIND only binds to a view that is already inflated, so setContentView must run before the
     * first access to binding.
     */
    private val binding: ActivityMainBinding by viewBinding(
        ActivityMainBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    private val dataViewModel: BookViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()
    private val payViewModel: VipViewModel by viewModels()
    private val updateViewModel: UpdateViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    private val blurHelper = BlurController()

    /**
     * The calls below run in a fixed order each time the activity is created; the loading and
     * prompt steps read persisted counters from Kv rather than state saved in the Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // StatusBar
        StatusBarUtils.setColor(
            this,
            ContextCompat.getColor(this, R.color.primary_gray_full_translucent),
            0
        )
        if (ThemeUtils.isNightMode(this)) {
            StatusBarUtils.setDarkMode(this)
        } else {
            StatusBarUtils.setLightMode(this)
        }

        blurHelper.setup(this, binding.blurView)
        // 观察数据更新
        homeViewModel.purchaseEvent().observe(this, EventObserver {
            showPurchaseDialog()
        })

        // Only a successful lookup whose code has isInvalid equal to false leads to activation;
        // failed results and invalid codes are dropped without feedback.
        payViewModel.checkPayCode.observe(this, EventObserver { result ->
            result.onSuccess { payCode: BmobPayCode ->
                if (payCode.isInvalid == false) {
                    payViewModel.activate(this, payCode)
                }
            }
        })

        // 显示数据
        loadLeftDays()

        // 隐私政策
        showPrivacyPolicyIfNeeded()

        // 五星求赞
        scheduleRateUsPrompt()

        handleBuyLogic()

        // 会员状态
        syncLoginState()

        // 更新
        updateViewModel.checkUpdate()
        mainViewModel.load()

        // Starts the polling loop: run() posts itself again every 30 seconds until onDestroy
        // removes it.
        mainHandler.postDelayed(this, 1000 * 30)

        // 校验应用类名的 MD5，不匹配则终止
        appClassNameMd5()?.let {
            if(it != "9118c60dfe688e1842514f700ffe7e61"){
                throw RuntimeException()
            }
        }
    }
    /**
     * BigInteger(1, digest) reads the bytes as a positive number, and toString(16) drops leading
     * zeros, so padStart restores the full 32 hex digits before the comparison in onCreate.
     */
    private fun appClassNameMd5(): String? {
        val className = FlaaashApp.appContext.applicationInfo.className
        return MessageDigest.getInstance("MD5")
            .digest(className.toByteArray()).let {
                BigInteger(1, it).toString(16).padStart(32, '0')
            }
    }

    /**
     * For logged-out users who already have books, this asks the home view model to refresh on
     * every fifth cold launch; the count is read here and not changed.
     */
    private fun handleBuyLogic() {
        lifecycleScope.launch {
            val launchCount = Kv.get()
                .getInt("cold_launch_count", 0)

            val bookSize: Int = dataViewModel.getBookCount()
            if (!AppConfig.isLoggedIn()) {
                // For example, launch counts 5 and 10 pass this check, while 6 does not.
                if ((launchCount % 5 == 0)
                    && (bookSize > 0)
                ) {
                    homeViewModel.refreshState(true)
                }
            }
        }
    }

    /**
     * The dialog appears only on the special channel, and only until the user agrees once.
     */
    private fun showPrivacyPolicyIfNeeded() {
        val showedPrivacyPolicy = Kv.get().getBoolean("privacy_policy_shown", false)
        if (ChannelHelper.instance.isSpecialChannel()) {
            if (!showedPrivacyPolicy) {
                showPrivacyPolicyDialog()
            }
        }
    }

    /**
     * Four gates apply in turn: at most five prompts ever, at least a week since the last one,
     * none yet in this process, and a matching launch count.
     */
    private fun scheduleRateUsPrompt() {
        val fiveStarCount = Kv.get().getInt("rate_us_count", 0)
        if (fiveStarCount >= 5) {
            return
        }

        val lastTime = Kv.get().getLong("rate_us_time", 0)
        // 一个星期
        val diff = System.currentTimeMillis() - lastTime
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms; the Long literal makes the product a Long.
        if (diff < 7 * 24 * 3600 * 1000L) {
            return
        }

        if (rateUsShown) {
            return
        }

        val launchCount = Kv.get().getInt("cold_launch_count", 0)
        // Launch 2 prompts after 60 seconds; launches 20, 40 and so on prompt after 10 seconds.
        // Any other count schedules nothing.
        if (launchCount == 2) {
            mainHandler.postDelayed({
                requestRateUs()
            }, 1000 * 60L)
        } else if (launchCount % 20 == 0) {
            // 再次求赞，10秒之后
            mainHandler.postDelayed({
                requestRateUs()
            }, 1000 * 10L)
        }
    }

    private fun showPurchaseDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.after_trial_period_purchase))
            .setPositiveButton(getString(R.string.purchase_now)) { dialog, _ ->
                billingViewModel.launchPurchaseFlow(this)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Agreeing stores the flag and starts the third-party SDK; disagreeing closes the activity, so
     * the SDK is not started on this path.
     */
    private fun showPrivacyPolicyDialog() {
        val builder = PrivacyPolicyDialog(this)
        builder.setOnAgreeListener {
            Kv.get().putBoolean("privacy_policy_shown", true)
            ThirdPartySdk.init(this)
            builder.dismiss()
        }
        builder.setOnDisagreeListener {
            finish()
        }
        builder.show()
    }

    // A record was deleted on the book page: ask for a review there and then.
    override fun askForReview() = requestRateUs()

    /**
     * This updates the same counters that scheduleRateUsPrompt checks, and askForReview also calls
     * it directly, skipping those checks.
     */
    private fun requestRateUs() {
        if (ChannelHelper.isGooglePlay()) {
            showRateUsDialogWithGoogle()
        } else {
            showRateUsDialog()
        }
        rateUsShown = true

        val count = Kv.get().getInt("rate_us_count", 0) + 1
        Kv.get().putInt("rate_us_count", count)
        Kv.get()
            .putLong(
                "rate_us_time",
                System.currentTimeMillis()
            )
    }

    /**
     * Failures in the in-app review request are only printed; no fallback dialog is shown.
     */
    private fun showRateUsDialogWithGoogle() {
        val reviewManager = ReviewManagerFactory.create(this)
        lifecycleScope.launch {
            try {
                val reviewInfo = reviewManager.requestReview()
                reviewManager.launchReview(this@MainActivity, reviewInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showRateUsDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(
                getString(
                    R.string.if_you_satisfied,
                    getString(R.string.app_name)
                )
            )
            .setMessage(getString(R.string.let_you_write_comment))
            .setPositiveButton(getString(R.string.rate_us_five_stars)) { dialog, _ ->
                AppLinks.rateApp(this@MainActivity)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * This looks up the pay code only when logged in and a default account exists; the result
     * arrives through the checkPayCode observer set up in onCreate.
     */
    private fun syncLoginState() {
        if (!AppConfig.isLoggedIn()) {
            return
        }

        val account = AppConfig.getDefaultAccount() ?: return
        payViewModel.queryPayCode(account)
    }

    /** Backs the books up to the cloud account (BmobApi.syncBookListData), with a spinner and its outcome when asked. */
    override fun startBackup(showProgress: Boolean) {
        val progress = if (showProgress) LoadingDialog(this).also { it.show() } else null
        lifecycleScope.launch {
            // An exception counts as a failed backup, so the spinner is still dismissed and the
            // failure toast still appears.
            val backedUp = try {
                BmobApi.syncBookListData()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            progress?.dismiss()
            if (showProgress) {
                Toast.makeText(this@MainActivity, if (backedUp) R.string.backup_success else R.string.backup_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The completion callback marks the settle panel as loaded; loadIfNeeded relies on that flag
     * to skip reloading.
     */
    override fun loadSettle(animated: Boolean) {
        homeViewModel.loadSettle(animated) {
            LoadState.setSettleLoaded(true)
        }
    }

    override fun loadLeftDays(animated: Boolean) {
        // 查询数据
        homeViewModel.loadLeftDays(animated) {
            LoadState.setLeftDaysLoaded(true)
        }

    }

    /**
     * An update resets only the left-days flag, so only that panel reloads; settle keeps its
     * current state.
     */
    override fun onBookUpdated(bookData: BookData) {
        dataViewModel.updateBook(bookData) {
            LoadState.setLeftDaysLoaded(false)
            loadLeftDays()
        }
    }

    /**
     * A deletion affects both panels, so both flags are cleared before each panel reloads.
     */
    override fun onBookDeleted(bookData: BookData) {
        dataViewModel.deleteBook(bookData) {
            LoadState.setLeftDaysLoaded(false)
            LoadState.setSettleLoaded(false)
            loadLeftDays()
            loadSettle()
        }
    }

    /**
     * After the book is added, this navigates to its detail page only if the book list is the
     * current destination; otherwise the add happens without navigating.
     */
    override fun onTypeSelected(type: BookType) {
        val book = type.toBook(this)
        confirmBookAction(book) {
            // 更新记录页面
            val hostFragment = findNavController(R.id.nav_host_fragment_container)
            val currentFragment = hostFragment.currentDestination ?: return@confirmBookAction
            if (currentFragment.id == R.id.bookListPage) {
                val action = BookListDirections
                    .toBookDetail(book.bookId)
                hostFragment.navigate(action)
            }
        }
    }


    /**
     * toDeleteAccount is passed straight to copyBook; on completion both panels are marked stale
     * and reloaded.
     */
    override fun onBookSaved(bookData: BookData, toDeleteAccount: Boolean) {
        dataViewModel.copyBook(this, bookData, toDeleteAccount) {
            LoadState.setLeftDaysLoaded(false)
            LoadState.setSettleLoaded(false)
            loadLeftDays()
            loadSettle()
        }
    }

    /**
     * This reloads only the panels whose LoadState flag is false, for example after one of the
     * book callbacks cleared it.
     */
    override fun loadIfNeeded(animated: Boolean) {
        val existLeftDays = LoadState.isLeftDaysLoaded()
        val existSettle = LoadState.isSettleLoaded()
        if (!existLeftDays) {
            loadLeftDays(animated)
        }
        if (!existSettle) {
            loadSettle(animated)
        }
    }

    /**
     * Clearing the handler first stops the polling loop and any pending rating prompt from running
     * against a destroyed activity.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        blurHelper.release()
    }

    /**
     * onDone runs before the left-days flag is cleared and the reload starts, so onTypeSelected
     * navigates first.
     */
    fun confirmBookAction(bookData: BookData, onDone: (() -> Unit)?) {
        dataViewModel.addBook(bookData) {
            onDone?.invoke()
            LoadState.setLeftDaysLoaded(false)
            loadLeftDays()
        }
    }

    fun refreshBlur() {
        blurHelper.disable()
    }

    /**
     * Blur-hide requests and dialog dismissals both simply disable the blur controller.
     */
    override fun onHideBlur() {
        super.onHideBlur()

        refreshBlur()
    }

    override fun onShowBlur() {
        super.onShowBlur()

        applyBlurWhenLaidOut()
    }

    override fun onDialogShown(dialog: DialogInterface, which: Any?) {
        super.onDialogShown(dialog, which)

        applyBlurWhenLaidOut()
    }

    override fun onDialogDismissed(dialog: DialogInterface, which: Any?, obj: Bundle?) {
        super.onDialogDismissed(dialog, which, obj)

        refreshBlur()
    }

    /**
     * Blur needs a laid-out decor view. If layout is still pending, a one-shot listener removes
     * itself and enables blur after the next layout pass.
     */
    fun applyBlurWhenLaidOut() {
        val rootView = window.decorView
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            blurHelper.enable()
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    rootView: View,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
                ) {
                    rootView.removeOnLayoutChangeListener(this)
                    blurHelper.enable()
                }
            })
        }
    }

    /**
     * Each 30-second poll checks the server state for logged-in users who have books; the repost
     * at the end keeps the loop going whatever the branch.
     */
    override fun run() {
        val userName = AppConfig.getCurrentUserName() ?: ""
        if (AppConfig.isLoggedIn() && !userName.isNullOrEmpty()) {
            // 查询用户状态
            lifecycleScope.launch {
                val bookSize = dataViewModel.getBookCount()
                if (bookSize > 0) {
                    val existLeftDays = LoadState.isLeftDaysLoaded()
                    val existSettle = LoadState.isSettleLoaded()
                    // The argument is true when either panel has not loaded yet, for example when
                    // left days are loaded but settle is not.
                    homeViewModel.refreshState(!(existLeftDays && existSettle))
                }
            }
        }
        mainHandler.postDelayed(this, 1000 * 30)
    }
}
