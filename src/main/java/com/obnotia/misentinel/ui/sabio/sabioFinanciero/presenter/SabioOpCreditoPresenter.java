/*
 * Implements SabioOpPresenter around a SabioFinancieroInteractor supplied at construction;
 * obtenerLista has an empty body, so calling it does nothing and the interactor is not used.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;

public class SabioOpCreditoPresenter  implements SabioOpPresenter{
    private SabioFinancieroInteractor sabioFinancieroInteractor;

    public SabioOpCreditoPresenter(SabioFinancieroInteractor sabioFinancieroInteractor) {
        this.sabioFinancieroInteractor = sabioFinancieroInteractor;
    }

    @Override
    public void obtenerLista() {

    }
}
