/*
 * Declares the roles of the password registration step: the view shows legal links, progress and
 * the step-five result, the presenter validates and coordinates, and the interactor fetches terms
 * versions and sends the registration.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;

public interface Paso3Contract {
    interface View extends BaseTyC{
        void showValidationSuccessful(ORegistroPaso5 response);
        void showToast(String data);
        void showProgress(String b);
        void onError(String b);
        void onErrorWs(String b);
        /**
         * Reads a value passed to the screen by key, such as usuario.
         */
        String getIntentString(String key);
    }
    interface Presenter {
        void initialize();
        void clickableSpanPoli();
        void clickableSpanTyC();
        void clickableSpanGC();
        void validate(String clave, String claveConfirmacion, String usuario, boolean  aceptaTyc);
        void setPaso5Response(ORegistroPaso5 response);
        void onError(String b);
        void onErrorWs(String b);
        void obtenerTyC();
    }

    interface Interactor {
        void initializeValues(String usuario);
        /**
         * Versions travel as strings here, unlike the int versions of the other terms contracts.
         */
        void registrarPaso5(String clave, String aceTyc, String usuario,
                            String verTyC, String verPoli, String verDatPer);

        void obtenerTyC(DataCallback dataCallback);
    }

}
