/*
 * Loads the terms version and sends contract updates through a DataManager built on the
 * application context, passing every result to the caller's raw DataCallback. Unlike
 * ActualizaContractoCGInteractor, it takes the email and phone as arguments on each update and
 * keeps no state of its own, so initializeValues does nothing. Both error kinds from the update
 * are reported through onErrorWs.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.model.data.api.response.actualizaContrato.ActualizaContratoCGResponse;
import com.obnotia.misentinel.ui.registro.presenter.TermsConditionsContract;

public class TermsConditionsInteractor implements TermsConditionsContract.Interactor {
    private DataManager manager;


    public TermsConditionsInteractor() {
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void obtenerTyC(final DataCallback callback) {
        manager.obtenerVersionTyC(new DataCallback<VersionTyC>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(VersionTyC result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void initializeValues() {}

    /**
     * All fields, email and phone included, go straight to sendActualizaContrato in the same
     * order.
     */
    @Override
    public void actualizarContrato(String correo, String celular, final String numeroDocumento,
                                   final String codigoVerificador, int tipoDocumento,
                                   int aceptaInv, int version, final DataCallback callback) {
        manager.sendActualizaContrato(correo, celular, numeroDocumento,
                codigoVerificador, tipoDocumento, aceptaInv, version,
                new DataCallback<ActualizaContratoCGResponse>() {
                    @Override
                    public void onErrorWs(String error) {
                        callback.onErrorWs(error);
                    }

                    @Override
                    public void onSuccess(ActualizaContratoCGResponse result) {
                        callback.onSuccess(result);
                    }

                    // onError is reported as onErrorWs, leaving the caller one error path for this
                    // request.
                    @Override
                    public void onError(String error) {
                        callback.onErrorWs(error);
                    }
                });
    }

    @Override
    public void cleanDataManager() {
        manager.limpiarDatos();
    }
}
