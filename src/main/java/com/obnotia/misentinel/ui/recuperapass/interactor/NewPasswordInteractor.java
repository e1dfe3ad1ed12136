/*
 * Forwards the two password recovery requests, link validation and setting a new password, to a
 * DataManager built on the application context. Each method wraps the caller's callback in a new
 * one that passes onSuccess, onError and onErrorWs through unchanged. The presenter therefore
 * receives exactly the outcome the data layer reports.
 */
package com.obnotia.misentinel.ui.recuperapass.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.ui.recuperapass.presenter.NewPasswordContract;

public class NewPasswordInteractor implements NewPasswordContract.Interactor {

    /**
     * Built once in the constructor and shared by both requests.
     */
    private final DataManager manager;

    public NewPasswordInteractor() {
        this.manager = new DataManager(SentinelApplication.getAppContext());
    }

    /**
     * Asks the data layer to check the recovery code taken from the link; the presenter then uses
     * the response's estado to decide which screen follows.
     */
    @Override
    public void fetchValidateLink(String codePass, final DataCallback<RecoverPassResponse> callback) {
        manager.validateLink(codePass, new DataCallback<RecoverPassResponse>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(RecoverPassResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The code and both password entries are passed as given; newPass and confirmPass are not
     * compared here.
     */
    @Override
    public void fetchGenerateNewPass(String codePass, String newPass, String confirmPass, final DataCallback<RecoverPassResponse> callback) {
        manager.generateNewPass(codePass, newPass, confirmPass, new DataCallback<RecoverPassResponse>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(RecoverPassResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
