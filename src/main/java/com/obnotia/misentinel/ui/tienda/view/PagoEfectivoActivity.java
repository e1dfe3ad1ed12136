/*
 * Shows the non-card payment methods for a store purchase, records the chosen one in the shared
 * TiendaSingleton, and moves on once the bonus code has been checked. onCreate binds views, builds
 * the adapter and presenter, then asks the presenter for the payment entities. Results come back
 * through onSuccess tagged by origin: 0 fills the list, and 1 stores the coupon's final amount and
 * opens the next screen. The adapter reports a tap through itemSelecionadoAdapter, which must
 * happen before the continue button will start coupon validation.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.response.tienda.DescuentoCuponResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.EntidadPagoResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.MedioPagoResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.adapter.FormaPagoAdapter;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.presenter.FormaPagoPresenter;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.List;

public class PagoEfectivoActivity extends UserActivity implements GenericView, View.OnClickListener {

    private FormaPagoPresenter formaPagoPresenter;
    private RecyclerView rvFormasPago;
    private Button btnContinuar;
    /**
     * Set only by itemSelecionadoAdapter; onClick refuses to validate the coupon while it is still
     * false.
     */
    private Boolean seleccionoFormaPago = false;
    private TiendaSingleton tiendaSingleton;
    private FormaPagoAdapter formaPagoAdapter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forma_pago);
        enableEdgeToEdge(R.id.root_layout);
        // Views are bound first because init() attaches the adapter to rvFormasPago and loadData()
        // shows progressBar, and both would fail on unbound fields.
        loadViews(null);
        init();
        setIconBack();
        // Runs last because it calls formaPagoPresenter, which init() creates.
        loadData();
    }

    @Override
    public void getIntents() {
    }

    @Override
    public void onSuccess(Object object, List lista, int from) {
        // The from value tells the two presenter requests apart: 0 answers cargarListaEntidades
        // and 1 answers validarCodigoCupon.
        switch (from) {
            case 0:
                EntidadPagoResponse entidadPagoResponse = (EntidadPagoResponse) object;
                filterMethodOfPayment(entidadPagoResponse.getMedioPago());
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                DescuentoCuponResponse descuentoCuponResponse = (DescuentoCuponResponse) object;
                // montoFinal arrives as something Double.valueOf accepts and becomes the
                // discounted total that ResumenCompraActivity shows next to totalConsulta.
                tiendaSingleton.totalDescuento = Double.valueOf(descuentoCuponResponse.getMontoFinal());
                hideProgressDialog();
                lanzarPantalla();
                break;
        }
    }

    // Deja fuera los medios de pago con códigos 1 a 4 (pagos con tarjeta)
    private void filterMethodOfPayment(List<MedioPagoResponse> lista){
        List<MedioPagoResponse> filtrados = new ArrayList<>();
        for(MedioPagoResponse medioPagoResponse :lista){
            if(medioPagoResponse.getCod() != 1
                    && medioPagoResponse.getCod() != 2
                    && medioPagoResponse.getCod() != 3
                    && medioPagoResponse.getCod() != 4)
            {
                filtrados.add(medioPagoResponse);
            }
        }
        // The filtered list replaces the adapter's data, and notifyDataSetChanged then redraws the
        // RecyclerView.
        formaPagoAdapter.loadDataEfectivo(filtrados,null,0);
        formaPagoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDia(String msg) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Both the dialog used by coupon validation and the toast path go through here, so a
        // failed validation also closes the "Validando" dialog.
        hideProgressDialog();
    }

    @Override
    public void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        formaPagoPresenter.cargarListaEntidades();
    }

    @Override
    public void loadViews(View view) {
        rvFormasPago = findViewById(R.id.rvFormasPago);
        btnContinuar = findViewById(R.id.btnContinuar);
        progressBar = findViewById(R.id.progressBar);
        btnContinuar.setOnClickListener(this);
        SentinelUtil.changeColorButtonIsOrNotPremium(btnContinuar, new DataManager(this).esPremium());
    }

    @Override
    public void itemSelecionadoAdapter(Object item, List list, int tipo, int index) {
        MedioPagoResponse medioPagoResponse = (MedioPagoResponse) item;
        seleccionoFormaPago = true;
        // The description and code go into the shared singleton, so later screens read the choice
        // from there rather than from intent extras.
        tiendaSingleton.formaPago = medioPagoResponse.getDesc();
        tiendaSingleton.tipoPago = medioPagoResponse.getCod();

    }

    @Override
    public void init() {
        formaPagoAdapter = new FormaPagoAdapter(this, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFormasPago.setLayoutManager(linearLayoutManager);
        rvFormasPago.setAdapter(formaPagoAdapter);
        tiendaSingleton = TiendaSingleton.getInstance();
        // The presenter gets this activity as its GenericView, which is how its results reach
        // onSuccess, onError and onErrorWs.
        formaPagoPresenter = new FormaPagoPresenter(new TiendaInteractor(new TarifarioApiHelper()), this, new DataManager(this));
    }

    @Override
    public void onErrorWs(String msg) {
        showApiErrorDialog(msg,false);
        hideProgressDialog();
        // Hides both indicators, because a web-service error can come from either the list load or
        // the coupon check.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinuar) {
            if(!seleccionoFormaPago){
                onError("Seleccione una forma de pago");
            }else {
                showProgressDialog("Validando.....");
                // The stored bonus code is upper-cased before being sent, together with the whole
                // singleton, to the presenter.
                formaPagoPresenter.validarCodigoCupon(tiendaSingleton.codigoBonif.toUpperCase(), tiendaSingleton);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "Objeto" and read back under the same key in onRestoreInstanceState.
        outState.putSerializable("Objeto", tiendaSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the field with the restored copy, which TiendaSingleton.getInstance() returns
        // too.
        tiendaSingleton = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }

    private void lanzarPantalla(){
        // The payment code picks the next screen: a code below 5 opens the card-data form, and any
        // other code, such as 5, goes straight to the purchase summary.
        if (tiendaSingleton.tipoPago < 5) {
            startActivity(new Intent(getApplicationContext(), DatosTarjetaActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), ResumenCompraActivity.class));
        }
    }
}
