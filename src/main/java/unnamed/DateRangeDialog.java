/*
 * Dialog docked at the bottom of the screen that lets the user pick a start and an end date with
 * one shared date picker and two tabs. Tab 0 edits the start date and tab 1 the end date:
 * selecting a tab loads its date into the picker, and changes in the picker update the selected
 * tab's label and stored date. Both initial dates must be set before the dialog is created,
 * because onCreate reads them through getters that throw IllegalStateException on null. Confirm
 * passes the range to the callback only when start is strictly before end, then dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewCustomDateDialogBinding;
import com.torritor.flaaash.widget.DatePickerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeDialog extends BaseDialog {

    public DateRangeDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    private ViewCustomDateDialogBinding binding;

    /**
     * Supplied by the caller through the setters and read only in onCreate; the working copies
     * below are what the user edits.
     */
    private LocalDate initialStartDate;
    private LocalDate initialEndDate;

    /**
     * Working dates changed by the picker and read by the confirm button.
     */
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * The tab whose date the picker currently edits; onDateChanged compares it with tab 0 and tab
     * 1 to decide which date to overwrite.
     */
    private TabLayout.Tab selectedTab;

    /**
     * Receives start and end on a valid confirm; when null the dialog still dismisses.
     */
    private Function2<? super LocalDate, ? super LocalDate, Unit> onRangeSelected;

    /**
     * The formatter is built on first use, which happens only for a date that is not today,
     * yesterday or tomorrow.
     */
    private final Lazy dateFormatter = LazyKt.lazy(DateFormatterFactory.INSTANCE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCustomDateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Working dates start as copies of the initial ones, so cancelling leaves the caller's
        // values untouched.
        startDate = getInitialStartDate();
        endDate = getInitialEndDate();

        // Tab order is significant: every listener below identifies the start tab as getTabAt(0)
        // and the end tab as getTabAt(1).
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(formatDateLabel(getInitialStartDate())));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(formatDateLabel(getInitialEndDate())));
        // Starts on tab 0 to match the picker, which is initialized to the start date below.
        selectedTab = binding.tabLayout.getTabAt(0);
        // Only onTabSelected does work: switching tabs loads that tab's stored date
        // into the shared picker.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab;
                if (Objects.equals(tab, binding.tabLayout.getTabAt(0))) {
                    LocalDate date = startDate;
                    if (date == null) return;
                    binding.datePicker.setDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
                } else if (Objects.equals(tab, binding.tabLayout.getTabAt(1))) {
                    LocalDate date = endDate;
                    if (date == null) return;
                    binding.datePicker.setDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // The date listener is attached only after this call, so setting the starting date here
        // cannot reach onDateChanged.
        binding.datePicker.setDate(getInitialStartDate().getYear(), getInitialStartDate().getMonthValue(), getInitialStartDate().getDayOfMonth());
        binding.datePicker.setOnDateChangedListener(new DatePickerView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                // LocalDate.of takes the month as 1 to 12 and throws DateTimeException for an
                // invalid day, so the picker must report a 1-based month.
                LocalDate date = LocalDate.of(year, month, day);
                TabLayout.Tab tab = selectedTab;
                if (tab != null) {
                    tab.setText(formatDateLabel(date));
                }
                if (Objects.equals(selectedTab, binding.tabLayout.getTabAt(0))) {
                    startDate = date;
                } else if (Objects.equals(selectedTab, binding.tabLayout.getTabAt(1))) {
                    endDate = date;
                }
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            LocalDate start = startDate;
            if (start == null) return;
            LocalDate end = endDate;
            if (end == null) return;
            // Equal dates are rejected along with reversed ones: a start and end on the same day
            // shows the toast and keeps the dialog open.
            if (start.compareTo(end) >= 0) {
                Toast.makeText(getContext(), R.string.date_range_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            Function2<? super LocalDate, ? super LocalDate, Unit> callback = onRangeSelected;
            if (callback != null) {
                callback.invoke(start, end);
            }
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the window full width with wrapped height, docks it at the bottom and keeps the
        // background dim light at 0.1; nothing is applied when there is no window.
        WindowManager.LayoutParams lp = getWindow() == null ? null : getWindow().getAttributes();
        if (lp != null) lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (lp != null) lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (lp != null) lp.dimAmount = 0.1f;
        if (lp != null) lp.gravity = Gravity.BOTTOM;
        if (getWindow() != null) {
            getWindow().setAttributes(lp);
        }
    }

    public final void setOnRangeSelected(Function2<? super LocalDate, ? super LocalDate, Unit> callback) {
        onRangeSelected = callback;
    }

    public final void setInitialEndDate(LocalDate date) {
        initialEndDate = date;
    }

    /**
     * Throws IllegalStateException if setInitialEndDate was not called with a non-null date before
     * onCreate.
     */
    private LocalDate getInitialEndDate() {
        LocalDate value = initialEndDate;
        if (value == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return value;
    }

    /**
     * Throws IllegalStateException if setInitialStartDate was not called with a non-null date
     * before onCreate.
     */
    private LocalDate getInitialStartDate() {
        LocalDate value = initialStartDate;
        if (value == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return value;
    }

    private DateTimeFormatter getDateFormatter() {
        return (DateTimeFormatter) dateFormatter.getValue();
    }

    /**
     * Compares against LocalDate.now() at call time, so labels for today, yesterday and tomorrow
     * use string resources and any other date uses the year.month.day pattern.
     */
    private String formatDateLabel(LocalDate date) {
        LocalDate today = LocalDate.now();
        if (Objects.equals(date, today)) {
            return getContext().getString(R.string.today);
        }
        if (Objects.equals(date, today.minusDays(1))) {
            return getContext().getString(R.string.yesterday);
        }
        if (Objects.equals(date, today.plusDays(1))) {
            return getContext().getString(R.string.tomorrow);
        }
        return getDateFormatter().format(date);
    }

    public final void setInitialStartDate(LocalDate date) {
        initialStartDate = date;
    }
}
