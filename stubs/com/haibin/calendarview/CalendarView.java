// Stands in for com.haibin:calendarview (not served): CalendarView, a plain month view with the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month grid (week starts on Sunday): a title with the previous / next month arrows, the week-day row and six
 * rows of day cells. Tapping a day selects it and reports it through {@link OnCalendarSelectListener}; today is
 * selected at start. Dates from {@link #MIN_YEAR} to {@link #MAX_YEAR}.
 */
public class CalendarView extends FrameLayout {
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2055;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_HINT = 0xFF999999;
    private static final int COLOR_ACCENT = 0xFF3D7EFF;

    private final TextView monthTitle;
    private final TextView[] cells = new TextView[42];
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Of the attributes in attrs, only FrameLayout's own take effect: none of the library's
        // XML attributes are read, so the week always starts on Sunday and the colours stay fixed.
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = row(context);
        TextView previous = text(context, "‹", 20, COLOR_TEXT);
        previous.setOnClickListener(v -> showMonthOffset(-1));
        monthTitle = text(context, "", 17, COLOR_TEXT);
        TextView next = text(context, "›", 20, COLOR_TEXT);
        next.setOnClickListener(v -> showMonthOffset(1));
        header.addView(previous, weighted(1));
        header.addView(monthTitle, weighted(5));
        header.addView(next, weighted(1));
        content.addView(header);

        LinearLayout weekRow = row(context);
        for (String name : WEEK_DAYS) {
            weekRow.addView(text(context, name, 13, COLOR_HINT), weighted(1));
        }
        content.addView(weekRow);

        for (int r = 0; r < 6; r++) {
            LinearLayout days = row(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = text(context, "", 15, COLOR_TEXT);
                cell.setMinHeight(dp(48));
                cell.setOnClickListener(this::onCellClick);
                cells[r * 7 + c] = cell;
                days.addView(cell, weighted(1));
            }
            content.addView(days);
        }
        showMonth(today.getYear(), today.getMonth());
    }

    // ---------------------------------------------------------------- members the app calls

    /** Reports selected days to {@code listener}; reports the current selection to it at once. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        select(today, false);
    }

    public interface OnCalendarSelectListener {
        /** A day outside the view's range was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        /** {@code calendar} was selected, by a tap when {@code isClick}. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    // ---------------------------------------------------------------- the month grid

    private void onCellClick(View cell) {
        Object day = cell.getTag();
        if (day instanceof Calendar) {
            select((Calendar) day, true);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonthOffset(int offset) {
        int index = shownYear * 12 + shownMonth - 1 + offset;
        int year = index / 12;
        // A month past MIN_YEAR or MAX_YEAR is silently ignored, and this stub never calls
        // onCalendarOutOfRange, whereas the library reports out-of-range days through that
        // callback.
        if (year >= MIN_YEAR && year <= MAX_YEAR) {
            showMonth(year, index % 12 + 1);
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthTitle.setText(year + "年" + month + "月");
        Calendar first = Calendar.of(year, month, 1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - first.getWeek() + 1;
            if (day < 1 || day > length) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setClickable(false);
                continue;
            }
            Calendar calendar = day == 1 ? first : Calendar.of(year, month, day);
            String note = !calendar.getGregorianFestival().isEmpty() ? calendar.getGregorianFestival()
                    : !calendar.getTraditionFestival().isEmpty() ? calendar.getTraditionFestival()
                    : !calendar.getSolarTerm().isEmpty() ? calendar.getSolarTerm() : calendar.getLunar();
            cell.setTag(calendar);
            cell.setText(day + "\n" + note);
            cell.setClickable(true);
            boolean isSelected = calendar.equals(selected);
            cell.setTextColor(isSelected ? Color.WHITE : calendar.isCurrentDay() ? COLOR_ACCENT : COLOR_TEXT);
            cell.setBackgroundColor(isSelected ? COLOR_ACCENT : Color.TRANSPARENT);
        }
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(6), 0, dp(6));
        return view;
    }

    private static LinearLayout.LayoutParams weighted(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
