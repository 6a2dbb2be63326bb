package com.torritor.flaaash

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.VipStore

/** The VIP header of the settings screen, tried as a user who has not paid, against the Bmob stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipSettingsTest {
    @get:Rule
    val cloud = CloudServerRule()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Opens the settings screen. Its onViewCreated ends with the package-manager check, which refuses here (the
     * binder is Robolectric's); the screen is tried from what it built before, its view brought to resumed by hand.
     */
    private fun openSettings(): View {
        val fragment = SettingFragment()
        val refused = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }.exceptionOrNull()
        // Compares the exact class: a subclass of RuntimeException, another exception or no
        // exception fails the test.
        assertEquals(RuntimeException::class.java, refused?.javaClass)
        (fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measured and laid out at exactly 1080 by 4000 px so the list binds its rows; without a
        // layout the header's views are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun title(dialog: AlertDialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun buyingVipOnThisChannelTakesTheDirectPayPathAndNothingIsPaid() {
        // Put before the screen opens, so its first fetch finds a price of 25.
        cloud.server.put("PayInfo", mapOf("tag" to "flaaash", "price" to "25"))
        val screen = openSettings()
        // The header shows the server's price.
        waitFor { screen.findViewById<TextView>(R.id.text_buy_vip).text.contains("25") }

        screen.findViewById<View>(R.id.btn_buy_vip).performClick()
        // Runs the work the click posted to the main looper, so the dialog exists before it is
        // read.
        idleMain()
        val offer = latestDialog()
        assertEquals(activity.getString(R.string.permanent_version_title), title(offer))
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button closes the offer; wait for that before checking that nothing
        // changed.
        waitFor { !offer.isShowing }

        // No payment is made or reported: the user stays unpaid, the header stays.
        assertFalse(VipStore.isVip())
        // The header is still attached, so it was not taken away as it would be for a paid user.
        assertTrue(screen.findViewById<View>(R.id.btn_buy_vip).isAttachedToWindow)
    }

    @Test
    fun aPayCodeIsRefusedEmptyByTheAppAndOtherwiseByTheServer() {
        val screen = openSettings()
        screen.findViewById<View>(R.id.btn_vip_code).performClick()
        idleMain()
        val input = latestDialog()
        assertEquals(activity.getString(R.string.pay_code_dialog_title), title(input))

        // Empty: the app's own check refuses it and asks the server nothing.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // An empty code keeps the dialog open and shows no toast.
        assertTrue(input.isShowing)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        input.findViewById<EditText>(R.id.text_input_edit_text)!!.setText("FA20240101")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server answers later; the toast appears only once it has.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.pay_code_not_found), ShadowToast.getTextOfLatestToast())
        assertFalse(VipStore.isVip())
    }
}
