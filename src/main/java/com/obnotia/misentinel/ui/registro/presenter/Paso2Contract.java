/*
 * Declares the roles of the phone-validation registration step: the presenter passes email and
 * phone to the interactor, and the view shows progress, toasts and errors and moves on to step
 * three.
 */
package com.obnotia.misentinel.ui.registro.presenter;

public interface Paso2Contract {
    interface View{
        void showToast(String data);
        void showProgress(String b);
        void showPaso3Activity();
        void onError(String b);
        void onErrorWs(String b);
    }

    interface Presenter {
        void validarNumeroTelefonico(String correo, String telefono);
        void navigateToPaso3Activity();
        void onError(String b);
        void onErrorWs(String b);
    }

    interface Interactor {
        void validarTelefono(String telefono, String codigo);
    }
}
