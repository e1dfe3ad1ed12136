/*
 * Handles the last step of password recovery: it reads a code from an incoming Firebase Dynamic
 * Link, gives it to a NewPasswordPresenter to check, and lets the user type and confirm a new
 * password. The presenter drives the screen through the NewPasswordContract.View methods.
 * showLayoutNewPass inflates the layout and binds the views. showStateScreen stores a result
 * message in ParamsSingleton and then opens StateMessageActivity. The code taken from the link is
 * kept in cod and is sent with both passwords when Save is pressed.
 */
package com.obnotia.misentinel.ui.recuperapass;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.ParamsSingleton;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.recuperapass.dialog.NotSaveDialog;
import com.obnotia.misentinel.ui.recuperapass.presenter.NewPasswordContract;
import com.obnotia.misentinel.ui.recuperapass.presenter.NewPasswordPresenter;

public class NuevaContrasenaActivity extends BaseActivity implements NewPasswordContract.View {

    @BindView(R.id.edt_new_password)
    TextInputEditText edtNewPass;
    @BindView(R.id.edt_confirm_password)
    TextInputEditText edtConfPass;
    @BindView(R.id.cv_tooltip_pass)
    CardView cvInfoTooltip;

    /**
     * Assigned in onCreate after the link lookup has started. The lookup's listener runs on the
     * main thread, so it only runs after onCreate returns and always sees the presenter set.
     */
    private NewPasswordContract.Presenter presenter;
    /**
     * Tooltip toggle. When true, the next tap on the info icon shows the card; when false, the
     * next tap hides it.
     */
    private boolean showInfo = true;
    /**
     * Holds the value of the link's "code" query parameter. It stays null if the link had no code
     * or an empty one, and it is passed unchanged to generateNewPass.
     */
    String cod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDynamicLink();
        presenter = new NewPasswordPresenter(this);
    }

    @Override
    public void showLayoutNewPass() {
        // onCreate sets no layout, so the bound fields stay null until this runs. onViewClicked
        // and validate both need it to have been called first.
        setContentView(R.layout.activity_new_password);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        setIconBack();
    }

    private void getDynamicLink() {
        // The listeners are tied to this activity. A null result means the intent carried no
        // dynamic link, and nothing further happens.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener( this, pendingDynamicLinkData -> {
            if (pendingDynamicLinkData != null) {
                Uri deepLink = pendingDynamicLinkData.getLink();
                showDynamicLink(deepLink);
            }
        }).addOnFailureListener(this, e -> showToast(e.getMessage()));
    }

    private void showDynamicLink(Uri deepLink) {

        // For example, a link ending in ?code=XYZ gives "XYZ". A missing or empty parameter skips
        // validateLink entirely.
        String codigo = deepLink.getQueryParameter("code");
        if (codigo != null && !codigo.isEmpty()) {
            cod = codigo;
            presenter.validateLink(codigo);
        }
    }

    @OnClick({ R.id.btn_save, R.id.btn_cancel, R.id.imv_tooltip })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (validate()) {

                    String token_firebase = FirebaseMessaging.getInstance()
                            .getToken()
                            .toString();

                    FirebaseServicesToken firebaseMessagingService = new FirebaseServicesToken();
                    firebaseMessagingService.onNewToken(token_firebase);

                    Bundle bundle = new Bundle();
                    bundle.putString("Plataforma", "Android");

                    FirebaseAnalytics mFirebaseAnalytics;
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    mFirebaseAnalytics.logEvent("CambioContrasenaExitoso", bundle);

                    // Both fields are trimmed again here, so the presenter gets the same text that
                    // validate checked.
                    presenter.generateNewPass(cod, edtNewPass.getText().toString().trim(), edtConfPass.getText().toString().trim());
                }

                break;
            case R.id.btn_cancel:
                showNotSaveDialog();
                break;

            case R.id.imv_tooltip:
                // Each tap flips the card between VISIBLE and GONE and inverts showInfo to match.
                // The card starts with whatever visibility the layout gives it.
                if (showInfo) {
                    cvInfoTooltip.setVisibility(View.VISIBLE);
                    showInfo = false;
                } else {
                    cvInfoTooltip.setVisibility(View.GONE);
                    showInfo = true;
                }
                break;
        }
    }

    @Override
    public void showStateScreen(String state) {
        ParamsSingleton.getInstance().setStateNewPass(state);
        Intent intent = new Intent(this, StateMessageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int option, Object data) {
        // 100 is the request code that showNotSaveDialog uses. Option 2 closes the screen, and any
        // other option leaves it open. The base handler still runs for every click, whether or not
        // it matches.
        if (requestCode == 100) {
            if (option == 2) {
                finish();
                dialog.dismiss();
            }
        }
        super.onClickDialogButton(dialog, requestCode, option, data);
    }

    private void showNotSaveDialog() {
        NotSaveDialog notSaveDialog = NotSaveDialog.newInstance();
        notSaveDialog.showForResult(this, 100);
    }

    @Override
    public void onError(String error) {
        showMessageDialog(error);
    }

    @Override
    public void onErrorWs(String error) {
        showApiErrorDialog(error, true);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    private boolean validate() {
        // Trimming means "abc " and "abc" count as equal, and a field of only spaces counts as
        // empty. The checks run in order and stop at the first failure, so the user sees only one
        // toast.
        String pass = edtNewPass.getText().toString().trim();
        String confPass = edtConfPass.getText().toString().trim();

        if (pass.isEmpty()) {
            showToast("Debe ingresar su contraseña");
            return false;
        }

        if (confPass.isEmpty()) {
            showToast("Debe confirmar su contraseña");
            return false;
        }

        if (!pass.equals(confPass)) {
            showToast("Las contraseñas deben ser iguales");
            return false;
        }

        return true;
    }
}
