/*
 * Coordinates the credits tab with a TabCreditosInteractor built around this presenter.
 * setIndicadores stores the list and starts the interactor's indicator load, while the get methods
 * forward indicator results, the empty text and errors to the view. Reactiva data is instead
 * fetched with a callback local to getReactiva. onDestroy clears the view, after which every
 * forwarding path drops its result.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;
import com.obnotia.misentinel.ui.reporte.interactor.TabCreditosInteractor;

import java.util.ArrayList;

public class TabCreditosPresenter implements TabCreditosContract.Presenter {

    private TabCreditosContract.View view;
    private ArrayList<Indicador> indicadores;
    private TabCreditosContract.Interactor interactor;

    public TabCreditosPresenter(TabCreditosContract.View view){
        this.view=view;
        interactor=new TabCreditosInteractor(this);
    }

    public void getErrorWS(String message) {
        if (view!=null) {
            view.showErrorWS(message);
        }
    }


    public void getError(String message) {
        if (view!=null) {
            view.showError(message);
        }
    }


    public void getTextNoIndicators(String message) {
        if (view!=null) {
            view.showTextNoIndicators(message);
        }
    }


    public void getIndicadores(IndicadoresResponse indicadoresResponse) {
        if (view!=null) {
            view.showIndicadores(indicadoresResponse);
        }
    }

    /**
     * The list is stored before the load starts, so indicador() returns it from then on.
     */
    public void setIndicadores(ArrayList<Indicador> indicadores) {
        this.indicadores=indicadores;
        interactor.obtenerListaIndicadores();

    }

    /**
     * Returns the stored list, which is null until setIndicadores has run.
     */
    public ArrayList<Indicador> indicador() {
        return indicadores;
    }

    /**
     * The callbacks check the view first, so a reply after onDestroy is ignored.
     */
    public void getReactiva() {
        interactor.fetchReactiva(new DataCallback<Reactiva>() {
            @Override
            public void onErrorWs(String message) {
                if (view!=null) {
                    view.showErrorWS(message);
                }
            }

            @Override
            public void onSuccess(Reactiva reactiva) {
                // An empty entity list shows nothing at all, not even a message; for example, size
                // 0 skips the dialog.
                if ( view!=null && reactiva.getEntidades().size()>0 ){
                    view.showReactivaDialog(reactiva.getEntidades());
                }
            }

            @Override
            public void onError(String message) {
                if (view!=null) {
                    view.showError(message);
                }
            }
        });
    }

    /**
     * Not part of the contract, so callers need a TabCreditosPresenter reference to detach the
     * view.
     */
    public void onDestroy() {
        this.view=null;
    }
}
