/*
 * Declares how a presenter asks the given interactor for recommendation data built from an
 * OSabioFinanciero request.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;

public interface RecomiendaPresenter<T> {
    void obtenerDatosRecomienda(SabioFinancieroInteractor interactor, OSabioFinanciero oSabioFinanciero);
}
