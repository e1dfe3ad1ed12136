/*
 * Builds the screen, then asks the presenter for the subscription data behind a progress dialog
 * and fills four text views when showData arrives. The cancel button goes through the presenter,
 * which calls back showDialogCancelSubscription with the expiry date. The confirmation dialog
 * reports its button through onClickDialogButton under request code 300, and only button code 2
 * starts the cancellation. showData, showMessageUnsubscribe and both error callbacks hide the
 * progress dialog first, so each request's dialog closes whatever the outcome.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.tab_menu.DatosSuscripcion;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.menu.dialog.CancelSubscriptionPremiumDialog;
import com.obnotia.misentinel.ui.inicio.menu.menu.presenter.MemberPremiumContract;
import com.obnotia.misentinel.ui.inicio.menu.menu.presenter.MemberPremiumPresenter;
import com.obnotia.misentinel.util.Util;

/**
 * Premium membership: affiliation, expiry, billing and next charge dates, and cancelling the
 * subscription after confirming in CancelSubscriptionPremiumDialog.
 */
public class MemberPremiunActivity extends UserActivity implements MemberPremiumContract.View {

    /**
     * Tags the confirmation dialog so onClickDialogButton can tell its result apart from other
     * dialogs' results.
     */
    private static final int REQCOD_CANCELAR_SUSCRIPCION = 300;

    private TextView tvFchAfiliacion;
    private TextView tvFchVencimiento;
    private TextView tvFacturacion;
    private TextView tvFchCobro;

    private MemberPremiumPresenter presenter;
    /**
     * Kept so hideCancelDialog can dismiss the dialog opened last; null while none is open.
     */
    private CancelSubscriptionPremiumDialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_premium);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        setPerfil(new DataManager(this).esPremium() ? 0 : 1);

        tvFchAfiliacion = findViewById(R.id.tv_fch_afiliacion);
        tvFchVencimiento = findViewById(R.id.tv_fch_vencimiento);
        tvFacturacion = findViewById(R.id.tv_facturacion);
        tvFchCobro = findViewById(R.id.tv_fch_cobro);
        Button btnCancelar = findViewById(R.id.btn_cancelar_suscripcion);

        presenter = new MemberPremiumPresenter(this);
        btnCancelar.setOnClickListener(v -> presenter.actionCancelSubscription());

        // This dialog is closed by showData or by either error callback.
        showProgress("Cargando suscripción");
        presenter.getDataSubscription();
    }

    /** Dates come as yyyy-MM-dd and are shown as dd/MM/yyyy. */
    private String fecha(String valor) {
        valor = Util.stringNull(valor);
        // A missing or empty value shows as a dash instead of a blank field; any other value is
        // reformatted from the server pattern to the display pattern.
        return valor.isEmpty() ? "-" : Util.dateFormat(valor, "yyyy-MM-dd", "dd/MM/yyyy");
    }

    @Override
    public void showData(DatosSuscripcion data) {
        hideProgress();
        tvFchAfiliacion.setText(fecha(data.getFchAfiliacion()));
        tvFchVencimiento.setText(fecha(data.getFchVencimiento()));
        tvFacturacion.setText(Util.stringNull(data.getFacturacion()));
        tvFchCobro.setText(fecha(data.getFchCobro()));
    }

    @Override
    public void showDialogCancelSubscription(String dateVen) {
        cancelDialog = CancelSubscriptionPremiumDialog.newInstance();
        // The dialog shows this date; newInstance does not set it.
        cancelDialog.getArguments().putString("ARG_DATE", Util.stringNull(dateVen));
        // The user's choice comes back through onClickDialogButton with this request code.
        cancelDialog.showForResult(this, REQCOD_CANCELAR_SUSCRIPCION);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int buttonClicked, Object data) {
        // Only button code 2 of this dialog starts the cancellation, and the return keeps the base
        // class from also handling it. Any other button or request goes to the base handler.
        if (requestCode == REQCOD_CANCELAR_SUSCRIPCION && buttonClicked == 2) {
            showProgress("Cancelando suscripción");
            presenter.getCancelSubscription();
            return;
        }
        super.onClickDialogButton(dialog, requestCode, buttonClicked, data);
    }

    @Override
    public void showMessageUnsubscribe(String message) {
        hideProgress();
        showMessageDialogAndClose(message);
    }

    @Override
    public void hideCancelDialog() {
        // The null check makes a repeat call, or a call with no dialog open, do nothing. Clearing
        // the field stops a later call from dismissing the same dialog again.
        if (cancelDialog != null) {
            cancelDialog.dismissAllowingStateLoss();
            cancelDialog = null;
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        showMessageDialog(message);
    }

    @Override
    public void onErrorWs(String codeError) {
        hideProgress();
        showApiErrorDialog(codeError, false);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
