/*
 * Hosts the month report: a horizontal semaforo strip on top, a header with the consulted name and
 * document, and a three-tab pager below. The month list received in the intent is shared through
 * PymeSingleton. A tap on the strip writes the chosen index into the singleton and asks the first
 * tab's fragment to reload, since that fragment reads both the list and the index from the
 * singleton.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemSemaforoPyme;
import com.obnotia.misentinel.ui.newpyme.reporte.adapter.SemaforoPymeAdapter;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.adapter.MonthReporteAdapter;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.FastConsultaFragment;

import java.util.List;

public class MonthReporteActivity extends AppCompatActivity implements SemaforoPymeAdapter.OnSemaforoClickListener {

    ViewPager mViewPager;
    TabLayout mTabLayout;
    RecyclerView recycler_semaforo;
    SemaforoPymeAdapter adapter;
    List<ItemSemaforoPyme> list;
    TextView tv_nombre, tv_documento;
    String tipoDocConsultado;
    String nroDocConsultado = "";

    /**
     * Selected month index into list; 11 is used when the intent carries no "currentMonth" extra.
     */
    int currentMonth = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_month_reporte);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.image_back).setOnClickListener(v -> {
            finish();
        });

        recycler_semaforo = findViewById(R.id.recycler_semaforo);
        list = getIntent().getParcelableArrayListExtra("listaSemaforo");
        // The list must be in the singleton before the pager builds FastConsultaFragment, whose
        // view creation reads the selected month's date from it.
        PymeSingleton.getInstance().list = list;

        currentMonth = getIntent().getIntExtra("currentMonth", 11);
        adapter = new SemaforoPymeAdapter(list, this, currentMonth );

        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_semaforo.setLayoutManager(lm);
        recycler_semaforo.setAdapter(adapter);

        adapter.setOnSemaforoClickListener(this);
        // Scrolls the strip so the preselected month card is on screen.
        lm.scrollToPosition(currentMonth);


        //Tab
        mTabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.pager);

        tipoDocConsultado = getIntent().getStringExtra("tipoDocConsultado");
        nroDocConsultado = getIntent().getStringExtra("nroDocConsultado");
        setupViewPagerandTab();


        tv_nombre = findViewById(R.id.tv_nombre);
        tv_documento = findViewById(R.id.tv_documento);

        tv_nombre.setText(getIntent().getStringExtra("nameConsultado"));

        // The letter code is turned into a label before the number, e.g. type "R" with number
        // "20123" shows "RUC: 20123".
        tv_documento.setText(formatTipoDocumento(tipoDocConsultado) + ": " + nroDocConsultado);


    }

    /**
     * Maps the document type code to its display label; any code other than the three listed shows
     * "Desconocido".
     */
    private String formatTipoDocumento(String tipoDoc) {
        switch (tipoDoc) {
            case "D":
                return "DNI";
            case "R":
                return "RUC";
            case "4":
                return "CE";
            default:
                return "Desconocido";
        }
    }

    @Override
    public void onSemaforoClick(int position) {
        //Actualizar data
        PymeSingleton.getInstance().currentMonth = position;
        // The fragment can be reached only while the pager keeps it instantiated. When it is not,
        // getFragment returns null, and the fragment picks up the new month from the singleton the
        // next time it builds its view.
        MonthReporteAdapter adapterViewPager = (MonthReporteAdapter) mViewPager.getAdapter();
        FastConsultaFragment fragment = (FastConsultaFragment) adapterViewPager.getFragment(0);
        if (fragment != null) {
            fragment.semaforoUpdated();
        }
    }

    private void setupViewPagerandTab() {
        MonthReporteAdapter adapterViewPager = new MonthReporteAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapterViewPager);
        // ViewPager raises an offscreen limit below 1 to 1, so the page next to the current one
        // stays instantiated.
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the first tab, the quick consultation page.
        mTabLayout.getTabAt(0).select();
    }
}
