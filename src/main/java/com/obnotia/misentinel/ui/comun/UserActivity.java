/*
 * Base for logged-in screens: applies the premium or standard theme from stored user data and
 * keeps a static foreground flag in SentinelUtil. It also handles logout and the result of the API
 * error dialog. Subclasses call super.onCreate before setContentView, so the theme is set before
 * any views inflate.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.util.SentinelUtil;

public abstract class UserActivity extends BaseActivity implements FragmentCallback.Usuario {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    DataManager dm = new DataManager(this);
	    if (dm.esPremium()) {
		    int appTheme = R.style.AppThemePremium;
		    setTheme(appTheme);
	    } else {
		    int appTheme = R.style.AppTheme;
		    setTheme(appTheme);
	    }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Static flag shared by every screen derived from this class; whichever start or stop runs
        // last decides its value.
        SentinelUtil.IsInBackGround = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        SentinelUtil.IsInBackGround = true;
    }

    @Override
    public void cerrarSesion() {
        DataManager dm = new DataManager(this);
	    dm.limpiarDatos();
	    SentinelUtil.paginaInicial = 0;

	    // The clear-task flags drop every activity in the current task, so back cannot return to a
	    // logged-in screen. Resetting paginaInicial above makes the next home screen open on page
	    // 0.
	    Intent intent = new Intent(this, LoginActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    startActivity(intent);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int buttonClicked, Object data) {
        if (requestCode == MessageApiErrorDialog.REQCOD_DIALOG_MENSAJE) {
            if (buttonClicked == 1) {
                cerrarSesion();
            }else if(buttonClicked == 0) {
                finish();
            }
        }
        // The base handler still runs for every request code, including after logout or finish.
        super.onClickDialogButton(dialog, requestCode, buttonClicked, data);
}

}
