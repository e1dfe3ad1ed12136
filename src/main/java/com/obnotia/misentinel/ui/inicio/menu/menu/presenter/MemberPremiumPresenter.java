/*
 * Drives the premium membership screen. It fetches the subscription through
 * MemberPremiumInteractor, shows it, and caches its expiry date so a later cancel action can show
 * that date in the confirmation dialog. Cancelling sends a request, then closes the dialog and
 * reports the server's client message as either a success notice or an error, depending on the
 * returned status. Every callback checks view for null before touching it.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;
import com.obnotia.misentinel.ui.inicio.menu.menu.interactor.MemberPremiumInteractor;

public class MemberPremiumPresenter implements MemberPremiumContract.Presenter {

    private final MemberPremiumContract.View view;
    private final MemberPremiumContract.Interactor interactor;
    /**
     * Expiry date from the last successful fetch. It stays null until getDataSubscription
     * succeeds, and actionCancelSubscription passes it on as is.
     */
    String dateVen;

    public MemberPremiumPresenter(MemberPremiumContract.View view) {
        this.view = view;
        this.interactor = new MemberPremiumInteractor();
    }

    @Override
    public void getDataSubscription() {
        interactor.fetchDataSubscription(new DataCallback<SuscripcionResponse>() {
            @Override
            public void onErrorWs(String errorWs) {
                if (view != null)
                    view.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(SuscripcionResponse data) {
                if (view != null) {
                    view.showData(data.getDatosSuscripcion());
                    // Cached only inside the view check, so no date is kept when there is no view.
                    dateVen = data.getDatosSuscripcion().getFchVencimiento();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null)
                    view.onError(message);
            }
        });
    }

    @Override
    public void getCancelSubscription() {
        // A fixed code of 20 is sent with every cancellation request.
        interactor.fetchCancelSubscription(20, new DataCallback<CancelaSuscripcionResponse>() {
            @Override
            public void onErrorWs(String errorWs) {
                if (view != null)
                    view.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(CancelaSuscripcionResponse data) {
                if (view != null) {
                    // Status is lower-cased before comparing, so "OK", "Ok" and "ok" all count as
                    // success. Any other status, such as "ERROR", is shown as an error using the
                    // same client message.
                    if (data.getEstado().toLowerCase().equals("ok")) {
                        view.showMessageUnsubscribe(data.getMensajeCliente());
                        view.hideCancelDialog();
                    } else {
                        // On failure the dialog is closed before the error appears; on success the
                        // notice is shown first and the dialog closed after.
                        view.hideCancelDialog();
                        view.onError(data.getMensajeCliente());
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (view != null)
                    view.onError(message);
            }
        });
    }

    @Override
    public void actionCancelSubscription() {
        // Before any successful fetch, dateVen is still null and the dialog receives null.
        if (view != null)
            view.showDialogCancelSubscription(dateVen);
    }

}
