// Stand-in for com.google.android.play:review-ktx (not served): the two suspend calls MainActivity makes,
// over the Task API of com.google.android.play:review. See README "Stand-ins".
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks Play for a review flow; throws what the request failed with. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Shows the review flow; returns when Play is done with it (whether or not the user reviewed). */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}

private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { task ->
        val error = task.exception
        if (error != null) cont.resumeWithException(error) else cont.resume(task.result)
    }
}
