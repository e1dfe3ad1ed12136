/*
 * Gives every screen a shared base: each setContentView call finds the toolbar and title views and
 * installs the toolbar as the action bar, and the other methods wrap dialogs, progress, toasts,
 * insets and analytics events. Dialogs go through BaseDialogFragment with a request code. Their
 * button presses come back to onClickDialogButton, which closes the screen or restarts sign-in
 * depending on that code. The progress dialog lives in one field, so repeated shows reuse it and
 * hide removes it. setGoMainMenu changes what the toolbar's up arrow does.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.util.Util;

/**
 * Root of every screen: toolbar (R.id.toolbar with title R.id.titulo), dialogs, progress, toasts,
 * edge-to-edge insets and analytics events.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseDialogFragment.OnDialogButtonListener {

    /**
     * mToolbar and txtTitulo stay null when the layout has no view of the matching type, so
     * getmToolbar and getTxtTitulo can return null.
     */
    private Toolbar mToolbar;
    private TextView txtTitulo;
    /**
     * Non-null only between showProgressDialog and hideProgressDialog; while set, another show
     * only updates its text instead of stacking a second dialog.
     */
    private ProgressDialog progressDialog;
    private boolean goMainMenu;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    /**
     * Runs after every setContentView, so both fields follow the latest layout; a layout without a
     * Toolbar leaves the action bar as it was.
     */
    private void initToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        View titulo = findViewById(R.id.titulo);
        txtTitulo = titulo instanceof TextView ? (TextView) titulo : null;
        mToolbar = toolbar instanceof Toolbar ? (Toolbar) toolbar : null;
        if (mToolbar == null) return;
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        // Relies on getSupportActionBar being non-null right after setSupportActionBar was given a
        // toolbar.
        ab.setDisplayHomeAsUpEnabled(true);
        if (txtTitulo != null) {
            // With a custom title view, the built-in title is hidden. The activity title is copied
            // in only when the layout left the view empty, so a text set in the layout wins.
            ab.setDisplayShowTitleEnabled(false);
            if (txtTitulo.getText().length() == 0) txtTitulo.setText(getTitle());
        }
    }

    /** Edge to edge, with the system bars' insets as padding of the given root view. */
    public void enableEdgeToEdge(int rootId) {
        EdgeToEdge.enable(this);
        View root = findViewById(rootId);
        if (root == null) return;
        // The padding is replaced on each insets pass rather than added to, and the insets are
        // returned so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }

    public TextView getTxtTitulo() {
        return txtTitulo;
    }

    public void setIconBack() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);
    }

    public void setIconBackArrow() {
        setIconBack();
    }

    public void disableDisplayHomeAsUpEnabled() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(false);
    }

    /** With true, the toolbar's back arrow returns to the main menu instead of the previous screen. */
    public void setGoMainMenu(boolean goMainMenu) {
        this.goMainMenu = goMainMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (goMainMenu) {
                // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the back stack and
                // closes the screens above it, instead of creating another home screen.
                startActivity(new Intent(this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Colours window, status bar and toolbar by profile (0 premium, 1 free, 2, 3, 5 login, 6 registro). */
    public void setPerfil(Integer perfil) {
        Util.setPerfil(null, perfil, this, mToolbar, null);
    }

    /** Puts the icon at the end of the field, tinted with the premium colour or the primary one. */
    public void changeColor(boolean premium, EditText editText, int icono) {
        Drawable d = ContextCompat.getDrawable(this, icono);
        if (d == null) return;
        // Mutating before tinting keeps the tint off the drawable state shared with other uses of
        // the same resource.
        d = DrawableCompat.wrap(d.mutate());
        DrawableCompat.setTint(d, ContextCompat.getColor(this, premium ? R.color.premiun_ends : R.color.colorPrimary));
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
    }

    public void showFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** Stores whichever of the three values is given under the key. */
    public void storeData(Bundle bundle, String key, String texto, Integer numero, Boolean flag) {
        // Every non-null value is written under the same key, so passing more than one leaves only
        // the last one put: flag over number over text.
        if (texto != null) bundle.putString(key, texto);
        if (numero != null) bundle.putInt(key, numero);
        if (flag != null) bundle.putBoolean(key, flag);
    }

    /** Analytics event; with conPerfil the user's plan goes with it. */
    public void sendEvent(String evento, boolean conPerfil) {
        Bundle params = new Bundle();
        params.putString("Plataforma", "Android");
        // A DataManager is built on each call to read the plan; with conPerfil false only the
        // platform goes with the event.
        if (conPerfil) params.putString("TipoUsuario", new DataManager(this).esPremium() ? "Premium" : "Freemium");
        FirebaseAnalytics.getInstance(this).logEvent(evento, params);
    }

    public void showToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String mensaje) {
        if (progressDialog != null) {
            progressDialog.updateMessage(mensaje);
            return;
        }
        // The dialog is added through the activity's fragment manager, so its buttons report to
        // this activity's onClickDialogButton.
        progressDialog = ProgressDialog.newInstance(mensaje);
        progressDialog.showForResult(this, ProgressDialog.REQCOD_DIALOG_PROGRESS);
    }

    public void hideProgressDialog() {
        if (progressDialog == null) return;
        // commitAllowingStateLoss lets the hide work even after the state was saved, for example
        // when a response arrives in the background. Clearing the field makes the next show build
        // a new dialog.
        getSupportFragmentManager().beginTransaction().remove(progressDialog).commitAllowingStateLoss();
        progressDialog = null;
    }

    public void showMessageDialog(String mensaje) {
        showMessageDialog(getString(R.string.app_name), mensaje, MessageDialog.REQCOD_DIALOG_MESSAGE, getString(R.string.aceptar), "");
    }

    public void showMessageDialog(String titulo, String mensaje, int requestCode, String positivo, String negativo) {
        MessageDialog.newInstance(titulo, mensaje, positivo, negativo).showForResult(this, requestCode);
    }

    public void showMessageDialogWithResultCode(String mensaje, int requestCode) {
        showMessageDialog(getString(R.string.app_name), mensaje, requestCode, getString(R.string.aceptar), "");
    }

    /** Message whose accept button closes the screen. */
    public void showMessageDialogAndClose(String mensaje) {
        showMessageDialogWithResultCode(mensaje, MessageDialog.REQCOD_DIALOG_MESSAGE_CLOSE);
    }

    /** Looks up the text of an API error code; "99" (session expired) leads to the login screen. */
    public void showApiErrorDialog(String codigo, boolean cerrarPantalla) {
        MessageApiErrorDialog.newInstance(codigo, cerrarPantalla).showForResult(this, MessageApiErrorDialog.REQCOD_DIALOG_MENSAJE);
    }

    /** Clears the stored session and opens the login screen as the only one in the task. */
    public void navigateToLogin() {
        // The stored data is cleared first, so the login screen opens with no session. CLEAR_TASK
        // removes every other activity, so back cannot return to a signed-in screen.
        new DataManager(this).limpiarDatos();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int button, Object data) {
        // Request codes not listed here do nothing, so a screen that needs other answers must
        // override this method.
        switch (requestCode) {
            case MessageDialog.REQCOD_DIALOG_MESSAGE_CLOSE:
                finish();
                break;
            case MessageDialog.ERROR_FAIL_CODE_VALIDATION:
                // Too many failed codes: the sign-in starts again.
                navigateToLogin();
                break;
            case MessageApiErrorDialog.REQCOD_DIALOG_MENSAJE:
                if (dialog != null) dialog.dismiss();
                if (button == 0) {
                    finish();
                } else if (button == 1 && !(this instanceof FragmentCallback.Usuario)) {
                    // UserActivity logs out itself (cerrarSesion) before calling here.
                    navigateToLogin();
                }
                break;
            default:
                break;
        }
    }
}
