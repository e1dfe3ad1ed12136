/*
 * Groups the presenter, view and interactor roles of the client tab as nested interfaces. The
 * presenter repeats the view's four dialog methods and adds inicializar and mostrarDatos for a
 * credit-query response, while the interactor fetches data by document type, document number and
 * session id.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;

public interface SabioTabClienteContract {
    interface Presenter {
        void inicializar();
        void mostrarDatos(ACConsultaCrediticiaResponse consultaCrediticiaResponse);
        void mostrarProgressDialog();
        void ocultarProgressDialog();
        void mostrarMessageDialog(String mensaje);
        void mostrarApiErrorDialog(String mensaje, boolean route);
    }

    interface View {
        void mostrarProgressDialog();
        void ocultarProgressDialog();
        void mostrarMessageDialog(String mensaje);
        void mostrarApiErrorDialog(String mensaje, boolean route);
    }

    interface Interactor {
        void obtenerDatos(String tipoDocumento, String numeroDocumento, String idSession);
    }
}
