/*
 * Lists payment methods from FormaPagoPresenter in the activity_forma_pago layout, after dropping
 * those with codes 5, 6 and 7. After a method is picked and the continue button pressed, the
 * coupon code is validated. Result id 1 then opens card entry or the purchase summary, depending
 * on the chosen code. The chosen method and the discounted total go into the shared
 * TiendaSingleton. init must run before loadData, because loadData uses the presenter created
 * there and onSuccess fills the adapter built there.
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

import java.util.ArrayList;
import java.util.List;

public class PagoCreditCardActivity extends UserActivity implements GenericView, View.OnClickListener {

    private FormaPagoPresenter formaPagoPresenter;

    private FormaPagoAdapter formaPagoAdapter;

    private RecyclerView rvFormasPago;

    private Button btnContinuar;

    /**
     * Only ever set to true, on the first tap on a method. The continue button shows an error
     * toast until then.
     */
    private Boolean seleccionoFormaPago = false;

    private TiendaSingleton tiendaSingleton;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forma_pago);
        enableEdgeToEdge(R.id.root_layout);
        loadViews(null);
        init();
        setIconBack();
        loadData();
    }

    @Override
    public void getIntents() {

    }

    @Override
    public void onSuccess(Object result, List objetoResult, int idResult) {

        switch (idResult){

            case 0:
                EntidadPagoResponse entidadPagoResponse = (EntidadPagoResponse)result;
                filterMethodOfPayment(entidadPagoResponse.getMedioPago());
                progressBar.setVisibility(View.GONE);
                break;

            case 1:
                DescuentoCuponResponse descuentoCuponResponse = (DescuentoCuponResponse)result;
                // The coupon response's final amount replaces the shared totalDescuento, which
                // later screens read.
                tiendaSingleton.totalDescuento = Double.valueOf(descuentoCuponResponse.getMontoFinal());
                hideProgressDialog();
                lanzarPantalla();
                break;
        }
    }

    /**
     * Builds a new list and skips codes 5, 6 and 7. For methods coded 1, 5 and 8, only 1 and 8
     * reach the adapter. An empty response gives an empty list.
     */
    private void filterMethodOfPayment(List<MedioPagoResponse> medioPagoResponses){
        List<MedioPagoResponse> medioPagoResponseList = new ArrayList<>();
        for(MedioPagoResponse medioPagoResponse : medioPagoResponses) {
            if(medioPagoResponse.getCod() != 5 && medioPagoResponse.getCod() != 6 &&
                    medioPagoResponse.getCod() != 7){
                medioPagoResponseList.add(medioPagoResponse);
            }
        }

        formaPagoAdapter.loadData(medioPagoResponseList, null, 0);
    }

    @Override
    public void onError(String errorMessage) {
        showToast(errorMessage);
        hideProgressDialog();
    }

    @Override
    public void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        formaPagoPresenter.cargarListaEntidades();
    }

    @Override
    public void loadViews(View rootView) {

        rvFormasPago = findViewById(R.id.rvFormasPago);
        btnContinuar = findViewById(R.id.btnContinuar);
        progressBar = findViewById(R.id.progressBar);

        btnContinuar.setOnClickListener(this);

    }

    @Override
    public void itemSelecionadoAdapter(Object result, List lista, int position, int id) {
        MedioPagoResponse paramsPago = (MedioPagoResponse) result;
        seleccionoFormaPago = true;
        tiendaSingleton.formaPago = paramsPago.getDesc();
        // Stores both the label and the code. lanzarPantalla later chooses the next screen from
        // the code.
        tiendaSingleton.tipoPago = paramsPago.getCod();
    }

    @Override
    public void init() {
        formaPagoAdapter = new FormaPagoAdapter(this, new ArrayList<>());
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this);
        rvFormasPago.setLayoutManager(layoutManager);
        rvFormasPago.setAdapter(formaPagoAdapter);

        tiendaSingleton = TiendaSingleton.getInstance();
        formaPagoPresenter = new FormaPagoPresenter(new TiendaInteractor(new TarifarioApiHelper()), this,new
                DataManager(this));
    }

    /**
     * Empty: this screen uses showProgressDialog and hideProgressDialog directly instead.
     */
    @Override
    public void showProgressDia(String msg) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void onErrorWs(String mensajeValidacion) {
        showApiErrorDialog(mensajeValidacion, false);
        hideProgressDialog();
        // Also hides the inline bar, which is still visible if loading the method list fails.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnContinuar) {
            if(!seleccionoFormaPago){
                onError("Seleccione una forma de pago");
                return;
            }

            showProgressDialog("Validando.....");
            // codigoBonif must not be null, because it is upper-cased before being sent with the
            // shared state.
            formaPagoPresenter.validarCodigoCupon(tiendaSingleton.codigoBonif.toUpperCase(),this.tiendaSingleton);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Objeto", tiendaSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tiendaSingleton = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }

    private void lanzarPantalla(){
        // With 5 to 7 filtered out, a code below 5 (for example 2) opens DatosTarjetaActivity. A
        // code of 8 or more opens ResumenCompraActivity.
        if(tiendaSingleton.tipoPago < 5){
            startActivity(new Intent(getApplicationContext(),DatosTarjetaActivity.class));
        }else {
            startActivity(new Intent(getApplicationContext(),ResumenCompraActivity.class));
        }
    }


}
