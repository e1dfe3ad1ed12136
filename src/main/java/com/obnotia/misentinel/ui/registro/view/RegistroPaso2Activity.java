/*
 * Second registration screen: collects a mobile number for the user carried over from step one and
 * asks the presenter to validate it. Continue stays enabled only while the number passes a local
 * format check. The presenter then reports back through Paso2Contract.View, and on success the
 * user id is passed to step three. The progress dialog opened by showProgress is closed on each
 * outcome, before the next screen or an error dialog appears.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.registro.presenter.Paso2Contract;
import com.obnotia.misentinel.ui.registro.presenter.Paso2Presenter;
import com.obnotia.misentinel.ui.widget.CheckedImageView;

public class RegistroPaso2Activity extends BaseActivity implements Paso2Contract.View{
    @BindView(R.id.edt_phone) TextInputEditText etCelular;
    @BindView(R.id.btnContinuar) MaterialButton btnContinuar;
    @BindView(R.id.tv_sub_title) TextView tvSubtitle;
    @BindView(R.id.imgStep1) CheckedImageView cim1;
    @BindView(R.id.imgStep2) CheckedImageView cim2;

    private String usuario;
    private String mail;
    Paso2Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso2);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        initView();
        initEvents();
        presenter = new Paso2Presenter(this);
        Intent i = getIntent();
        // usuario and mail come from the extras that RegistroPaso1Activity puts in the Intent.
        // usuario is null if this screen is started without them.
        usuario = i.getStringExtra("usuario");
        mail = i.getStringExtra("mail");
        setIconBackArrow();
        sendEvent("VerRegistroPasoDos", false);
    }

    private void initEvents() {
        etCelular.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAGS", "onTextChanged: " + s.toString().length());
                // Enabled only for exactly nine characters starting with 9. For example, 912345678
                // enables it, while 91234567 (eight characters) and 812345678 do not. The check
                // sees the raw text, while the click sends the trimmed text.
                btnContinuar.setEnabled(s.toString().startsWith("9") && s.toString().length() == 9);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        setPerfil(6);
        tvSubtitle.setText(getString(R.string.subtitle_generate_code));
        cim1.setChecked(true);
        cim2.setChecked(true);
    }

    @OnClick({R.id.btnContinuar, R.id.btn_sign_in_here})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinuar:
                // Sends the step-one user with the trimmed number. The result arrives as
                // showPaso3Activity, onError or onErrorWs.
                presenter.validarNumeroTelefonico(usuario, etCelular.getText().toString().trim());
                break;
            case R.id.btn_sign_in_here:
                navigateToLogin();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        int id = item.getItemId();

        if(id == android.R.id.home ){
            finish();
        }

        return true;
    }

    @Override
    public void showPaso3Activity() {
        hideProgressDialog();
        // Only usuario is forwarded to step three.
        Intent i = new Intent(this,RegistroPaso3Activity.class);
        i.putExtra("usuario",usuario);
        startActivity(i);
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
    public void showToast(String message) {
        Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

}
