/*
 * Starts password recovery: the user enters a DNI and an email, and Continue sends both to the
 * recovery endpoint through ApiAdapter. While the request is in progress, the inputs and the
 * button are disabled. A reply with code "0" opens ReceivedEmailDialog. Any other code, or a
 * failed request, shows an error and enables the inputs again. Closing that dialog with option 2
 * ends the activity.
 */
package com.obnotia.misentinel.ui.recuperapass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.ApiAdapter;
import com.obnotia.misentinel.model.data.api.request.ORecuperarContrasena;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.recuperapass.dialog.ReceivedEmailDialog;
import com.obnotia.misentinel.util.Util;

public class RecuperarContrasenaActivity extends BaseActivity implements View.OnClickListener {


    private EditText et_usuario;
    private EditText et_mail;
    private Button btn_continuar;

    /**
     * Values read from the form on the last tap. useCod is taken exactly as typed, while useMail
     * is trimmed.
     */
    private String useCod;
    private String useMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recuperar_contrasena);
        enableEdgeToEdge(R.id.root_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        et_usuario = (EditText) findViewById(R.id.et_usuario);
        et_mail = (EditText) findViewById(R.id.et_mail);

        btn_continuar = (Button) findViewById(R.id.btn_continuar);
        btn_continuar.setOnClickListener(this);

        setPerfil(1);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int option, Object data) {
        // 100 matches the request code given to ReceivedEmailDialog. Option 2 dismisses the dialog
        // and closes the screen, and the base handler still runs afterwards.
        if (requestCode == 100) {
            if (option == 2) {
                dialog.dismiss();
                finish();
            }
        }

        super.onClickDialogButton(dialog, requestCode, option, data);
    }
    @Override
    public void onClick(View view) {
        useCod = et_usuario.getText().toString();
        useMail = et_mail.getText().toString().trim();
        if (validarCampos(useCod, useMail)) {
            // Disabling these stops a second tap from sending another request. Only the error
            // paths enable them again, because success leads to a dialog that can close the
            // screen.
            btn_continuar.setEnabled(false);
            et_usuario.setEnabled(false);
            et_mail.setEnabled(false);

            ORecuperarContrasena request = new ORecuperarContrasena(useCod, useMail);

            ApiAdapter.getApiService().getRecuperarContrasena(request)
                    .enqueue(new ApiAdapter.ClientCallback<BaseResponse>() {
                @Override
                public void onResponseSuccess(BaseResponse response) {

                    // Writing it as "0".equals also handles a null code without throwing; a null
                    // code goes to the error branch.
                    if ("0".equals(response.getCodigoWS())) {
                        ReceivedEmailDialog receivedEmailDialog = ReceivedEmailDialog.newInstance();
                        receivedEmailDialog.showForResult(RecuperarContrasenaActivity.this, 100);
                    } else {
                        showApiErrorDialog(response.getCodigoWS(), true);
                        enabledViews();
                    }
                }

                @Override
                public void onRequestFail(String error) {
                    showMessageDialog(error);
                    enabledViews();
                }
            });
        }
    }

    private Boolean validarCampos(String dni, String correo) {
        // Only the length is checked. For example, "1234567" (7 characters) is rejected and
        // "12345678" passes, and longer or non-numeric text is accepted. The value is not trimmed,
        // so spaces count toward the length.
        if (dni.length() < 8) {
            Toast.makeText(this, "DNI no válido.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!Util.validarEmail(correo)) {
            Toast.makeText(this, "Correo no válido.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void enabledViews() {
        btn_continuar.setEnabled(true);
        et_usuario.setEnabled(true);
        et_mail.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home button closes the screen. Every item is reported as handled, because
        // the method returns true.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}
