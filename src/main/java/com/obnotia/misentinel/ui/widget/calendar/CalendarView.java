package com.obnotia.misentinel.ui.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.obnotia.misentinel.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Month calendar that pages through months with a ViewPager and overlays "previous"/"next"
 * buttons. It measures and lays out only the pager and the two buttons; any other child inflated
 * from the layout is added but never measured or positioned.
 */
public class CalendarView extends ViewGroup {

    private static final int
        DEFAULT_LAYOUT = R.layout.calendar_control,
        DEFAULT_START_YEAR = 1900,
        DEFAULT_END_YEAR = 2100;

    private static final String
        DEFAULT_MIN_DATE = "01/01/1900",
        DEFAULT_MAX_DATE = "01/01/2100",
        DATE_FORMAT = "MM/dd/yyyy";

    // Styleable attributes
    private static final int[] ATTRS_TEXT_COLOR = new int[] {R.attr.colorPrimary};

    private final static DateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);

    private OnPageChangeListener onPageChangeListener;
    private OnDaySelectedListener mOnDaySelectedListener;
    private OnDayViewListener onDayViewListener;

    private final Calendar mMinDate = Calendar.getInstance();
    private final Calendar mMaxDate = Calendar.getInstance();
    private final Calendar mSelectedDay = Calendar.getInstance();

    private Calendar mCalendar;

    /** The pager used to host month calendar views */
    private ViewPager mViewPager;

    private CalendarPagerAdapter mAdapter;

    private ImageButton mPrevButton;
    private ImageButton mNextButton;
    private boolean isVisibleControls = true;

    private AccessibilityManager mAccessibilityManager;

    /**
     * A simple callback used by the PagerAdapter to update the selected day or
     * month.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangedListener =
            new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
            // Fades both buttons out mid-swipe and back in at rest: offset 0 gives alpha 1, 0.25
            // gives 0.5, 0.5 gives 0, and 1 gives 1 again.
            final float alpha = Math.abs(0.5f - positionOffset) * 2;

            mPrevButton.setAlpha(alpha);
            mNextButton.setAlpha(alpha);
        }

        @Override
        public void onPageSelected(int position) {
            if(onPageChangeListener != null) {
                // The date reported is the newly selected page's own current date, not the
                // selected day.
                onPageChangeListener.onPageSelected(position, mAdapter.getItem(position).getCurrentDate());
            }
            updateButtonVisibility(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * A click listener used to navigate using the "previous" and "next" buttons.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skips the smooth scroll while accessibility services are on, so the page changes at
            // once.
            final boolean animate = !mAccessibilityManager.isEnabled();
            final int direction;

            if (v == mPrevButton) {
                direction = -1;
            } else if (v == mNextButton) {
                direction = 1;
            } else {
                return;
            }

            // The index is not bounded here; at the first and last page updateButtonVisibility
            // makes the matching button invisible, so it cannot be clicked.
            final int nextItem = mViewPager.getCurrentItem() + direction;
            mViewPager.setCurrentItem(nextItem, animate);
        }
    };

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs);

        // Set up adapter.
        mAccessibilityManager = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

        mAdapter = new CalendarPagerAdapter(context, R.layout.calendar_monthview, R.id.month);
        // Field initializers run before this body, so isVisibleControls is still true here; later
        // changes go through setTitleVisivility.
        mAdapter.setTitleVisivility(this.isVisibleControls);

        // Set up nav icons
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so layout params are resolved against this view; the
        // children are moved over below.
        final ViewGroup container = (ViewGroup) inflater.inflate(DEFAULT_LAYOUT, this, false);
        mPrevButton = (ImageButton) container.findViewById(R.id.prev);
        mPrevButton.setOnClickListener(mOnClickListener);
        mNextButton = (ImageButton) container.findViewById(R.id.next);
        mNextButton.setOnClickListener(mOnClickListener);

        mViewPager = (ViewPager) container.findViewById(R.id.day_picker_view_pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangedListener);

        // Transfer all children from XML to this CalendarView
        while (container.getChildCount() > 0) {
            final View child = container.getChildAt(0);
            container.removeViewAt(0);
            addView(child);
        }

        final Calendar temp = Calendar.getInstance();
        // temp is reused. When parsing fails, only year, month and day are set, so the time of day
        // stays at "now". Month is 0-based: 0 is January and 11 is December.
        if (!parseDate(DEFAULT_MIN_DATE, temp)) {
            temp.set(DEFAULT_START_YEAR, 0, 1);
        }
        // Read minDate before temp is overwritten for the max date.
        final long minDate = temp.getTimeInMillis();
        if (!parseDate(DEFAULT_MAX_DATE, temp)) {
            temp.set(DEFAULT_END_YEAR, 11, 31);
        }
        final long maxDate = temp.getTimeInMillis();
        // Both bounds come from constants, so this only fires if those constants are edited
        // inconsistently.
        if (maxDate < minDate) {
            throw new IllegalArgumentException("maxDate must be >= minDate");
        }

        final long setDate = System.currentTimeMillis();
        // The initial selection is today, clamped into [minDate, maxDate].
        final long date = constrain(setDate, minDate, maxDate);

        // Order matters. Each setter calls onRangeChanged and then setDate. The first call to
        // getPositionFromDay creates mCalendar, which setDate needs right after. Until setMaxDate
        // runs, the max is still the construction time held in mMaxDate.
        setMinDate(minDate);
        setMaxDate(maxDate);
        setDate(date, false);

        if(!this.isVisibleControls){
            mNextButton.setVisibility(GONE);
            mPrevButton.setVisibility(GONE);
        }

        mAdapter.setOnDaySelectedListener(new CalendarPagerAdapter.OnDaySelectedListener() {
            @Override
            public void onDaySelected(View view, Calendar calendar) {
                if(mOnDaySelectedListener != null){
                    mOnDaySelectedListener.onDaySelected(view, calendar);
                }
            }
        });

        mAdapter.setOnDayCreatedListener(new CalendarPagerAdapter.OnDayViewListener() {
            @Override
            public void onItemCreated(View view, Calendar date, String mMonthYearLabel) {
                if(onDayViewListener != null)
                    onDayViewListener.onItemCreated(view, date, mMonthYearLabel);
            }
        });
    }

    private void loadAttributes(AttributeSet attrs) {

    }

    /**
     * Prev shows unless on page 0, and next shows unless on the last page. INVISIBLE keeps the
     * button's space, while GONE is used when the controls are turned off.
     */
    private void updateButtonVisibility(int position) {
        boolean a = position > 0;
        boolean b = position < mAdapter.getCount() - 1;

        if(this.isVisibleControls){
            mPrevButton.setVisibility(a ? VISIBLE : INVISIBLE);
            mNextButton.setVisibility(b ? VISIBLE : INVISIBLE);
        }
        else{
            mPrevButton.setVisibility(GONE);
            mNextButton.setVisibility(GONE);
        }
    }

    /**
     * This view takes exactly the pager's size. The buttons are measured AT_MOST that size, so
     * they can never be larger than the pager.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ViewPager viewPager = mViewPager;

        measureChild(viewPager, widthMeasureSpec, heightMeasureSpec);

        // The "AndState" variants carry MEASURED_STATE_TOO_SMALL up to the parent.
        setMeasuredDimension(viewPager.getMeasuredWidthAndState(),viewPager.getMeasuredHeightAndState());

        final int measuredWidth = viewPager.getMeasuredWidth();
        final int measuredHeight = viewPager.getMeasuredHeight();
        final int buttonWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST);
        final int buttonHeightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);

        mPrevButton.measure(buttonWidthSpec, buttonHeightSpec);
        mNextButton.measure(buttonWidthSpec, buttonHeightSpec);

    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);

        // Swap layout arrows, etc.
        requestLayout();
    }

    /**
     * The pager fills the view. Each button is centred in a 50dp square inset by the padding of
     * the pager's first child, on the left and right edges respectively.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final ImageButton leftButton = mPrevButton;
        final ImageButton rightButton = mNextButton;

        final int width = right - left;
        final int height = bottom - top;

        mViewPager.layout(0, 0, width, height);

        final MonthView monthView = (MonthView) mViewPager.getChildAt(0);

        Resources r = this.getResources();
        int pxHeight  =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                r.getDisplayMetrics());
        int pxWidth  =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                r.getDisplayMetrics());

        final int leftDW = leftButton.getMeasuredWidth();
        final int leftDH = leftButton.getMeasuredHeight();

        // Example: at density 2, 50dp is 100px. With paddingTop 16 and a 48px button, top = 16 +
        // (100 - 48) / 2 = 42.
        int top2 = monthView.getPaddingTop() + (pxHeight - leftDH) / 2;
        int left2 = monthView.getPaddingLeft() + (pxWidth - leftDW) / 2;

        leftButton.layout(left2, top2, left2 + leftDW, top2 + leftDH);

        final int rightDW = rightButton.getMeasuredWidth();
        final int rightDH = rightButton.getMeasuredHeight();
        int new_top2 = monthView.getPaddingTop() + (pxHeight - rightDH) / 2;
        // Mirrors the left calculation from the right edge, so new_right is the button's right
        // edge.
        int new_right = width - monthView.getPaddingRight() - (pxWidth - rightDW) / 2;
        rightButton.layout(new_right - rightDW, new_top2, new_right, new_top2 + rightDH);

    }

    /**
     * Sets the current date.
     *
     * @param timeInMillis the time in ms since the Epoch
     */
    public void setDate(long timeInMillis) {
        setDate(timeInMillis, false);
    }

    /**
     * Sets the current date.
     *
     * @param timeInMillis the time in ms since the Epoch
     * @param animate whether to smooth scroll to the new position
     */
    public void setDate(long timeInMillis, boolean animate) {
        setDate(timeInMillis, animate, true);
    }

    /**
     * setSelected is false only from onRangeChanged, which re-positions the pager for the current
     * selection without changing it.
     */
    private void setDate(long timeInMillis, boolean animate, boolean setSelected) {
        if(setSelected)
            mSelectedDay.setTimeInMillis(timeInMillis);

        // Must run before the mCalendar line below, because it creates mCalendar on first use.
        int currentItem = getPositionFromDay(timeInMillis);
        // Skips setCurrentItem when the month is unchanged, so re-selecting a day in the same
        // month does not scroll.
        if (currentItem != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(currentItem, animate);
        }

        mCalendar.setTimeInMillis(timeInMillis);
        // The adapter receives the shared mCalendar instance, which getTempCalendarForTime changes
        // on every later position lookup.
        mAdapter.setSelectedDay(mCalendar);
    }

    /**
     * Gets the current grid view date, in milliseconds since January 1, 1970 00:00:00 in
     * {@link TimeZone#getDefault()} time zone.
     *
     * @return The current date, in milliseconds.
     */
    public long getDate() {
        return mSelectedDay.getTimeInMillis();
    }

    /**
     * Sets the first day of the week.
     *
     * @param firstDayOfWeek the first day of the week as one of the constants
     *            starting with {@code Calendar.SUNDAY}.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mAdapter.setFirstDayOfWeek(firstDayOfWeek);
    }

    /**
     * Gets the first day of the week.
     *
     * @return The first day of the week (as one of the constants starting with
     *        {@code Calendar.SUNDAY}.
     */
    public int getFirstDayOfWeek() {
        return mAdapter.getFirstDayOfWeek();
    }

    /**
     * Sets the minimal date supported by this {@link CalendarView} in
     * milliseconds since January 1, 1970 00:00:00 in
     * {@link TimeZone#getDefault()} time zone.
     *
     * @param minDate The minimal supported date.
     */
    public void setMinDate(long minDate) {
        mMinDate.setTimeInMillis(minDate);
        onRangeChanged();
    }

    /**
     * Gets the minimal date supported by this {@link CalendarView} in
     * milliseconds since January 1, 1970 00:00:00 in
     * {@link TimeZone#getDefault()} time zone.
     *
     * @return Returns the minimal supported date.
     */
    public long getMinDate() {
        return mMinDate.getTimeInMillis();
    }

    /**
     * Sets the maximal date supported by this {@link CalendarView} in
     * milliseconds since January 1, 1970 00:00:00 in
     * {@link TimeZone#getDefault()} time zone.
     *
     * @param maxDate The maximal supported date.
     */
    public void setMaxDate(long maxDate) {
        mMaxDate.setTimeInMillis(maxDate);
        onRangeChanged();
    }

    /**
     * Gets the maximal date supported by this {@link CalendarView} in
     * milliseconds since January 1, 1970 00:00:00 in
     * {@link TimeZone#getDefault()} time zone.
     *
     * @return Returns the maximal supported date.
     */
    public long getMaxDate() {
        return mMaxDate.getTimeInMillis();
    }

    /** Called when the min or max date changes. */
    public void onRangeChanged() {
        mAdapter.setRange(mMinDate, mMaxDate);

        // Changing the min/max date changes the selection position since we
        // don't really have stable IDs. Jumps immediately to the new position.
        setDate(mSelectedDay.getTimeInMillis(), false, false);
        // The page count may have changed with the range, so the arrows are re-evaluated.
        updateButtonVisibility(mViewPager.getCurrentItem());
    }

    /**
     * Counts month boundaries only and ignores the day. For example, Mar 1900 to Feb 1901 gives
     * 1*12 + 1 - 2 = 11, and Jan 31 to Feb 1 gives 1.
     */
    private int getDiffMonths(Calendar start, Calendar end) {
        final int diffYears = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        final int diffMonths = diffYears * 12 + end.get(Calendar.MONTH)
                - start.get(Calendar.MONTH);
        return diffMonths;
    }

    /**
     * Returns the pager position of the month containing the specified time.
     *
     * @param timeInMillis The time to convert to a position.
     * @return The position of the month containing the specified time.
     */
    private int getPositionFromDay(long timeInMillis) {
        // Positions run from 0 to diffMonthMax. With the defaults (Jan 1900 to Jan 2100) that is
        // 0..2400. Times outside the range snap to the first or last month.
        final int diffMonthMax = getDiffMonths(mMinDate, mMaxDate);
        final int diffMonth = getDiffMonths(mMinDate,
                getTempCalendarForTime(timeInMillis));
        return constrain(diffMonth, 0, diffMonthMax);
    }

    /**
     * @return The shared calendar object, created if needed and set to the
     *         specified time.
     */
    private Calendar getTempCalendarForTime(long timeInMillis) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        mCalendar.setTimeInMillis(timeInMillis);
        return mCalendar;
    }

    /**
     * Gets the position of the view that is most prominently displayed within the list view.
     */
    public int getMostVisiblePosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Sets the position to a {@link MonthView}.
     */
    public void setPosition(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    /**
     * Parses a date from a string.
     *
     * @param date The date string to parse.
     * @param outDate The out date to set.
     * @return True if the date was parsed.
     */
    public static boolean parseDate(String date, Calendar outDate) {
        // On null or empty input, outDate is left untouched.
        if (date == null || date.isEmpty()) {
            return false;
        }

        try {
            // DATE_FORMATTER is one static SimpleDateFormat, which is not synchronized, so calls
            // must stay on a single thread. It parses leniently by default, so "13/01/1900" rolls
            // into the next year instead of failing.
            outDate.setTime(DATE_FORMATTER.parse(date));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Ensures that the specified value falls within the specified range.
     *
     * @param value The value to constrain.
     * @param min The minimum acceptable value.
     * @param max The maximum acceptable value.
     * @return The constrained value.
     */
    public static int constrain(int value, int min, int max) {
        // If min > max, any value below min returns min.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Ensures that the specified value falls within the specified range.
     *
     * @param value The value to constrain.
     * @param min The minimum acceptable value.
     * @param max The maximum acceptable value.
     * @return The constrained value.
     */
    public static long constrain(long value, long min, long max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public void setViewDetail(int layoutResId){
        mAdapter.setViewDetail(layoutResId);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener mOnDaySelectedListener) {
        this.mOnDaySelectedListener = mOnDaySelectedListener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int page, Calendar date);
    }

    public void setOnDayViewListener(OnDayViewListener onDayViewListener) {
        this.onDayViewListener = onDayViewListener;
    }

    public interface OnDaySelectedListener {
        void onDaySelected(View view, Calendar date);
    }

    public interface OnDayViewListener {
        void onItemCreated(View view, Calendar date, String mMonthYearLabel);
    }

    /**
     * Rebuilds only the page currently shown; other pages keep their cells.
     */
    public void refreshDays(){
        mAdapter.getItem(mViewPager.getCurrentItem()).updateCalendar();
    }

    /**
     * Button visibility follows the new flag only on the next page change or range change.
     */
    public void setTitleVisivility(Boolean isVisible){
        this.isVisibleControls = isVisible;
        mAdapter.setTitleVisivility(isVisible);
    }

    public String getMes() {
        return mAdapter.getMes();
    }
}
