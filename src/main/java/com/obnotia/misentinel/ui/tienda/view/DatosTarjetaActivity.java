/*
 * Collects card number, expiry, security code and e-mail, validates them, stores them in the
 * shared TiendaSingleton and then hands the purchase to ConfirmarCompraPresenterImpl. The activity
 * also implements ConfirmarCompraPresenter.View: progress, errors, URL opening, navigation to
 * CompraExitosaActivity and reopening this screen with an error all go through those callbacks. An
 * "error" extra in the launching intent, sent by ConfirmarCompraActivity or by
 * navigateToDatosTarjetaWithError, is shown as a dialog on start.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.presenter.ConfirmarCompraPresenter;
import com.obnotia.misentinel.ui.tienda.presenter.ConfirmarCompraPresenterImpl;
import com.obnotia.misentinel.util.CustomCalendarDialog;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class DatosTarjetaActivity extends UserActivity implements GenericView, View.OnClickListener,
        ConfirmarCompraPresenter.View {


    /**
     * Obtained in onCreate; onClick writes the card fields into it before calling the presenter.
     */
    TiendaSingleton tienda;
    private Button btnContinuar;
    private EditText edtTarjeta;
    private EditText edtFecha;
    private EditText edtPingNumber;
    private EditText edtCorreo;

    /**
     * Created last in onCreate, with this activity as its view.
     */
    private ConfirmarCompraPresenterImpl presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_tarjeta);
        enableEdgeToEdge(R.id.root_layout);
        // Runs before loadViews, so an error passed in the intent is shown as soon as the screen
        // opens.
        getIntents();
        loadViews(null);
        tienda = TiendaSingleton.getInstance();
        sendEvent("VerDatosTarjetaCompra", true);
        DataManager dataManager = new DataManager(this);
        presenter = new ConfirmarCompraPresenterImpl(this, dataManager);
    }

    @Override
    public void getIntents() {
        // A missing or empty "error" extra shows nothing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String mensaje = getIntent().getExtras().getString("error");
            if(mensaje!=null && !mensaje.isEmpty())
                showMessageDialog(mensaje);
        }
    }

    @Override
    public void onErrorWs(String message) {

    }

    @Override
    public void onError(String mensaje) {

    }

    @Override
    public void itemSelecionadoAdapter(Object object, List list, int posicion, int tipo) {

    }

    @Override
    public void onSuccess(Object object, List list, int tipo) {

    }

    @Override
    public void showProgressDia(String mensaje) {
        showProgressDialog(mensaje);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void init() {

    }

    @Override
    public void loadViews(View v) {
        btnContinuar = (Button) findViewById(R.id.btnContinuar);
        edtTarjeta = (EditText) findViewById(R.id.edtTarjeta);
        edtFecha = (EditText) findViewById(R.id.edtFecha);
        edtPingNumber = (EditText) findViewById(R.id.edtPingNumber);
        edtCorreo = (EditText) findViewById(R.id.edtCorreo);

        btnContinuar.setOnClickListener(this);

        // A separate DataManager is created here only to colour the button by premium status.
        DataManager dataManager = new DataManager(this);
        SentinelUtil.changeColorButtonIsOrNotPremium(btnContinuar, dataManager.esPremium());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        // Only btnContinuar is handled; other ids fall to the empty default.
        switch (view.getId()) {
            case R.id.btnContinuar:
                if (validacion()) {
                    tienda.numTarjeta = edtTarjeta.getText().toString().trim();
                    // The field text is expected in MM/yyyy form. For example, "07/2027" gives
                    // mesExpTarjeta 7 and anioExpTarjeta 2027.
                    tienda.mesExpTarjeta = Integer.parseInt(Util.dateFormat(edtFecha.getText().toString(), "MM/yyyy", "MM"));
                    tienda.anioExpTarjeta = Integer.parseInt(Util.dateFormat(edtFecha.getText().toString(), "MM/yyyy", "yyyy"));
                    tienda.codSegTarjeta = edtPingNumber.getText().toString().trim();
                    // Fixed address, city and phone values are stored.
                    // ConfirmarCompraActivity.procesarPago copies them into the payment customer.
                    tienda.direccion = "JIRON LIMA 123";
                    tienda.ciudad = "LIMA";
                    tienda.celular = "999999999";

                    // This mail goes into the Card and the payment request built by
                    // ConfirmarCompraActivity.
                    tienda.correo = edtCorreo.getText().toString().trim();

                    // Usar el presenter para confirmar la compra
                    presenter.confirmarCompra();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the date picker that writes into edtFecha.
     */
    public void onClickFecha(View view){
        obtenerFecha(edtFecha);
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast. The first
     * three checks only test for zero length, so text made only of spaces passes and is trimmed
     * later. Only the mail is validated by format.
     */
    public boolean validacion() {

        if (edtTarjeta.getText().length() == 0) {
            Util.showToast(this, "El campo Número de tarjeta no puede quedar en blanco.");
            return false;
        }

        if (edtFecha.getText().length() == 0) {
            Util.showToast(this, "El campo Fecha no puede quedar en blanco.");
            return false;
        }

        if (edtPingNumber.getText().length() == 0) {
            Util.showToast(this, "El campo Código de seguridad no puede quedar en blanco.");
            return false;
        }
        if(!Util.validarEmail(edtCorreo.getText().toString())){
            Util.showToast(this, "El campo correo no es válido.");
            return false;
        }

        return true;
    }

    /**
     * Removes any fragment already tagged "dialog", so the picker is never shown twice. The
     * transaction is added to the back stack. The dialog cannot be cancelled and writes its result
     * into the given EditText.
     */
    public void obtenerFecha(EditText edit) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");

        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        CustomCalendarDialog dialog = new CustomCalendarDialog();
        dialog.setEditText(edit);
        dialog.setCancelable(false);
        dialog.setaBoolean(true);
        dialog.show(ft, "dialog");
    }

    // Implementación de métodos de ConfirmarCompraPresenter.View
    @Override
    public void showPurchaseProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hidePurchaseProgress() {
        hideProgressDialog();
    }

    /**
     * Shows presenter errors as a message dialog, the same way this screen shows errors received
     * from its intent.
     */
    @Override
    public void onCompraError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void onApiError(String message, boolean isServiceCritical) {
        showApiErrorDialog(message, isServiceCritical);
    }

    @Override
    public void openWebPage(String url) {
        Util.openWebPage(this, url);
    }

    /**
     * Uses the same extra keys as ConfirmarCompraActivity, so CompraExitosaActivity reads both
     * sources the same way. Finishing removes this screen from the back stack.
     */
    @Override
    public void navigateToCompraExitosa(String resultado, String descripcion, String mensajeCliente) {
        Intent i = new Intent(getApplicationContext(), CompraExitosaActivity.class);
        i.putExtra("resultado", resultado);
        i.putExtra("descripcion", descripcion);
        i.putExtra("MensajeCliente", mensajeCliente);
        startActivity(i);
        finish();
    }

    /**
     * Starts a new instance of this screen and finishes the current one. The new instance's
     * getIntents shows the message, and the typed fields are not carried over.
     */
    @Override
    public void navigateToDatosTarjetaWithError(String errorMessage) {
        Intent i = new Intent(this, DatosTarjetaActivity.class);
        i.putExtra("error", errorMessage);
        startActivity(i);
        finish();
    }

    /**
     * Shows the Play services repair dialog with request code 0.
     */
    @Override
    public void handlePlayServicesError(GooglePlayServicesRepairableException error) {
        GoogleApiAvailability.getInstance().showErrorDialogFragment(
                this,
                error.getConnectionStatusCode(),
                0);
    }

    /**
     * Returns the activity itself as the presenter's Context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
