/*
 * Asks the DataManager whether an email and phone pair is valid and passes each outcome unchanged
 * to the caller's DataCallback of Boolean. It keeps no state, so initializeValues is empty.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.registro.presenter.UpdateDataContract;

public class UpdateDataInteractor implements UpdateDataContract.Interactor {
    private DataManager manager;

    public UpdateDataInteractor() {
        this.manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void initializeValues() {

    }

    /**
     * The Boolean is passed through without being inspected, so the caller decides what true or
     * false means.
     */
    public void validateEmailPhone(String correo, String telefono, final DataCallback<Boolean> callback) {
        manager.validateEmailPhone(correo, telefono, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
