/*
 * Lets a signed-in user set a new password by typing it twice. Two text watchers keep the key and
 * check icons, the mismatch warning and the save button in step, so save is enabled while both
 * fields match. Tapping save first sends the confirm-field text to DataManager.validatePassword. A
 * valid answer refreshes the push token, logs an analytics event and calls sendRequest, which
 * posts the change with a case code from obtenerCaso. On success the new password is saved through
 * DataManager and the user goes to the terms screen or home, depending on the stored contract
 * flag.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.MSValClave;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;

/**
 * Relies on the progress and message dialog helpers it inherits; every server callback below opens
 * or closes them.
 */
public class CambiarContrasenaActivity extends UserActivity {

    @BindView(R.id.titulo)
    TextView titulo;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title_new_password)
    TextView tvTitleNewPassword;

    @BindView(R.id.tv_for_security_update_password)
    TextView tvForSecurityUpdatePassword;

    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;

    @BindView(R.id.edt_new_password)
    TextInputEditText edtNewPassword;

    @BindView(R.id.til_new_password)
    TextInputLayout tilNewPassword;

    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;

    @BindView(R.id.edt_confirm_password)
    TextInputEditText edtConfirmPassword;

    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;

    @BindView(R.id.tv_password_not_match)
    TextView tvPasswordNotMatch;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.cv_info_tooltip)
    CardView cvInfoTooltip;

    /**
     * Created in onCreate and shared by the validation and change calls; it also reads the user
     * data and stored password.
     */
    private DataManager dataManager;
    /**
     * True while the tooltip card is hidden; each tooltip tap flips it together with the card's
     * visibility.
     */
    private boolean showInfo = true;
    /**
     * Read once in onCreate from the stored user data; obtenerCaso maps it to the case code sent
     * with the change.
     */
    String flagClave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        enableEdgeToEdge(R.id.root_layout);
        // The layout must be set before ButterKnife.bind, which looks its views up, and binding
        // must come before initTextWatcher, which attaches listeners to the bound fields.
        ButterKnife.bind(this);

        dataManager = new DataManager(this);
        flagClave = dataManager.obtenerDatosUsuario().getFlgClave();

        initTextWatcher();
    }

    /**
     * Does not call super, so the Back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.btn_save, R.id.imv_tooltip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The dialog is hidden in onSuccess, onErrorWs and onError.
                showProgressDialog("Validando");
                // The watchers enable save when the trimmed fields match, so at this point this
                // text equals the trimmed new password.
                validatePasswordCorrect(edtConfirmPassword.getText().toString().trim());
                break;
            case R.id.imv_tooltip:
                // Example: the first tap shows the card and sets showInfo to false; the second tap
                // hides it and sets it back to true.
                if (showInfo){
                    cvInfoTooltip.setVisibility(View.VISIBLE);
                    showInfo = false;
                } else {
                    cvInfoTooltip.setVisibility(View.GONE);
                    showInfo = true;
                }
                break;
        }
    }

    /**
     * The two watchers mirror each other, so the result does not depend on which field was typed
     * last. Each one enables save when its own field is not empty and its trimmed text equals the
     * other field's trimmed text; for example "abc1 " and "abc1" match. Any other state shows the
     * plain icons and disables save.
     */
    private void initTextWatcher(){

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only null returns here; empty text reaches the later else branch.
                if (s == null)
                    return;

                if (!s.toString().isEmpty()) {
                    if (s.toString().trim().equals(edtConfirmPassword.getText().toString().trim())) {
                        edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key_green, 0, 0, 0);
                        edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check_green, 0, 0, 0);
                        btnSave.setEnabled(true);
                        tvPasswordNotMatch.setVisibility(View.GONE);
                        tvPasswordNotMatch.setVisibility(View.GONE);
                    } else {
                        edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                        edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                        btnSave.setEnabled(false);
                        // The mismatch warning appears only once the confirm field has text, so
                        // typing in the first field alone does not flag it.
                        if (!edtConfirmPassword.getText().toString().isEmpty()) {
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                    edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    btnSave.setEnabled(false);
                }
            }
        });

        edtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null)
                    return;

                // Same rule from the confirm side: a mismatch is flagged only when the
                // new-password field already holds text.
                if (!s.toString().isEmpty()){
                    if (s.toString().trim().equals(edtNewPassword.getText().toString().trim())) {
                        edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check_green, 0, 0, 0);
                        edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key_green, 0, 0, 0);
                        btnSave.setEnabled(true);
                        tvPasswordNotMatch.setVisibility(View.GONE);
                        tvPasswordNotMatch.setVisibility(View.GONE);
                    } else {
                        btnSave.setEnabled(false);
                        if (!edtNewPassword.getText().toString().isEmpty()){
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                        edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                        edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                    }
                }else {
                    edtConfirmPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    edtNewPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                    btnSave.setEnabled(false);
                }
            }
        });
    }

    /**
     * Asks the server to check claveActual; only a valid answer leads on to the update in
     * sendRequest.
     */
    private void validatePasswordCorrect(String claveActual) {
        dataManager.validatePassword(claveActual, new DataCallback<MSValClave>() {

            @Override
            public void onErrorWs(String message) {

                showApiErrorDialog(message, false);
                hideProgressDialog();
            }

            @Override
            public void onSuccess(MSValClave response) {
                hideProgressDialog();
                // Any value other than exactly "N" counts as valid. For example "S" continues to
                // the update, while "N" shows the server's message and nothing is changed.
                if (!response.getEsValido().equals("N")){
                    // Opens a second dialog for the update; sendRequest's callbacks close it.
                    showProgressDialog("Actualizando");

                    // El token se entrega de forma asincrona
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(newToken -> {
                        FirebaseServicesToken service = new FirebaseServicesToken();
                        service.onNewToken(newToken);
                    });

                    // Logged as soon as validation passes, before sendRequest has any result.
                    Bundle params = new Bundle();
                    params.putString("Plataforma", "Android");
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(CambiarContrasenaActivity.this);
                    mFirebaseAnalytics.logEvent("CambioContrasenaExitoso", params);

                    // Runs right away, without waiting for the token listener above.
                    sendRequest();
                }else {
                    showMessageDialog(response.getMensaje());

                }
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                showMessageDialog(message);

            }
        });
    }

    /**
     * Posts the case code, the stored current password and both trimmed fields; the server
     * receives the new and confirm values separately.
     */
    private void sendRequest() {
        dataManager.cambiarContrasena(obtenerCaso(), dataManager.obtenerContrasena(), edtNewPassword.getText().toString().trim(), edtConfirmPassword.getText().toString().trim(), new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean res) {
                hideProgressDialog();

                // Saves the confirm text, which matches the new text here, through DataManager
                // before leaving the screen.
                dataManager.guardarNewPassword(edtConfirmPassword.getText().toString().trim());

                // A contract flag of "N" sends the user to the terms screen; any other value shows
                // a success toast and opens home.
                if (dataManager.obtenerDatosUsuario().getFlgContratoCG().equals("N")){
                    Intent intent = new Intent(getApplicationContext(), TermsAndConditionsActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Se cambió la contraseña con éxito.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                }

                // Closes this screen in both branches, so Back from the next screen does not
                // return here.
                finish();
            }

            @Override
            public void onErrorWs(String message) {
                hideProgressDialog();
                showApiErrorDialog(message, false);
                // On failure both fields are cleared, and the watchers reset the icons and
                // disable the save button.
                edtConfirmPassword.setText("");
                edtNewPassword.setText("");
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                showMessageDialog(message);
                // Same reset as in onErrorWs.
                edtConfirmPassword.setText("");
                edtNewPassword.setText("");
            }
        });
    }

    private Boolean validate() {
        if (edtNewPassword.getText().toString().length() == 0) {
            Toast.makeText(this, "Campo Nueva contraseña vacío", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtConfirmPassword.getText().toString().length() == 0) {
            Toast.makeText(this, "Campo Confirmar contraseña vacío", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
            tvPasswordNotMatch.setVisibility(View.GONE);
        } else {
            tvPasswordNotMatch.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Maps flagClave to a case code: "N" gives "RYA", and any other value keeps "USU". A null flag
     * makes the String switch throw NullPointerException.
     */
    private String obtenerCaso() {
        String caso = flagClave;
        String servicioCaso = "USU";
        switch (caso) {
            case "N":
                servicioCaso = "RYA";
                break;
        }
        return servicioCaso;
    }
}
