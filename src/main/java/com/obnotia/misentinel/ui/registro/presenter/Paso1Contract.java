/*
 * Declares the roles of the first registration step: the presenter validates input and relays the
 * user's full name and errors, and the interactor registers the data and looks up the user.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;

public interface Paso1Contract {

    interface View {
        void showUserFullName(String v);

        void showToast(String data);

        void showProgress(String b);

        void showPaso2Activity();

        void onError(String b);
    }

    interface Presenter {
        /**
         * Receives user, email, document digit and phone, in that order.
         */
        void vilidate(String usuario, String correo, String numDoc, String telefono);

        void navigateToPaso2Activity();

        void getUserFullName(String usuario);

        void setUserFullName(String v);

        void onError(String b);
    }

    interface Interactor {
        void registrarPaso2(String usuario, String correo, String numDoc, String telefono);

        void obtenerUsuario(String usuario);

        void obtenerTyC(DataCallback dataCallback);
    }
}
