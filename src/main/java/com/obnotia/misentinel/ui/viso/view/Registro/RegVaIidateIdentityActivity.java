/*
 * Start screen of identity validation during registration. Once RegValidateIdentityPresenter is
 * initialized, the start button requests the questionnaire. The answer either sends the codes and
 * questions to RegQuestionsActivity or sends two messages to RegAlertVisoActivity, and both paths
 * finish this screen. Errors appear in dialogs while this screen stays open.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.content.Intent;
import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.viso.presenter.RegValidateIdentityPresenter;
import com.obnotia.misentinel.ui.viso.presenter.ValidateIdentityContract;

import java.util.ArrayList;

/**
 * Registration identity step: asks for the questionnaire and opens the question screen, or the
 * alert screen when the service does not allow it.
 */
public class RegVaIidateIdentityActivity extends BaseActivity implements ValidateIdentityContract.View {
    private ValidateIdentityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_validate_identity);
        enableEdgeToEdge(R.id.root_layout);
        presenter = new RegValidateIdentityPresenter(this);
        presenter.initialize();
        findViewById(R.id.btn_start).setOnClickListener(v -> presenter.getQuestionary());
    }

    @Override
    public void showProgressDia(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void showRegValQuestionIdentityActivity(int codCue, String codEva, ArrayList<Pregunta> preguntas) {
        Intent i = new Intent(this, RegQuestionsActivity.class);
        // These keys (codCue, codEva, array) are how RegQuestionsActivity receives the
        // questionnaire.
        i.putExtra("codCue", codCue);
        // The questions screen reads the evaluation code as an int.
        i.putExtra("codEva", Integer.parseInt(codEva));
        // The list is stored as a Serializable extra, so each Pregunta in it must be serializable.
        i.putExtra("array", preguntas);
        startActivity(i);
        finish();
    }

    @Override
    public void showAlertActivity(String message1, String message2) {
        Intent i = new Intent(this, RegAlertVisoActivity.class);
        // The keys are spelled massage1 and massage2, and RegAlertVisoActivity has to read the
        // same keys.
        i.putExtra("massage1", message1);
        i.putExtra("massage2", message2);
        startActivity(i);
        finish();
    }

    @Override
    public void onError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void onErrorWs(String error) {
        // false keeps this screen open after a service error, so the start button can be pressed
        // again.
        showApiErrorDialog(error, false);
    }

    @Override
    public void onBackPressed() {
    }
}
