/*
 * Declares the view, presenter and interactor roles for re-accepting the contract. The view shows
 * links and errors and reads intent extras, the presenter coordinates, and the interactor fetches
 * terms versions and sends the acceptance.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;

public interface ActualizaContractoCGContract {
    interface View extends BaseTyC {
        void onError(String error);
        void onErrorWs(String error);
        void navigateToHome();
        void navigateToLogin();
        String getIntentToString(String key);
    }
    interface Presenter {
        void initialize();
        void obtenerTyC();
        void clickableSpanPoli();
        void clickableSpanTyC();
        void clickableSpanGC();
        void actualizarContrato(String aceTyC, String otoCon);
        void onResume();
    }

    interface Interactor {
        void initializeValues(String celular, String correo);
        void obtenerTyC(DataCallback dataCallback);
        /**
         * The three version numbers come from the last terms fetch.
         */
        void actualizarContrato(String aceTyC, String otoCon, int verTyC, int verPoli, int verDatPer, DataCallback dataCallback);
        void cleanDataManager();
    }
}
