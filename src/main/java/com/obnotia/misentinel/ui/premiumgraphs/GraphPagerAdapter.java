/*
 * Supplies two ViewPager pages. Each page inflates a bar-chart layout that shows six consecutive
 * months of on-time and overdue debt totals, with six month/year labels. The chart helper for each
 * page is kept in graphDeudaTotals, so actualizarGraficos can toggle data display on every page
 * created so far.
 */
package com.obnotia.misentinel.ui.premiumgraphs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;

import java.util.ArrayList;
import java.util.List;

public class GraphPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomePremiumData.DeudaTotalMes> deudaAlDia;
    private List<HomePremiumData.DeudaTotalMes> deudaAtraso;

    /**
     * Indexed by page position. An entry stays null until its page is instantiated and is not
     * cleared in destroyItem.
     */
    private SingleGraphDeudaTotal[] graphDeudaTotals = new SingleGraphDeudaTotal[2]; // Uno para cada gráfico (6 meses y 6 meses)


    /**
     * Both lists need at least twelve entries, because page 0 reads indexes 0 to 5 and page 1
     * reads 6 to 11 through subList.
     */
    public GraphPagerAdapter(Context context, List<HomePremiumData.DeudaTotalMes> deudaAlDia,List<HomePremiumData.DeudaTotalMes> deudaAtraso) {
        this.context = context;
        this.deudaAlDia = deudaAlDia;
        this.deudaAtraso = deudaAtraso;
    }

    @Override
    public int getCount() {
        return 2; // Dos páginas (6 meses y 6 meses)
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.graph_page, container, false);

        // Actualiza los TextViews para las fechas
        TextView tvDate1 = view.findViewById(R.id.tv_date1);
        TextView tvDate2 = view.findViewById(R.id.tv_date2);
        TextView tvDate3 = view.findViewById(R.id.tv_date3);
        TextView tvDate4 = view.findViewById(R.id.tv_date4);
        TextView tvDate5 = view.findViewById(R.id.tv_date5);
        TextView tvDate6 = view.findViewById(R.id.tv_date6);
        TextView[] tvDates = {tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6};

        BarChart myBarChart = view.findViewById(R.id.myBarChart);

        List<HomePremiumData.DeudaTotalMes> graphAlDia = new ArrayList<>();
        List<HomePremiumData.DeudaTotalMes> graphAtraso= new ArrayList<>();

        // Cada página muestra seis meses
        if (position == 0) {
            // subList returns views of the constructor's lists; a list with fewer than six entries
            // here throws IndexOutOfBoundsException.
            graphAlDia = deudaAlDia.subList(0, 6);
            graphAtraso = deudaAtraso.subList(0, 6);

        } else if (position == 1) {
            graphAlDia = deudaAlDia.subList(6, 12);
            graphAtraso = deudaAtraso.subList(6, 12);
        }
        // Two helpers are built on the same chart with the same data. Only the second is stored,
        // so only that one is reached by actualizarGraficos.
        SingleGraphDeudaTotal singleGraphDeudaTotal = new SingleGraphDeudaTotal(myBarChart, graphAlDia, graphAtraso);
        singleGraphDeudaTotal.mostrarDatos(true);
        graphDeudaTotals[position] = new SingleGraphDeudaTotal(myBarChart, graphAlDia, graphAtraso);
        graphDeudaTotals[position].mostrarDatos(true);

        // Labels come from graphAlDia only; with six entries each TextView gets the month and year
        // on two lines.
        for (int i=0;i<graphAlDia.size();i++){
            HomePremiumData.DeudaTotalMes data = graphAlDia.get(i);
            tvDates[i].setText(data.mes+"\n"+data.anho);
        }

        // The page must be attached here, because destroyItem removes this same view from the
        // container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Null slots belong to pages not yet created and are skipped.
     */
    public void actualizarGraficos(boolean mostrar) {
        for (SingleGraphDeudaTotal graph : graphDeudaTotals) {
            if (graph != null) {
                graph.mostrarDatos(mostrar);
            }
        }
    }
}
