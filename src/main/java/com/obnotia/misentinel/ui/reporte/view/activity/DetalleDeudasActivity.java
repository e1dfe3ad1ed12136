/*
 * Shows a debt detail screen with one tab per month. DetalleDeudasPresenter reads the launching
 * intent's extras through the getIntentTo methods and fills the name, document, profile and tab
 * pager through the show and setup callbacks. Each DetalleDeudasFragment loads its data once its
 * activity-created stage is reached, through a lifecycle hook registered before the presenter
 * builds the pager. A send request arrives through enviarReporte and goes to the presenter.
 * showReporteDialog opens EnviarReporteDialog for result, and the choice comes back in
 * onClickDialogButton under REQ_ENVIAR_REPORTE.
 */
package com.obnotia.misentinel.ui.reporte.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.reporte.DetalleDeudasCallback;
import com.obnotia.misentinel.ui.reporte.adapter.DeudasPagerAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.DetalleDeudasContact;
import com.obnotia.misentinel.ui.reporte.presenter.DetalleDeudasPresenter;
import com.obnotia.misentinel.ui.reporte.view.dialog.EnviarReporteDialog;
import com.obnotia.misentinel.ui.reporte.view.fragment.DetalleDeudasFragment;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

/**
 * Monthly debt detail: one tab per month of the report's light strip, opened on the tapped month.
 */
public class DetalleDeudasActivity extends UserActivity implements DetalleDeudasContact.view, DetalleDeudasCallback {

    /**
     * Request code for the send-report dialog. onClickDialogButton uses it to tell that dialog's
     * answer apart from the other results the base class handles.
     */
    private static final int REQ_ENVIAR_REPORTE = 200;

    private DetalleDeudasPresenter presenter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout lnlNombreDni;
    private TextView tvNombre, tvDocumento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_deudas);
        enableEdgeToEdge(R.id.root_layout);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);
        lnlNombreDni = findViewById(R.id.lnlNombreDni);
        tvNombre = findViewById(R.id.tvNombre);
        tvDocumento = findViewById(R.id.tvDocumento);
        setIconBack();
        // The report screen showed a progress dialog before starting this one.
        Util.hideProgress();
        // Registered before the presenter sets the adapter, so fragments the pager creates are
        // caught. The false flag leaves out child fragments, so only fragments directly in this
        // manager trigger obtenerDatos, again after any recreation.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                if (f instanceof DetalleDeudasFragment) {
                    ((DetalleDeudasFragment) f).obtenerDatos();
                }
            }
        }, false);
        presenter = new DetalleDeudasPresenter(this);
        // The view fields are bound above this call because the show and setup callbacks that the
        // presenter may call during initialization write to them.
        presenter.initializeValues();
    }

    @Override
    public void enviarReporte() {
        presenter.enviarReporte();
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int buttonClicked, Object data) {
        if (requestCode == REQ_ENVIAR_REPORTE) {
            // The dialog is closed before the presenter acts on the chosen button. The base class
            // still receives every result, including this one.
            dialog.dismiss();
            presenter.filtarResultadoResult(buttonClicked);
        }
        super.onClickDialogButton(dialog, requestCode, buttonClicked, data);
    }

    @Override
    public void showNombre(String nombres) {
        tvNombre.setText(nombres);
    }

    @Override
    public void showDocumento(String documento) {
        tvDocumento.setText(documento);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public String getIntentToString(String ID) {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra(ID);
    }

    @Override
    public int getIntentToInt(String ID, int number) {
        // Falls back to number when the extra is missing.
        return getIntent().getIntExtra(ID, number);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<String[]> getIntentToArrayList(String ID) {
        // The extra must have been stored as a Serializable ArrayList of String arrays. The cast
        // is unchecked, and a missing extra yields null.
        return (ArrayList<String[]>) getIntent().getSerializableExtra(ID);
    }

    @Override
    public void setupViewPagerandTab(ArrayList<String[]> lisMes, int posicion, int contar) {
        viewPager.setAdapter(new DeudasPagerAdapter(getSupportFragmentManager(), lisMes, posicion));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clamps the starting tab to the last page. With 12 months and posicion 15, the pager
        // opens page 11.
        viewPager.setCurrentItem(Math.min(posicion, lisMes.size() - 1));
    }

    @Override
    public void showTabmode() {
        // Setup always selects scrollable tabs, so fixed mode only takes effect when this runs
        // after setupViewPagerandTab.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void goIntentbrowser(String url, String cod) {
        Util.openUrlInBrowser(this, url);
    }

    @Override
    public void showPerfilConfig(int cod) {
        // Stores the profile code in the base activity, then lets Util adjust the name and
        // document strip for that code.
        setPerfil(cod);
        Util.setPerfilDni(cod, this, lnlNombreDni);
    }

    @Override
    public void showsetTabTextColors() {
        // Unselected tab text is gray. The selected tab text and the indicator share the report
        // tab color.
        int c = ContextCompat.getColor(this, R.color.color_text_tab_reporte);
        tabLayout.setTabTextColors(Color.GRAY, c);
        tabLayout.setSelectedTabIndicatorColor(c);
    }

    @Override
    public void showReporteDialog(String cod) {
        // The dialog's answer returns through onClickDialogButton with REQ_ENVIAR_REPORTE.
        EnviarReporteDialog.newInstance(cod).showForResult(this, REQ_ENVIAR_REPORTE);
    }

    @Override
    public void showOnErrorWs(String message, boolean status) {
        // Closes any open progress dialog first, so it does not stay up behind the error dialog.
        // status is passed on unchanged.
        hideProgressDialog();
        showApiErrorDialog(message, status);
    }
}
