// Stand-in for haibin CalendarView 3.x (com.haibin.calendarview) CalendarView in multi-select mode, not served on Maven
// Central: a month grid with previous/next month; a tap on a day asks the intercept listener first, then toggles
// the day in the multi-selection and tells the multi-select listener; a month change tells the month listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarView extends LinearLayout {
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The multi-select limit is fixed and unbounded here, and there is no date range, so
     * onCalendarMultiSelectOutOfRange is never called; the library takes both the limit and the
     * range from setters or attributes.
     */
    private static final int MAX_MULTI_SELECT_SIZE = Integer.MAX_VALUE;

    private final Calendar mToday = new Calendar();
    private final List<Calendar> mMultiSelected = new ArrayList<>();
    private final TextView mTitle;
    private final LinearLayout mGrid;
    private Calendar mSelected;
    private int mYear;
    private int mMonth;
    private OnCalendarInterceptListener mInterceptListener;
    private OnCalendarMultiSelectListener mMultiSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GregorianCalendar now = new GregorianCalendar();
        mToday.setYear(now.get(GregorianCalendar.YEAR));
        mToday.setMonth(now.get(GregorianCalendar.MONTH) + 1);
        mToday.setDay(now.get(GregorianCalendar.DAY_OF_MONTH));
        mSelected = mToday;
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();
        // The month title and the < and > arrows exist only in this stub; the library's view has
        // no header and changes month by swiping or by scrollToNext and scrollToPre.
        LinearLayout bar = new LinearLayout(context);
        TextView prev = cell("<");
        mTitle = cell("");
        TextView next = cell(">");
        bar.addView(prev, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
        bar.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        showMonth();
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        showMonth();
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mMultiSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** The selected days, in date order. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(mMultiSelected);
        Collections.sort(list);
        return list;
    }

    private void changeMonth(int delta) {
        GregorianCalendar month = new GregorianCalendar(mYear, mMonth - 1 + delta, 1);
        mYear = month.get(GregorianCalendar.YEAR);
        mMonth = month.get(GregorianCalendar.MONTH) + 1;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    private void showMonth() {
        mTitle.setText(mYear + "年" + mMonth + "月");
        mGrid.removeAllViews();
        GregorianCalendar first = new GregorianCalendar(mYear, mMonth - 1, 1);
        int offset = first.get(GregorianCalendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < 42 && i < offset + days + (7 - (offset + days) % 7) % 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mGrid.addView(row);
            }
            TextView cell = cell("");
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            int day = i - offset + 1;
            // Cells outside the month stay blank here, whereas the library by default fills them
            // with the neighbouring months' days.
            if (day < 1 || day > days) {
                continue;
            }
            final Calendar calendar = new Calendar();
            calendar.setYear(mYear);
            calendar.setMonth(mMonth);
            calendar.setDay(day);
            cell.setText(String.valueOf(day));
            boolean intercepted = mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
            cell.setTextColor(intercepted ? Color.LTGRAY : Color.BLACK);
            cell.setBackgroundColor(mMultiSelected.contains(calendar) ? 0xFFFFD7D7 : Color.TRANSPARENT);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(calendar);
                }
            });
        }
    }

    private void onDayClick(Calendar calendar) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mMultiSelected.contains(calendar)) {
            mMultiSelected.remove(calendar);
        } else if (mMultiSelected.size() >= MAX_MULTI_SELECT_SIZE) {
            if (mMultiSelectListener != null) {
                mMultiSelectListener.onMultiSelectOutOfSize(calendar, MAX_MULTI_SELECT_SIZE);
            }
            return;
        } else {
            mMultiSelected.add(calendar);
        }
        mSelected = calendar;
        showMonth();
        if (mMultiSelectListener != null) {
            mMultiSelectListener.onCalendarMultiSelect(calendar, mMultiSelected.size(), MAX_MULTI_SELECT_SIZE);
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }
}
