/*
 * Defines the three roles of the premium membership screen. The view shows subscription data, the
 * cancel dialog and results. The presenter reacts to screen actions. The interactor fetches or
 * cancels the subscription and answers through DataCallback.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.DatosSuscripcion;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;
import com.obnotia.misentinel.ui.comun.BaseView;

public interface MemberPremiumContract {

    interface View extends BaseView{
        void showData(DatosSuscripcion data);
        /**
         * dateVen is the expiry text shown inside the cancellation confirmation.
         */
        void showDialogCancelSubscription(String dateVen);
        void showMessageUnsubscribe(String message);
        void hideCancelDialog();
    }

    interface Presenter{
        void getDataSubscription();
        /**
         * getCancelSubscription sends the cancellation itself, while actionCancelSubscription only
         * asks the view to open the confirmation dialog.
         */
        void getCancelSubscription();
        void actionCancelSubscription();

    }

    interface Interactor{
        void fetchDataSubscription(DataCallback<SuscripcionResponse> callback);
        void fetchCancelSubscription(int cod, DataCallback<CancelaSuscripcionResponse> callback);
    }
}
