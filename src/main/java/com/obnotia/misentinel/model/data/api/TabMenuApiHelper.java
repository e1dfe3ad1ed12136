/*
 * Loads the tab menu's alert list and reads or cancels the user's subscription. obtenerAlertas
 * calls the general service through a raw Retrofit callback and maps failures to fixed Spanish
 * messages. The two subscription methods build a JSON body by hand and call the business service
 * through ApiAdapter.ClientCallback. Each result ends in at most one of onSuccess, onErrorWs or
 * onError on the supplied DataCallback. The class keeps no state.
 */
package com.obnotia.misentinel.model.data.api;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.MenuAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabMenuApiHelper {

    /**
     * With a raw DataCallback type, nothing at compile time ties the delivered MenuAlertaResponse
     * to the type the listener expects.
     */
    public void obtenerAlertas(OBase oBase, final DataCallback dataCallback){
        Call<MenuAlertaResponse> resultado = ApiAdapter.getApiService().obtenerMenu(oBase);
        resultado.enqueue(new Callback<MenuAlertaResponse>() {
            @Override
            public void onResponse(@NonNull Call<MenuAlertaResponse> call, @NonNull Response<MenuAlertaResponse> response) {
                if (response.isSuccessful()){
                    MenuAlertaResponse alertas = response.body();
                    if (alertas == null) {
                        dataCallback.onError(response.message());
                        return;
                    }
                    if (alertas.getCodigoWS().equalsIgnoreCase("0")){
                        dataCallback.onSuccess(alertas);
                    }else{
                        dataCallback.onErrorWs(alertas.getCodigoWS());
                    }
                }else{
                    // Any non-2xx status yields the same fixed message, and the HTTP reason phrase
                    // is dropped.
                    dataCallback.onError("Error de conexión");
                }
            }

            @Override
            public void onFailure(@NonNull Call<MenuAlertaResponse> call, @NonNull Throwable t) {
                // A SocketTimeoutException is told apart so the user sees a timeout message; every
                // other failure collapses to "Error".
                if (t instanceof SocketTimeoutException){
                    dataCallback.onError("Tiempo de espera agotado");
                }else{
                    dataCallback.onError("Error");
                }
            }
        });
    }

    /**
     * UsuTDoc carries the document type, Usuario the document number and SesionId the session
     * value passed by the caller.
     */
    public void getDataSubscription(String typeDocument, String document, String session, DataCallback<SuscripcionResponse> callback){
        JsonObject root = new JsonObject();
        root.addProperty("UsuTDoc", typeDocument);
        root.addProperty("Usuario", document);
        root.addProperty("SesionId", session);

        Call<SuscripcionResponse> web = ApiAdapter.getApiBusinessService().getDataSubscription(root.toString());
        web.enqueue(new ApiAdapter.ClientCallback<SuscripcionResponse>() {
            @Override
            public void onResponseSuccess(SuscripcionResponse response) {
                if (callback != null){
                    // Success is tested on getCodigoWS2, while onErrorWs receives getCodigoWS. The
                    // two response fields therefore drive different branches.
                    if (response.getCodigoWS2().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null){
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Sends the same body as getDataSubscription plus Prod, which carries the product number as a
     * JSON number rather than a string.
     */
    public void cancelSubscription(String typeDocument, String document, String session, int product, DataCallback<CancelaSuscripcionResponse> callback){
        JsonObject root = new JsonObject();
        root.addProperty("UsuTDoc", typeDocument);
        root.addProperty("Usuario", document);
        root.addProperty("SesionId", session);
        root.addProperty("Prod", product);

        Call<CancelaSuscripcionResponse> call = ApiAdapter.getApiBusinessService().cancelSubscription(root.toString());
        call.enqueue(new ApiAdapter.ClientCallback<CancelaSuscripcionResponse>() {
            @Override
            public void onResponseSuccess(CancelaSuscripcionResponse response) {
                if (callback != null){
                    // Uses the same two-field check as getDataSubscription: getCodigoWS2 decides
                    // success and getCodigoWS is reported.
                    if (response.getCodigoWS2().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null){
                    callback.onError(error);
                }
            }
        });
    }
}
