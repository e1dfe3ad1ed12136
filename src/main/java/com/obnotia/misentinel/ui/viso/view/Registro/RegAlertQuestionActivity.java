/*
 * Shows the result of a questionnaire answer, using up to three messages from the launching
 * intent. It picks an icon from the shared VisoSingleton's estado and always labels the action
 * button as a retry. Retry goes to login when codError is 17 and otherwise restarts identity
 * validation, clearing the singleton either way. Cancel goes to login without clearing it. Back
 * does nothing, and the singleton reference is saved and restored with instance state.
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

public class RegAlertQuestionActivity extends BaseActivity {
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
    String message3;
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
            // The keys are spelled "massage", matching what RegQuestionsActivity puts in the
            // intent.
            message1 = bundle.getString("massage1");
            message2 = bundle.getString("massage2");
            // When both messages are present they fill the R.string.message_alert_viso template;
            // otherwise the title shows only message1.
            if (message2 != null && message1 != null) {
                tvAlertTitle.setText(String.format(getString(R.string.message_alert_viso), message1, message2));
            } else {
                tvAlertTitle.setText(message1);
            }

            message3 = bundle.getString("massage3");
            tvAlertSubTitle.setText(message3);
        }

        initButtonName();
    }

    private void initButtonName() {
        // Only "Pendiente", "Aprobado" and "Sin Respuesta" change the image; any other estado
        // keeps the layout's default.
        switch (visoSingleton.estado) {
            case "Pendiente":
            case "Aprobado":
                imvAlert.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ups));
                break;
            case "Sin Respuesta":
                imvAlert.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ups_time));
                break;
        }
        btnAction.setText(getString(R.string.btn_try_again));
    }

    @OnClick({R.id.btn_action, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                actionButton();
                break;
            case R.id.btn_cancel:
                // Cancel returns to login and finishes this screen but leaves the singleton
                // unchanged.
                Intent i = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
    }

    private void actionButton() {
        // A codError of 17 sends retry back to login; any other value reopens identity validation.
        if (visoSingleton.codError == 17) {
            Intent i = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
            // The clear still runs after finish(), so the next attempt starts with estado empty
            // and the numeric fields at zero.
            visoSingleton.clear();
        } else {
            startActivity(new Intent(this, RegVaIidateIdentityActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            visoSingleton.clear();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The singleton is stored in saved state; after a restore this screen uses the object
        // returned by the bundle instead of getInstance().
        outState.putSerializable("Objeto", visoSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        visoSingleton = (VisoSingleton) savedInstanceState.getSerializable("Objeto");
    }
}
