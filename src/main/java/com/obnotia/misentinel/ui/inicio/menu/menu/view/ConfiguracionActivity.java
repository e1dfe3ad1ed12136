/*
 * Settings menu screen. It sets the profile from premium status and routes three taps bound by
 * ButterKnife. The premium card opens MemberPremiunActivity and closes this screen. The
 * change-password row opens CambiarContrasenaActivity on top. The sign-out row calls the sign-off
 * service.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.util.SentinelUtil;

public class ConfiguracionActivity extends UserActivity {

    @BindView(R.id.cv_member_premium)
    CardView cvMemberPremium;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        DataManager dataManager = new DataManager(this);
        // Premium users get profile 0 and everyone else 1.
        setPerfil(dataManager.esPremium() ? 0 : 1);
    }

    @OnClick({R.id.cv_member_premium, R.id.ln_cambiarContrasena, R.id.ln_cerrarSesion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_member_premium:
                startActivity(new Intent(this, MemberPremiunActivity.class));
                // Finishing removes settings from the back stack, so going back from the premium
                // screen does not land here.
                finish();
                break;
            case R.id.ln_cambiarContrasena:
                startActivity(new Intent(this, CambiarContrasenaActivity.class));
                break;
            case R.id.ln_cerrarSesion:
                closeSessionService();
                break;
        }
    }

    /**
     * Success and web-service errors both clear paginaInicial and call cerrarSesion, so the local
     * session ends even when the server reports a failure. Only a general error leaves the session
     * open, showing the message as both a toast and a dialog.
     */
    private void closeSessionService() {
        DataManager dataManager = new DataManager(this);
        dataManager.fetchSignOff(new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String errorWs) {
                SentinelUtil.paginaInicial = null;
                cerrarSesion();
            }

            @Override
            public void onSuccess(Boolean data) {
                SentinelUtil.paginaInicial = null;
                cerrarSesion();
            }

            @Override
            public void onError(String message) {
                showToast(message);
                SentinelUtil.paginaInicial = null;
                showMessageDialog(message);
            }
        });
    }


}
