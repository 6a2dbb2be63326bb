/*
 * Exercises the settings screen the way a user reaches it, through SettingsTestHost, which starts
 * MainActivity, opens settings from the home screen and finds rows by SettingKey. Each test gets
 * its own host `app`, which @After destroys; tests that restart the app build further hosts and
 * destroy those themselves. Stored choices are checked by closing and reopening the screen so that
 * a rebuilt screen must read them back. Outgoing actions are checked on the next intent the
 * activity started.
 */
package com.torritor.flaaash

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import unnamed.Kv
import unnamed.SettingKey
import unnamed.VipStore
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit creates a new SettingsTest for each test method, so each test starts its own
     * MainActivity here.
     */
    private val app = SettingsTestHost()

    /**
     * Destroying the host removes its settings screens from the VipStore listeners and ends the
     * activity, so a later test's VIP or night-mode change does not reach this one.
     */
    @After
    fun end() = app.destroy()

    @Test
    fun settingsOpenFromTheHomeScreenAndClose() {
        app.openSettings()
        app.closeSettings()
    }

    @Test
    fun switchesAreKeptWhenTheScreenIsBuiltAgain() {
        app.openSettings()
        assertFalse(app.switch(SettingKey.ThousandsSeparatorsSwitch).isChecked)
        app.switch(SettingKey.ThousandsSeparatorsSwitch).performClick()
        app.switch(SettingKey.VibrationSwitch).performClick()
        app.switch(SettingKey.VibrationSwitch).performClick()
        app.closeSettings()
        app.openSettings()
        assertTrue(app.switch(SettingKey.ThousandsSeparatorsSwitch).isChecked)
        assertFalse(app.switch(SettingKey.VibrationSwitch).isChecked)
    }

    @Test
    fun vipSwitchesAreLockedUntilVipThenKept() {
        // The shadow BiometricManager is told that authentication is available before the settings
        // screen is built.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        app.openSettings()
        // Before VIP the no-watermark switch is hidden, and tapping its row opens a dialog instead
        // of toggling anything.
        assertEquals(View.GONE, app.switch(SettingKey.NoWatermark).visibility)
        assertNotNull(app.tap(SettingKey.NoWatermark))
        // Behind the purchase check: the VIP state is the test's own call; the screen hears of it and rebuilds.
        VipStore.markVip()
        // Once VIP, the privacy and no-watermark switches can be toggled; both must read checked
        // after the screen is rebuilt.
        app.switch(SettingKey.PrivacySwitch).performClick()
        app.switch(SettingKey.NoWatermarkSwitch).performClick()
        app.closeSettings()
        app.openSettings()
        assertTrue(app.switch(SettingKey.PrivacySwitch).isChecked)
        assertTrue(app.switch(SettingKey.NoWatermarkSwitch).isChecked)
    }

    @Test
    fun darkModeIsChosenAndTheAppComesBackDark() {
        app.openSettings()
        // Earlier tests' activities that were never destroyed are still AppCompat's; only this app takes the new mode.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>
        // sActivityDelegates is AppCompat's private static set of live delegates, read by
        // reflection. Only this activity's delegate is kept, so setDefaultNightMode recreates
        // nothing else.
        delegates.removeAll { (it as WeakReference<*>).get() !== app.activity.delegate }
        try {
            // Light while the system is light: nothing is recreated, and the row shows the choice at once.
            app.tap(SettingKey.SwitchDarkMode)!!.listView.performItemClick(null, 1, 1)
            assertEquals("Light", app.rightText(SettingKey.SwitchDarkMode))
            // Row 2 of the mode list is the one the restarted screen must show as "Dark".
            app.tap(SettingKey.SwitchDarkMode)!!.listView.performItemClick(null, 2, 2)
            // AppCompat recreates the running activity in the new mode; the new MainActivity ends at its check.
            assertEquals(RuntimeException::class.java, runCatching { app.idle() }.exceptionOrNull()?.javaClass)
            // The old host is ended before a new one starts, so only the new activity's
            // configuration is inspected.
            app.destroy()
            val restarted = SettingsTestHost()
            // The new activity must come up with UI_MODE_NIGHT_YES, so the chosen mode outlives
            // the activity that chose it.
            val night = restarted.activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            assertEquals(Configuration.UI_MODE_NIGHT_YES, night)
            restarted.openSettings()
            assertEquals("Dark", restarted.rightText(SettingKey.SwitchDarkMode))
            restarted.destroy()
        } finally {
            // Puts the process-wide default night mode back to follow-system so that later tests
            // in the same process do not start dark.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun languageRestartsTheAppInTheChosenLanguage() {
        app.openSettings()
        assertEquals("English", app.rightText(SettingKey.SwitchLang))
        var shown = app
        // Each triple holds the list row tapped, the value expected under "locale", and the
        // settings title expected in that language. The rows run 0, 1, 2 and end on English,
        // stored as "en-", which is the language the test started in.
        for ((row, stored, title) in listOf(Triple(0, "zh-CN", "设置"), Triple(1, "zh-TW", "設定"), Triple(2, "en-", "Settings"))) {
            val dialog = shown.tap(SettingKey.SwitchLang)!!
            dialog.listView.performItemClick(null, row, 0)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming the choice starts MainActivity again with NEW_TASK and CLEAR_TASK, so the
            // whole task is replaced instead of one activity being recreated.
            shown.idle()
            val restart = shown.nextStarted()
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
            assertEquals(stored, Kv.get().getString("locale", null))
            // The first host is left for @After to destroy; each later host is destroyed here
            // before the next one starts.
            if (shown !== app) shown.destroy()
            // The next host is started from the captured restart intent, as the app would be after
            // the language change.
            shown = SettingsTestHost(restart)
            shown.openSettings()
            // The restarted app reads its texts in the chosen language: the settings title and the language row.
            assertEquals(title, shown.view<TextView>(R.id.settingTitleText).text.toString())
            assertEquals(listOf("简体中文", "繁體中文", "English")[row], shown.rightText(SettingKey.SwitchLang))
        }
        shown.destroy()
    }

    @Test
    fun contactTheAuthorByEmail() {
        app.openSettings()
        // Row 0 of the contact dialog must start an ACTION_SENDTO intent with a mailto URI.
        app.tap(SettingKey.ContactUs)!!.listView.performItemClick(null, 0, 0)
        val mail = app.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun rateTheAppInTheMarket() {
        app.openSettings()
        app.tap(SettingKey.RateUs)
        // The rate row must start an intent whose data is the market details address for this
        // package id.
        assertEquals("market://details?id=com.torritor.flaaash", app.nextStarted().dataString)
    }

    @Test
    fun shareTheApp() {
        app.openSettings()
        app.tap(SettingKey.ShareApp)
        // The started intent carries the real send intent in EXTRA_INTENT; that inner intent's
        // text must begin with the app name.
        val share = app.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Flaaash "))
    }
}
