/*
 * Lets the user type a promotional code and redeem it. A click on the button checks that the field
 * is not empty, opens a timed spinner, and sends the trimmed code with campaign number CAMPANIA
 * through DataManager.sendCodPromocional. A reply with service code "0" hides the progress dialog
 * and shows the server's activation text in a dialog. The dialog type depends on whether that text
 * equals MENSAJE exactly. Service errors and other errors go to the inherited dialogs
 * showApiErrorDialog and showMessageDialog.
 */
package com.obnotia.misentinel.ui.inicio.menu.codigo_promocional.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.promociones.CodigoPromocionalResponse;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

public class CodigoPromoActivity extends UserActivity implements View.OnClickListener {

    EditText edtCodPromocional;
    Button btnCodPromocional;
    DataManager manager;
    /**
     * Compared character for character with the server's activation text. Any difference in
     * wording or accents sends a success down the id 1 branch.
     */
    private static final String MENSAJE = "¡Código promocional activado!";
    /**
     * Campaign number sent with every code; it is 5 unless reassigned.
     */
    private int CAMPANIA = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_promo);

        enableEdgeToEdge(R.id.root_layout);

        manager = new DataManager(this);

        edtCodPromocional = findViewById(R.id.edtCodPromocional);
        btnCodPromocional = findViewById(R.id.btnCodPromcional);
        btnCodPromocional.setOnClickListener(this);
        // Colors the button according to the user's premium status.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnCodPromocional,manager.esPremium());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCodPromcional) {
            // The check runs on the raw text. A field holding only spaces passes it and then sends
            // an empty string after trim().
            if (edtCodPromocional.getText().length() != 0) {
                // This spinner is separate from the dialog closed by hideProgressDialog; it closes
                // on its own timer.
                cargarProgress();
                obtenerDatos(edtCodPromocional.getText().toString().trim());
            } else {
                Util.showToast(CodigoPromoActivity.this, "Campo vacío");
            }
        }
    }

    private void obtenerDatos(String code) {
        manager.sendCodPromocional(CAMPANIA, code, new DataCallback<CodigoPromocionalResponse>() {
            @Override
            public void onSuccess(CodigoPromocionalResponse data) {
                // Only a codigoWS of "0" leads to a dialog. data and its code must be non-null,
                // because equals is called on them.
                if (data.getCodigoWS().equals("0")) {
                    hideProgressDialog();
                    if (data.getMsjActivacion().equals(MENSAJE)) {
                        mostrarDialog(0,data);
                    } else {
                        mostrarDialog(1,data);
                    }
                }
            }

            @Override
            public void onErrorWs(String message) {
                showApiErrorDialog(message, false);
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });
    }

    /**
     * Builds a dialog titled "Mensaje" with the server's text. With id 1, Aceptar calls dismiss
     * explicitly; with id 0, it relies on AlertDialog closing itself when a button is pressed.
     */
    public void mostrarDialog(int id,CodigoPromocionalResponse data) {
        AlertDialog.Builder alert = new AlertDialog.Builder(CodigoPromoActivity.this, R.style.AlertDialogCustom);
        alert.setTitle("Mensaje");
        alert.setMessage(data.getMsjActivacion());
        alert.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(id==1){
                    dialog.dismiss();
                }
            }
        });
        alert.show();
    }

    /**
     * Shows a non-cancelable spinner and dismisses it from a background thread after about 2000
     * ms, whatever state the request is in.
     */
    public void cargarProgress() {
        final ProgressDialog progressDialog = new ProgressDialog(CodigoPromoActivity.this);
        progressDialog.setMessage("Validando código promocional.");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {

                }
                progressDialog.dismiss();
            }
        }).start();
    }
}
