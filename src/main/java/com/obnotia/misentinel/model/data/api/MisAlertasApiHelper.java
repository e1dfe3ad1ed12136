/*
 * Fetches the user's personal alerts through the shared API service and reports the outcome to a
 * DataCallback. Code "0" delivers the list of alerts, any other codigoWS goes to onErrorWs, and
 * request failures go to onError. A null callback lets the request run with its result discarded.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.mis_alertas.OMisAlertas;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.ListadoAlertasPersonales;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.MisAlertasResponse;

import java.util.List;

import retrofit2.Call;

public class MisAlertasApiHelper {
    public void listarMisAlertasPersonales(OMisAlertas o, DataCallback<List<ListadoAlertasPersonales>> callback){

        Call<MisAlertasResponse> call = ApiAdapter.getApiService().getMisAlertasPersonales(o);
        call.enqueue(new ApiAdapter.ClientCallback<MisAlertasResponse>() {
            @Override
            public void onResponseSuccess(MisAlertasResponse response) {
                if(callback != null){
                    switch (response.getCodigoWS()) {
                        case "0":
                            // Only the alert list is unwrapped from the response; the wrapper is
                            // not passed on.
                            callback.onSuccess(response.getListadoAlertasPersonales());
                            break;
                        default:
                            // A code such as "4" reaches the caller unchanged.
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if(callback != null){
                    callback.onError(message);
                }
            }
        });
    }
}
