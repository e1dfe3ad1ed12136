/*
 * Sets up the views and the accept button, then the presenter drives the screen through callbacks.
 * clickableSpan stores the url span and the makeLink methods apply it. visibleDetail and
 * showContainTyC reveal the terms text and fill it in. The navigate methods end the flow at Home,
 * at login or at the data update screen. Every tap on accept reaches presenter.validarDatos with
 * both box states, and every error and navigate callback hides the progress dialog. linkSpan is
 * shared with ActualizaContratoCGActivity, so links on both screens look the same.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.registro.presenter.TermsConditionsContract;
import com.obnotia.misentinel.ui.registro.presenter.TermsConditionsPresenter;
import com.obnotia.misentinel.util.Util;

/**
 * Opened after a login whose contract flag is "N": shows the current terms (and their text when
 * the service sends it) and records the acceptance with the optional consent.
 */
public class TermsAndConditionsActivity extends UserActivity implements TermsConditionsContract.View {
    /**
     * Set by the last clickableSpan call; the makeLink methods read it when they run, so they use
     * whichever url was set last.
     */
    private ClickableSpan clickableSpan;
    private TextView tvTyc;
    private TextView tvGrantConsent;
    private TextView tvDetail;
    private CheckBox cboTyc;
    private CheckBox cboConsent;
    private TermsConditionsContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        enableEdgeToEdge(R.id.root_layout);
        tvTyc = findViewById(R.id.tv_tyc);
        tvGrantConsent = findViewById(R.id.tv_grant_consent);
        tvDetail = findViewById(R.id.tv_detail_tyc);
        cboTyc = findViewById(R.id.cbo_tyc);
        cboConsent = findViewById(R.id.cbo_consent);
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            // With the terms box unticked, the presenter still receives the call, but no progress
            // dialog is shown for it.
            if (cboTyc.isChecked()) showProgressDia("Enviando");
            presenter.validarDatos(cboTyc.isChecked(), cboConsent.isChecked());
        });
        // The listener above can only run after onCreate returns, so presenter is always assigned
        // before a click uses it.
        presenter = new TermsConditionsPresenter(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void clickableSpan(final String url) {
        // Built with the application context, so the span does not hold on to this activity.
        clickableSpan = linkSpan(getApplicationContext(), url);
    }

    /** A terms link: opens its url, drawn in the app colour without an underline. */
    static ClickableSpan linkSpan(final Context context, final String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the url captured when the span was built, not the current value of any
                // field.
                Util.openWebPage(context, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the default link colour and underline, and the next two lines then
                // override both.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_purple_experian));
                ds.setUnderlineText(false);
            }
        };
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
    public void visibleDetail() {
        // tvDetail keeps its layout visibility until this runs; showContainTyC only sets the text.
        tvDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContainTyC(String detail) {
        tvDetail.setText(detail);
    }

    @Override
    public void showToast(String detail) {
        Toast.makeText(this, detail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDia(String detail) {
        showProgressDialog(detail);
    }

    @Override
    public String getIntentString(String key) {
        // Null for a key the intent lacks, as getStringExtra returns.
        return getIntent().getStringExtra(key);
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
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void navigateToLogin() {
        hideProgressDialog();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void navigateUpdateData() {
        hideProgressDialog();
        // The update screen may already sit below this one; it is brought back instead of doubled.
        startActivity(new Intent(this, ActualizarInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finishing this screen together with CLEAR_TOP leaves the update screen on top, with
        // nothing from this flow above it.
        finish();
    }
}
