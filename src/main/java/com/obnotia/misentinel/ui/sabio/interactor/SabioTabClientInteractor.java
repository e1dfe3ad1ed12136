/*
 * Loads a client's credit consultation for the tab through the DataManager and reports back to the
 * presenter. The interactor asks the presenter for a progress dialog before the request. Every
 * callback path hides that dialog, then shows the data, an API error dialog or a message dialog.
 */
package com.obnotia.misentinel.ui.sabio.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ConsultaCrediticia;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter.SabioTabClienteContract;

public class SabioTabClientInteractor implements SabioTabClienteContract.Interactor {
    private String tipoDocCli, nroDocCli, docRefereido, nombre, apePat, apeMat, nomReferido, nroServicio;
    private ConsultaCrediticia objConCredeticia;
    private SabioTabClienteContract.Presenter presenter;
    private DataManager dataManager;

    public SabioTabClientInteractor(SabioTabClienteContract.Presenter presenter) {
        this.presenter = presenter;
        // The DataManager is built here from the application context rather than passed in, so
        // each interactor creates its own instance.
        this.dataManager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void obtenerDatos(String tipoDoc, String numDoc, String numServicio) {
        presenter.mostrarProgressDialog();
        this.dataManager.obtenerConsultaCrediticia(tipoDoc, numDoc, numServicio, new DataCallback<ACConsultaCrediticiaResponse>() {
            @Override
            public void onSuccess(ACConsultaCrediticiaResponse response) {
                presenter.ocultarProgressDialog();
                // Only a web-service code of "0" reaches mostrarDatos; any other code just closes
                // the progress dialog with nothing shown.
                if (response.getCodigoWS().equals("0")) {
                    presenter.mostrarDatos(response);
                }
            }

            @Override
            public void onErrorWs(String msgerror) {
                presenter.ocultarProgressDialog();
                presenter.mostrarApiErrorDialog(msgerror,false);

            }

            @Override
            public void onError(String message) {
                presenter.ocultarProgressDialog();
                presenter.mostrarMessageDialog(message);
            }
        });
    }
}
