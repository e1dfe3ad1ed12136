/*
 * Forwards subscription lookups and cancellations to a DataManager built from the application
 * context. Each of the three outcomes it reports (success, web-service error or general error) is
 * passed unchanged to the callback the presenter supplied. No state is kept between calls.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;
import com.obnotia.misentinel.ui.inicio.menu.menu.presenter.MemberPremiumContract;

public class MemberPremiumInteractor implements MemberPremiumContract.Interactor{

    private DataManager manager;

    /**
     * The DataManager is built from the application-wide context, so callers create this
     * interactor without passing any context.
     */
    public MemberPremiumInteractor() {
        this.manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void fetchDataSubscription(DataCallback<SuscripcionResponse> callback) {
        // The anonymous callback only relays, so whatever thread DataManager calls back on is the
        // thread the presenter's callback runs on.
        manager.getDataSubscription(new DataCallback<SuscripcionResponse>() {
            @Override
            public void onErrorWs(String errorWs) {
                callback.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(SuscripcionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @Override
    public void fetchCancelSubscription(int cod, DataCallback<CancelaSuscripcionResponse> callback) {
        manager.cancelSubscription(cod, new DataCallback<CancelaSuscripcionResponse>() {
            @Override
            public void onErrorWs(String errorWs) {
                callback.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(CancelaSuscripcionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
