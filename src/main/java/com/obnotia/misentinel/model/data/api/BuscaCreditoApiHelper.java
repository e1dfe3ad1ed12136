/*
 * Fetches pre-approved credit offers and a redirect URL for a user session. Each method builds a
 * JSON object with Usuario, SesionId and origenAplicacion, serializes it with Gson and enqueues
 * the matching ApiService call through ApiAdapter. A reply whose codigoWS is "0" goes to the
 * callback's onSuccess, any other code goes to onErrorWs, and transport failures go to onError.
 * Both calls are asynchronous, and a null callback discards the result.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.response.credito.Direccionamiento;
import com.obnotia.misentinel.model.data.api.response.credito.Ofertas;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;

public class BuscaCreditoApiHelper {

    public void obtenerOfertasCredito(String usuario,String sesionId,int origenAplicacion,DataCallback<OfertasPreAprobadas> callback){
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("Usuario", usuario);
        jsonData.addProperty("SesionId", sesionId);
        jsonData.addProperty("origenAplicacion", origenAplicacion);
        Gson gson = new Gson();
        // The object is turned into a JSON string because getOfertasCredito takes a String body
        // that carries its own JSON header.
        ApiAdapter.getApiService().getOfertasCredito(gson.toJson(jsonData)).enqueue(new ApiAdapter.ClientCallback<Ofertas>() {
            @Override
            public void onResponseSuccess(Ofertas responseData){
                if (callback!=null) {
                    // Comparing from the literal means a null codigoWS does not throw here; it is
                    // routed to onErrorWs with null as the code.
                    if("0".equals(responseData.getCodigoWS()))
                        callback.onSuccess(responseData.getOfertasPreAprobadas());
                    else
                        callback.onErrorWs(responseData.getCodigoWS());
                }
            }
            @Override
            public void onRequestFail(String message) {
                if (callback!=null)
                    callback.onError(message);
            }
        });
    }

    /**
     * The callback is raw-typed, and on success it receives the whole Direccionamiento reply
     * rather than a single field of it.
     */
    public void obtenerUrl(String usuario, String sesionId, int origenAplicacion, DataCallback callback){
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("Usuario", usuario);
        jsonData.addProperty("SesionId", sesionId);
        jsonData.addProperty("origenAplicacion", origenAplicacion);
        Gson gson = new Gson();
        ApiAdapter.getApiService().getUrlDireccionamiento(gson.toJson(jsonData)).enqueue(new ApiAdapter.ClientCallback<Direccionamiento>() {
            @Override
            public void onResponseSuccess(Direccionamiento responseData) {
                if (callback!=null) {
                    if("0".equals(responseData.getCodigoWS()))
                        callback.onSuccess(responseData);
                    else
                        callback.onErrorWs(responseData.getCodigoWS());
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
