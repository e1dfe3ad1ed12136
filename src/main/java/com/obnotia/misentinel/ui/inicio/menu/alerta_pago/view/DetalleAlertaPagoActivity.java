/*
 * Detail screen for the alert held in MenuSingleton.getInstance().alertaPagos. It shows the
 * alert's amount, payment date, alert day and time, identifier, type and optional image. It also
 * asks DetalleAlertaPagoPresenter for nearby payment places, keyed by the alert's sTEntTDoc and
 * sTEntNDoc. The places arrive in onSuccess, fill DetalleAlertaAdapter and are kept so the search
 * button can pass them to MapsAlertaActivity. Views are bound, then the adapter is created, then
 * the request is started, so the adapter already exists when a response is handled.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.AlertaPagosApiHelper;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.CentroPagoResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.DetalleAlertaPagoPresenter;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.adapter.DetalleAlertaAdapter;
import com.obnotia.misentinel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DetalleAlertaPagoActivity extends UserActivity implements View.OnClickListener, GenericView {

    private EditText edtDiaPago;
    private EditText edtHoraPago;
    private TextView tvMonto;
    private TextView tvFechaPago;
    private TextView tvNumero;
    private TextView tvtipo;
    private ImageView ivImage;
    private RecyclerView rvListaDirecciones;
    private Button btnBuscar;

    private DetalleAlertaAdapter detalleAlertaAdapter;
    private DetalleAlertaPagoPresenter detalleAlertaPagoPresenter;

    private MenuSingleton menuSingleton;


    /**
     * Copy of the last places response. It stays null until onSuccess runs, and while it is null
     * or empty the search button reports that there are no addresses.
     */
    private ArrayList<SDTLugaresCercanosSTResponse> lugaresCercanosSTResponses;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_alerta_pago);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        loadViews();
        init();
        loadData();
    }


    private void loadViews() {

        edtDiaPago = findViewById(R.id.edtDiaPago);
        edtHoraPago = findViewById(R.id.edtHoraPago);
        tvMonto = findViewById(R.id.tvMonto);
        tvFechaPago = findViewById(R.id.tvFechaPago);
        tvNumero = findViewById(R.id.tvNumero);
        tvtipo = findViewById(R.id.tvtipo);
        ivImage = findViewById(R.id.ivImage);
        rvListaDirecciones = findViewById(R.id.rvListaDirecciones);

        btnBuscar = findViewById(R.id.btnBuscar);
        // This is the only view given this listener, so onClick does not check which view was
        // clicked.
        btnBuscar.setOnClickListener(this);

        changeColor(true,edtDiaPago, R.drawable.alarm);
        changeColor(true,edtHoraPago, R.drawable.event);



    }

    @Override
    public void getIntents() {

    }

    @Override
    public void loadData() {

        menuSingleton = MenuSingleton.getInstance();
        getTxtTitulo().setText(menuSingleton.alertaPagos.nombrePago);

        detalleAlertaPagoPresenter = new DetalleAlertaPagoPresenter(new AlertaPagoInteractor(new AlertaPagosApiHelper()), this, new DataManager(this));
        // The request carries three empty strings followed by sTEntTDoc and sTEntNDoc of the
        // selected alert.
        detalleAlertaPagoPresenter.cargarListadoLugaresCercanos
                (new LugaresPagoRequest("","","",
                        menuSingleton.alertaPagos.sTEntTDoc,
                                menuSingleton.alertaPagos.sTEntNDoc));

        tvMonto.setText(String.format("S/ %s", menuSingleton.alertaPagos.montoPago));
        // The stored yyyy-MM-d date is shown as day and short month, for example 2024-03-5 becomes
        // 5 Mar in an English locale.
        tvFechaPago.setText(Util.dateFormat(menuSingleton.alertaPagos.fechaPago,"yyyy-MM-d","d MMM"));
        tvNumero.setText(menuSingleton.alertaPagos.sTEUCodIdPago);
        tvtipo.setText(menuSingleton.alertaPagos.sTEUNomIdPago);
        edtDiaPago.setText(menuSingleton.alertaPagos.diaAlerta);
        edtHoraPago.setText(menuSingleton.alertaPagos.horaAlerta);
        tvMonto.setText(menuSingleton.alertaPagos.montoPago);
        // The image loads only when a non-empty address is stored. Picasso's fit() scales it to
        // the ImageView's size.
        if (!menuSingleton.alertaPagos.ivImagen.isEmpty()){
            Picasso.with(this)
                    .load(menuSingleton.alertaPagos.ivImagen)
                    .fit()
                    .into(ivImage);
        }

    }

    @Override
    public void loadViews(View view) {

    }

    @Override
    public void init() {

        // The adapter starts with an empty list, and onSuccess later fills it through loadData.
        detalleAlertaAdapter = new DetalleAlertaAdapter(this, new ArrayList<SDTLugaresCercanosSTResponse>());
        rvListaDirecciones.setAdapter(detalleAlertaAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvListaDirecciones.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View view) {

        // MapsAlertaActivity receives the places as a parcelable list under the key "coordenadas".
        // The map therefore opens only after a request has returned at least one place.
        if (lugaresCercanosSTResponses != null && !lugaresCercanosSTResponses.isEmpty()){

            Intent i = new Intent(this, MapsAlertaActivity.class);
            i.putParcelableArrayListExtra("coordenadas",lugaresCercanosSTResponses);
            startActivity(i);

        } else {
            onError("No tienes direcciones");
        }

    }

    @Override
    public void onSuccess(Object response, List beans, int codigoOperacion) {
        CentroPagoResponse centroPagoResponse = (CentroPagoResponse) response;
        // The places are wrapped in a new ArrayList because putParcelableArrayListExtra requires
        // an ArrayList, whatever list type the response returns.
        lugaresCercanosSTResponses = new ArrayList<>( centroPagoResponse.getSDTLugaresCercanosST());
        // The adapter gets the response's own list, and null as its second argument.
        detalleAlertaAdapter.loadData(centroPagoResponse.getSDTLugaresCercanosST(), null);

    }

    @Override
    public void onError(String message) {
        // Messages are shown as a long toast; the search button uses this path when no places are
        // loaded.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorWs(String errorMessage) {

    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void itemSelecionadoAdapter(Object responseItem, List beans, int type, int codigoOperacion) {

    }

}
