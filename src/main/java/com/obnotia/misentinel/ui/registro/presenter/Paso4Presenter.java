/*
 * Runs the last registration step. initialize hands the interactor the step-five response stored
 * on the shared VisoSingleton instance, and setPaso6Response shows progress and starts the
 * step-six registration. Navigation and error results go to the view only while it is non-null.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.ui.registro.interactor.Paso4Interactor;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;

public class Paso4Presenter implements Paso4Contract.Presenter {

    private Paso4Contract.View view;
    private Paso4Contract.Interactor interactor;
    VisoSingleton visoSingleton;

    public Paso4Presenter(Paso4Contract.View view) {
        this.view = view;
        this.interactor = new Paso4Interactor(this);
        // initialize reads this instance's paso5 field at call time, not at construction.
        this.visoSingleton = VisoSingleton.getInstance();
    }

    @Override
    public void initialize() {
        if (view != null){
            interactor.initialize(visoSingleton.paso5);
        }
    }


    @Override
    public void setPaso6Response() {
        view.showProgress("Espere...");
        interactor.registrarPaso6();
    }

    @Override
    public void actionNavigate() {
        if(view != null){
            view.navigateToHome();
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
}
