/*
 * Shows the free user's own report as a tabbed pager. onCreate binds the views, sets the title and
 * profile, and only then builds a FreemiumReportPresenter with this activity as its view and calls
 * initializeValues. The overridden contract methods give that presenter the intent extras, the
 * pager and tab setup, progress and error display, the browser and the send-report dialog. The
 * dialog's button comes back through onClickDialogButton under request code 200 and is handed to
 * presenter.filtarResultadoResult.
 */
package com.obnotia.misentinel.ui.reporte.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.reporte.adapter.FreemiumReporteAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.FreemiumReportContact;
import com.obnotia.misentinel.ui.reporte.presenter.FreemiumReportPresenter;
import com.obnotia.misentinel.ui.reporte.view.dialog.EnviarReporteDialog;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

/**
 * Own report of a free user: the latest month's debt detail and the credit lines; both tabs load
 * their own data.
 */
public class FreemiumReporteActivity extends UserActivity implements FreemiumReportContact.view {

    private FreemiumReportPresenter presenter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freemium_reporte);
        enableEdgeToEdge(R.id.root_layout);
        // The views are bound before showTitle and the presenter run, because showTitle writes to
        // titulo and setupViewPagerandTab uses viewPager and tabLayout; calling either earlier
        // would hit null fields.
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);
        titulo = findViewById(R.id.titulo);
        setIconBack();
        showPerfilConfig(1);
        // The title is the mi_reporte string formatted with the document type that
        // SentinelUtil.getTipoDoc derives from the "tipDoc" extra; a report opened from the RUC
        // card carries "R" there.
        showTitle(String.format(getString(R.string.mi_reporte), SentinelUtil.getTipoDoc(getIntentToString("tipDoc"))));
        // Created last, so any view method it calls already finds every field bound.
        presenter = new FreemiumReportPresenter(this);
        presenter.initializeValues();
    }

    @Override
    public int getIntentToInt(String ID, int number) {
        // Returns the given default when the extra is absent.
        return getIntent().getIntExtra(ID, number);
    }

    @Override
    public String getIntentToString(String ID) {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra(ID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<String[]> getIntentToArrayList(String nombre) {
        // Unchecked cast: a missing extra gives null, and an extra of another type fails with
        // ClassCastException where the list is first used.
        return (ArrayList<String[]>) getIntent().getSerializableExtra(nombre);
    }

    @Override
    public void setupViewPagerandTab() {
        viewPager.setAdapter(new FreemiumReporteAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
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
    public void showPerfilConfig(int cod) {
        setPerfil(cod);
    }

    @Override
    public void showsetTabTextColors() {
        int c = ContextCompat.getColor(this, R.color.color_text_tab_reporte);
        // Unselected tabs are gray, the selected one uses the report tab colour, which the
        // indicator also uses.
        tabLayout.setTabTextColors(Color.GRAY, c);
        tabLayout.setSelectedTabIndicatorColor(c);
    }

    @Override
    public void showTabmode() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void showOnErrorWs(String message, boolean status) {
        // The progress dialog is hidden first so it does not stay up over the error dialog.
        hideProgressDialog();
        showApiErrorDialog(message, status);
    }

    @Override
    public void goIntentbrowser(String url, String cod) {
        // The cod argument is not used; only the URL is opened.
        Util.openUrlInBrowser(this, url);
    }

    @Override
    public void showTitle(String title) {
        titulo.setText(title);
    }

    @Override
    public void showReporteDialog(String cod) {
        // Request code 200 is the one onClickDialogButton checks to pass the answer to the
        // presenter.
        EnviarReporteDialog.newInstance(cod).showForResult(this, 200);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int buttonClicked, Object data) {
        // Other request codes are only passed to the superclass, which is called for this one as
        // well.
        if (requestCode == 200) {
            dialog.dismiss();
            presenter.filtarResultadoResult(buttonClicked);
        }
        super.onClickDialogButton(dialog, requestCode, buttonClicked, data);
    }
}
