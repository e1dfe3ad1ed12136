/*
 * First registration screen: collects a DNI, an email and a check digit, shows the holder's name
 * once the DNI is long enough, and forwards the entries to the next step. The activity is its own
 * TextWatcher for the DNI field and reports to Paso1Presenter, which calls back through the
 * Paso1Contract.View methods to show progress, errors or the looked-up name, or to open the second
 * step. Views must be bound before initView and the listeners run, and the presenter must exist
 * before the DNI watcher is attached, because any DNI edit may call it.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.registro.presenter.Paso1Contract;
import com.obnotia.misentinel.ui.registro.presenter.Paso1Presenter;
import com.obnotia.misentinel.ui.widget.CheckedImageView;

public class RegistroPaso1Activity extends BaseActivity implements Paso1Contract.View , TextWatcher {
    @BindView(R.id.include_tooltip_dni) View includeTooltipDni;

    @BindView(R.id.edt_dni) TextInputEditText etUsuario;
    @BindView(R.id.edt_email) TextInputEditText etMail;
    @BindView(R.id.edt_check_digit) TextInputEditText etDigitoVer;
    @BindView(R.id.tv_user) TextView tvUser;
    @BindView(R.id.imgStep1) CheckedImageView cim1;
    @BindView(R.id.tv_sub_title) TextView tvSubtitle;


    /**
     * True while the DNI tooltip is hidden. The tooltip icon flips it, and the close icon resets
     * it so that the next icon tap shows the tooltip again.
     */
    private boolean clicked = true;

    Paso1Contract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso1);
        enableEdgeToEdge(R.id.root_layout);
        // Binding must come before initView, because initView reads the bound views.
        ButterKnife.bind(this);
        initView();
        presenter = new Paso1Presenter(this);

        // Attached only after the presenter exists, since onTextChanged may call it on the first
        // keystroke.
        etUsuario.addTextChangedListener(this);
        setIconBackArrow();
    }

    private void initView(){
        setPerfil(6);
        tvSubtitle.setText(getString(R.string.subtitle_enter_details));
        cim1.setChecked(true);

        // Swaps the end icon of the check-digit field: the green validation icon when the field
        // holds any text, the plain icon when it is empty.
        etDigitoVer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (!s.toString().isEmpty()) {
                        etDigitoVer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_validation_green, 0);
                    } else {
                        etDigitoVer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_validation, 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendEvent("VerRegistroPasoUno", false);
    }

    @OnClick({R.id.btn_next, R.id.btn_sign_in_here, R.id.imv_close, R.id.imv_tooltip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Passes the trimmed DNI, email and check digit plus an empty fourth argument. The
                // presenter answers through showProgress, onError or showPaso2Activity.
                presenter.vilidate(etUsuario.getText().toString().trim() , etMail.getText().toString().trim()
                        , etDigitoVer.getText().toString().trim(),"");
                break;
            case R.id.btn_sign_in_here:
                navigateToLogin();
                break;
            case R.id.imv_close:
                includeTooltipDni.setVisibility(View.GONE);
                clicked = true;
                break;
            case R.id.imv_tooltip:
                if (clicked){
                    includeTooltipDni.setVisibility(View.VISIBLE);
                    clicked = false;
                } else {
                    includeTooltipDni.setVisibility(View.GONE);
                    clicked = true;
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Returns true for every item, but only home does anything: it closes this step and goes
        // back.
        int id = item.getItemId();

        if(id == android.R.id.home ){
            finish();
        }

        return true;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPaso2Activity() {
        // Closes the dialog opened by showProgress before leaving. The trimmed DNI and email
        // travel as the usuario and mail extras, which RegistroPaso2Activity reads.
        hideProgressDialog();
        Intent i = new Intent(this,RegistroPaso2Activity.class);
        i.putExtra("usuario", etUsuario.getText().toString().trim());
        i.putExtra("mail", etMail.getText().toString().trim());
        startActivity(i);
    }

    @Override
    public void showUserFullName(String fullName) {
        tvUser.setVisibility(View.VISIBLE);
        tvUser.setText(fullName);
    }

    @Override
    public void onError(String message) {
        hideProgressDialog();
        showMessageDialog(message);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // More than 7 characters, counted before trimming, triggers a name lookup on every
            // edit. For example, typing the 8th digit and then the 9th asks twice. At 7 characters
            // or fewer the name line is hidden and cleared, so a stale name does not stay visible.
            if (s.length() > 7) {
                presenter.getUserFullName(s.toString().trim());
            } else {
                tvUser.setVisibility(View.GONE);
                tvUser.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
