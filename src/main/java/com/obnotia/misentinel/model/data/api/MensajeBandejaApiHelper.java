/*
 * Lists inbox messages by origin and changes a message's state, both through the shared API
 * service using the adapter's ClientCallback. Each response carries a codigoWS: "0" forwards the
 * payload to the DataCallback's onSuccess, and any other code goes to onErrorWs with that code.
 * Request failures go to onError with the adapter's message. A null callback does not stop the
 * request; its result is simply dropped.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OListarMensajeOrigen;
import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OModEstdMensaje;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ListarMensajeOrigenResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ModEstadoMensajeResponse;

import java.util.List;

import retrofit2.Call;

public class MensajeBandejaApiHelper {
    public void listarMensajeBandeja(OListarMensajeOrigen origen,DataCallback<List<Mensaje>> callback){
        Call<ListarMensajeOrigenResponse> call = ApiAdapter.getApiService().getMensajeBandeja(origen);

        call.enqueue(new ApiAdapter.ClientCallback<ListarMensajeOrigenResponse>() {
            @Override
            public void onResponseSuccess(ListarMensajeOrigenResponse response) {
                // With a null callback the request still runs, fire-and-forget.
                if(callback != null){
                    switch (response.getCodigoWS()) {
                        case "0":
                            // Only the message list is passed on, not the wrapping response.
                            callback.onSuccess(response.getMensajes());
                            break;
                        default:
                            // The raw code, for example "2", is handed over so the caller decides
                            // how to present it.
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
    public void modificarEstadoMsm(OModEstdMensaje o, DataCallback<ModEstadoMensajeResponse> callback){
        Call<ModEstadoMensajeResponse> call = ApiAdapter.getApiService().modEstadoMsm(o);
        call.enqueue(new ApiAdapter.ClientCallback<ModEstadoMensajeResponse>() {
            @Override
            public void onResponseSuccess(ModEstadoMensajeResponse response) {
                if(callback != null){
                    switch (response.getCodigoWS()) {
                        case "0":
                            // Unlike the listing, the whole response object is delivered here.
                            callback.onSuccess(response);
                            break;
                        default:
                            // Any non-"0" code is passed through unchanged for the caller to
                            // interpret.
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
