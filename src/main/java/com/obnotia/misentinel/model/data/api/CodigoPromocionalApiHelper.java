/*
 * Sends a promotional code to the backend and reports the outcome asynchronously through
 * ApiAdapter. A codigoWS of "0" passes the whole response to onSuccess. Any other code passes the
 * activation message to onError, the same method used for transport failures.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.promociones.OCodigoPromocional;
import com.obnotia.misentinel.model.data.api.response.promociones.CodigoPromocionalResponse;

public class CodigoPromocionalApiHelper {

    public void enviarCodigoPromocional(OCodigoPromocional codigoPromocional, DataCallback<CodigoPromocionalResponse> callback){
        ApiAdapter.getApiService().sendCodigoPromocional(codigoPromocional).enqueue(new ApiAdapter.ClientCallback<CodigoPromocionalResponse>() {
            @Override
            public void onResponseSuccess(CodigoPromocionalResponse data) {
            //Se debe capturar el codigo de respuesta WS, el cual nos indica si la activación del producto fue aplicada
                if (callback!=null) {
                    if(data.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(data);
                    }else {
                        // A rejected code and a network failure both reach onError with only a
                        // message string, so callers cannot tell them apart by which method is
                        // called.
                        callback.onError(data.getMsjActivacion());
                    }
                }
            }
            @Override
            public void onRequestFail(String message) {
                if (callback!=null)
                    callback.onError(message);
            }
        });
    }


}
