/*
 * Prints, instead of asserting, what one launch of the app produces. It starts BmobStubServer and
 * installs it as the app's server through a system property, then finds the launcher activity
 * through the package manager and drives it to resumed. It then prints the view tree, the fragment
 * tree and how the start ended. The @After hook stops the server and clears the property, so the
 * setting does not carry over to other tests in the same JVM.
 */
package com.torritor.flaaash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import bmobstub.BmobStubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The start (README "Start"): `mvn -B test -Dtest=StartApp`. Robolectric creates the application the manifest
 * names (its providers first), then the activity the launcher intent names; this prints what the screen holds
 * and how the start ended. Not a test of the suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private var bmobServer: BmobStubServer? = null

    @After
    fun stopBmob() {
        bmobServer?.stop()
        // The property is cleared even when bmobServer stayed null, which happens if start failed
        // before it was assigned.
        System.clearProperty(BmobStubServer.SETTING)
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The Bmob backend's stand-in on this machine, set as the app's server (README "Stand-ins").
        val bmob = BmobStubServer.start("flaaash-app", "flaaash-rest-key", 0).install().also { bmobServer = it }
        println("START Bmob stand-in server: -D${BmobStubServer.SETTING}=${bmob.setting()}")
        // cold_launch_count is read after the application was created, so it already counts this
        // launch.
        println("START application: ${app.javaClass.name} (cold launches counted: ${unnamed.Kv.get().getInt("cold_launch_count", 0)})")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val name = launch.component!!.className
        // The launcher class is loaded by name; if it is absent, the run prints a note and returns
        // without failing.
        val activityClass = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("START launcher activity $name is not in the build yet")
            return
        }
        val controller = Robolectric.buildActivity(activityClass, launch)
        // Any throwable from setup or from idling is kept in `ended` instead of being rethrown, so
        // the screen built before it can still be printed.
        val ended = try {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
            null
        } catch (e: Throwable) {
            e
        }
        val activity = controller.get()
        println("START activity: $name")
        println("START view tree:")
        print(activity.window.decorView, "  ")
        (activity as? FragmentActivity)?.let { printFragments(it) }
        when {
            ended == null -> println("START the activity is resumed")
            // A start counts as refused only if it threw a plain RuntimeException with no message
            // whose top frame is onCreate of the launcher class. Any other throwable is printed in
            // full as a failure before the check.
            ended.javaClass == RuntimeException::class.java && ended.message == null &&
                ended.stackTrace.firstOrNull()?.let { it.className == name && it.methodName == "onCreate" } == true ->
                println(
                    "START REFUSED: $name.onCreate ends with its integrity check: the MD5 of the application class " +
                        "name (${activity.applicationInfo.className}) is not the one the app expects, so it throws " +
                        "RuntimeException and the app stops there. The check stays as written."
                )
            else -> {
                println("START failed before the check:")
                ended.printStackTrace(System.out)
            }
        }
    }

    private fun print(view: View, indent: String) {
        // An id is looked up only for views that have one; a lookup that throws prints no id
        // instead of stopping the dump.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Text is printed only for TextViews with non-empty text.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        println("$indent${view.javaClass.name}$id$text$shown")
        // Children are printed depth-first, each level indented two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun printFragments(activity: FragmentActivity) {
        fun walk(fragment: Fragment, indent: String) {
            println("$indent${fragment.javaClass.name} (${fragment.lifecycle.currentState})")
            if (fragment is NavHostFragment) {
                // Reading navController can throw for a host that is not ready, so such hosts
                // print no graph line.
                runCatching { fragment.navController }.onSuccess { nav ->
                    println("$indent  graph start: ${nav.graph.startDestDisplayName}, current: ${nav.currentDestination?.displayName}")
                }
            }
            fragment.childFragmentManager.fragments.forEach { walk(it, "$indent  ") }
        }
        println("START fragments:")
        activity.supportFragmentManager.fragments.forEach { walk(it, "  ") }
    }
}
