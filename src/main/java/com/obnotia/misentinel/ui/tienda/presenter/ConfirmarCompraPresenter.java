/*
 * Groups the contract between the purchase-confirmation presenter and its view. The presenter
 * offers a single confirm action. The view shows and hides progress, navigates on success or back
 * to card entry with an error, reports errors, handles Play services failures, opens web pages and
 * supplies its Context.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

public interface ConfirmarCompraPresenter {
    interface Presenter {
        void confirmarCompra();
    }

    interface View {
        void showPurchaseProgress(String message);

        void hidePurchaseProgress();

        void navigateToCompraExitosa(String fecha, String nroOperacion, String correoCliente);

        void onApiError(String errorMessage, boolean isFinalError);

        void onCompraError(String errorMessage);

        void navigateToDatosTarjetaWithError(String errorMessage);

        /**
         * Receives the repairable exception from Google Play services so the view can decide how
         * to respond.
         */
        void handlePlayServicesError(GooglePlayServicesRepairableException e);

        void openWebPage(String url);

        Context getContext();
    }
}
