/*
 * Reads the places from the intent and passes them, with the three group containers, to
 * CentroPagoPresenter, which fills the containers. It then uses what each container holds to
 * decide which groups are shown and whether the no-centres notice appears. The calls in onCreate
 * must stay in order: views, then the extra, then the presenter, then loadData, which needs all
 * three.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.CentroPagoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment centres received in the "coordenadas" extra, grouped by type: own offices (L), banks (B)
 * and other agents (O). Each group is a header plus one row per place; empty groups are hidden.
 */
public class CentroPagoActivity extends UserActivity implements GenericView {

    private LinearLayout lnLocales;
    private LinearLayout lnBancos;
    private LinearLayout lnOtros;

    /**
     * Starts as an empty list, so loadData still works and shows the notice when the activity
     * opens without the extra.
     */
    private ArrayList<SDTLugaresCercanosSTResponse> coordenadas = new ArrayList<>();
    private CentroPagoPresenter centroPagoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centro_pago);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        loadViews(null);
        // Runs before init and loadData, so the presenter receives the list from the extra and not
        // the initial empty one.
        getIntents();
        init();
        loadData();
    }

    @Override
    public void getIntents() {
        if (getIntent().hasExtra("coordenadas")) {
            coordenadas = getIntent().getParcelableArrayListExtra("coordenadas");
        }
    }

    @Override
    public void loadViews(View view) {
        lnLocales = findViewById(R.id.lnLocales);
        lnBancos = findViewById(R.id.lnBancos);
        lnOtros = findViewById(R.id.lnOtros);
    }

    @Override
    public void init() {
        centroPagoPresenter = new CentroPagoPresenter(this);
    }

    @Override
    public void loadData() {
        centroPagoPresenter.cargarCentroPagos(coordenadas, lnLocales, lnBancos, lnOtros);
        for (LinearLayout grupo : new LinearLayout[]{lnLocales, lnBancos, lnOtros}) {
            // Each container already holds its header as one child, so more than one child means
            // at least one place. A header with two rows gives 3 children and stays visible; a
            // header alone gives 1 and is hidden.
            grupo.setVisibility(grupo.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        }
        // Decided from the list itself, separately from the per-group checks above.
        findViewById(R.id.tvSinCentros).setVisibility(coordenadas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDia(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void onSuccess(Object result, List listresult, int code) {
    }

    @Override
    public void onErrorWs(String mensaje) {
        showApiErrorDialog(mensaje, false);
    }

    @Override
    public void onError(String errorMensaje) {
        showMessageDialog(errorMensaje);
    }

    @Override
    public void itemSelecionadoAdapter(Object object, List listresult, int position, int code) {
    }
}
