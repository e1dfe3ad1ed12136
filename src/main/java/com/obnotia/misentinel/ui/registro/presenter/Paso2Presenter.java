/*
 * Relays the second registration step between its view and interactor. Phone validation goes
 * straight to the interactor, and navigation and error results are forwarded to the view only
 * while it is non-null.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import android.text.TextUtils;

import com.obnotia.misentinel.ui.registro.interactor.Paso2Interactor;

public class Paso2Presenter implements Paso2Contract.Presenter {

    private Paso2Contract.View view;
    private Paso2Interactor interactor;

    public Paso2Presenter(Paso2Contract.View view) {
        this.view = view;
        this.interactor = new Paso2Interactor(this);
    }

    @Override
    public void validarNumeroTelefonico(String correo, String telefono) {
        interactor.validarTelefono(correo, telefono);
    }

    @Override
    public void navigateToPaso3Activity() {
        if (view != null){
            view.showPaso3Activity();
        }
    }

    @Override
    public void onError(String b) {
        if (view != null) {
            view.onError(b);
        }
    }

    @Override
    public void onErrorWs(String b) {
        if (view != null){
            view.onErrorWs(b);
        }
    }

    /**
     * Returns false and shows a toast when celular is null or empty; otherwise returns true.
     */
    private boolean validar(String celular){

        if (TextUtils.isEmpty(celular)){
            view.showToast("Ingrese un número de celular");
            return false;
        }else {
            return true;
        }
    }
}
