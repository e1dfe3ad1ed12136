/*
 * Declares the roles of the terms-acceptance screen: the view shows links, the optional terms
 * text, toasts and navigation; the presenter validates the checkboxes and coordinates; and the
 * interactor fetches terms versions and sends the update.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;

public interface TermsConditionsContract {
    interface View extends BaseTyC {
        void onError(String error);
        void onErrorWs(String error);
        void navigateToHome();
        void navigateToLogin();
        String getIntentString(String key);
        void visibleDetail();
        void showToast(String detail);
        void showProgressDia(String detail);
        void showContainTyC(String detail);
        void navigateUpdateData();
    }
    interface Presenter {
        void initialize();
        void obtenerTyC();
        void clickableSpanPoli();
        void clickableSpanTyC();
        void clickableSpanRestrictions();
        void clickableSpanGC();
        void actualizarContrato(String aceTyC, String otoCon);
        void onResume();
        /**
         * isChecked is the required terms box; isCheckOptional sets the consent flag.
         */
        void validarDatos(boolean isChecked, boolean isCheckOptional);
    }

    interface Interactor {
        void initializeValues();
        void obtenerTyC(DataCallback dataCallback);
        /**
         * Takes user and password besides the acceptance, the consent and the three int versions.
         */
        void actualizarContrato(String usuario, String clave, String aceTyC, String otoCon, int verTyC, int verPoli, int verDatPer, DataCallback dataCallback);
        void cleanDataManager();
    }
}
