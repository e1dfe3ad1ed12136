/*
 * Loads the available payment methods through FormaPagoPresenter and lets the user pick one. After
 * the coupon code is validated, it opens either card entry or the purchase summary. The chosen
 * method and the discounted total are written into the shared TiendaSingleton, which the next
 * screens read. onCreate must call init before loadData, since loadData uses the presenter and
 * init also creates the adapter that onSuccess fills. Results come back through onSuccess, with id
 * 0 for the method list and id 1 for the coupon check.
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

public class FormaPagoActivity extends UserActivity implements GenericView, View.OnClickListener {

    private FormaPagoPresenter formaPagoPresenter;

    private FormaPagoAdapter formaPagoAdapter;

    private RecyclerView rvFormasPago;

    private Button btnContinuar;

    /**
     * Only ever set to true, on the first tap on a method. onClick refuses to continue until then.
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
                // Every method in the response is listed, with no filtering.
                filterMethodOfPayment(entidadPagoResponse.getMedioPago());
                progressBar.setVisibility(View.GONE);
                break;

            case 1:
                DescuentoCuponResponse descuentoCuponResponse = (DescuentoCuponResponse)result;
                // The coupon response's final amount replaces the shared totalDescuento before the
                // next screen opens.
                tiendaSingleton.totalDescuento = Double.valueOf(descuentoCuponResponse.getMontoFinal());
                hideProgressDialog();
                lanzarPantalla();
                break;
        }
    }

    private void filterMethodOfPayment(List<MedioPagoResponse> medioPagoResponses){
        formaPagoAdapter.loadData(medioPagoResponses, null, 0);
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

        // The button colour depends on whether the stored user is premium.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnContinuar, new
                DataManager(this).esPremium());
    }

    @Override
    public void itemSelecionadoAdapter(Object result, List lista, int position, int id) {
        MedioPagoResponse paramsPago = (MedioPagoResponse) result;
        seleccionoFormaPago = true;
        // Keeps both the label and the numeric code. lanzarPantalla later chooses the next screen
        // from the code.
        tiendaSingleton.formaPago = paramsPago.getDesc();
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
     * Empty: this screen shows and hides its dialog directly with showProgressDialog and
     * hideProgressDialog.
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
        // Also hides the inline bar, which is still visible if the method list request fails.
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
            // codigoBonif must not be null, because it is upper-cased before being sent.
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
        // Codes below 5 go to card entry. A method with code 3 opens DatosTarjetaActivity, while
        // code 5 or higher opens ResumenCompraActivity.
        if(tiendaSingleton.tipoPago < 5){
            startActivity(new Intent(getApplicationContext(),DatosTarjetaActivity.class));
        }else {
            startActivity(new Intent(getApplicationContext(),ResumenCompraActivity.class));
        }
    }


}
