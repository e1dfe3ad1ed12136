/*
 * Collects an email address, validates it as the user types and asks DataManager to send a PDF
 * report to that address. onCreate reads the service and document identifiers from the launching
 * intent, then wires a text watcher and two buttons. The send button re-checks the address and
 * only then calls sendRequest, which hides the keyboard, shows a progress overlay and calls
 * enviarReportePdfV2. The callback hides the overlay and either reveals a confirmation panel
 * naming the address or shows the server message in a dialog. The home button closes the activity.
 */
package com.obnotia.misentinel.ui.sendreport;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.comun.BaseActivity;

public class SendReportEmailActivity extends BaseActivity {


    /**
     * Falls back to 0 here and again in onCreate when the intent has no "tipSer" extra.
     */
    private int tipSer = 0;
    private String codSer;
    private String tipDoc;
    /**
     * The empty default is replaced in onCreate by getStringExtra, which returns null when the
     * extra is absent.
     */
    private String numDoc = "";
    TextView titleView;
    EditText edt_email;
    TextView error_numberid;
    Button btn_send_correo;
    Button btn_go_home;
    TextView tvsuccess;
    RelativeLayout rl_finished;
    RelativeLayout progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_send_report_email);
        enableEdgeToEdge(R.id.root_layout);
        titleView = findViewById(R.id.titulo);
        edt_email = findViewById(R.id.edt_email);
        error_numberid = findViewById(R.id.error_numberid);
        btn_send_correo = findViewById(R.id.btn_send_correo);
        btn_go_home = findViewById(R.id.btn_go_home);
        tvsuccess = findViewById(R.id.tvsuccess);
        rl_finished = findViewById(R.id.rl_finished);

        titleView.setText("Enviar por correo");
        // These four extras are passed unchanged to enviarReportePdfV2, so they must be set by
        // whoever starts this activity.
        tipSer = getIntent().getIntExtra("tipSer", 0);
        codSer = getIntent().getStringExtra("codSer");
        tipDoc = getIntent().getStringExtra("tipDoc");
        numDoc = getIntent().getStringExtra("numDoc");

        // Must be found before sendRequest can run, because sendRequest and every callback branch
        // toggle its visibility.
        progressBar = findViewById(R.id.progressrl);

        // Validation runs on every keystroke, so the error label appears as soon as the field is
        // emptied or becomes malformed, and clears once the address matches.
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEditText();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setIconBack();

        btn_send_correo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation is repeated here because the watcher never fires if the user taps
                // send without typing, and the request goes out only for a valid address.
                if (validateEditText()){
                    sendRequest(edt_email.getText().toString());
                }
            }
        });
        btn_go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });
    }
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Checks for emptiness first so an empty field gets the required-field message instead of the
     * format message. Each branch also restyles the field, so callers get both a result and an
     * updated UI.
     */
    private boolean validateEditText(){
        if (edt_email.getText().length() > 0) {
            if (isEmailValid(edt_email.getText().toString())) {
                correctEditText();
                return true;
            }else {
                showErrorEditText("Por favor, ingresa un correo válido.");
                return false;
            }
        } else {
            showErrorEditText("Este campo es requerido");
            return false;
        }
    }

    private void correctEditText(){
        edt_email.setBackground(ContextCompat.getDrawable(this, R.drawable.border_gray_dark));
        error_numberid.setVisibility(View.GONE);
    }

    private void showErrorEditText(String errorMessage){
        edt_email.setBackground(ContextCompat.getDrawable(this, R.drawable.border_edt_error));
        error_numberid.setVisibility(View.VISIBLE);
        error_numberid.setText(errorMessage);
    }

    /**
     * Hides the soft keyboard first so it does not cover the overlay or the confirmation panel.
     * getCurrentFocus can be null when no view holds focus, hence the check.
     */
    private void sendRequest(final String email) {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        progressBar.setVisibility(View.VISIBLE);
        DataManager manager = new DataManager(this);
        // Sends the intent values and the typed address, plus two fixed flag arguments.
        manager.enviarReportePdfV2(tipSer, codSer, email, tipDoc, numDoc,"D","S", new DataCallback<String>() {
            @Override
            public void onSuccess(String object) {
                progressBar.setVisibility(View.GONE);
                showAlertSent(email);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                showMessageDialog(message);
            }

            // Only the overlay is hidden here and no message is shown, so the form stays as it was
            // and the user can tap send again.
            @Override
            public void onErrorWs(String status) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Just finishes this activity, returning to whatever screen lies beneath it in the back stack.
     */
    private void goToHome(){
        finish();
    }

    private void showAlertSent(String email){
        // Html.fromHtml turns the font and bold tags into styled text, so the address shows bold
        // and coloured inside the sentence.
        String mensaje = "En breve el reporte solicitado llegará a <font color=\"#1D4F91\"><b>"+email+"</b></font> en formato PDF. ¡Recuerda revisar tu correo Spam!";
        tvsuccess.setText(Html.fromHtml(mensaje));
        rl_finished.setVisibility(View.VISIBLE);
    }
}
