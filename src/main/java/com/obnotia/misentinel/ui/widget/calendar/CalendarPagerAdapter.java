/*
 * ViewPager adapter with one page per calendar month, from the range's start month to its end
 * month. Each page is inflated from the given layout and its MonthView is found by id. That
 * MonthView forwards day clicks and created day views to the adapter's listeners, and is set to
 * the first day of its month. Live MonthViews are kept by position so that detail-layout and title
 * changes reach pages already built. The page reported by setPrimaryItem supplies the month name.
 */
package com.obnotia.misentinel.ui.widget.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Calendar;

/**
 * One page per month between the range's first and last month; each page is a MonthView found by
 * id in the inflated page layout.
 */
public class CalendarPagerAdapter extends PagerAdapter {

    private static final int MONTHS_IN_YEAR = 12;

    private final Calendar mMinDate = Calendar.getInstance();
    private final Calendar mMaxDate = Calendar.getInstance();
    /**
     * Holds a page only between its instantiateItem and destroyItem calls, keyed by page position.
     */
    private final SparseArray<MonthView> mItems = new SparseArray<>();
    private final LayoutInflater mInflater;
    private final int mLayoutResId;
    private final int mCalendarViewId;

    private Calendar mSelectedDay;
    private int mFirstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private int mCount;
    private int mViewDetail;
    private Boolean mTitleVisible = true;
    private MonthView mPrimaryItem;

    private OnDaySelectedListener mOnDaySelectedListener;
    private OnDayViewListener mOnDayViewListener;

    public CalendarPagerAdapter(Context context, int layoutResId, int calendarViewId) {
        mInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
        mCalendarViewId = calendarViewId;
    }

    public void setRange(Calendar min, Calendar max) {
        // The values are copied into the adapter's own calendars, so later changes to the caller's
        // objects do not move the range.
        mMinDate.setTimeInMillis(min.getTimeInMillis());
        mMaxDate.setTimeInMillis(max.getTimeInMillis());
        final int diffYear = mMaxDate.get(Calendar.YEAR) - mMinDate.get(Calendar.YEAR);
        final int diffMonth = mMaxDate.get(Calendar.MONTH) - mMinDate.get(Calendar.MONTH);
        // Months are counted across years and days are ignored; e.g. a start in November and an
        // end in February two years later give diffYear 2 and diffMonth 1−10 = −9, so the count is
        // −9 + 24 + 1 = 16.
        mCount = diffMonth + MONTHS_IN_YEAR * diffYear + 1;
        notifyDataSetChanged();
    }

    public void setFirstDayOfWeek(int weekStart) {
        mFirstDayOfWeek = weekStart;
    }

    public int getFirstDayOfWeek() {
        return mFirstDayOfWeek;
    }

    public void setSelectedDay(Calendar day) {
        // Kept as a clone so later changes to the caller's calendar do not affect it; null clears
        // the selection.
        mSelectedDay = day == null ? null : (Calendar) day.clone();
    }

    /**
     * New pages get the layout in instantiateItem; pages already built are set and re-rendered
     * here at once.
     */
    public void setViewDetail(int layoutResId) {
        mViewDetail = layoutResId;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.valueAt(i).setViewDetail(layoutResId);
            mItems.valueAt(i).updateCalendar();
        }
    }

    public void setTitleVisivility(Boolean isVisible) {
        mTitleVisible = isVisible;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.valueAt(i).setTitleVisivility(isVisible);
        }
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        mOnDaySelectedListener = listener;
    }

    public void setOnDayCreatedListener(OnDayViewListener listener) {
        mOnDayViewListener = listener;
    }

    /** Month name (upper case) of the page on screen. */
    public String getMes() {
        // Returns an empty string while no page is primary, e.g. right after the primary page was
        // destroyed.
        return mPrimaryItem != null ? mPrimaryItem.getMes() : "";
    }

    public MonthView getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // new range shows fresh months.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object that instantiateItem returns is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View itemView = mInflater.inflate(mLayoutResId, container, false);
        final MonthView monthView = itemView.findViewById(mCalendarViewId);
        monthView.setOnDayClickListener(new MonthView.OnDayClickListener() {
            @Override
            public void onDayClick(View view, Calendar date) {
                // Records the clicked day before telling the listener, if one is set.
                mSelectedDay = date;
                if (mOnDaySelectedListener != null) {
                    mOnDaySelectedListener.onDaySelected(view, date);
                }
            }
        });
        monthView.setOnDayViewListener(new MonthView.OnDayCreatedListener() {
            @Override
            public void onItemCreated(View view, Calendar date, String mMonthYearLabel) {
                if (mOnDayViewListener != null) {
                    mOnDayViewListener.onItemCreated(view, date, mMonthYearLabel);
                }
            }
        });
        // Zero means no detail layout was given, so the MonthView keeps its own.
        if (mViewDetail != 0) {
            monthView.setViewDetail(mViewDetail);
        }
        monthView.setTitleVisivility(mTitleVisible);

        // Each page starts from a clone of the range start moved to day 1 before adding months, so
        // every page opens on the first of its month; e.g. a range starting 31 January gives page
        // 1 the date 1 February.
        final Calendar month = (Calendar) mMinDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position);
        monthView.setCurrentDate(month);

        container.addView(itemView);
        mItems.put(position, monthView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clears the primary reference when its page goes, so getMes does not read a removed view.
        if (mPrimaryItem == mItems.get(position)) {
            mPrimaryItem = null;
        }
        mItems.remove(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager calls this when the page on screen changes; getMes reads the result.
        mPrimaryItem = mItems.get(position);
    }

    public interface OnDaySelectedListener {
        void onDaySelected(View view, Calendar day);
    }

    public interface OnDayViewListener {
        void onItemCreated(View view, Calendar date, String mMonthYearLabel);
    }
}
