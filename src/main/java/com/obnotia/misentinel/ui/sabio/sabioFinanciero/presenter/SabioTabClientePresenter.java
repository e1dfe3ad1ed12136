/*
 * Client-tab presenter that keeps the view it is given and builds its own
 * SabioTabClientInteractor, passing itself so that interactor holds a reference back to this
 * presenter.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.ui.sabio.interactor.SabioTabClientInteractor;

public class SabioTabClientePresenter implements SabioTabClienteContract.Presenter {
    private SabioTabClienteContract.View view;
    private SabioTabClienteContract.Interactor interactor;

    public SabioTabClientePresenter(SabioTabClienteContract.View view) {
        this.view = view;
        // Every contract method below has an empty body, so neither the view nor the interactor is
        // called from this class.
        interactor = new SabioTabClientInteractor(this);
    }

    @Override
    public void inicializar() {

    }

    @Override
    public void mostrarDatos(ACConsultaCrediticiaResponse consultaCrediticiaResponse) {

    }

    @Override
    public void mostrarProgressDialog() {

    }

    @Override
    public void ocultarProgressDialog() {

    }

    @Override
    public void mostrarMessageDialog(String mensaje) {

    }

    @Override
    public void mostrarApiErrorDialog(String mensaje, boolean route) {

    }
}
