/*
 * Fetches the terms and conditions version and sends a contract update through a DataManager built
 * on the application context. initializeValues must run before actualizarContrato, because the
 * update reads the email and phone stored there. Results reach the caller's raw DataCallback. For
 * the update, both onError and onErrorWs from the data layer arrive at the caller as onErrorWs.
 * cleanDataManager clears the manager's stored data.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.model.data.api.response.actualizaContrato.ActualizaContratoCGResponse;
import com.obnotia.misentinel.ui.registro.presenter.ActualizaContractoCGContract;

public class ActualizaContractoCGInteractor implements ActualizaContractoCGContract.Interactor  {
    private DataManager manager;
    /**
     * Set only by initializeValues and null until then; sent as is with every contract update.
     */
    private String correo;
    private String celular;

    public ActualizaContractoCGInteractor() {
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    /**
     * The parameter order is phone first, then email, the reverse of how the fields are declared.
     */
    @Override
    public void initializeValues(String celular, String correo) {
        this.correo = correo;
        this.celular = celular;
    }

    /**
     * Passes the VersionTyC result to a raw callback, so the caller has to cast it.
     */
    @Override
    public void obtenerTyC(final DataCallback callback){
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

    /**
     * Combines the stored email and phone with the document fields, acceptance flag and version
     * given here.
     */
    @Override
    public void actualizarContrato(String numeroDocumento, String codigoVerificador, int tipoDocumento,
                                   int aceptaInv, int version, final DataCallback callback) {
        manager.sendActualizaContrato(correo, celular, numeroDocumento, codigoVerificador, tipoDocumento, aceptaInv, version,
            new DataCallback<ActualizaContratoCGResponse>() {
                @Override
                public void onErrorWs(String error) {
                    callback.onErrorWs(error);
                }

                @Override
                public void onSuccess(ActualizaContratoCGResponse result) {
                    callback.onSuccess(result);
                }

                // Reported as onErrorWs rather than onError, so the caller sees a single error
                // path for this request.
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
