/*
 * Lists the payment alerts handed over by the previous screen, with the amount for the day and a
 * weekly total. getIntents reads the list, amount and month title from the intent. init builds an
 * AlertaPagosAdapter over that list, and loadData shows the amount and has
 * DetalleCalendarioPresenter fill the weekly total. Taps on items come back through
 * itemSelecionadoAdapter, which hands the chosen alert and MenuSingleton to the presenter before
 * opening the form or the detail screen.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.AlertaPagosApiHelper;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.AlertaPagosPresenter;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.DetalleCalendarioPresenter;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.adapter.AlertaPagosAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetalleCalendarioPago extends UserActivity implements GenericView {

    private TextView tvPagoDia;
    private TextView tvPagoSemana;
    private RecyclerView rvAlertaPagos;

    private String monto;
    private MenuSingleton menuSingleton;
    /**
     * The list starts empty so that getIntents reads the extras. getIntents replaces this object,
     * so it must run before init hands the list to the adapter.
     */
    private ArrayList<SDTListadoAlertaPagoResponse> alertaPagoResponses = new ArrayList<>();

    private DetalleCalendarioPresenter detalleCalendarioPresenter;
    private AlertaPagosPresenter alertaPagosPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_calendario_pago);
        enableEdgeToEdge(R.id.root_layout);
        menuSingleton = MenuSingleton.getInstance();
        loadViews(null);
        // Order matters here: the adapter in init needs the intent's list, and
        // itemSelecionadoAdapter needs the presenter that loadData creates.
        getIntents();
        init();
        loadData();
        setIconBack();

    }

    @Override
    public void onSuccess(Object response, List beans, int codigoOperacion) {

    }

    @Override
    public void onError(String message) {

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
    public void getIntents() {

        // Extras are read only while the list is empty. If the intent has no extras, the list
        // stays empty and the amount stays null.
        if (alertaPagoResponses.isEmpty()) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                alertaPagoResponses = getIntent().getParcelableArrayListExtra("listaproducto");
                monto = getIntent().getStringExtra("monto");
                getTxtTitulo().setText(getIntent().getExtras().get("mes").toString());
            }
        }

    }

    @Override
    public void loadData() {

        // For example, a "monto" extra of 150.00 is shown as S/. 150.00.
        tvPagoDia.setText(String.format("S/. %s", monto ));

        detalleCalendarioPresenter = new DetalleCalendarioPresenter();
        // The presenter receives the singleton, the weekly TextView and the alert list, and fills
        // that view with the week's amount.
        detalleCalendarioPresenter.obtenerMontosSemana(menuSingleton, tvPagoSemana, alertaPagoResponses);

    }

    @Override
    public void loadViews(View view) {

        rvAlertaPagos = findViewById(R.id.rvAlertaPagos);
        tvPagoDia = findViewById(R.id.tvPagoDia);
        tvPagoSemana =  findViewById(R.id.tvPagoSemana);

    }

    @Override
    public void itemSelecionadoAdapter(Object responseItem, List beans, int type, int codigoOperacion) {
        // Code 1 passes true and opens CrearAlertaActivity, code 2 passes false and opens
        // DetalleAlertaPagoActivity, and code 3 passes false and opens CrearAlertaActivity; any
        // other code does nothing. The presenter call comes first because both started screens
        // read the alert from MenuSingleton when they are created.
        switch ( codigoOperacion){
            case 1:
                detalleCalendarioPresenter.loadNextPage(true, (SDTListadoAlertaPagoResponse) responseItem,menuSingleton);
                startActivity( new Intent(this, CrearAlertaActivity.class));
                break;
            case 2:
                detalleCalendarioPresenter.loadNextPage(false, (SDTListadoAlertaPagoResponse) responseItem,menuSingleton);
                startActivity( new Intent(this, DetalleAlertaPagoActivity.class));
                break;

            case 3:
                detalleCalendarioPresenter.loadNextPage(false, (SDTListadoAlertaPagoResponse) responseItem,menuSingleton);
                startActivity( new Intent(this, CrearAlertaActivity.class));
                break;
        }
    }

    @Override
    public void init() {

        // This presenter is only handed to the adapter; this screen calls none of its methods
        // directly.
        alertaPagosPresenter = new AlertaPagosPresenter(new AlertaPagoInteractor(new AlertaPagosApiHelper()), new DataManager(this), this );

        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(getApplicationContext());
        rvAlertaPagos.setLayoutManager(layoutManager);

        // The adapter gets false as its first argument and this activity as the view that receives
        // item taps.
        AlertaPagosAdapter alertaPagosAdapter = new AlertaPagosAdapter( false,this, alertaPagoResponses,alertaPagosPresenter);
        rvAlertaPagos.setAdapter(alertaPagosAdapter);
        rvAlertaPagos.hasFixedSize();

    }

}
