/*
 * Form for a payment alert that works in three modes, chosen by
 * MenuSingleton.getInstance().alertaPagos.editable. When it is null, a new alert is created from
 * empty fields. When it is false, a stored alert is shown with every input disabled and the save
 * button hidden. When it is true, the fields are prefilled so the alert can be changed. Date and
 * time clicks and the final create or modify request all go through CreaAlertaPresenter, which
 * reports back through the GenericView callbacks; success closes the screen and errors keep it
 * open.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.AlertaPagosApiHelper;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.CreaAlertaPresenter;
import com.obnotia.misentinel.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CrearAlertaActivity extends UserActivity implements GenericView, View.OnClickListener {

    private Button btnGuardar;
    private EditText tvFechaPago;
    private EditText tvMontoPago;
    private EditText tvNombrePago;
    private EditText edtDiaAlerta;
    private EditText edtHoraAlerta;


    /**
     * Built in loadData and used by every click branch, so loadData must run before any click can
     * be handled.
     */
    private CreaAlertaPresenter creaAlertaPresenter;

    /**
     * Shared holder of the alert chosen on the previous screen. Its alertaPagos entry decides the
     * mode and supplies the values for prefill and for the modify request.
     */
    private MenuSingleton menuSingleton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_alerta);
        enableEdgeToEdge(R.id.root_layout);
        menuSingleton = MenuSingleton.getInstance();
        setIconBack();
        // Views are bound before loadData because loadData writes stored values into them.
        loadViews(null);
        loadData();
        init();

    }

    @Override
    public void getIntents() {

    }

    @Override
    public void loadData() {

        // The presenter receives the alert API interactor, this activity as its callback view, and
        // a DataManager.
        creaAlertaPresenter = new CreaAlertaPresenter(new AlertaPagoInteractor(new AlertaPagosApiHelper()), this, new DataManager(this));


        // A null flag means create mode, so no prefill happens and the fields start empty.
        if (menuSingleton.alertaPagos.editable != null){

            // Read-only mode shows stored yyyy-MM-d dates as dd/MM/yyyy, for example 2024-03-5
            // becomes 05/03/2024. It then disables every input and removes the save button, so no
            // request can be sent from this screen.
            if (!menuSingleton.alertaPagos.editable){

                tvMontoPago.setText(menuSingleton.alertaPagos.montoPago);
                tvFechaPago.setText(Util.dateFormat(menuSingleton.alertaPagos.fechaPago,"yyyy-MM-d","dd/MM/yyyy"));
                edtDiaAlerta.setText(Util.dateFormat(menuSingleton.alertaPagos.diaAlerta,"yyyy-MM-d","dd/MM/yyyy"));
                edtHoraAlerta.setText(menuSingleton.alertaPagos.horaAlerta);
                tvNombrePago.setText(menuSingleton.alertaPagos.nombrePago);

                tvMontoPago.setEnabled(false);
                tvFechaPago.setEnabled(false);
                edtHoraAlerta.setEnabled(false);
                edtDiaAlerta.setEnabled(false);
                btnGuardar.setVisibility(View.GONE);
                tvNombrePago.setEnabled(false);

            }else {
                // Editable mode fills the same values but leaves the inputs enabled, so pressing
                // save reaches cargarDatoEditar.
                tvMontoPago.setText(menuSingleton.alertaPagos.montoPago);
                tvFechaPago.setText(Util.dateFormat(menuSingleton.alertaPagos.fechaPago,"yyyy-MM-d","dd/MM/yyyy"));
                edtDiaAlerta.setText(Util.dateFormat(menuSingleton.alertaPagos.diaAlerta,"yyyy-MM-d","dd/MM/yyyy"));
                edtHoraAlerta.setText(menuSingleton.alertaPagos.horaAlerta);
                tvNombrePago.setText(menuSingleton.alertaPagos.nombrePago);
            }

        }


    }

    @Override
    public void loadViews(View view) {

        tvNombrePago = findViewById(R.id.tvNombrePago);
        tvMontoPago = findViewById(R.id.tvMontoPago);
        tvFechaPago = findViewById(R.id.tvFechaPago);
        edtDiaAlerta = findViewById(R.id.edtDiaAlerta);
        edtHoraAlerta = findViewById(R.id.edtHoraAlerta);

        btnGuardar = findViewById(R.id.btnGuardar);

        // Each click on a date or time field is passed to the presenter together with that field
        // as the target.
        edtDiaAlerta.setOnClickListener(this);
        edtHoraAlerta.setOnClickListener(this);
        tvFechaPago.setOnClickListener(this);

        btnGuardar.setOnClickListener(this);

    }

    @Override
    public void init() {

        changeColor(false, edtDiaAlerta, R.drawable.ic_fecha);
        changeColor(false, tvFechaPago, R.drawable.ic_fecha);
        changeColor(false, edtHoraAlerta, R.drawable.ic_time);

    }

    @Override
    public void onSuccess(Object response, List beans, int codigoOperacion) {
       // A successful create or modify hides the progress dialog opened by cargarDatosCrear or
       // cargarDatoEditar and closes the form.
       hideProgressDialog();
       finish();
    }

    @Override
    public void onError(String message) {
        // Local validation messages and request failures both end here, and the form stays open so
        // the input can be corrected.
        showToast(message);
        hideProgressDialog();
    }

    @Override
    public void onErrorWs(String errorMessage) {
        // Web service errors are shown in a dialog instead of a toast, and the progress dialog is
        // hidden afterwards.
        showApiErrorDialog(errorMessage, false);
        hideProgressDialog();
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
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edtDiaAlerta:
                creaAlertaPresenter.obtenerFecha(edtDiaAlerta);
                break;
            case R.id.edtHoraAlerta:
                creaAlertaPresenter.obtenerHora(edtHoraAlerta);
                break;
            case R.id.tvFechaPago:
                creaAlertaPresenter.obtenerFecha(tvFechaPago);
                break;

            case R.id.btnGuardar:

                // If the presenter reports an empty field among the five inputs, a toast is shown
                // and nothing is sent.
                if(creaAlertaPresenter.validarCamposVacios(tvFechaPago,tvMontoPago,tvNombrePago,edtDiaAlerta,edtHoraAlerta)) {
                    onError("Complete los campos");
                } else  {

                    // Only create mode compares the two dates; editing sends its values without
                    // this check.
                    if(menuSingleton.alertaPagos.editable == null) {
                        try {
                            SimpleDateFormat spNotificacion = new SimpleDateFormat("dd/MM/yyyy");
                            // Both texts are parsed in the dd/MM/yyyy form the fields hold. A text
                            // that fails to parse lands in the catch block below, and no request
                            // is sent.
                            Date dateFechaPago = spNotificacion.parse(tvFechaPago.getText().toString());
                            Date dateFechaAlerta = spNotificacion.parse(edtDiaAlerta.getText().toString());
                            // An alert day after the payment date is rejected, for example payment
                            // 05/03/2024 with alert 07/03/2024. An alert on the same day or
                            // earlier goes on to cargarDatosCrear.
                            if (dateFechaPago.before(dateFechaAlerta)){
                                Util.showToast(getApplicationContext(), "La fecha de Alerta no debe ser mayor a la fecha de pago");
                            }else {
                                if (dateFechaAlerta.before(dateFechaPago)){
                                    cargarDatosCrear();
                                }else {
                                    cargarDatosCrear();
                                }
                            }

                        }catch (Exception e){

                        }

                    } else {

                        cargarDatoEditar();

                    }

                }

                break;

        }
    }

    private void cargarDatoEditar() {
        // The dialog stays up until onSuccess, onError or onErrorWs hides it.
        showProgressDialog("Enviado Datos");

        // Dates are sent as yyyy-MM-d, so the day has no leading zero: 05/03/2024 becomes
        // 2024-03-5. Time entered as HH:mm is sent as HH:mm:ss, for example 14:30 becomes
        // 14:30:00.
        final AlertaPagoModificaRequest alertaPagoModificaRequest = new AlertaPagoModificaRequest("","","",menuSingleton.alertaPagos.sTEntTDoc,menuSingleton.alertaPagos.sTEntNDoc,
                Util.dateFormat(Util.getCalendar(edtDiaAlerta.getText().toString(), "dd/MM/yyyy"), "yyyy-MM-d"),
                Util.dateFormat(Util.getCalendar(edtHoraAlerta.getText().toString(), "HH:mm"), "HH:mm:ss"),
                tvMontoPago.getText().toString(),"", Util.dateFormat(Util.getCalendar(tvFechaPago.getText().toString(), "dd/MM/yyyy"), "yyyy-MM-d"),tvNombrePago.getText().toString());

        creaAlertaPresenter.modificaAlerta(alertaPagoModificaRequest);

    }

    private void cargarDatosCrear() {
        showProgressDialog("Enviado Datos");

        // Fields are converted as in cargarDatoEditar. The fourth and fifth arguments, which carry
        // the stored alert's sTEntTDoc and sTEntNDoc in the modify request, are fixed strings
        // here.
        final AlertaPagoCreaRequest alertaPagoCreaRequest = new AlertaPagoCreaRequest("","","","O","",
                Util.dateFormat(Util.getCalendar(edtDiaAlerta.getText().toString(), "dd/MM/yyyy"), "yyyy-MM-d"),
                Util.dateFormat(Util.getCalendar(edtHoraAlerta.getText().toString(), "HH:mm"), "HH:mm:ss"),
                tvMontoPago.getText().toString(),"", Util.dateFormat(Util.getCalendar(tvFechaPago.getText().toString(), "dd/MM/yyyy"), "yyyy-MM-d"),tvNombrePago.getText().toString());
        creaAlertaPresenter.guardarAlertaCreada(alertaPagoCreaRequest);

    }

    @Override
    public void onBackPressed() {
        // Back closes the form without sending anything.
        finish();
    }
}
