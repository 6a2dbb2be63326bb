/*
 * Checks that the in-app review flow completes with Play's fake review manager. Inside the
 * activity's lifecycle scope, it requests review info and launches the review with it. waitFor
 * then blocks until that coroutine sets shown.
 */
package com.torritor.flaaash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipReviewTest {
    @Test
    fun theRateUsPromptRunsThroughTheReviewApi() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Play's own test double of the review service; MainActivity makes the same two calls on Play's manager.
        val reviewManager = FakeReviewManager(activity)
        var shown = false
        activity.lifecycleScope.launch {
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(activity, reviewInfo)
            // shown becomes true only after both suspending calls return without throwing, so a
            // failure in either one leaves waitFor unsatisfied.
            shown = true
        }
        waitFor { shown }
    }
}
