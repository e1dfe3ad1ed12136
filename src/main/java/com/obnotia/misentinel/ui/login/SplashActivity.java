/*
 * Decides which screen to show first on launch. With no stored user it goes straight to login.
 * Otherwise it maps an optional push type to a destination, revalidates the stored session and
 * saves the returned user data. It then checks the installed version against the backend before
 * routing by the user's contract, password and personal-data flags. A session failure clears
 * stored data and falls back to login, while an older install raises dialog 100, whose buttons
 * onClickDialogButton handles.
 */
package com.obnotia.misentinel.ui.login;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view.AlertaPersonalActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.registro.view.ActualizarInfoActivity;
import com.obnotia.misentinel.ui.registro.view.TermsAndConditionsActivity;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.Version;

public class SplashActivity extends BaseActivity {

    private DataManager dataManager;

    private Intent intentoLogin;

    /**
     * Value of the "tipo" extra when the launch carries one; null on a plain launch.
     */
    String tipoNotificacion;

    private String usuario;

    private String password;

    /**
     * Set only when a push type arrived; validateVersionApp starts it in place of a plain Home
     * intent.
     */
    private Intent intentoPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        enableEdgeToEdge(R.id.root_layout);

        dataManager = new DataManager(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tipoNotificacion = extras.getString("tipo");
        }
        usuario = dataManager.obtenerUsuario();
        password = dataManager.obtenerContrasena();

        intentoLogin = new Intent(this, LoginActivity.class);
        // The login intent carries the same push type, so LoginActivity receives it as well.
        if (tipoNotificacion != null) intentoLogin.putExtra("tipo", tipoNotificacion);

        // A missing or empty stored user skips the session check entirely and finishes the splash
        // right away.
        if (usuario != null && !usuario.equals("")) {
            Intent intentoHome = new Intent(this, HomeActivity.class);
            // A push notification opens its screen after the session and version checks.
            if (tipoNotificacion != null) {
                Intent intentPush;
                // Type 1 opens personal alerts and 3 the message inbox. Types 2 and 4 open Home
                // with the type passed along, and any other value opens plain Home.
                switch (tipoNotificacion) {
                    case "1":
                        intentPush = new Intent(this, AlertaPersonalActivity.class);
                        break;
                    case "2":
                    case "4":
                        intentPush = new Intent(this, HomeActivity.class);
                        intentPush.putExtra("tipo", tipoNotificacion);
                        break;
                    case "3":
                        intentPush = new Intent(this, MensajesBandejaActivity.class);
                        break;
                    default:
                        intentPush = new Intent(this, HomeActivity.class);
                        break;
                }
                // If the target already runs in the task, the activities above it are cleared and
                // that instance receives the intent instead of a new one being created.
                intentPush.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentoPush = intentPush;
                login();
            } else {
                intentoHome.putExtra("tipo", tipoNotificacion);
                login();
            }
        } else {
            startActivity(intentoLogin);
            finish();
        }

    }

    private void login() {
        // Both failure callbacks clear stored data and finish, so a rejected or unreachable
        // session always lands on a fresh login screen.
        dataManager.fetchValidateSession(dataManager.getSessionIdOtp(), new DataCallback<User>() {
            @Override
            public void onSuccess(User response) {
                // The user data is saved before the version check, which reads the user's flags
                // through obtenerDatosUsuario.
                dataManager.guardardatos(response, usuario, password);
                validateVersionApp();
            }

            @Override
            public void onError(String message) {
                dataManager.limpiarDatos();
                startActivity(intentoLogin);
                finish();
            }

            @Override
            public void onErrorWs(String message) {
                dataManager.limpiarDatos();
                startActivity(intentoLogin);
                finish();
            }
        });

    }

    /**
     * Obtener la Version de la Aplicacion, desde el Backend
     */
    private void validateVersionApp() {
        dataManager.obtenerVersionApp(new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                String version = Util.getPackageInfo(SplashActivity.this).versionName;
                Version verBackend = new Version(response),
                        verInstalled = new Version(version);
                // Routing continues only when Version orders the installed name at or after the
                // backend's; an older install gets update dialog 100.
                if (verInstalled.compareTo(verBackend) >= 0) {
                    // The current messaging token is handed to FirebaseServicesToken once it is
                    // available, without waiting before routing.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnSuccessListener(token -> new FirebaseServicesToken().onNewToken(token));
                    // With contract flag "S" the user goes to the push destination, or to Home
                    // when there is none, and the splash finishes.
                    if (dataManager.obtenerDatosUsuario().getFlgContratoCG().equals("S")) {
                        if (dataManager.obtenerDatosUsuario().getFlgClave().equalsIgnoreCase("N")) {
                            startActivity(intentoPush != null ? intentoPush : new Intent(SplashActivity.this, HomeActivity.class));
                        } else {
                            Intent i = intentoPush != null ? intentoPush : new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(i);
                        }
                        finish();
                    } else {
                        // Without "S", each check below can start its own screen in order, so a
                        // terms screen started last ends on top. The splash is not finished in
                        // this branch.
                        if (dataManager.obtenerDatosUsuario().getFlgContratoCG().equals("N") && dataManager.obtenerDatosUsuario().getFlgClave().equals("N")) {
                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        }
                        if (dataManager.obtenerDatosUsuario().getFlgDatPer().equals("N")) {
                            startActivity(new Intent(SplashActivity.this, ActualizarInfoActivity.class));
                        }
                        if (dataManager.obtenerDatosUsuario().getFlgContratoCG().equals("N")) {
                            Intent i = new Intent(getApplicationContext(), TermsAndConditionsActivity.class);
                            startActivity(i);
                        }
                    }
                } else
                    showMessageDialog(getString(R.string.app_name), getString(R.string.version), 100, "ACTUALIZAR_APP", "CANCELAR");
            }

            // A failed version lookup shows the error and clears stored data but leaves the splash
            // open.
            @Override
            public void onError(String message) {
                showApiErrorDialog(message, false);
                dataManager.limpiarDatos();
            }

            @Override
            public void onErrorWs(String message) {
                showApiErrorDialog(message, false);
                dataManager.limpiarDatos();
            }
        });
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int codMessage, int codButton, Object codComment) {
        // Code 100 is the update dialog. Button 2 opens the store listing; any other button clears
        // stored data and finishes the splash.
        if (codMessage == 100) {
            if (codButton == 2) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market URI is tried first; if no app handles it, the web store URL is
                    // opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_market) + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    actionView(getString(R.string.url_play_store) + appPackageName);
                }
            } else {
                dataManager.limpiarDatos();
                dialog.dismiss();
                finish();
            }
        }
        // The base handler runs for every dialog, including code 100 after the handling above.
        super.onClickDialogButton(dialog, codMessage, codButton, codComment);
    }

    private void actionView(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checking resolveActivity first means the call does nothing, rather than throw, when no
        // app can open the URL.
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
    }
}
