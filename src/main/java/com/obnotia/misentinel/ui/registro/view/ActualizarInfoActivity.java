/*
 * Reads both fields, trimmed, on each tap of continue and passes them to UpdateDataPresenter. The
 * presenter answers with a toast for local errors and a progress dialog while the server checks.
 * It then calls either navigateToActualizaContrato or an error callback, and each of those closes
 * the dialog.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.registro.presenter.UpdateDataContract;
import com.obnotia.misentinel.ui.registro.presenter.UpdateDataPresenter;
import com.obnotia.misentinel.util.Util;

/**
 * Opened after a login whose personal-data flag is "N": the user confirms email and phone, then
 * signs the contract again in ActualizaContratoCGActivity.
 */
public class ActualizarInfoActivity extends UserActivity implements UpdateDataContract.View {
    private EditText edtCelular;
    private EditText edtCorreo;
    private UpdateDataContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actualizar_info);
        enableEdgeToEdge(R.id.root_layout);
        edtCelular = findViewById(R.id.edt_phone);
        edtCorreo = findViewById(R.id.edt_email);
        presenter = new UpdateDataPresenter(this);
        // Runs before the button listener exists, so no validation can start before the presenter
        // is initialised.
        presenter.initialize();
        // Trimming here means a phone typed with a trailing space still passes the length rule.
        findViewById(R.id.btn_continue).setOnClickListener(v -> presenter.validarDatos(
                edtCelular.getText().toString().trim(), edtCorreo.getText().toString().trim()));
    }

    @Override
    public void showToast(String message) {
        Util.showToast(this, message);
    }

    @Override
    public void showProgressDia(String message) {
        showProgressDialog(message);
    }

    @Override
    public void navigateToActualizaContrato(String celular, String correo) {
        hideProgressDialog();
        Intent intent = new Intent(this, ActualizaContratoCGActivity.class);
        intent.putExtra("celular", celular);
        intent.putExtra("correo", correo);
        startActivity(intent);
        // Finishing this screen means Back from the contract screen skips it; the values travel
        // only as the "celular" and "correo" extras.
        finish();
    }

    @Override
    public void onError(String error) {
        hideProgressDialog();
        showMessageDialog(error);
    }

    @Override
    public void onErrorWs(String error) {
        hideProgressDialog();
        showApiErrorDialog(error, false);
    }
}
