package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;

/**
 * Contract for the screen where a signed-in user updates their email and phone before signing the
 * contract again.
 */
public interface UpdateDataContract {
    interface View {
        void showToast(String message);
        void showProgressDia(String message);
        /**
         * Called only after the server accepted the pair. The values are passed on to the contract
         * screen.
         */
        void navigateToActualizaContrato(String celular, String correo);
        void onError(String error);
        void onErrorWs(String error);
    }

    interface Presenter {
        void initialize();
        void validarDatos(String celular, String correo);
    }

    interface Interactor {
        void initializeValues();
        /**
         * The email comes first here, the reverse of validarDatos.
         */
        void validateEmailPhone(String correo, String telefono, DataCallback<Boolean> callback);
    }
}
