/*
 * Runs the second login step. It shows the message passed from the login screen and starts a
 * 30-second countdown before a new code can be requested. The generate button asks the presenter
 * to send a code, and continue submits the typed code. The presenter can drive the screen through
 * the View callbacks. These restart the countdown, toggle the generate button, clear the code
 * field, or check the minimum version and route on the user's flags. The single countDownTimer is
 * cancelled before each restart and on destroy.
 */
package com.obnotia.misentinel.ui.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.presenter.TwoStepVerificationContract;
import com.obnotia.misentinel.ui.login.presenter.TwoStepVerificationPresenter;
import com.obnotia.misentinel.ui.registro.view.ActualizarInfoActivity;
import com.obnotia.misentinel.ui.registro.view.TermsAndConditionsActivity;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.Version;

import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TwoStepVerificationActivity extends BaseActivity implements TwoStepVerificationContract.View {

    @BindView(R.id.tv_message_receive)
    TextView tvMessageReceive;
    @BindView(R.id.btn_generate_code)
    TextView btnGenerateCode;
    @BindView(R.id.btn_continue)
    MaterialButton btnContinue;
    @BindView(R.id.edt_code)
    TextInputEditText edtCode;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    private TwoStepVerificationContract.Presenter presenter;

    private static final String FORMAT_COUNTER = "%02d";
    /**
     * Seconds left in the countdown, updated on every tick and set to 0 when it ends.
     */
    Long seg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_step_verification_new);
        enableEdgeToEdge(R.id.root_layout);

        ButterKnife.bind(this);

        // The countdown starts before initButtonListener creates the presenter. showCounterTimer
        // touches only views, so this order works.
        initView();

        // The "message" extra comes from LoginActivity.navigateToScreenTwoStepVerification.
        // Without extras the view keeps its layout text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tvMessageReceive.setText(extras.getString("message"));
        }

        initButtonListener();

        setPerfil(5);

    }

    private void initView() {
        showCounterTimer();

    }


    private void initButtonListener() {
        presenter = new TwoStepVerificationPresenter(this);

        // The label switches to the "other code" text and the timer view is shown before sendOtp.
        // The countdown itself restarts only when showCounterTimer is called. The progress dialog
        // stays until a callback such as showMessageCode or onError hides it.
        btnGenerateCode.setOnClickListener(view -> {
            showProgressDialog("Generando...");
            btnGenerateCode.setText(getString(R.string.btn_generate_other_code));
            tvTimer.setVisibility(View.VISIBLE);
            presenter.sendOtp();
        });

        btnContinue.setOnClickListener(view -> {
            if (validateFields()) {
                showProgressDialog("Espere...");
                // The code is sent trimmed, for example " 4821 " as "4821".
                presenter.getSecondAuth(true, edtCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void showMessageCode(String msj) {
        hideProgressDialog();
        tvMessageReceive.setText(msj);
    }

    @Override
    public void enabledBtnGenerate() {
        btnGenerateCode.setEnabled(true);
        btnGenerateCode.setTextColor(getColor(R.color.color_purple_experian));
        // OR-ing the underline flag into the existing paint flags keeps the others.
        // disabledBtnGenerate only greys the text and leaves the underline set.
        btnGenerateCode.setPaintFlags(btnGenerateCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void disabledBtnGenerate() {
        btnGenerateCode.setEnabled(false);
        btnGenerateCode.setTextColor(getColor(R.color.grisclaro));
    }

    @Override
    public void disabledBtnContinue() {
        btnContinue.setEnabled(false);
    }

    @Override
    public void showTipDocAndUser(String tipDoc, String doc_number) {
        String mensaje = String.format("%s", tipDoc + doc_number);
        Base64.getEncoder().encodeToString(mensaje.getBytes());

        if (!mensaje.isEmpty()){
        }
    }

    @Override
    public void showValidateVersionAppAndFlags(String minVersion, User response) {
        hideProgressDialog();
        String versionActual = Util.getPackageInfo(this).versionName;

        Version currentVersion = new Version(minVersion);
        Version supportedVersion = new Version(versionActual);

        if (supportedVersion.compareTo(currentVersion) >= 0) {
            validateFlags(response);
        } else {
            showMessageDialog(getString(R.string.app_name), getString(R.string.version), 100, "ACTUALIZAR_APP", "CANCELAR");
        }
    }

    /**
     * The version check mirrors the login screen, but the routing differs. With FlgContratoCG "S",
     * the token is handed on and home starts whatever FlgClave holds, with no analytics event, and
     * only this case finishes the screen. With "N" and FlgClave "N", home starts, and the
     * update-info and terms screens can then start on top of it.
     */
    private void validateFlags(User response) {

        if (response.getFlgContratoCG().equals("S")) {

            String TokenRecibido = FirebaseMessaging.getInstance().getToken().toString();
            FirebaseServicesToken hilo = new FirebaseServicesToken();
            hilo.onNewToken(TokenRecibido);

            if (response.getFlgClave().equalsIgnoreCase("N")){
                startActivity(new Intent(this, HomeActivity.class));
            }else{
                startActivity(new Intent(this, HomeActivity.class));
            }

            finish();

        } else {
            if (response.getFlgContratoCG().equals("N")) {

                if (response.getFlgClave().equals("N")) {

                    startActivity(new Intent(this, HomeActivity.class));

                }
            }

            if (response.getFlgDatPer().equals("N")) {

                startActivity(new Intent(this, ActualizarInfoActivity.class));
            }

            if (response.getFlgContratoCG().equals("N")) {
                startActivity(new Intent(getApplicationContext(), TermsAndConditionsActivity.class));
            }
        }
    }

    @Override
    public void cleanEtCode() {
        edtCode.setText("");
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

    @Override
    public void showDialogLimitIntent(String message) {
        hideProgressDialog();
        // Hides the progress dialog, then shows the message with result code 6 for BaseActivity's
        // dialog handling.
        showMessageDialogWithResultCode(message, 6);
    }


    @Override
    public void onClickDialogButton(Dialog mDialog, int mRequestCode, int mWhichButton, Object data) {

        // Same as LoginActivity: request 100 with button 2 opens the store listing, with a web
        // fallback. Other buttons clear stored data and dismiss the dialog. The base handler
        // always runs afterwards.
        if (mRequestCode == 100) {
            if (mWhichButton == 2) {

                final String appPackageName = getPackageName();

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            } else {

                presenter.clearDataPref();
                mDialog.dismiss();

            }
        }

        super.onClickDialogButton(mDialog, mRequestCode, mWhichButton, data);

    }

    private boolean validateFields() {
        // The check uses the untrimmed text. A code of only spaces therefore passes here and
        // reaches the presenter as an empty string.
        if (TextUtils.isEmpty(edtCode.getText().toString())) {
            Toast.makeText(this,"Ingresar código",Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }


    CountDownTimer countDownTimer;

    @Override
    public void showCounterTimer() {


        // Cancelamos el timer anterior si existe
        cancelTimer();

        // Creamos el nuevo timer (30 segundos)
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Convertimos milisegundos a segundos
                seg = millisUntilFinished / 1000;

                // Mostramos el tiempo formateado (00)
                tvTimer.setText(
                        getString(R.string.count_time,
                                String.format(Locale.getDefault(),
                                        FORMAT_COUNTER,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)
                        )
                );

            }

            // When the countdown ends, the timer view is hidden and the button is relabelled and
            // enabled, so a new code can be requested.
            public void onFinish() {

                // Cuando termina, ponemos segundos en 0
                seg = 0L;

                // Ocultamos el contador
                tvTimer.setVisibility(View.GONE);

                // Cambiamos texto del botón
                btnGenerateCode.setText(getString(R.string.count_time_end));

                // Habilitamos botón
                enabledBtnGenerate();

            }

        }.start();

    }

    // Método auxiliar para cancelar de forma segura
    public void cancelTimer() {

        // countDownTimer is null before the first showCounterTimer. Cancelling stops pending
        // ticks, so an old timer cannot re-enable the button after a restart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating views after the activity is destroyed.
        cancelTimer();
    }


    public void runOneShotCollection() {
    }


}
