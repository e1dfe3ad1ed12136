/*
 * Validates the first registration step's input on the client. When it passes, it shows a progress
 * message and asks the interactor to register the data. The interactor is built with this
 * presenter, whose setUserFullName, navigateToPaso2Activity and onError relay to the view only
 * while it is non-null.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import android.text.TextUtils;

import com.obnotia.misentinel.ui.registro.interactor.Paso1Interactor;

public class Paso1Presenter implements Paso1Contract.Presenter {
    private Paso1Contract.View view;
    private Paso1Contract.Interactor interactor;

    public Paso1Presenter(Paso1Contract.View view) {
        this.view = view;
        this.interactor = new Paso1Interactor(this);
    }

    @Override
    public void vilidate(String usuario, String correo, String numDoc, String telefono) {
        if(validar(usuario, correo, numDoc)){
            view.showProgress("Espere");
            interactor.registrarPaso2(usuario, correo, numDoc, telefono);
        }
    }

    @Override
    public void navigateToPaso2Activity() {
        if(view != null){
            view.showPaso2Activity();
        }
    }

    @Override
    public void getUserFullName(String usuario) {
        if (view != null) {
            interactor.obtenerUsuario(usuario);
        }
    }

    @Override
    public void setUserFullName(String v) {
        if (view != null) {
            view.showUserFullName(v);
        }
    }

    @Override
    public void onError(String b) {
        if (view != null) {
            view.onError(b);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: empty usuario,
     * then usuario shorter than 8 characters ("1234567" fails), then empty correo, then empty
     * numDoc. telefono is not checked here and goes to the interactor as entered.
     */
    private boolean validar(String usuario, String correo, String numDoc){
        if(TextUtils.isEmpty(usuario)){
            view.showToast("Debe ingresar su usuario");
            return false;
        }else if (usuario.length()<8){
            view.showToast("El usuario debe tener como mínimo 8 dígitos");
            return false;
        }
        else if (TextUtils.isEmpty(correo)){
            view.showToast("Debe escribir un correo electrónico");
            return false;
        }else if (TextUtils.isEmpty(numDoc)){
            view.showToast("Debe escribir su dígito verificador");
            return false;
        }
        else {
            return true;
        }
    }
}
