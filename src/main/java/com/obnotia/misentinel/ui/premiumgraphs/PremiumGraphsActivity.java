/*
 * Builds a read-only screen of debt charts from the premium home data held in
 * HomePremiumDataSingleton, which onCreate reads once into retrievedData and then uses for every
 * section. It has four sections: a pager of monthly total-debt bars built from at most the first
 * 12 entries in reversed order, two donut charts with legends built in code, and a pager that
 * switches between on-time and delayed debt per month. Each chart section checks its
 * getMostrarGrafico flag against "S" and otherwise shows its empty-state layout. Two-dot page
 * indicators are recoloured by setViewPageControlGraph and setViewPageControlAtraso from swipe
 * callbacks and arrow buttons. The reports button opens ReporteActivity with document data from
 * the saved session.
 */
package com.obnotia.misentinel.ui.premiumgraphs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.model.data.api.response.HomePremiumDataSingleton;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.MainColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PremiumGraphsActivity extends AppCompatActivity {
    private ImageView image_back;
    private Button btn_see_reports;
    private Button buttonPreviousGraph;
    private Button buttonNextGraph;
    private CardView cardViewPage1Graph;
    private CardView cardViewPage2Graph;
    private ViewPager viewPagerDeudaTotal;
    private LinearLayout llleyendavencidas;
    private LinearLayout llleyendaendeudamiento;
    private DonutChartView pieChartDeudasVencidas;
    private DonutChartView pieChartEndeudamiento;
    private TextView tv_descript_graph1;
    private TextView tv_descript_graph3;
    private TextView tvdeudavencida;
    private Button buttonPreviousAtraso;
    private Button buttonNextAtraso;
    private CardView cardViewPage1Atraso;
    private CardView cardViewPage2Atraso;
    private LinearLayout llnodeudasvencidas;
    private ViewPager viewpagerDeudaAlDia;
    private LinearLayout llnoDeudaTotal;
    private LinearLayout llnoendeudamiento;
    private LinearLayout llbtndeudaaldia;
    private LinearLayout llbtndeudaconatraso;
    private HomePremiumDataSingleton singleton;
    private TextView tv_deudaaldia;
    private TextView tv_deudaatraso;
    /**
     * Holds the singleton's data for the whole setup; onCreate dereferences it and its chart
     * objects with no null checks, so a null here or in any getGrafico call throws
     * NullPointerException.
     */
    private HomePremiumData retrievedData;
    /**
     * Supplies the document type and user number that the reports button puts into the
     * ReporteActivity intent.
     */
    private PreferencesHelper.Session prefSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_premium_graphs);
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // insets on every inset change; without this the header and bottom content would sit under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        image_back = findViewById(R.id.image_back);

        buttonPreviousGraph = findViewById(R.id.buttonPreviousGraph);
        buttonNextGraph = findViewById(R.id.buttonNextGraph);
        cardViewPage1Graph = findViewById(R.id.cardViewPage1Graph);
        cardViewPage2Graph = findViewById(R.id.cardViewPage2Graph);
        viewPagerDeudaTotal = findViewById(R.id.viewPagerDeudaTotal);
        pieChartDeudasVencidas = findViewById(R.id.pieChartDeudasVencidas);
        pieChartEndeudamiento = findViewById(R.id.pieChartEndeudamiento);
        llleyendavencidas = findViewById(R.id.llleyendavencidas);
        llleyendaendeudamiento = findViewById(R.id.llleyendaendeudamiento);
        llbtndeudaaldia = findViewById(R.id.llbtndeudaaldia);
        llbtndeudaconatraso = findViewById(R.id.llbtndeudaconatraso);
        // The singleton is fetched here and read at the retrievedData assignment below; everything
        // after that line relies on the data already being loaded.
        singleton = HomePremiumDataSingleton.getInstance();
        tv_descript_graph1 = findViewById(R.id.tv_descript_graph1);
        tv_descript_graph3 = findViewById(R.id.tv_descript_graph3);
        retrievedData = singleton.getData();
        btn_see_reports = findViewById(R.id.btn_see_reports);
        tvdeudavencida = findViewById(R.id.tvdeudavencida);
        viewpagerDeudaAlDia = findViewById(R.id.viewpagerDeudaAlDia);
        llnoDeudaTotal = findViewById(R.id.llnoDeudaTotal);
        tv_deudaaldia = findViewById(R.id.tv_deudaaldia);
        tv_deudaatraso = findViewById(R.id.tv_deudaatraso);

        buttonPreviousAtraso = findViewById(R.id.buttonPreviousAtraso);
        cardViewPage1Atraso = findViewById(R.id.cardViewPage1Atraso);
        cardViewPage2Atraso = findViewById(R.id.cardViewPage2Atraso);
        buttonNextAtraso = findViewById(R.id.buttonNextAtraso);
        llnodeudasvencidas = findViewById(R.id.llnodeudasvencidas);
        llnoendeudamiento = findViewById(R.id.llnoendeudamiento);
        prefSession = new PreferencesHelper.Session(SentinelApplication.getAppContext());

        // Each click builds a fresh intent; tipSer goes as an int and codSer as a string, and the
        // key names must match what ReporteActivity reads.
        btn_see_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent reports = new Intent(PremiumGraphsActivity.this, ReporteActivity.class);

                reports.putExtra("tipDoc", prefSession.getTipDoc());
                reports.putExtra("numDoc", prefSession.getUser());
                reports.putExtra("tipSer", 0);
                reports.putExtra("codSer", "0");

                // A new DataManager is built on each click, so tipCon always reflects esPremium at
                // click time: "D" when it returns true, "G" otherwise.
                DataManager dataManager = new DataManager(PremiumGraphsActivity.this);
                if (dataManager.esPremium()) {
                    reports.putExtra("tipCon", "D");
                } else {
                    reports.putExtra("tipCon", "G");
                }

                startActivity(reports);
            }
        });

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        List<HomePremiumData.DeudaTotalMes> parte1 = new ArrayList<>();

        // At most the first 12 entries of getGraficoDeudaTotal are copied, fewer when the list is
        // shorter, and anything past index 11 is ignored.
        for (int i = 0; i < 12 && i < retrievedData.getGraficoDeudaTotal().size(); i++) {
            parte1.add(retrievedData.getGraficoDeudaTotal().get(i));
        }

        // Reversing puts the last copied entry first, e.g. with 15 source entries indices 0 to 11
        // are copied and the pager starts from source index 11 down to 0.
        Collections.reverse(parte1);

        // adapterGraph is also captured by the next-button handler to find the last valid page.
        PagerAdapter adapterGraph = new SlideGraphDeudaTotal(parte1);

        viewPagerDeudaTotal.setAdapter(adapterGraph);
        // onPageScrolled fires repeatedly during a drag with the left-hand page's position, so the
        // indicator changes as soon as the user starts sliding; any position other than 0 lights
        // the second dot.
        viewPagerDeudaTotal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPageControlGraph(position);
            }

            @Override
            public void onPageSelected(int position) {
                setViewPageControlGraph(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No es necesario implementar esto
            }
        });

        buttonPreviousGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPagerDeudaTotal.getCurrentItem();

                // Guard stops the back arrow at the first page; the indicator is reset to the
                // first dot only when the move happens.
                if (currentItem > 0) {
                    viewPagerDeudaTotal.setCurrentItem(currentItem - 1);
                    setViewPageControlGraph(0);
                }
            }
        });

        buttonNextGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPagerDeudaTotal.getCurrentItem();

                // Upper bound is getCount() - 1, so on the last page, or with an empty adapter,
                // the click does nothing.
                if (currentItem < adapterGraph.getCount() - 1) {
                    viewPagerDeudaTotal.setCurrentItem(currentItem + 1);
                    setViewPageControlGraph(1);
                }
            }
        });


        // equals is called on the flag, so a null flag throws; only the exact string "S" shows the
        // chart, any other value shows llnoendeudamiento.
        if (retrievedData.getGraficoEndeudamiento().getMostrarGrafico().equals("S")) {
            List<HomePremiumData.Entidad> entidades = retrievedData.getGraficoEndeudamiento().getEntidades();
            // ydata, colors and labels are parallel by index i, which populateLinearLayout depends
            // on.
            float[] ydata = new float[entidades.size()];
            int[] colors = new int[entidades.size()];
            List<String> labels = new ArrayList<>();
            int[] listaColoresEndeudamiento = MainColors.colorsEndeudamiento;
            for (int i = 0; i < entidades.size(); i++) {
                HomePremiumData.Entidad entidad = entidades.get(i);
                ydata[i] = (float) entidad.getPorcentaje();
                // Colours wrap around the palette: with a 5-colour palette the sixth entity (i =
                // 5) reuses colour 0.
                colors[i] = listaColoresEndeudamiento[i % listaColoresEndeudamiento.length];
                labels.add(entidad.getEntidad());
            }
            pieChartEndeudamiento.setData(ydata);
            pieChartEndeudamiento.setColors(colors);
            populateLinearLayout(llleyendaendeudamiento, labels, colors, ydata);

            llnoendeudamiento.setVisibility(View.GONE);
        } else {
            // With no chart the description is centred over the empty-state layout instead of its
            // layout default.
            tv_descript_graph1.setGravity(Gravity.CENTER);
            llnoendeudamiento.setVisibility(View.VISIBLE);
        }

        // Same build as the indebtedness chart but with the overdue palette; the footnote text and
        // the alignment of both labels also change with the flag.
        if (retrievedData.getGraficoDeudaVencida().getMostrarGrafico().equals("S")) {
            List<HomePremiumData.Entidad> entidades = retrievedData.getGraficoDeudaVencida().getEntidades();
            float[] ydata = new float[entidades.size()];
            int[] colors = new int[entidades.size()];
            List<String> labels = new ArrayList<>();
            int[] listaColorVencidas = MainColors.colorsVencidas;
            for (int i = 0; i < entidades.size(); i++) {
                HomePremiumData.Entidad entidad = entidades.get(i);
                ydata[i] = (float) entidad.getPorcentaje();
                colors[i] = listaColorVencidas[i % listaColorVencidas.length];
                labels.add(entidad.getEntidad());
            }
            pieChartDeudasVencidas.setData(ydata);
            pieChartDeudasVencidas.setColors(colors);
            populateLinearLayout(llleyendavencidas, labels, colors, ydata);

            tv_descript_graph3.setGravity(Gravity.LEFT);
            tvdeudavencida.setGravity(Gravity.LEFT);
            llnodeudasvencidas.setVisibility(View.GONE);
            tvdeudavencida.setText("No incluye deudas reportadas por la SBS, solo deudas reportadas por otros comercios a Mi Sentinel.");
        } else {
            tv_descript_graph3.setGravity(Gravity.CENTER);
            tvdeudavencida.setGravity(Gravity.CENTER);
            tvdeudavencida.setText("*No incluye deudas reportadas por la SBS.");
            llnodeudasvencidas.setVisibility(View.VISIBLE);
        }
        HomePremiumData.AtrasoDeuda graficoAtrasoDeuda = retrievedData.getGraficoAtrasoDeuda();

        // Height is set in raw pixels, not dp: 700 with data, 90 for the empty state, and both
        // branches must set it before the setLayoutParams call at the end of onCreate.
        ViewGroup.LayoutParams params = viewpagerDeudaAlDia.getLayoutParams();
        if (graficoAtrasoDeuda.getMostrarGrafico().equals("S")) {
            params.height = 700;

            List<HomePremiumData.DeudaTotalMes> primerosDatos = new ArrayList<>();
            List<HomePremiumData.DeudaTotalMes> segundosDatos = new ArrayList<>();

            // Llena los conjuntos de datos para ambos gráficos
            for (HomePremiumData.MesAtraso data : graficoAtrasoDeuda.getMeses()) {
                HomePremiumData.DeudaTotalMes deudaAlDia = new HomePremiumData.DeudaTotalMes();
                deudaAlDia.monto = data.getDeudaAlDia();
                deudaAlDia.mes = data.getMes();
                deudaAlDia.anho = data.getAnho();

                HomePremiumData.DeudaTotalMes deudaAtraso = new HomePremiumData.DeudaTotalMes();
                deudaAtraso.monto = data.getDeudaAtraso();
                deudaAtraso.mes = data.getMes();
                deudaAtraso.anho = data.getAnho();

                primerosDatos.add(deudaAlDia);
                segundosDatos.add(deudaAtraso);
            }

            // The adapter receives both series; the two tab click handlers call actualizarGraficos
            // with true for on-time and false for delayed.
            GraphPagerAdapter adapter = new GraphPagerAdapter(this, primerosDatos, segundosDatos);
            viewpagerDeudaAlDia.setAdapter(adapter);
            // Resources.getFont requires API level 26 or higher; both typefaces are loaded once
            // and captured by the tab handlers.
            Typeface regular = getResources().getFont(R.font.roboto_regular);
            Typeface bold = getResources().getFont(R.font.roboto_bold);

            // Selecting the on-time tab highlights its border, text colour and bold font and mutes
            // the other tab; the delayed handler below mirrors this exactly.
            llbtndeudaaldia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.actualizarGraficos(true);
                    llbtndeudaaldia.setBackgroundResource(R.drawable.blue_border_gray_bg);
                    llbtndeudaconatraso.setBackgroundResource(R.drawable.gray_corners_bg);
                    tv_deudaaldia.setTextColor(Color.parseColor("#1D4F91"));
                    tv_deudaatraso.setTextColor(Color.parseColor("#828588"));
                    tv_deudaaldia.setTypeface(bold);
                    tv_deudaatraso.setTypeface(regular);
                }
            });

            llbtndeudaconatraso.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.actualizarGraficos(false);
                    llbtndeudaaldia.setBackgroundResource(R.drawable.gray_corners_bg);
                    llbtndeudaconatraso.setBackgroundResource(R.drawable.pink_border_gray_bg);
                    tv_deudaaldia.setTextColor(Color.parseColor("#828588"));
                    tv_deudaatraso.setTextColor(Color.parseColor("#DF0E6E"));
                    tv_deudaaldia.setTypeface(regular);
                    tv_deudaatraso.setTypeface(bold);
                }
            });

            // Sets the starting look to match the on-time handler, so the first tab appears
            // selected on entry; keep these lines in step with both handlers.
            llbtndeudaaldia.setBackgroundResource(R.drawable.blue_border_gray_bg);
            llbtndeudaconatraso.setBackgroundResource(R.drawable.gray_corners_bg);
            tv_deudaaldia.setTextColor(Color.parseColor("#1D4F91"));
            tv_deudaatraso.setTextColor(Color.parseColor("#828588"));
            tv_deudaaldia.setTypeface(bold);
            tv_deudaatraso.setTypeface(regular);
            viewpagerDeudaAlDia.setAdapter(adapter);
            // Same indicator logic as the total-debt pager: page 0 lights the first dot and any
            // other page lights the second.
            viewpagerDeudaAlDia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    setViewPageControlAtraso(position);
                }

                @Override
                public void onPageSelected(int position) {
                    setViewPageControlAtraso(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // No es necesario implementar esto
                }
            });

            buttonPreviousAtraso.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentItem = viewpagerDeudaAlDia.getCurrentItem();

                    if (currentItem > 0) {
                        viewpagerDeudaAlDia.setCurrentItem(currentItem - 1);
                        setViewPageControlAtraso(0);
                    }
                }
            });

            buttonNextAtraso.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentItem = viewpagerDeudaAlDia.getCurrentItem();

                    // Like the total-debt arrow, it moves only when a later page exists; the
                    // indicator is then forced to the second dot.
                    if (currentItem < adapter.getCount() - 1) {
                        viewpagerDeudaAlDia.setCurrentItem(currentItem + 1);
                        setViewPageControlAtraso(1);
                    }
                }
            });
        } else {
            // Without data the pager shrinks to a 90 px strip and only the empty-state layout is
            // shown; no adapter or listeners are attached.
            params.height = 90;
            llnoDeudaTotal.setVisibility(View.VISIBLE);
        }

        // Configura los parámetros del ViewPager
        viewpagerDeudaAlDia.setLayoutParams(params);
    }

    /**
     * Rebuilds a legend inside linearLayout, clearing it first so repeated calls don't stack rows,
     * with one row per label holding a rounded colour swatch and the text "label (NN%)". colors
     * and ydata must be at least as long as labels, otherwise indexing throws
     * ArrayIndexOutOfBoundsException; both callers pass arrays built to the same length.
     */
    private void populateLinearLayout(LinearLayout linearLayout, List<String> labels, int[] colors, float[] ydata) {

        linearLayout.removeAllViews();

        for (int i = 0; i < labels.size(); i++) {

            View coloredBox = new View(this);
            // The swatch is 20 dp wide and 10 dp tall, converted to pixels with the screen density
            // so it keeps the same physical size on every device.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())
            );

            int p20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            int p7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
            int p8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

            // A 20 dp left margin indents the swatch, 8 dp separates it from the text, and 7 dp
            // above and below centre it in the row.
            params.setMargins(p20,  // left
                              p7,   // top
                              p8,   // right
                              p7    // bottom
            );

            coloredBox.setLayoutParams(params);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(colors[i]);
            drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            coloredBox.setBackground(drawable);

            TextView labelTextView = new TextView(this);
            // %.0f rounds to a whole number and %% prints a literal percent sign, e.g. label
            // "Caja" with 33.6 gives "Caja (34%)"; the format uses the default locale.
            String labelText = String.format("%s (%.0f%%)", labels.get(i), ydata[i]);
            labelTextView.setText(labelText);
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            labelTextView.setTextColor(Color.parseColor("#545454"));

            labelTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setBackgroundColor(Color.WHITE);
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);

            itemLayout.addView(coloredBox);
            itemLayout.addView(labelTextView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // 7 dp top margin spaces each legend row from the one above; rows span the parent's
            // width.
            int p7_top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());

            layoutParams.setMargins(0,     // left
                                    p7_top,// top
                                    0,     // right
                                    0      // bottom
            );

            itemLayout.setLayoutParams(layoutParams);

            linearLayout.addView(itemLayout);
        }
    }

    /**
     * Drives the total-debt page indicator, which has only two dots: page 0 highlights the first
     * and any other value highlights the second.
     */
    private void setViewPageControlGraph(int currentPage) {
        if (currentPage == 0) {
            cardViewPage1Graph.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
            cardViewPage2Graph.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
        } else {
            cardViewPage1Graph.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
            cardViewPage2Graph.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
        }
    }

    /**
     * Same two-dot logic for the on-time and delayed pager indicator, which uses its own pair of
     * cards.
     */
    private void setViewPageControlAtraso(int currentPage) {
        if (currentPage == 0) {
            cardViewPage1Atraso.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
            cardViewPage2Atraso.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
        } else {
            cardViewPage1Atraso.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
            cardViewPage2Atraso.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
        }
    }
}
