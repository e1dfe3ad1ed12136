/*
 * Runs the login screen. It checks the DNI and password typed into the bound fields, then passes
 * them, trimmed, to the presenter together with an operator string. The presenter answers through
 * the LoginContract.View callbacks. navigateToScreenTwoStepVerification replaces this screen with
 * the code step. showValidateVersionAppAndFlags checks the installed version against a minimum and
 * then routes on the user's flags. Every callback except navigateToScreenTwoStepVerification and
 * showTipDocAndUser first hides the progress dialog that login opens.
 */
package com.obnotia.misentinel.ui.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.presenter.LoginContract;
import com.obnotia.misentinel.ui.login.presenter.LoginPresenter;
import com.obnotia.misentinel.ui.registro.view.ActualizarInfoActivity;
import com.obnotia.misentinel.ui.registro.view.CambiarContrasenaActivity;
import com.obnotia.misentinel.ui.registro.view.RegistroPaso1Activity;
import com.obnotia.misentinel.ui.registro.view.TermsAndConditionsActivity;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.Version;

import java.util.Base64;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.edt_dni)
    TextInputEditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPass;
    @BindView(R.id.btn_login)
    MaterialButton btnLogin;
    @BindView(R.id.btn_create_account)
    MaterialButton btnCreateAccount;
    @BindView(R.id.btn_forgot_pass)
    MaterialButton btnForgotPass;
    @BindView(R.id.btn_complaints_book)
    ImageView btnComplaintsBook;

    @BindView(R.id.textView26)
    TextView tvVersion;

    /**
     * Set in onCreate before any listener is attached, so it is non-null whenever a button or
     * dialog callback uses it.
     */
    private LoginContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        enableEdgeToEdge(R.id.root_layout);

        // Must follow setContentView, since the views are looked up in the inflated layout. Before
        // this call every @BindView field is null.
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);

        initButtonListener();

        initKeyListener();

        DataManager sharedPreferenceHelper = new DataManager(this);
        // A true stored state is handed to updateState once at screen start. A false state leaves
        // the preferences untouched.
        boolean flagClearData = sharedPreferenceHelper.getState();
        if (flagClearData) {
            sharedPreferenceHelper.updateState();
        }

        setPerfil(5);

        // The label shows this fixed text, not the versionName that showValidateVersionAppAndFlags
        // reads from the package.
        tvVersion.setText("3.5.14");
    }

    private void initKeyListener() {
        // Enter or D-pad centre, on key down in the password field, clicks the login button, so
        // keyboard submission goes through the same operator and validation checks. Returning true
        // consumes that key-down, while other keys fall through to normal text entry.
        edtPass.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                    (i == KeyEvent.KEYCODE_DPAD_CENTER ||
                            i == KeyEvent.KEYCODE_ENTER)) {

                findViewById(R.id.btn_login).performClick();
                findViewById(R.id.btn_login).setPressed(true);

                return true;
            }
            return false;
        });
    }

    private void initButtonListener() {
        btnLogin.setOnClickListener(view -> {
            // Login only starts when an operator string is available. A null from Util.getOperador
            // makes the tap do nothing.
            String operador = Util.getOperador(this);
            if (operador != null) {
                login(operador);
            }
        });

        btnForgotPass.setOnClickListener(view -> Util.openWebPage(this, getString(R.string.url_forgot_pas)));

        btnCreateAccount.setOnClickListener(view -> startActivity(new Intent(this, RegistroPaso1Activity.class)));

        btnComplaintsBook.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www2.complaints-book.example/intranet/lrtemporal.aspx"))));
    }

    /**
     * A failed check shows its dialog and never reaches the presenter. On success the progress
     * dialog stays open until a presenter callback hides it. Both fields are trimmed, so "
     * 12345678 " is sent as "12345678".
     */
    private void login(String operator) {
        if (validateInput()) {
            showProgressDialog("Autenticando");
            presenter.login(edtUser.getText().toString().trim(), edtPass.getText().toString().trim(), operator);
        }
    }

    @Override
    public void navigateToScreenTwoStepVerification(String msj) {
        // The presenter's text travels as the "message" extra, which the next screen shows.
        // finish() removes login from the back stack.
        Intent intent = new Intent(this, TwoStepVerificationActivity.class);
        intent.putExtra("message", msj);
        startActivity(intent);
        this.finish();
    }


    @Override
    public void showMessageDia(String msj) {
        hideProgressDialog();
        showMessageDialog(msj);
    }

    @Override
    public void showTipDocAndUser(String tipDoc, String doc_number) {
        // mensaje is just the two parts joined, so "DNI" and "12345678" give "DNI12345678". It is
        // empty only when both are empty strings, and only then is runOneShotCollection skipped.
        String mensaje = String.format("%s", tipDoc + doc_number);
        Base64.getEncoder().encodeToString(mensaje.getBytes());

        if (!mensaje.isEmpty()) {
            runOneShotCollection();
        }
    }

    @Override
    public void showValidateVersionAppAndFlags(String minVersion, User response) {
        hideProgressDialog();
        // The installed versionName becomes supportedVersion and the server minimum becomes
        // currentVersion. If compareTo says the installed one is not lower, the flags are checked.
        // Otherwise the update dialog opens with request code 100, which onClickDialogButton
        // handles.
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
     * Each flag getter must return non-null, since equals is called on it directly. With
     * FlgContratoCG "S", the push token is handed on and a "LoginExitoso" event is logged. The
     * user then goes to change password when FlgClave is "N" in any case, or to home otherwise,
     * and this screen finishes.
     */
    private void validateFlags(User response) {

        if (response.getFlgContratoCG().equals("S")) {

            String TokenRecibido = FirebaseMessaging.getInstance().getToken().toString();
            FirebaseServicesToken hilo = new FirebaseServicesToken();
            hilo.onNewToken(TokenRecibido);


            Bundle params = new Bundle();
            params.putString("Plataforma", "Android");

            FirebaseAnalytics.getInstance(this).logEvent("LoginExitoso", params);

            if (response.getFlgClave().equalsIgnoreCase("N")) {
                startActivity(new Intent(this, CambiarContrasenaActivity.class));
            } else {
                startActivity(new Intent(this, HomeActivity.class));
            }

            finish();

        } else {

            // Outside "S", this screen stays open and several screens can start in sequence. For
            // example, flags "N", "N", "N" start change password, then update info, then terms,
            // and terms ends up on top. A FlgContratoCG value other than "S" or "N" only triggers
            // the FlgDatPer check.
            if (response.getFlgContratoCG().equals("N")) {
                if (response.getFlgClave().equals("N")) {
                    startActivity(new Intent(this, CambiarContrasenaActivity.class));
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
    public void onError(String msj) {
        hideProgressDialog();
        showMessageDialog(msj);
    }

    @Override
    public void onErrorWs(String msj) {
        hideProgressDialog();
        showApiErrorDialog(msj, true);
    }

    private boolean validateInput() {
        // The user field needs at least 4 characters after trimming, so "123" fails and "1234"
        // passes. The empty check is covered by the same length test. The password only has to be
        // non-empty after trimming. The first failing check shows its dialog and stops.
        if (TextUtils.equals(edtUser.getText().toString().trim(), "") || edtUser.getText().toString().trim().length() < 4) {
            showMessageDialog("DNI no válido.");
            return false;
        } else if (TextUtils.equals(edtPass.getText().toString().trim(), "")) {
            showMessageDialog("Contraseña no válida.");
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 retries login. When granted, the operator is read again. When denied, or
        // when grantResults is empty because the request was cancelled, the device's ANDROID_ID
        // string is used as the operator.
        if (requestCode == 2) {
            if (grantResults.length > 0 &&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                login(Util.getOperador(this));
            } else {
                login(Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID));
            }
        }

    }

    @Override
    public void onClickDialogButton(Dialog mDialog, int mRequestCode, int mWhichButton, Object data) {

        // Request 100 is the version dialog. Button 2 opens the store listing through a market:
        // URI and falls back to the web listing when no app handles it. Any other button clears
        // stored data and dismisses the dialog. The base handler then runs for every request code.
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

    public void runOneShotCollection() {
    }

}
