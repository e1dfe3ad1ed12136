/*
 * Shows a failed identity validation, with two messages from the intent as title and description,
 * and logs a failure event. When the shared resulVISO is 18 the action button says try again and
 * opens identity validation on top of this screen. Any other value labels the button "Finalizar"
 * and sends it to login. Cancel always goes to login, and this screen never clears the singleton.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;

public class RegAlertVisoActivity extends BaseActivity {
    @BindView(R.id.tv_alert_title)
    TextView tvAlertTitle;
    @BindView(R.id.tv_alert_description)
    TextView tvAlertSubTitle;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.imv_alert)
    ImageView imvAlert;

    String message1;
    String message2;
    private VisoSingleton visoSingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_validation_viso);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        disableDisplayHomeAsUpEnabled();
        visoSingleton = VisoSingleton.getInstance();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            message1 = bundle.getString("massage1");
            message2 = bundle.getString("massage2");

            tvAlertTitle.setText(message1);
            tvAlertSubTitle.setText(message2);
        }

        initTextButton();
        // The event is sent on each creation, including re-creation.
        sendEvent("ValidacionIdentidadFallida", false);
    }

    private void initTextButton() {
        // resulVISO is the value the validate-identity presenter stored for a non-zero result.
        if (visoSingleton.resulVISO == 18) {
            btnAction.setText(getString(R.string.btn_try_again));
        } else {
            btnAction.setText("Finalizar");
        }
        imvAlert.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ups));
    }

    @OnClick({R.id.btn_action, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                actionButton();
                break;
            case R.id.btn_cancel:
                actionCancel();
                break;
        }
    }

    private void actionButton() {
        if (visoSingleton.resulVISO == 18) {
            // No flags are set and this screen does not finish, so it stays below the new
            // validation screen.
            startActivity(new Intent(this, RegVaIidateIdentityActivity.class));
        } else {
            // Every value except 18 ends the flow at login, finishing this screen.
            Intent i = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    private void actionCancel() {
        // Cancel ignores resulVISO and always returns to login.
        Intent i = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After a restore this screen uses the object returned by the bundle instead of
        // getInstance().
        outState.putSerializable("Objeto", visoSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        visoSingleton = (VisoSingleton) savedInstanceState.getSerializable("Objeto");
    }
}
