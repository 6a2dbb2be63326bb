package com.torritor.flaaash

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.ChannelHelper
import unnamed.DarkModeHelper
import unnamed.Kv
import unnamed.ThirdPartySdk

/**
 * The application: holds the app context for code without one, counts cold launches ("cold_launch_count",
 * read by the rate-us and purchase prompts), applies the saved dark mode, and observes the process lifecycle through the generated
 * FlaaashApp_LifecycleAdapter. Kv is ready before onCreate (KvInitializer, a manifest provider).
 */
class FlaaashApp : Application(), LifecycleObserver {
    companion object {
        /**
         * Set in onCreate. Reading appContext before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything called below can already read appContext.
        appContext = this
        // Adds one to the stored count, or to 0 if none is stored, so the first launch stores 1.
        // It runs once per process start, not once per activity.
        Kv.get().putInt("cold_launch_count", Kv.get().getInt("cold_launch_count", 0) + 1)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        DarkModeHelper.applySavedMode()
        // Consent given on an earlier launch (or not asked on this channel): the SDKs start on every launch.
        if (Kv.get().getBoolean("privacy_policy_shown", false) || !ChannelHelper.instance.isSpecialChannel()) {
            ThirdPartySdk.init(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
    }
}
