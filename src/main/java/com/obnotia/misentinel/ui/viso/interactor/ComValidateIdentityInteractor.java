/*
 * Fetches the identity-validation questionnaire through DataManager and hands the result to the
 * caller. obtenerCuestionario wraps the caller's DataCallback so that a service error, a general
 * error or a success each reaches it unchanged. sendTransaction issues a transaction request
 * through the same DataManager. The only state is that DataManager, created once in the
 * constructor.
 */
package com.obnotia.misentinel.ui.viso.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.ui.viso.presenter.ValidateIdentityContract;

public class ComValidateIdentityInteractor implements ValidateIdentityContract.Interactor {

    private DataManager manager;

    /**
     * The DataManager is built here from the application context returned by SentinelApplication.
     */
    public ComValidateIdentityInteractor() {
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void obtenerCuestionario(final DataCallback<CuestionarioResponse> callback) {
        // Nothing is checked or changed on the way, so whatever message or response arrives is
        // passed to the caller as it is.
        manager.getCuestionario(new DataCallback<CuestionarioResponse>() {
            @Override
            public void onErrorWs(String messageError) {
                callback.onErrorWs(messageError);
            }

            @Override
            public void onError(String messageError) {
                callback.onError(messageError);
            }

            @Override
            public void onSuccess(CuestionarioResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void sendTransaction() {
        manager.enviarTransaccion(new DataCallback<BaseResponse>() {
            @Override
            public void onError(String messageError) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onErrorWs(String messageError) {

            }
        });
    }
}
