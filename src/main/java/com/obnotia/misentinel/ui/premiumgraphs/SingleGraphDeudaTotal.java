/*
 * Wraps a BarChart that can show either of two month series of DeudaTotalMes amounts and redraws
 * whichever one is asked for. The constructor stores both lists and configures the chart once;
 * after that each mostrarDatos call rebuilds the bars from the chosen list and colours them by
 * series. Bars are placed by list index, and axis labels, legend and zoom are hidden.
 */
package com.obnotia.misentinel.ui.premiumgraphs;

import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.util.SolesValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class SingleGraphDeudaTotal {
    private BarChart barChart;
    private List<HomePremiumData.DeudaTotalMes> primerosDatos;
    private List<HomePremiumData.DeudaTotalMes> segundosDatos;

    public SingleGraphDeudaTotal(BarChart barChart, List<HomePremiumData.DeudaTotalMes> primerosDatos, List<HomePremiumData.DeudaTotalMes> segundosDatos) {
        this.barChart = barChart;
        this.primerosDatos = primerosDatos;
        this.segundosDatos = segundosDatos;

        inicializarGrafico();
    }

    /**
     * configurarEjes disables touch, and the line below re-enables it, so touch ends up on while
     * scaling, zoom and highlighting stay off.
     */
    private void inicializarGrafico() {
        // Configuración inicial del BarChart (ejes, colores, etc.)
        configurarEjes(barChart);

        // Configuración de otros elementos del gráfico
        barChart.setTouchEnabled(true);
        barChart.setNoDataText("No hay datos disponibles");
    }

    /**
     * Picks a series, sets x to the list index and y to monto parsed as a float, e.g. "1500.50" at
     * index 2 becomes a bar of 1500.5 at x = 2. A null monto throws NullPointerException,
     * non-numeric text throws NumberFormatException, and an empty list produces an empty data set.
     */
    public void mostrarDatos(boolean mostrarPrimerosDatos) {
        List<HomePremiumData.DeudaTotalMes> datos = mostrarPrimerosDatos ? primerosDatos : segundosDatos;

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < datos.size(); i++) {
            HomePremiumData.DeudaTotalMes item = datos.get(i);
            barEntries.add(new BarEntry(i, Float.parseFloat(item.monto)));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "Monto");
        barDataSet.setValueFormatter(new SolesValueFormatter());
        barDataSet.setValueTextSize(12f);

        // Color del conjunto de datos según la serie mostrada
        int colorGrafico = mostrarPrimerosDatos ? R.color.blue_selected_text : R.color.pink_graph;
        barDataSet.setColor(barChart.getContext().getResources().getColor(colorGrafico));

        BarData barData = new BarData(barDataSet);
        // Bars are 1 x-unit apart, so 0.65 leaves a gap of 0.35 of that spacing between
        // neighbouring bars.
        barData.setBarWidth(0.65f); // set custom bar width
        barData.setDrawValues(true);
        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Hides the description, both y axes, the x-axis labels and the legend, so only the bars and
     * their formatted values show.
     */
    private void configurarEjes(BarChart barChartDeuda) {
        barChartDeuda.getDescription().setEnabled(false);
        barChartDeuda.invalidate();

        barChartDeuda.setScaleEnabled(false);
        barChartDeuda.setTouchEnabled(false);

        XAxis xAxis = barChartDeuda.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis rightYAxis = barChartDeuda.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = barChartDeuda.getAxisLeft();
        // Minimum 0 keeps bars anchored at zero instead of at the lowest value in the data.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setEnabled(false);

        barChartDeuda.getLegend().setEnabled(false);

        barChartDeuda.setHighlightPerTapEnabled(false);
        barChartDeuda.setPinchZoom(false);
        barChartDeuda.setDoubleTapToZoomEnabled(false);
        barChartDeuda.setHighlightPerDragEnabled(false);
        barChartDeuda.setDrawGridBackground(false);
        // The 1000 ms grow-in animation is started here during construction, before any data is
        // set by mostrarDatos.
        barChartDeuda.animateY(1000);
    }
}
