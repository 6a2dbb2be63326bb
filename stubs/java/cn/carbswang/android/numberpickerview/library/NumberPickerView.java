/*
 * Stand-in for cn.carbswang.android:NumberPickerView, which no Maven registry serves. Written from the
 * app's calls (DatePickerView, TimePickerView and their bindings): a vertical wheel that shows the
 * picked label in the middle row with its neighbours above and below, wraps around, and picks by a
 * vertical drag or a tap on a neighbour row. Only the members the app calls are here.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_ROWS = 3;

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private OnValueChangeListener onValueChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downValue;
    private float dragOffset;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads no custom attributes from attrs, so its three rows, 16sp text, black and
        // gray colours and always-on wrapping are fixed. The library lets its own XML attributes
        // set these.
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    /** The labels of values minValue..maxValue; there must be at least one per value. The pick goes back to minValue. */
    public void setDisplayedValues(String[] newDisplayedValues) {
        if (newDisplayedValues == null) {
            throw new IllegalArgumentException("newDisplayedValues should not be null");
        }
        if (maxValue - minValue + 1 > newDisplayedValues.length) {
            throw new IllegalArgumentException("(maxValue - minValue + 1) should not be greater than newDisplayedValues.length");
        }
        displayedValues = newDisplayedValues;
        value = minValue;
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        if (displayedValues == null) {
            throw new NullPointerException("mDisplayedValues should not be null");
        }
        if (maxValue - minValue + 1 > displayedValues.length) {
            throw new IllegalArgumentException("(maxValue - minValue + 1) should not be greater than mDisplayedValues.length");
        }
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** Sets the pick without telling the listener. */
    public void setValue(int value) {
        if (value < minValue || value > maxValue) {
            throw new IllegalArgumentException("should not set a value(" + value + ") out of range [" + minValue + "," + maxValue + "]");
        }
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Moves the pick to toValue; with needRespond the listener hears of the change. */
    public void smoothScrollToValue(int toValue, boolean needRespond) {
        int oldValue = value;
        // In this stub the pick jumps at once and the listener is called before this method
        // returns. The library instead scrolls the wheel over time and reports the change once the
        // scroll settles.
        setValue(toValue);
        if (needRespond) {
            respond(oldValue, toValue);
        }
    }

    private void respond(int oldValue, int newValue) {
        if (oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private int count() {
        return maxValue - minValue + 1;
    }

    /** The value steps rows away from from, wrapping around the range. */
    private int wrap(int from, int steps) {
        int n = count();
        if (n <= 0) {
            return from;
        }
        return minValue + Math.floorMod(from - minValue + steps, n);
    }

    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h / (float) SHOWN_ROWS : paint.getTextSize() * 2;
    }

    private String label(int v) {
        if (displayedValues == null || v - minValue < 0 || v - minValue >= displayedValues.length) {
            return String.valueOf(v);
        }
        return displayedValues[v - minValue];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.measureText("0000") + getPaddingLeft() + getPaddingRight());
        int height = (int) (paint.getTextSize() * 2 * SHOWN_ROWS + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count() <= 0) {
            return;
        }
        float row = rowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + row * SHOWN_ROWS / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = -SHOWN_ROWS / 2 - 1; i <= SHOWN_ROWS / 2 + 1; i++) {
            float y = centerY + i * row + dragOffset;
            boolean picked = Math.abs(y - centerY) < row / 2f;
            paint.setColor(picked ? Color.BLACK : Color.GRAY);
            canvas.drawText(label(wrap(value, i)), centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() <= 0 || !isEnabled()) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downValue = value;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / row);
                value = wrap(downValue, steps);
                dragOffset = dy + steps * row;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / row);
                if (Math.abs(dy) < row / 4f) {
                    // a tap: the row above steps back, the row below steps on
                    float fromCenter = event.getY() - (getPaddingTop() + row * SHOWN_ROWS / 2f);
                    steps = Math.abs(fromCenter) < row / 2f ? 0 : (fromCenter < 0 ? -1 : 1);
                }
                value = wrap(downValue, steps);
                dragOffset = 0;
                invalidate();
                respond(downValue, value);
                performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                value = downValue;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
