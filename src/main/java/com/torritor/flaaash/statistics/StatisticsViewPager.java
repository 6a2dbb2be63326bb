/*
 * A ViewPager whose touch handling is gated by pagingEnabled. While the flag is false, both
 * overrides return false without calling the superclass, so swipes neither get intercepted nor
 * change pages and touches reach the children. Pages can still change through setCurrentItem.
 */
package com.torritor.flaaash.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsViewPager extends ViewPager {
    // never set, so paging by touch stays off
    private boolean pagingEnabled;

    public StatisticsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor receives the context before this null check runs.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean enabled = this.pagingEnabled;
        boolean handled;
        // When enabled, the result is the superclass's answer: true if it handled the event,
        // otherwise false.
        if (enabled) {
            handled = super.onInterceptTouchEvent(event);
            if (handled) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean enabled = this.pagingEnabled;
        boolean handled;
        // Same gate as onInterceptTouchEvent: without the flag the pager consumes no touch events.
        if (enabled) {
            handled = super.onTouchEvent(event);
            if (handled) {
                return true;
            }
        }

        return false;
    }
}
