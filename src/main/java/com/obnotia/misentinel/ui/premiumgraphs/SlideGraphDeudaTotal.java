/*
 * Feeds a two-page ViewPager with bar charts of monthly total debt. Each page inflates the same
 * layout and takes a slice of up to six items from the shared list: page 0 gets items 0 to 5 and
 * page 1 gets items 6 to 11. It plots each item's amount as one bar and fills the matching date
 * label and status icon below it. configurarEjes strips the axes, legend, touch and zoom so the
 * chart is a static picture. Each page object is the inflated view itself, which destroyItem and
 * isViewFromObject rely on.
 */
package com.obnotia.misentinel.ui.premiumgraphs;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.SolesValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class SlideGraphDeudaTotal extends PagerAdapter {
    /**
     * The constructor stores the caller's list reference rather than a copy, and every
     * instantiateItem call reads from it.
     */
    private List<HomePremiumData.DeudaTotalMes> graficoDeudaTotal;

    public SlideGraphDeudaTotal(List<HomePremiumData.DeudaTotalMes> graficoDeudaTotal) {
        this.graficoDeudaTotal = graficoDeudaTotal;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View layout = inflater.inflate(R.layout.view_graph_deudatotal1, container, false);
        ImageView img_semaf1 = layout.findViewById(R.id.img_semaf1);
        ImageView img_semaf2 = layout.findViewById(R.id.img_semaf2);
        ImageView img_semaf3 = layout.findViewById(R.id.img_semaf3);
        ImageView img_semaf4 = layout.findViewById(R.id.img_semaf4);
        ImageView img_semaf5 = layout.findViewById(R.id.img_semaf5);
        ImageView img_semaf6 = layout.findViewById(R.id.img_semaf6);

        // Both slot arrays are indexed by position within a page's slice, which never holds more
        // than six items, so index i always fits both arrays.
        ImageView[] array_semaforos = new ImageView[]{img_semaf1,img_semaf2,img_semaf3,img_semaf4,img_semaf5,img_semaf6};
        TextView tv_date1 = layout.findViewById(R.id.tv_date1);
        TextView tv_date2 = layout.findViewById(R.id.tv_date2);
        TextView tv_date3 = layout.findViewById(R.id.tv_date3);
        TextView tv_date4 = layout.findViewById(R.id.tv_date4);
        TextView tv_date5 = layout.findViewById(R.id.tv_date5);
        TextView tv_date6 = layout.findViewById(R.id.tv_date6);
        TextView[] array_dates = new TextView[]{tv_date1,tv_date2,tv_date3,tv_date4,tv_date5,tv_date6};

        BarChart barChart = layout.findViewById(R.id.barChart);

        // With no data the page is still added and returned, so the pager keeps its two valid
        // pages, but the chart, dates and icons keep whatever the layout defines.
        if(graficoDeudaTotal.isEmpty()){
            // Agrega la vista al contenedor
            container.addView(layout);
            return layout;
        }

        // Bar x values count from 0 within the page, not within the whole list, so bar i lines up
        // with date slot i.
        ArrayList<BarEntry> entries = new ArrayList<>();

        if(position == 0){

            // Page 0 shows up to the first 6 items and page 1 the next 6, so a shorter list leaves
            // the rest of the bars out.
            List<HomePremiumData.DeudaTotalMes> subGraphDeudaTotals = graficoDeudaTotal.subList(0, Math.min(6, graficoDeudaTotal.size()));
            for (int i = 0; i < subGraphDeudaTotals.size(); i++) {
                HomePremiumData.DeudaTotalMes graphDeudaTotal = subGraphDeudaTotals.get(i);
                // Float.parseFloat throws NumberFormatException on text that is not a number and
                // NullPointerException on null, either of which aborts building this page.
                float amount = Float.parseFloat(graphDeudaTotal.monto);
                entries.add(new BarEntry(i, amount));
            }

            BarDataSet dataSet = new BarDataSet(entries, "Monto");

            dataSet.setValueFormatter(new SolesValueFormatter());
            dataSet.setValueTextSize(12f);

            IBarDataSet  iBarDataSet = dataSet;
            BarData barData = new BarData(iBarDataSet);
            barData.setDrawValues(true);
            // Bar width is in x-axis units, and bars sit one unit apart, so 0.65 leaves a gap of
            // 0.35 between neighbours.
            barData.setBarWidth(0.65f);
            barChart.setData(barData);

            int blueColor = container.getContext().getResources().getColor(R.color.bar_color);
            // Setting the color after setData still takes effect because the chart holds this same
            // data set object and reads its color when drawing.
            dataSet.setColor(blueColor);
            configurarEjes(barChart);
            // Slots past the slice size are left untouched: with 4 items, slots 5 and 6 keep their
            // layout content.
            for (int i = 0; i < subGraphDeudaTotals.size(); i++) {
                HomePremiumData.DeudaTotalMes graphDeudaTotal = subGraphDeudaTotals.get(i);
                array_dates[i].setText(graphDeudaTotal.mes + "\n" + graphDeudaTotal.anho );
                array_semaforos[i].setImageResource(SentinelUtil.getImgSemaforo(graphDeudaTotal.semaf));

            }

        }else{
            // Both bounds are clamped to the list size. With 8 items this slice is items 6 and 7.
            // With 6 or fewer items it is empty and this page gets a data set with no entries.
            List<HomePremiumData.DeudaTotalMes> subGraphDeudaTotals = graficoDeudaTotal.subList(Math.min(6, graficoDeudaTotal.size()), Math.min(12, graficoDeudaTotal.size()));
            for (int i = 0; i < subGraphDeudaTotals.size(); i++) {
                HomePremiumData.DeudaTotalMes graphDeudaTotal = subGraphDeudaTotals.get(i);
                float amount = Float.parseFloat(graphDeudaTotal.monto);
                entries.add(new BarEntry(i, amount));
            }

            BarDataSet dataSet = new BarDataSet(entries, "Monto");
            dataSet.setValueFormatter(new SolesValueFormatter());
            dataSet.setValueTextSize(12f);

            IBarDataSet  iBarDataSet = dataSet;
            BarData barData = new BarData(iBarDataSet);
            barData.setDrawValues(true);
            barData.setBarWidth(0.65f);
            barChart.setData(barData);

            int blueColor = container.getContext().getResources().getColor(R.color.bar_color);
            dataSet.setColor(blueColor);
            configurarEjes(barChart);
            for (int i = 0; i < subGraphDeudaTotals.size(); i++) {
                HomePremiumData.DeudaTotalMes graphDeudaTotal = subGraphDeudaTotals.get(i);
                array_dates[i].setText(graphDeudaTotal.mes + "\n" + graphDeudaTotal.anho );
                array_semaforos[i].setImageResource(SentinelUtil.getImgSemaforo(graphDeudaTotal.semaf));
            }
        }

        // Agrega la vista al contenedor
        container.addView(layout);
        return layout;
    }

    /**
     * Called on both pages after setData and turns the chart into a display-only view. The
     * description, legend and both y axes are hidden, and the x labels are off, leaving the dates
     * to the text views below the chart.
     */
    private void configurarEjes(BarChart barChart) {
        Description description = barChart.getDescription();
        description.setEnabled(false);
        barChart.invalidate();
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = barChart.getAxisLeft();
        // Pinning the minimum at zero keeps bar heights proportional to the amounts even though
        // the axis itself is not drawn.
        leftYAxis.setAxisMinimum(0f); // Establece el valor mínimo en 0
        leftYAxis.setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        barChart.setHighlightPerTapEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setHighlightPerDragEnabled(false);

        barChart.setDrawGridBackground(false);

        // Animates the bars growing upward over 1000 ms each time a page is built.
        barChart.animateY(1000);
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned as the page object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because each page object is its own root view.
        return view == object;
    }

    @Override
    public int getCount() {
        // The count is fixed at two whatever the list size, so page 1 exists even when it has
        // nothing to show.
        return 2;
    }
}
