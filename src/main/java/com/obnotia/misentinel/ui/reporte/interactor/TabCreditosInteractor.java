/*
 * Loads the credit-indicator catalogue for the credits tab, and the reactivation detail for the
 * stored document. On success, each catalogue entry whose code matches one of the presenter's
 * current indicators is marked as contained. The list is then reordered so marked entries come
 * first, and the whole response goes to the presenter. fetchReactiva reads the document type and
 * number already stored in DataManager and relays the result unchanged to the caller's callback.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.ObjIndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;
import com.obnotia.misentinel.ui.reporte.presenter.TabCreditosContract;

import java.util.Collections;
import java.util.Comparator;

public class TabCreditosInteractor implements TabCreditosContract.Interactor {

    private TabCreditosContract.Presenter presenter;
    private DataManager dataManager;

    public TabCreditosInteractor(TabCreditosContract.Presenter presenter) {
        this.presenter = presenter;
        dataManager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void obtenerListaIndicadores() {
        dataManager.obtenerListaIndicadores(new DataCallback() {
            @Override
            public void onErrorWs(String error) {
                presenter.getErrorWS(error);
            }

            @Override
            public void onSuccess(Object response) {

                boolean flag = false;

                IndicadoresResponse list = (IndicadoresResponse) response;

                // Codes are compared as text, ignoring case, after the numeric catalogue code is
                // turned into a String; if the presenter has no indicators, nothing is marked.
                if (presenter.indicador() != null) {
                    for (Indicador indicador : presenter.indicador()) {
                        for (ObjIndicadoresResponse itemIndicador : list.getIndicadores()) {
                            if (indicador.getCICodInd().equalsIgnoreCase(String.valueOf(itemIndicador.getCICodInd()))) {
                                itemIndicador.setContiene(true);
                            }
                        }
                    }
                }

                // Comparing b2 before b1 puts true ahead of false. Collections.sort is stable, so
                // entries keep their server order within each group; for example, [A false, B
                // true, C false] becomes [B, A, C].
                Collections.sort(list.getIndicadores(), new Comparator<ObjIndicadoresResponse>() {
                    @Override
                    public int compare(ObjIndicadoresResponse b1, ObjIndicadoresResponse b2) {
                        return Boolean.compare(b2.getContiene(), b1.getContiene());
                    }
                });

                if (flag) {

                    String recurso = DataManager.obtenerRecursoString(R.string.indicadores);
                    presenter.getTextNoIndicators(recurso);
                }

                presenter.getIndicadores(list);
            }

            @Override
            public void onError(String idError) {
                presenter.getError(idError);
            }
        });

    }

    @Override
    public void fetchReactiva(DataCallback<Reactiva> callback) {
        // The document comes from values stored in DataManager, not from arguments, so whatever
        // was stored last is what gets queried.
        dataManager.obtenerDetReactiva(dataManager.obtenerTipDocCredIndicadores(), dataManager.obtenerNumDoCreditosIndacadores(), new DataCallback<Reactiva>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(Reactiva response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String idError) {
                callback.onError(idError);
            }
        });
    }

}
