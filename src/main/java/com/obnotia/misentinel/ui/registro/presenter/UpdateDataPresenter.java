/*
 * validarDatos stops at the first failing local check and shows a toast. Otherwise it shows a
 * progress dialog and asks the interactor to check the pair with the server. The callback forwards
 * errors to the view and navigates only on a true result, passing both values on unchanged.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.registro.interactor.UpdateDataInteractor;

/**
 * Checks the phone and email locally, then with the server; a valid pair moves on to the contract.
 */
public class UpdateDataPresenter implements UpdateDataContract.Presenter {
    private UpdateDataContract.View view;
    private UpdateDataContract.Interactor interactor;

    public UpdateDataPresenter(UpdateDataContract.View view) {
        this.view = view;
        this.interactor = new UpdateDataInteractor();
    }

    @Override
    public void initialize() {
        interactor.initializeValues();
    }

    @Override
    public void validarDatos(final String celular, final String correo) {
        // Same rules as the registration screen for email and phone.
        if (celular.length() < 9 || !celular.startsWith("9")) {
            view.showToast("Ingrese un celular valido");
            return;
        }
        // Reached only with a valid phone; here the email is only tested for being empty.
        if (correo.isEmpty()) {
            view.showToast("Campo Correo vacío");
            return;
        }
        view.showProgressDia("Validando");
        // The interactor takes the email first and the phone second, the reverse of this method's
        // parameters.
        interactor.validateEmailPhone(correo, celular, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                if (view != null) view.onErrorWs(error);
            }

            @Override
            public void onSuccess(Boolean result) {
                // Only a true result moves on; the values sent are the ones the view passed in.
                if (view != null && result) view.navigateToActualizaContrato(celular, correo);
            }

            @Override
            public void onError(String error) {
                if (view != null) view.onError(error);
            }
        });
    }
}
