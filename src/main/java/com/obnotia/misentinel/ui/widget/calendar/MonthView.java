/*
 * A month calendar widget: it inflates a layout holding a title and a grid, fills the grid with 42
 * consecutive dates starting on the Sunday on or before the first of the month held in mCalendar,
 * and writes the formatted month into the title. setCurrentDate copies in a new month and rebuilds
 * everything through updateCalendar. CalendarAdapter builds each day cell, colours it against
 * today's date and optionally inflates a detail layout into it, reporting that view to
 * mOnDayCreatedListener. Taps on the grid are turned into a fresh Calendar and passed to
 * mOnDayClickListener.
 */
package com.obnotia.misentinel.ui.widget.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MonthView extends LinearLayout {
    private static final String LOGTAG = "Calendar ViewModel";
    private static final String DATE_FORMAT = "MMM yyyy";
    private static final String MONTH_YEAR_FORMAT = "MMMM";
    private String mes;
    /**
     * Indexed by Calendar.MONTH, 0 for January through 11 for December, so it must keep twelve
     * entries.
     */
    int [] monthSeason = new int[]{2,2,3,3,3,0,0,0,1,1,1,2};
    /**
     * Null or 0 means day cells get no detail layout and the creation listener is not called.
     */
    Integer layoutResID_view_detail;

    private String mMonthYearLabel;

    /**
     * Six rows of seven days; a 31-day month whose first falls on Saturday starts at offset 6 and
     * needs 37 cells, which still fits.
     */
    private static final int DAYS_COUNT = 42;

    private String dateFormat;
    private Calendar mCalendar = Calendar.getInstance();

    private LinearLayout header;
    private TextView txtDate;
    private GridView grid;

    private Locale mLocale;

    private OnDayClickListener mOnDayClickListener;
    private OnDayCreatedListener mOnDayCreatedListener;

    /**
     * Does not run initControl, so the grid, title and locale stay unset and any call that uses
     * them needs an instance built by a constructor below.
     */
    public MonthView(Context context) {
        super(context);
    }

    public interface OnDayCreatedListener {
        void onItemCreated(View view, Calendar date, String mMonthYearLabel);
    }

    public interface OnDayClickListener {
        void onDayClick(View view, Calendar date);
    }

    public String getMes() {
        return this.mes;
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    /**
     * The order matters: the layout must be inflated before the views are looked up, the grid must
     * exist before its click handler is set, and updateCalendar needs the grid, title and mLocale.
     */
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.calendar_month, this);

        mLocale = context.getResources().getConfiguration().locale;

        loadDateFormat(attrs);
        assignUiElements();
        assignClickHandlers();


        updateCalendar();
    }

    /**
     * attrs is not read; dateFormat falls back to DATE_FORMAT whenever it is still unset.
     */
    private void loadDateFormat(AttributeSet attrs) {
        if (dateFormat == null)
            dateFormat = DATE_FORMAT;
    }

    private void assignUiElements() {
        txtDate = (TextView) findViewById(R.id.calendar_date_display);

        header = (LinearLayout) findViewById(R.id.calendar_header);
        grid = (GridView) findViewById(R.id.calendar_grid);
    }

    private void assignClickHandlers() {
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View v, int pos, long l) {

                if (mOnDayClickListener != null) {
                    // Items come from CalendarAdapter as Date objects; a new Calendar is handed
                    // out so the listener never holds mCalendar.
                    Date date = (Date) view.getItemAtPosition(pos);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    mOnDayClickListener.onDayClick(v, c);
                }
            }
        });
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.mOnDayClickListener = onDayClickListener;
    }

    public void setOnDayViewListener(OnDayCreatedListener onDayCreatedListener) {
        this.mOnDayCreatedListener = onDayCreatedListener;
    }

    public void updateCalendar() {

        ArrayList<Date> cells = new ArrayList<>();
        // Works on a clone so stepping back and forward through the cells leaves mCalendar on the
        // displayed month.
        Calendar calendar = (Calendar) mCalendar.clone();

        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, giving an offset of 0 to 6; if the
        // first falls on a Wednesday (4), the grid starts 3 days earlier, on a Sunday.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // fill cells
        while (cells.size() < DAYS_COUNT) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // update grid
        grid.setAdapter(new CalendarAdapter(getContext(), cells));

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        txtDate.setText(sdf.format(mCalendar.getTime()));

        this.mes = Util.getMonthLetter(mCalendar);
        // MONTH is 0-based, which matches the indexing of monthSeason.
        int leter=mCalendar.get(Calendar.MONTH);
        int season = monthSeason[leter];

        updateMonthYearLabel();
    }

    /**
     * Copies only the time, so the caller's Calendar is not kept or shared.
     */
    public void setCurrentDate(Calendar date) {
        this.mCalendar.setTimeInMillis(date.getTimeInMillis());
        updateCalendar();
    }

    /**
     * Returns the live instance; changing it does not rebuild the grid until updateCalendar runs.
     */
    public Calendar getCurrentDate() {
        return mCalendar;
    }

    public String getMonthYearLabel() {
        return mMonthYearLabel;
    }

    /**
     * Updates the title for the month.
     */
    private void updateMonthYearLabel() {
        final String monthYearSkeleton = MONTH_YEAR_FORMAT;
        // Turns the "MMMM" skeleton into the locale's preferred pattern, so the label is the
        // localized month name.
        final String pattern = DateFormat.getBestDateTimePattern(mLocale,
                monthYearSkeleton);
        mMonthYearLabel = new SimpleDateFormat(pattern, mLocale).format(mCalendar.getTime());
    }

    private class CalendarAdapter extends ArrayAdapter<Date> {
        // for view inflation
        private LayoutInflater inflater;

        public CalendarAdapter(Context context, ArrayList<Date> days) {
            super(context, R.layout.calendar_day, days);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // day in question
            Date date = getItem(position);
            // getYear is an offset from 1900, but it is compared only with the same getter on
            // today's Date, so the comparison still holds.
            int day = date.getDate();
            int month = date.getMonth();
            int year = date.getYear();

            // today
            Date today = new Date();

            // Reuses a recycled cell when the grid passes one, so every style below must be reset,
            // not just set.
            if (view == null)
                view = inflater.inflate(R.layout.calendar_day, parent, false);

            TextView txtDia =  view.findViewById(R.id.txtDia);
            final ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.view1);

            if(layoutResID_view_detail != null && layoutResID_view_detail != 0) {
                // A recycled cell still holds the detail of the day it showed before.
                viewGroup.removeAllViews();
                // With a null parent the inflated root's layout parameters are not applied, and
                // addView gives it default ones.
                View view_detail = LayoutInflater.from(view.getContext()).inflate(layoutResID_view_detail, null);
                viewGroup.addView(view_detail);

                if(mOnDayCreatedListener != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    mOnDayCreatedListener.onItemCreated(view_detail, c, mMonthYearLabel);
                }
            }

            // clear styling
            view.setBackgroundResource(0);
            txtDia.setBackground(null);
            // The first time a cell is styled its original text colours are cached in the tag, so
            // a recycled cell can drop a previous day_out or today colour.
            if (txtDia.getTag() == null)
                txtDia.setTag(txtDia.getTextColors());
            txtDia.setTextColor((ColorStateList) txtDia.getTag());
            txtDia.setTypeface(null, Typeface.NORMAL);

            // Validacion se selecciona un dia de otro mes
            if(month != today.getMonth() || year != today.getYear()) {
                // if this date is not in today's month
                txtDia.setTextColor(ContextCompat.getColor(getContext(), R.color.day_out));
            }
            else if (day == today.getDate()) {
                // if it is today, highlight it
                txtDia.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txtDia.setBackground(createBg());
            }

            // set text
            txtDia.setText(String.valueOf(date.getDate()));

            return view;
        }
    }

    /**
     * Padding is 2dp and the intrinsic size 20dp; at a density of 2.0 these become 4px and 40px.
     */
    private ShapeDrawable createBg() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ContextCompat.getColor(getContext(), R.color.today));

        // Convert dp to pixels
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,this.getContext().getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,this.getContext().getResources().getDisplayMetrics());
        circle.setPadding(radius, radius, radius, radius);
        circle.setIntrinsicHeight(size);
        circle.setIntrinsicWidth(size);

        return circle;
    }

    public void setViewDetail(int layoutResId){
        this.layoutResID_view_detail = layoutResId;
    }

    /**
     * GONE also removes the title's space from the layout, unlike INVISIBLE.
     */
    public void setTitleVisivility(Boolean isVisible){
        if(isVisible)
            txtDate.setVisibility(View.VISIBLE);
        else
            txtDate.setVisibility(View.GONE);

    }
}
