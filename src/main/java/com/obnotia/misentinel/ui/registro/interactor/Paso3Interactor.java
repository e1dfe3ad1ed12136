/*
 * Sends the step 5 registration request, built from the stored user name and the values passed in,
 * and loads the terms version for the caller. initializeValues must be called first, since
 * registrarPaso5 reads usuario from it. On success the request object itself is handed to the
 * presenter for later steps, and the user name is saved through DataManager. Errors go to the
 * presenter's onErrorWs or onError.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.RegistroApiHelper;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.ui.registro.presenter.Paso3Contract;

public class Paso3Interactor implements Paso3Contract.Interactor {
    private Paso3Contract.Presenter presenter;
    private DataManager manager;
    private RegistroApiHelper apiHelper;
    /**
     * Set by initializeValues and null until then.
     */
    private String usuario;

    public Paso3Interactor(Paso3Contract.Presenter presenter) {
        this.presenter = presenter;
        this.manager = new DataManager(SentinelApplication.getAppContext());
        this.apiHelper = new RegistroApiHelper();
    }

    public void initializeValues(String usuario) {
        this.usuario = usuario;
    }

    public void registrarPaso5(String clave, String correo, String celular,
                               String pregunta, String respuesta1, String respuesta2) {
        // Declared final so the callback can hand this same object to the presenter.
        final ORegistroPaso5 paso5 = new ORegistroPaso5(usuario, clave, correo,
                celular, pregunta, 8, respuesta1, respuesta2);
        // setVerTyC receives the same pregunta value that was passed to the constructor.
        paso5.setVerTyC(pregunta);
        apiHelper.registrarPaso5(paso5, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The presenter gets the request before the user name is saved; both happen only
                // after the server accepts the step.
                presenter.setPaso5Response(paso5);
                manager.guardarUsuario(paso5.getUsuario());
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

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

}
