package com.torritor.flaaash

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Observer
import bmobstub.BmobStubServer
import com.torritor.flaaash.db.AppDatabase
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppScopes
import unnamed.Event
import unnamed.Kv
import unnamed.dataStore

/** The Bmob stand-in server for one test, set as the app's server; stopped once the app's cloud work is done. */
class CloudServerRule : ExternalResource() {
    lateinit var server: BmobStubServer

    override fun before() {
        server = BmobStubServer.start("cloud-test-app", "cloud-test-key", 0).install()
    }

    override fun after() {
        // The server stops only after the app's leftover coroutines finish, so their requests
        // never reach a stopped server.
        waitForCloudWork()
        server.stop()
        // Clearing the property leaves no server setting behind for the next test.
        System.clearProperty(BmobStubServer.SETTING)
    }
}

/** The app's database, settings and key-value store are one per process: a test starts and leaves them empty. */
class EmptyStoresRule : ExternalResource() {
    val db: AppDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    override fun before() {
        runBlocking {
            db.deleteAllData()
            RuntimeEnvironment.getApplication().dataStore.edit { it.clear() }
            // Clearing dataStore leaves Kv untouched, so the remembered book id is removed on its
            // own.
            Kv.get().remove("last_book_detail_bookId")
        }
    }

    override fun after() {
        runBlocking { db.deleteAllData() }
    }
}

/** Waits for the work the app left running in its app scope (the backup after a sign-in). */
fun waitForCloudWork() = waitFor { AppScopes.get().coroutineContext.job.children.none() }

/** Runs the main looper until the condition holds (network answers arrive on other threads). */
fun waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // The condition is checked before the deadline, so one that already holds never fails; a
        // timeout throws IllegalStateException("timed out").
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the other threads time to post their answers between idles.
        Thread.sleep(10)
    }
}

/** Runs what is due on the main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The next value the view model posts. */
fun <T> LiveData<Event<T>>.next(): T {
    var value: T? = null
    // Only non-null content sets the value, so an event that getContentIfNotHandled returns as
    // null keeps the wait going.
    val observer = Observer<Event<T>> { event -> event.getContentIfNotHandled()?.let { value = it } }
    observeForever(observer)
    waitFor { value != null }
    removeObserver(observer)
    return value!!
}
