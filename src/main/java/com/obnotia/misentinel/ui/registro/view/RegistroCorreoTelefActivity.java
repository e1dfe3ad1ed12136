/*
 * Collects a mobile number and an email, checks them on the device, then asks
 * DataManager.validateEmailPhone to accept them. A true answer opens ActualizaContratoCGActivity
 * with both trimmed values as extras under "celular" and "correo". A false answer only closes the
 * progress dialog and leaves the user on this screen. Both error callbacks close the dialog and
 * show the message.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.util.Util;

// Clase para el register de correo telefono
public class RegistroCorreoTelefActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created at the end of onCreate and used by validateDatos for the server check.
     */
    DataManager manager;

    @BindView(R.id.edtCelular)EditText edtCelular;
    @BindView(R.id.edtCorreo)EditText edtCorreo;
    @BindView(R.id.btnContinuar)Button btnContinuar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titulo)
    TextView titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro_correo_telf);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Hides the up arrow, in line with the Back key doing nothing below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        titulo.setText("Sentinel");

        // The activity itself handles clicks and dispatches on the view id in onClick.
        btnContinuar.setOnClickListener(this);
        manager = new DataManager(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnContinuar:
                if(validar()){
                    validateDatos(edtCorreo.getText().toString().trim(),edtCelular.getText().toString().trim());
                }
                break;

        }
    }

    private void validateDatos(String correo, String celular) {
        showProgressDialog("Validando");
        manager.validateEmailPhone(correo, celular, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String message) {
                hideProgressDialog();
                showApiErrorDialog(message, true);

            }

            @Override
            public void onSuccess(Boolean res) {
                hideProgressDialog();
                // A false result does nothing beyond hiding the dialog, so the user can edit the
                // fields and retry.
                if(res){
                    Intent intent = new Intent(getBaseContext(),ActualizaContratoCGActivity.class);
                    intent.putExtra("celular",edtCelular.getText().toString().trim());
                    intent.putExtra("correo",edtCorreo.getText().toString().trim());
                    startActivity(intent);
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
     * Does not call super, so the Back key does not leave this step.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Checks run in order and stop at the first failure, each showing a toast. Example: "91234"
     * fails the length check, "812345678" fails the leading-9 check, and "912345678" passes on to
     * the email check, which rejects only blank input.
     */
    private boolean validar(){
        if (edtCelular.getText().toString().trim().length() < 9 ){
            Util.showToast(this,"Ingrese un celular valido");
            return false;
        }
        if (!edtCelular.getText().toString().isEmpty() && !edtCelular.getText().toString().substring(0,1).equalsIgnoreCase("9")){
            Util.showToast(this,"Ingrese un celular valido");
            return false;
        }

        if (edtCelular.getText().toString().isEmpty()){
            Util.showToast(this,"Campo Celular vacío");
            return false;
        }

        if (edtCorreo.getText().toString().trim().length() == 0) {
            Util.showToast(this,"Campo Correo vacío");
            return false;
        }

        return true;
    }

}
