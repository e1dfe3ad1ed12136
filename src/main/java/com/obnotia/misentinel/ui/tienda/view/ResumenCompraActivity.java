/*
 * Shows the purchase summary held in TiendaSingleton and collects receipt data before asking
 * ConfirmarCompraPresenterImpl to confirm the purchase. The spinner picks the receipt type:
 * position 0 stores "B" and hides the RUC section, and position 1 stores "F" and shows it. The
 * button runs validar first, then validarRuc, which copies the fields into the singleton. A RUC
 * receipt is checked against a remote lookup, and any other receipt only needs a well-formed
 * email. The presenter reports back through the ConfirmarCompraPresenter.View methods, which show
 * errors or move on to the success screen, the card screen or a web page.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.presenter.ConfirmarCompraPresenter;
import com.obnotia.misentinel.ui.tienda.presenter.ConfirmarCompraPresenterImpl;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class ResumenCompraActivity extends UserActivity implements GenericView, ConfirmarCompraPresenter.View, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TiendaSingleton tiendaSingleton;
    private ConfirmarCompraPresenterImpl presenter;
    private TextView tvRepDet, tvConsultas, tvVigencia, tvTipoPago, tvTotal, tvCostoPP,tvTotalDest;
    private ImageView imvTipoTarjeta;
    private Spinner spnCompPago;
    private EditText edtRuc, edtCorreo, edtCodVendedor;
    private LinearLayout lnlComPapo,lnlMontoDesct,lnltTachar;
    private Button btnSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumen_compra);
        enableEdgeToEdge(R.id.root_layout);

        // The singleton and presenter are set before loadData(), which reads the singleton into
        // the views, and that in turn needs loadViews() to have run first.
        tiendaSingleton = TiendaSingleton.getInstance();
        DataManager dataManager = new DataManager(this);
        this.presenter = new ConfirmarCompraPresenterImpl(this, dataManager);
        getIntents();
        loadViews(null);
        loadData();
    }



    @Override
    public void getIntents() {

    }

    @Override
    public void onSuccess(Object object, List lista, int from) {

    }

    @Override
    public void showProgressDia(String msg) {

    }

    @Override
    public void hideProgressDia() {

    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorWs(String msg) {

    }

    @Override
    public void loadViews(View view) {
        tvRepDet = findViewById(R.id.tvRepDet);
        tvConsultas = findViewById(R.id.tvConsultas);
        tvVigencia = findViewById(R.id.tvVigencia);
        tvTipoPago = findViewById(R.id.tvTipoPago);
        tvTotal = findViewById(R.id.tvTotal);
        imvTipoTarjeta = findViewById(R.id.imvTipoTarjeta);
        spnCompPago = findViewById(R.id.spnCompPago);
        edtRuc = findViewById(R.id.edtRuc);
        edtCorreo = findViewById(R.id.edtCorreo);
        tvCostoPP = findViewById(R.id.tvCostoPP);
        lnlComPapo = findViewById(R.id.lnlComPapo);
        edtCodVendedor = findViewById(R.id.edtCodVendedor);
        btnSiguiente = findViewById(R.id.btnSiguiente);
        tvTotalDest=findViewById(R.id.tvTotalDest);
        lnlMontoDesct=findViewById(R.id.lnlMontoDesct);
        lnltTachar=findViewById(R.id.lnltTachar);
        btnSiguiente.setOnClickListener(this);
        // Registering the listener makes the spinner report its initial selection as well, so
        // tipoDocPago is set even if the user never touches it.
        spnCompPago.setOnItemSelectedListener(this);

        SentinelUtil.changeColorButtonIsOrNotPremium(btnSiguiente, new DataManager(this).esPremium());
    }

    @Override
    public void loadData() {
        tvRepDet.setText(tiendaSingleton.tipoReporteDescripcion);
        tvConsultas.setText(tiendaSingleton.cantidadConsulta);
        edtCorreo.setText(tiendaSingleton.correo);
        tvTotal.setText(Util.decimalFormat(tiendaSingleton.totalConsulta));
        tvTotalDest.setText(Util.decimalFormat(tiendaSingleton.totalDescuento));


        // A tipoPago of 0 leaves the image view with whatever the layout gives it, and any other
        // code picks its icon through SentinelUtil.getImgTipoPago.
        if (tiendaSingleton.tipoPago != 0 )  {
         imvTipoTarjeta.setImageResource(SentinelUtil.getImgTipoPago(tiendaSingleton.tipoPago));
        }
        // The discount row appears only when the coupon changed the amount, for example a total of
        // 50.00 against a final amount of 45.00. The original total is then struck through by the
        // bg_tachar_total background.
        if(tiendaSingleton.totalConsulta==tiendaSingleton.totalDescuento){
            lnlMontoDesct.setVisibility(View.GONE);
        }else {
            lnlMontoDesct.setVisibility(View.VISIBLE);
            lnltTachar.setBackground(getResources().getDrawable(R.drawable.bg_tachar_total));
        }

        // Payment codes 5 and 6 are the only ones that add the payment-processing cost notice.
        if(tiendaSingleton.tipoPago == 5
                || tiendaSingleton.tipoPago == 6){
            tvCostoPP.setText(getString(R.string.costo_procesamiento_pago));
            tvCostoPP.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void itemSelecionadoAdapter(Object item, List list, int tipo, int index) {

    }

    @Override
    public void init() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                tiendaSingleton.tipoDocPago = "B";
                lnlComPapo.setVisibility(View.GONE);
                // The RUC box is cleared when switching back to a "B" receipt, so validarRuc does
                // not copy a leftover RUC into nroRucPago.
                edtRuc.setText("");
                break;
            case 1:
                tiendaSingleton.tipoDocPago = "F";
                lnlComPapo.setVisibility(View.VISIBLE);
                break;
            default:
                Toast.makeText(this, "no seleccionada", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // btnSiguiente is the only view given this listener here, so the view id is not checked.
        if (validar(spnCompPago.getSelectedItemPosition())) {
            validarRuc(spnCompPago.getSelectedItemPosition());
        }
    }

    /**
     * Returns true only when the fields the receipt type needs are present. Position 1 needs an
     * email and an RUC of at least 11 characters, so a 10-digit entry stops at "RUC no válido."
     * Positions other than 0 and 1 pass without checks.
     */
    private boolean validar(int posicion) {
        boolean retornado = false;
        switch (posicion) {
            case 0:
                if (edtCorreo.getText().toString().length() == 0) {
                    Util.showToast(getApplicationContext(), "Debe ingresar su correo.");
                } else {
                    retornado = true;
                }
                break;
            case 1:
                if (edtCorreo.getText().toString().length() == 0) {
                    Util.showToast(getApplicationContext(), "Debe ingresar su correo.");
                } else if (edtRuc.getText().toString().length() == 0) {
                    Util.showToast(getApplicationContext(), "Debe ingresar su número de RUC.");
                } else if (edtRuc.getText().toString().length() < 11) {
                    Util.showToast(getApplicationContext(), "RUC no válido.");
                } else {
                    retornado = true;
                }
                break;
            default:
                retornado = true;
                break;
        }
        return retornado;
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

    private void validarRuc(int posicion) {
        // These trimmed values go into the singleton before either branch, so the presenter reads
        // them from there when it confirms.
        tiendaSingleton.correoCP = edtCorreo.getText().toString().trim();
        tiendaSingleton.nroRucPago = edtRuc.getText().toString().trim();
        tiendaSingleton.codVendedor = edtCodVendedor.getText().toString().trim();
        if (posicion == 1) {
            showProgressDialog("Validando Ruc");
            DataManager dataManager = new DataManager(this);
            DataCallback<Titular> dataCallback = new DataCallback<Titular>() {
                @Override
                public void onSuccess(Titular titular) {
                    hideProgressDialog();
                    // The RUC is accepted only when the service code is "0" and a company name
                    // comes back non-empty. Anything else shows "RUC no válido" and the purchase
                    // is not confirmed.
                    if (titular.getCodigoWS().equalsIgnoreCase("0") && titular.getNombreRazSoc() != null && !titular.getNombreRazSoc().isEmpty()) {
                        presenter.confirmarCompra();
                    } else {
                        showMessageDialog("RUC no válido");
                    }
                }

                @Override
                public void onError(String message) {
                    hideProgressDialog();
                    showMessageDialog(message);
                }

                @Override
                public void onErrorWs(String message) {
                    hideProgressDialog();
                    showApiErrorDialog(message, false);
                }
            };
            dataManager.obtenerTitulares("R", edtRuc.getText().toString(), dataCallback);
        } else {
            // A "B" receipt skips the RUC lookup and needs only an email in valid format before
            // confirming.
            boolean validEmail = Util.validarEmail(edtCorreo.getText().toString().trim());
            if (validEmail) {
                presenter.confirmarCompra();
            } else {
                Util.showToast(this, "Email inválido");
            }
        }
    }

    @Override
    public void showPurchaseProgress(String msg) {
        showProgressDia(msg);
    }

    @Override
    public void hidePurchaseProgress() {
        hideProgressDia();
    }

    @Override
    public void onCompraError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onApiError(String msg, boolean exitDialog) {
        showApiErrorDialog(msg, exitDialog);
    }

    @Override
    public void openWebPage(String url) {
        Util.openWebPage(this, url);
    }

    @Override
    public void navigateToCompraExitosa(String resultado, String descripcion, String mensajeCliente) {
        Intent intent = new Intent(getApplicationContext(), CompraExitosaActivity.class);
        intent.putExtra("resultado", resultado);
        intent.putExtra("descripcion", descripcion);
        intent.putExtra("MensajeCliente", mensajeCliente);
        startActivity(intent);
        // finish() removes the summary from the back stack, so pressing back on the success screen
        // does not return to a purchase that is already confirmed.
        finish();
    }

    @Override
    public void navigateToDatosTarjetaWithError(String error) {
        // Reopens the card form with the presenter's error under the "error" extra and closes this
        // summary.
        Intent i = new Intent(this, DatosTarjetaActivity.class);
        i.putExtra("error", error);
        startActivity(i);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void handlePlayServicesError(GooglePlayServicesRepairableException e) {
        int statusCode = e.getConnectionStatusCode();
        // Passes the status code from the repairable exception to GoogleApiAvailability, which
        // shows its standard resolution dialog with request code 0.
        GoogleApiAvailability.getInstance()
                .showErrorDialogFragment(this, statusCode, 0);
    }

}
