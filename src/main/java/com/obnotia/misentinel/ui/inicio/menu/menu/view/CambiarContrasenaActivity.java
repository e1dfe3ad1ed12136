/*
 * Screen for changing the user's password. onCreate reads the stored user's key flag to decide
 * whether the old-password field is visible, and colours the button by premium status. Tapping the
 * button validates the fields and then calls DataManager.changePassword. An "S" result refreshes
 * the Firebase messaging token, logs an analytics event and shows a dialog tagged 100, which
 * onClickDialogButton turns into a return to HomeActivity. An "N" result shows a dialog tagged 200
 * that only closes.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.ChangePassResponse;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.util.SentinelUtil;

public class CambiarContrasenaActivity extends UserActivity implements View.OnClickListener {

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.etd_confirm_password)
    EditText edtConfirmPassword;

    @BindView(R.id.btn_continuar)
    Button btnContinue;

    /**
     * Copied from the stored user in onCreate and reused on every tap. "S" means the old password
     * is shown and required, and validarCampos1 branches on it.
     */
    String flagClave;

    private DataManager dataManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambiar_contrasena);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        setIconBack();
        btnContinue.setOnClickListener(this);
        dataManager = new DataManager(this);
        flagClave = dataManager.obtenerDatosUsuario().getFlgClave();
        // Any value other than "S" hides the old-password field, "N" included.
        if (flagClave.equals("S")) {
            edtOldPassword.setVisibility(View.VISIBLE);
        } else {
            edtOldPassword.setVisibility(View.GONE);
        }
        // Premium users get profile 0 and everyone else 1; the same flag picks the button colour.
        setPerfil(dataManager.esPremium() ? 0 : 1);
        SentinelUtil.changeColorButtonIsOrNotPremium(btnContinue, dataManager.esPremium());

    }

    @Override
    public void onClick(final View v) {
        // All three fields are trimmed, so leading or trailing spaces never become part of a
        // password.
        String oldPassword = edtOldPassword.getText().toString().trim();
        String newPassword = edtNewPassword.getText().toString().trim();
        String confirmPassword = edtConfirmPassword.getText().toString().trim();
        if (validarCampos1(flagClave, oldPassword, newPassword, confirmPassword)) {
            showProgressDialog("Actualizando");
            // A fresh DataManager replaces the one from onCreate before each request.
            dataManager = new DataManager(this);
            // confirmPassword is sent as the new password. Every path through validarCampos1
            // returns true only when it equals newPassword.
            dataManager.changePassword(oldPassword, confirmPassword, new DataCallback<ChangePassResponse>() {
                @Override
                public void onSuccess(ChangePassResponse data) {
                    // The progress dialog is hidden first in each of the three outcomes.
                    hideProgressDialog();
                    if (data.getIsValid().equals("S")) {
                        // The token is only available once the task completes
                        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                            // The current messaging token is given to a new FirebaseServicesToken
                            // through onNewToken once the task succeeds. The dialog below does not
                            // wait for it.
                            FirebaseServicesToken t = new FirebaseServicesToken();
                            t.onNewToken(token);
                        });
                        Bundle           bundle           = new Bundle();
                        bundle.putString("Plataforma", "Android");
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(CambiarContrasenaActivity.this);
                        firebaseAnalytics.logEvent("CambioContrasenaExitoso", bundle);
                        showMessageDialogWithResultCode(data.getMessage(), 100);
                    }
                    // An isValid other than "S" or "N" shows no dialog, leaving the screen as it
                    // was.
                    if (data.getIsValid().equals("N")) {
                        showMessageDialogWithResultCode(data.getMessage(), 200);

                    }
                }

                @Override
                public void onErrorWs(String errorWs) {
                    hideProgressDialog();
                    showApiErrorDialog(errorWs,false);
                }

                @Override
                public void onError(String message) {
                    hideProgressDialog();
                    showMessageDialog(message);
                }
            });
        }

    }

    @Override
    public void onClickDialogButton(final Dialog dialog, final int requestCode, final int resultCode, final Object data) {
        // Base handling runs first. Code 100 opens HomeActivity, clears SentinelUtil.paginaInicial
        // and finishes this screen, while 200 only dismisses the dialog. Other codes get no extra
        // handling here.
        super.onClickDialogButton(dialog, requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                startActivity(new Intent(this, HomeActivity.class));
                SentinelUtil.paginaInicial = null;
                finish();
                break;
            case 200:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns true only when the fields suit flagClave, showing a short toast for the first failed
     * check. With "N", the new and confirmation fields must be non-empty and equal. With "S", the
     * old password must be non-empty and differ from the new one, and the confirmation must match.
     * For example, flag "S" with old "abc" and new "abc" fails the second check. For any other
     * flag only the match is checked, so two empty fields pass.
     */
    private boolean validarCampos1(final String flagClave, final String oldPassword, final String newPassword, final String confirmPassword) {
        if (flagClave.equals("N")) {
            if (newPassword.isEmpty()) {
                Toast.makeText(this, "El campo nueva contraseña vacío", Toast.LENGTH_SHORT).show();
                return false;
            } else if (confirmPassword.isEmpty()) {
                Toast.makeText(this, "El campo confirme contraseña vacío", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!confirmPassword.equals(newPassword)) {
                Toast.makeText(this, "El campo nueva contraseña no conicide con el campo confirme contraseña.", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {

            if (flagClave.equals("S") && oldPassword.equals("")) {
                Toast.makeText(this, "Debe ingresar su contraseña anterior.", Toast.LENGTH_SHORT).show();
                return false;
            } else if (flagClave.equals("S") && oldPassword.equals(newPassword)) {
                Toast.makeText(this, "El campo nueva contraseña no debe coincidir con la contraseña antigua.", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!confirmPassword.equals(newPassword)) {
                Toast.makeText(this, "El campo nueva contraseña no conicide con el campo confirme contraseña.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

}
