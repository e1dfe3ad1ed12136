/*
 * Declares the roles of the final registration step: the interactor receives the step-five
 * response and registers step six, and the view shows progress and errors and navigates home.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;

public interface Paso4Contract {
    interface View{
        void showProgress(String b);
        void navigateToHome();
        void onError(String b);
        void onErrorWs(String b);
    }

    interface Presenter {
        void initialize();
        void setPaso6Response();
        void actionNavigate();
        void onError(String b);
        void onErrorWs(String b);
    }

    interface Interactor {
        void initialize(ORegistroPaso5 response);
        void registrarPaso6();
        void login();
    }
}
