/*
 * Hosts the credit report tabs. ReportePresenter, built in onCreate, reads extras through
 * getIntentToString and getIntentToInt and drives setConfigViewPager and the title, color and
 * profile callbacks. Whichever report tab fragment gets created fetches its data and hands it to
 * recibirReporte, which keeps it for the other tabs through obtenerReporte and asks the presenter
 * to refilter the options for the current page. Indicators arrive in actualizarIndicadores and
 * reach any credits tab whose view exists, or reach it later when its view is created. The options
 * menu can add a send item, and that dialog's result returns under REQ_ENVIAR_REPORTE.
 */
package com.obnotia.misentinel.ui.reporte.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.reporte.ReporteCallback;
import com.obnotia.misentinel.ui.reporte.adapter.ReportePagerAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.ReporteContract;
import com.obnotia.misentinel.ui.reporte.presenter.ReportePresenter;
import com.obnotia.misentinel.ui.reporte.view.dialog.EnviarReporteDialog;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabCreditosFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteDetalladoFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteFlashFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteFragment;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

/**
 * Credit report screen: tabs chosen by ReportePresenter; page 0 loads the report, which is shared
 * with the other tabs (header, indicators, credit lines).
 */
public class ReporteActivity extends UserActivity implements ReporteContract.view, ReporteCallback {

    /**
     * Menu id of the send item added in setMenu. onOptionsItemSelected checks this id before
     * handing other ids to the presenter.
     */
    private static final int MENU_ENVIAR = 1;
    /**
     * Request code under which the send dialog answers. onOptionsItemSelected passes it to the
     * presenter, which hands it to showDialogReporte.
     */
    private static final int REQ_ENVIAR_REPORTE = 200;

    private ReportePresenter presenter;
    private ReportePagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout lnlNombreDni;
    private TextView tvNombre, tvDocumento, titulo;
    /**
     * Last report delivered by a tab. It is null until the first tab finishes loading, and each
     * later load overwrites it.
     */
    private Reporte reporte;
    private ArrayList<Indicador> indicadores;
    /**
     * Separates "not received yet" from a received list. Credits tabs created before the first
     * delivery are therefore not given indicators.
     */
    private boolean indicadoresRecibidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte);
        enableEdgeToEdge(R.id.root_layout);
        titulo = findViewById(R.id.titulo);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);
        lnlNombreDni = findViewById(R.id.lnlNombreDni);
        tvNombre = findViewById(R.id.tvNombre);
        tvDocumento = findViewById(R.id.tvDocumento);
        setIconBack();
        // Tabs load once their views exist: page 0 fetches the report, the credits tab gets the indicators.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                // All three report fragment types get the same receiver, so whichever kind the
                // adapter built feeds recibirReporte.
                if (f instanceof TabReporteFragment) {
                    ((TabReporteFragment) f).obtenerDatos(r -> recibirReporte(r));
                } else if (f instanceof TabReporteDetalladoFragment) {
                    ((TabReporteDetalladoFragment) f).obtenerDatos(r -> recibirReporte(r));
                } else if (f instanceof TabReporteFlashFragment) {
                    ((TabReporteFlashFragment) f).obtenerDatos(r -> recibirReporte(r));
                }
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                // Checks the flag rather than the list, so only data already delivered through
                // actualizarIndicadores is passed on.
                if (f instanceof TabCreditosFragment && indicadoresRecibidos) {
                    ((TabCreditosFragment) f).setIndicadores(indicadores);
                }
            }
        }, false);
        // Each page change lets the presenter refilter the tab options. recibirReporte does the
        // same for whatever page is current when the report arrives.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.filtrarOpcionesTab(position);
            }
        });
        presenter = new ReportePresenter(this);
        // adapter is only set by setConfigViewPager. The check below therefore skips tab selection
        // when initialization built no pager.
        presenter.initializeValues();
        int position = getIntent().getIntExtra("position", 0);
        // Page 0 is already current after setAdapter, so only a positive position inside the page
        // count is applied. With 3 pages, positions 3 and -1 are ignored.
        if (position > 0 && adapter != null && position < adapter.getCount()) {
            setTabSelect(position);
        }
    }

    /**
     * Stores the report before notifying the presenter, so obtenerReporte already returns it
     * during those calls.
     */
    private void recibirReporte(Reporte reporte) {
        this.reporte = reporte;
        presenter.setearReporte(reporte);
        presenter.filtrarOpcionesTab(viewPager.getCurrentItem());
    }

    /**
     * Public so the tab fragments can read the shared report. Returns null before any tab has
     * delivered one.
     */
    public Reporte obtenerReporte() {
        return reporte;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The presenter decides which items to add, and setMenu adds the send item. Returning true
        // shows the menu even when nothing was added.
        presenter.filtrarTipoServicio(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ENVIAR) {
            // A tipCon extra of "R" selects the summary PDF title. Any other value, or a missing
            // extra, selects the detailed title.
            String titulo = "R".equals(getIntentToString("tipCon")) ? getString(R.string.reporte_resumido_pdf) : getString(R.string.reporte_detalllado_pdf);
            presenter.showDialogReporte(titulo, REQ_ENVIAR_REPORTE);
            return true;
        }
        // The back arrow closes the screen through the presenter.
        presenter.filtrarTipoReporte(item.getItemId());
        // The home id is reported as handled here. Any other id still goes to the base class after
        // the presenter has seen it.
        return item.getItemId() == android.R.id.home || super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int buttonClicked, Object data) {
        if (requestCode == REQ_ENVIAR_REPORTE) {
            // Same order as for the other dialogs: close the dialog, let the presenter check the
            // chosen button, then the base class also sees the result.
            dialog.dismiss();
            presenter.verificarCodigo(buttonClicked);
        }
        super.onClickDialogButton(dialog, requestCode, buttonClicked, data);
    }

    @Override
    public void verIndicadores() {
        // The presenter's result reaches the tabs through actualizarIndicadores.
        presenter.filtrarIndicador();
    }

    @Override
    public void actualizarIndicadores(ArrayList<Indicador> indicadors) {
        indicadores = indicadors;
        indicadoresRecibidos = true;
        // Walks every page the adapter has registered, and the loop ends at once when there is no
        // adapter yet. Tabs without a view are skipped and receive the list later in
        // onFragmentViewCreated.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Fragment f = adapter.getRegisteredFragment(i);
            if (f instanceof TabCreditosFragment && f.getView() != null) {
                ((TabCreditosFragment) f).setIndicadores(indicadors);
            }
        }
    }

    @Override
    public int obtenerCodigoPerfil() {
        return presenter.obtenercodigoPerfil();
    }

    @Override
    public void showIconBack() {
        setIconBack();
    }

    @Override
    public void setMenu(Menu menu) {
        // Adds the send item under MENU_ENVIAR, the id onOptionsItemSelected matches.
        menu.add(Menu.NONE, MENU_ENVIAR, Menu.NONE, "Enviar reporte").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public String getIntentToString(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public int getIntentToInt(String name) {
        // Missing extras read as 0.
        return getIntent().getIntExtra(name, 0);
    }

    @Override
    public void setConfigViewPager(int tap, int posicion, String cliente, String cod) {
        // Kept in a field so onCreate and actualizarIndicadores can read its page count and
        // registered fragments.
        adapter = new ReportePagerAdapter(getSupportFragmentManager(), tap, posicion, cliente, cod);
        // All tabs stay alive: page 0 must load the report the other tabs' header and indicators use.
        viewPager.setOffscreenPageLimit(tap);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void setTabSelect(int tab) {
        // onCreate checks the intent position against the page count before calling this.
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void showTitle(String title) {
        titulo.setText(title);
    }

    @Override
    public void showapiErrorDialog(String title, boolean finish) {
        showApiErrorDialog(title, finish);
    }

    @Override
    public void showmessageDialog(String title) {
        showMessageDialog(title);
    }

    @Override
    public void hideprogressDialog() {
        hideProgressDialog();
    }

    @Override
    public void showTabColor(int color) {
        // color is a color resource id, resolved here. Unselected tabs stay gray.
        int c = ContextCompat.getColor(this, color);
        tabLayout.setTabTextColors(Color.GRAY, c);
        tabLayout.setSelectedTabIndicatorColor(c);
    }

    @Override
    public void showDialogReporte(String cod, int opcion) {
        // opcion is the request code the dialog answers with. The send menu passes
        // REQ_ENVIAR_REPORTE.
        EnviarReporteDialog.newInstance(cod).showForResult(this, opcion);
    }

    @Override
    public void showPerfil(int codigo) {
        setPerfil(codigo);
        Util.setPerfilDni(codigo, this, lnlNombreDni);
    }

    @Override
    public void showNameandDNI(String nombre, String dni) {
        tvNombre.setText(nombre);
        tvDocumento.setText(dni);
        // Visibility is set on every call, so whichever of showNameandDNI and hideNameandDNI runs
        // last decides whether the strip shows.
        lnlNombreDni.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNameandDNI() {
        lnlNombreDni.setVisibility(View.GONE);
    }

    @Override
    public void finishAc() {
        finish();
    }
}
