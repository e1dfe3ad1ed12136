/*
 * Third registration screen: takes the password, its confirmation and the consent and terms
 * checkboxes, and asks the presenter to validate them. During initialize, the presenter can read
 * Intent extras through getIntentString and set up links. clickableSpan(url) builds one shared
 * span, and the makeLink methods attach that span to a token in the terms or consent text. A
 * successful validation stores the returned ORegistroPaso5 in VisoSingleton and opens the identity
 * check screen. Failures close the progress dialog and show either a message dialog or an API
 * error dialog.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.registro.presenter.Paso3Contract;
import com.obnotia.misentinel.ui.registro.presenter.Paso3Presenter;
import com.obnotia.misentinel.ui.viso.view.Registro.RegVaIidateIdentityActivity;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;
import com.obnotia.misentinel.ui.widget.CheckedImageView;
import com.obnotia.misentinel.util.Util;

public class RegistroPaso3Activity extends BaseActivity implements Paso3Contract.View{

    /**
     * Shared span set by clickableSpan(url). The makeLink methods attach whatever span this field
     * holds at that moment, so clickableSpan must run first, and each link opens the URL most
     * recently given to it.
     */
    ClickableSpan clickableSpan;
    @BindView(R.id.btn_finalize) MaterialButton btnContinuar;
    @BindView(R.id.imgStep1) CheckedImageView cim1;
    @BindView(R.id.imgStep2) CheckedImageView cim2;
    @BindView(R.id.imgStep3) CheckedImageView cim3;
    @BindView(R.id.edt_password) TextInputEditText etClaveInicial;
    @BindView(R.id.edt_confirm_password) TextInputEditText etConfirmarPassword;
    @BindView(R.id.tv_tyc) TextView tvAcceptTerms;
    @BindView(R.id.tv_grant_consent) TextView tvGrantConsent;
    @BindView(R.id.tv_sub_title) TextView tvSubtitle;
    @BindView(R.id.cv_tooltip_pass) CardView cvInfoPass;
    @BindView(R.id.cbo_consent) CheckBox cboOtoCon;
    @BindView(R.id.cbo_tyc) CheckBox cboAcepTyc;
    /**
     * True while the password tooltip card is hidden; each tooltip tap flips it.
     */
    private boolean clicked = true;

    private Paso3Contract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso3);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        initView();
        presenter = new Paso3Presenter(this);
        // Runs after binding, so any link or text callbacks made during it find the views in
        // place.
        presenter.initialize();
        setIconBackArrow();
        sendEvent("VerRegistroPasoTres", false);
    }

    private void initView() {
        setPerfil(6);
        tvSubtitle.setText(getString(R.string.subtitle_create_password));
        cim1.setChecked(true);
        cim2.setChecked(true);
        cim3.setChecked(true);
    }

    @OnClick({R.id.btn_finalize, R.id.imv_tooltip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finalize:
                String grantConsent;
                // The consent checkbox becomes a one-letter flag, S when checked and N otherwise,
                // while terms acceptance is passed as a boolean.
                if (!cboOtoCon.isChecked()) {
                    grantConsent = "N";
                } else {
                    grantConsent = "S";
                }
                presenter.validate(etClaveInicial.getText().toString().trim(),etConfirmarPassword.getText().toString().trim()
                        ,grantConsent, cboAcepTyc.isChecked());
                break;
            case R.id.imv_tooltip:
                if (clicked){
                    cvInfoPass.setVisibility(View.VISIBLE);
                    clicked = false;
                } else {
                    cvInfoPass.setVisibility(View.GONE);
                    clicked = true;
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, but only home acts: it finishes this step.
        return true;
    }

    @Override
    public String getIntentString(String key) {
        return getIntent().getStringExtra(key);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void makeLinkPoli(String token) {
        // makeLinkPoli and makeLinkTyC both mark text in tvAcceptTerms, each with its own token,
        // using the span held at call time.
        Util.makeLinks(tvAcceptTerms, new String[]{token}, new ClickableSpan[]{clickableSpan});
    }

    @Override
    public void makeLinkTyC(String token) {
        Util.makeLinks(tvAcceptTerms, new String[]{token}, new ClickableSpan[]{clickableSpan});
    }

    @Override
    public void makeLinkGC(String token) {
        Util.makeLinks(tvGrantConsent, new String[]{token}, new ClickableSpan[] {clickableSpan});
    }

    @Override
    public void clickableSpan(final String url) {
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // On tap, hands a token string to FirebaseServicesToken and logs a
                // TerminosYCondiciones analytics event tagged with the platform. It then opens the
                // URL captured when the span was built.
                String token = FirebaseMessaging.getInstance().getToken().toString();
                FirebaseServicesToken firebaseServicesToken = new FirebaseServicesToken();
                firebaseServicesToken.onNewToken(token);

                Bundle params = new Bundle();
                params.putString("Plataforma", "Android");
                FirebaseAnalytics.getInstance(RegistroPaso3Activity.this).logEvent("TerminosYCondiciones", params);

                Util.openWebPage(getApplicationContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_purple_experian));
                ds.setUnderlineText(false);
            }
        };
    }

    @Override
    public void showValidationSuccessful(ORegistroPaso5 paso5) {
        Intent i = new Intent(this, RegVaIidateIdentityActivity.class);
        // The result reaches the next screen through the singleton rather than the Intent, so it
        // is stored before the activity starts.
        VisoSingleton.getInstance().paso5 = paso5;
        startActivity(i);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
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
}
