/*
 * Declares the credits tab roles: the view shows indicators, a no-indicators text, a dialog
 * listing Reactiva entities, and errors. The presenter holds the indicator list and relays
 * results. The interactor loads the indicator list and fetches Reactiva data into a DataCallback
 * it is given.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Entidades;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;

import java.util.ArrayList;
import java.util.List;

public interface TabCreditosContract {
    interface View {
        void showErrorWS(String message);
        void showError(String message);
        void showTextNoIndicators(String message);
        void showIndicadores(IndicadoresResponse indicadoresResponse);
        void showReactivaDialog(List<Entidades> list);
    }

    interface Presenter {
        void getErrorWS(String message);
        void getError(String message);
        void getTextNoIndicators(String message);
        void getIndicadores(IndicadoresResponse indicadoresResponse);
        void getReactiva();
        ArrayList<Indicador> indicador();
        /**
         * In TabCreditosPresenter this both stores the list and starts the indicator load, so it
         * doubles as the start call.
         */
        void setIndicadores(ArrayList<Indicador> indicadores);
    }

    interface Interactor {
        void obtenerListaIndicadores();
        /**
         * Results come back through the supplied callback rather than through the presenter's get
         * methods.
         */
        void fetchReactiva(DataCallback<Reactiva> dataCallback);
    }
}
