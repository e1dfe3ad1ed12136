/*
 * Sends a contract-update request through the shared ApiService and routes the asynchronous result
 * to a DataCallback. A codigoWS of "0" goes to onSuccess, any other code goes to onErrorWs, and
 * HTTP or network failures arrive as onError with ClientCallback's fixed message.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.actualizaContrato.ActualizaContratoCGRequest;
import com.obnotia.misentinel.model.data.api.response.actualizaContrato.ActualizaContratoCGResponse;

import retrofit2.Call;

public class ActualizaContratoCGApiHelper {
    public void enviarActualizaContratoCG(ActualizaContratoCGRequest request, DataCallback<ActualizaContratoCGResponse> callback){
        ApiService service = ApiAdapter.getApiService();
        Call<ActualizaContratoCGResponse> call = service.sendUpdateContratoCG(request);
        call.enqueue(new ApiAdapter.ClientCallback<ActualizaContratoCGResponse>() {
            @Override
            public void onResponseSuccess(ActualizaContratoCGResponse data) {
                // A null callback makes the call fire-and-forget: the reply is still received but
                // ignored.
                if(callback != null){
                    // A String switch compares with equals, so only the exact text "0" succeeds;
                    // "00" or " 0" goes to onErrorWs.
                    switch (data.getCodigoWS()){
                        case "0":
                            callback.onSuccess(data);
                            break;
                        default:
                            callback.onErrorWs(data.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String errorMessage) {
                if(callback != null)
                    callback.onError(errorMessage);
            }
        });
    }
}
