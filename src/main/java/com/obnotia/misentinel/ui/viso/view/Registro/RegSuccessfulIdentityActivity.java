/*
 * Confirms identity at the end of registration. Paso4Presenter is initialized on creation, and the
 * continue button asks it to finish the process. The presenter answers through showProgress,
 * navigateToHome or the two error callbacks.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.content.Intent;
import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.registro.presenter.Paso4Contract;
import com.obnotia.misentinel.ui.registro.presenter.Paso4Presenter;

/**
 * Identity confirmed: "Continuar" completes the registration with the stored step-five request,
 * signs in and opens Home.
 */
public class RegSuccessfulIdentityActivity extends BaseActivity implements Paso4Contract.View {
    private Paso4Contract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_successful_identity);
        enableEdgeToEdge(R.id.root_layout);
        presenter = new Paso4Presenter(this);
        // initialize runs before the listener is attached, so no tap can reach the presenter
        // before it is set up.
        presenter.initialize();
        findViewById(R.id.btn_continue).setOnClickListener(v -> presenter.setPaso6Response());
    }

    @Override
    public void showProgress(String b) {
        showProgressDialog(b);
    }

    @Override
    public void navigateToHome() {
        hideProgressDialog();
        // Clearing the task leaves Home as the only screen, so back cannot return to registration.
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onError(String b) {
        hideProgressDialog();
        showMessageDialog(b);
    }

    @Override
    public void onErrorWs(String b) {
        hideProgressDialog();
        // false is the finish flag of the base error dialog, so this screen stays open after a
        // service error.
        showApiErrorDialog(b, false);
    }

    @Override
    public void onBackPressed() {
    }
}
