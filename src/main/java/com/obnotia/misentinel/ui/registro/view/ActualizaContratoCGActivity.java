/*
 * Sets up the views and the two buttons, then lets the presenter drive the screen through
 * callbacks. clickableSpan stores a link span and the makeLink methods apply it to the texts.
 * actualizarContrato sends the user's choice, and the presenter answers with navigateToHome,
 * navigateToLogin or an error. clickableSpan has to be called before any makeLink method, because
 * each of those passes the span stored at that moment.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.registro.presenter.ActualizaContractoCGContract;
import com.obnotia.misentinel.ui.registro.presenter.ActualizaContratoCGPresenter;
import com.obnotia.misentinel.util.Util;

/**
 * Signs the contract again with the email and phone passed as "correo" and "celular": accepting
 * goes to Home, declining signs out.
 */
public class ActualizaContratoCGActivity extends BaseActivity implements ActualizaContractoCGContract.View {
    /**
     * Set by the last clickableSpan call and shared by the three makeLink methods, so each link
     * uses the url set most recently.
     */
    private ClickableSpan clickableSpan;
    private TextView tvTyc;
    private TextView tvGrantConsent;
    private CheckBox cboTyc;
    private CheckBox cboConsent;
    private ActualizaContractoCGContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actualiza_contrato_cg);
        enableEdgeToEdge(R.id.root_layout);
        tvTyc = findViewById(R.id.tv_tyc);
        tvGrantConsent = findViewById(R.id.tv_grant_consent);
        cboTyc = findViewById(R.id.cbo_tyc);
        cboConsent = findViewById(R.id.cbo_consent);
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            // Accepting requires the terms box; declining does not check it.
            if (!cboTyc.isChecked()) {
                Toast.makeText(this, "No ha aceptado los términos y condiciones", Toast.LENGTH_SHORT).show();
                return;
            }
            enviar("S");
        });
        // Declining sends "N" for the terms whatever the box shows, while the consent value still
        // follows its own box.
        findViewById(R.id.btn_decline).setOnClickListener(v -> enviar("N"));
        presenter = new ActualizaContratoCGPresenter(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void enviar(String aceTyC) {
        showProgressDialog("Enviando");
        // For example, accepting with consent unticked sends "S" and "N". The progress dialog
        // shown here is hidden again by onError, onErrorWs and both navigate methods.
        presenter.actualizarContrato(aceTyC, cboConsent.isChecked() ? "S" : "N");
    }

    @Override
    public void clickableSpan(final String url) {
        // Built with the application context, so the span's click handler does not hold on to this
        // activity.
        clickableSpan = TermsAndConditionsActivity.linkSpan(getApplicationContext(), url);
    }

    @Override
    public void makeLinkPoli(String text) {
        Util.makeLinks(tvTyc, new String[]{text}, new ClickableSpan[]{clickableSpan});
    }

    @Override
    public void makeLinkTyC(String text) {
        Util.makeLinks(tvTyc, new String[]{text}, new ClickableSpan[]{clickableSpan});
    }

    @Override
    public void makeLinkGC(String text) {
        Util.makeLinks(tvGrantConsent, new String[]{text}, new ClickableSpan[]{clickableSpan});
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

    @Override
    public void navigateToHome() {
        hideProgressDialog();
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from Home cannot
        // return to this screen.
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void navigateToLogin() {
        hideProgressDialog();
        // Clears the stack the same way as navigateToHome, so login opens with nothing left behind
        // it.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public String getIntentToString(String key) {
        // Returns null for a key the intent lacks, as getStringExtra does.
        return getIntent().getStringExtra(key);
    }
}
