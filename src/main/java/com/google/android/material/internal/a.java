/*
 * Lays out child views left to right in rows and starts a new row when the next child would cross
 * the end padding edge, unless single-line mode is set. onMeasure walks the children with the same
 * wrapping rule to size the view, then onLayout places each child, mirrors positions when
 * d.E(this) returns 1, and tags every child with its zero-based row index, which b reads back.
 * Line spacing (a) and item spacing (b_3) are read from styled attributes in the constructor and
 * can be replaced through the setters. d_3 keeps the row count from the last layout pass.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.d;

import unnamed.MarginUtils;
import unnamed.ResourceIds;
import unnamed.StyleableAttrIds;

public class a extends ViewGroup {
    private int b_3;
    private int a;
    private int d_3;
    private boolean c = false;

    public a(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public a(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        d(context, attributeSet);
    }

    /**
     * Reads both spacings as pixel sizes, with 0 when an attribute is absent, then recycles the
     * TypedArray, which must not be read after that.
     */
    private void d(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrIds.LAYOUT_ATTRS, 0, 0);
        this.a = obtainStyledAttributes.getDimensionPixelSize(StyleableAttrIds.LAYOUT_LINE_SPACING, 0);
        this.b_3 = obtainStyledAttributes.getDimensionPixelSize(StyleableAttrIds.LAYOUT_ITEM_SPACING, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // When the width mode is neither of these two values, the limit is Integer.MAX_VALUE, so
        // no child wraps while measuring.
        int maxWidth = (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) ? width : Integer.MAX_VALUE;
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        // childTop is the top of the current row, and childBottom is the bottom of the most
        // recently measured child.
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != 8) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                } else {
                    leftMargin = 0;
                    rightMargin = 0;
                }
                int startEdge = childLeft + leftMargin;
                // For example, with a right limit of 100, childLeft 70, no margins and a child 40
                // wide, 110 > 100 forces a wrap. In single-line mode the view never wraps.
                if (startEdge + childAt.getMeasuredWidth() > maxRight && !c()) {
                    childLeft = getPaddingLeft();
                    // The new row starts one line spacing below the bottom of the previous child.
                    childTop = a + childBottom;
                }
                int childRight = childLeft + leftMargin + childAt.getMeasuredWidth();
                childBottom = childTop + childAt.getMeasuredHeight();
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                childLeft += leftMargin + rightMargin + childAt.getMeasuredWidth() + b_3;
                // Only the last child's right margin is added to the widest edge, and only when
                // that child is not gone.
                if (index == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        int measuredWidth = maxChildRight + getPaddingRight();
        int measuredHeight = childBottom + getPaddingBottom();
        setMeasuredDimension(a(width, widthMode, measuredWidth), a(height, heightMode, measuredHeight));
    }

    // Picks the final size for one dimension according to the measure spec mode.
    private static int a(int size, int mode, int childrenEdge) {
        // If mode is Integer.MIN_VALUE, the children's edge is capped at size, so size 300 with
        // edge 350 gives 300. If mode is 1073741824, size is used as given. In any other mode, the
        // children's edge is used.
        return mode != Integer.MIN_VALUE ? mode != 1073741824 ? childrenEdge : size : Math.min(childrenEdge, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            this.d_3 = 0;
            return;
        }
        // Row counting starts at 1 for the first row and rises by one on each wrap, so d_3 ends as
        // the number of rows.
        this.d_3 = 1;
        boolean isRtl = d.E(this) == 1;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        // The row's usable end, measured from this view's own left edge, is the point that the end
        // edge of each child is checked against.
        int maxChildEnd = (right - left) - paddingEnd;
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() == 8) {
                // Gone children are not placed in any row.
                childAt.setTag(ResourceIds.ROW_INDEX_TAG, Integer.valueOf(-1));
            } else {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginStart = MarginUtils.getMarginStart(marginLayoutParams);
                    marginEnd = MarginUtils.getMarginEnd(marginLayoutParams);
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                int endEdge = childStart + marginStart + childAt.getMeasuredWidth();
                if (!c && endEdge > maxChildEnd) {
                    childTop = a + childBottom;
                    this.d_3++;
                    childStart = paddingStart;
                }
                // Stores d_3 - 1, so children in the first row get 0.
                childAt.setTag(ResourceIds.ROW_INDEX_TAG, Integer.valueOf(this.d_3 - 1));
                int childLeft = childStart + marginStart;
                int childRight = childAt.getMeasuredWidth() + childLeft;
                childBottom = childAt.getMeasuredHeight() + childTop;
                if (isRtl) {
                    // Mirrors the child within the row. With maxChildEnd 100, childStart 10, no
                    // start margin and width 30, the left-to-right box 10..40 becomes 60..90.
                    childLeft = maxChildEnd - childRight;
                    childRight = maxChildEnd - childStart - marginStart;
                }
                childAt.layout(childLeft, childTop, childRight, childBottom);
                // Advances past the child, both of its margins and one item spacing, whether or
                // not the next child wraps.
                childStart += marginStart + marginEnd + childAt.getMeasuredWidth() + b_3;
            }
        }
    }

    /**
     * Returns the row index tagged during the last layout, or -1 for a gone child or a view that
     * has no Integer tag.
     */
    public int b(View view) {
        Object tag = view.getTag(ResourceIds.ROW_INDEX_TAG);
        if (tag instanceof Integer) {
            return ((Integer) tag).intValue();
        }
        return -1;
    }

    protected void setLineSpacing(int spacing) {
        this.a = spacing;
    }

    protected int getLineSpacing() {
        return this.a;
    }

    protected void setItemSpacing(int spacing) {
        this.b_3 = spacing;
    }

    protected int getItemSpacing() {
        return this.b_3;
    }

    /**
     * Returns 0 if the last layout found no children.
     */
    protected int getRowCount() {
        return this.d_3;
    }

    public boolean c() {
        return this.c;
    }

    public void setSingleLine(boolean singleLine) {
        this.c = singleLine;
    }
}
