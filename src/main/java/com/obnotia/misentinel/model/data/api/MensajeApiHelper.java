/*
 * Sends message-list and delete-or-read requests through the shared API service and turns each
 * asynchronous Retrofit result into a call on the caller's DataCallback. Both methods enqueue the
 * call, so results arrive later through onSuccess or onError rather than as return values. Listing
 * treats any 2xx status as success and passes the body on as it is. Delete-or-read also requires
 * the body's validation code to be "0". Error texts are fixed strings, so callers cannot tell one
 * server failure from another.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.mensaje.BorraOLeerMensajeRequest;
import com.obnotia.misentinel.model.data.api.request.mensaje.MensajeListarRequest;
import com.obnotia.misentinel.model.data.api.response.mensaje.BorrarOleerResponse;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MensajeApiHelper {

    public void obtenerListaMensajes(MensajeListarRequest request, DataCallback<List<MensajeListaResponse>> mensajeListaResponseCallback){

        // Only builds the call from the request object; nothing goes over the network until
        // enqueue runs.
        Call<List<MensajeListaResponse>> call  = ApiAdapter.getApiService().getListaMensajes(request);

        call.enqueue(new Callback<List<MensajeListaResponse>>() {
            @Override
            public void onResponse(Call<List<MensajeListaResponse>> call, Response<List<MensajeListaResponse>> response) {
                if(response.isSuccessful()){
                    // The body is forwarded without a null check, so a 2xx reply with an empty
                    // body can reach onSuccess as null.
                    mensajeListaResponseCallback.onSuccess(response.body());
                }else{
                    // Every non-2xx status collapses to the fixed text "Error"; the status code
                    // and error body are dropped.
                    mensajeListaResponseCallback.onError("Error");
                }
            }

            @Override
            public void onFailure(Call<List<MensajeListaResponse>> call, Throwable t) {
                // Any transport failure is reported as "Time out!!", whatever the Throwable
                // actually was.
                mensajeListaResponseCallback.onError("Time out!!");
            }
        });
    }

    /**
     * Metodo para borrar o leer un mensaje
     * @param request JSON
     * @param callBack Callback de borrado o lectura
     */

    public void removerOLeerMensaje(BorraOLeerMensajeRequest request, DataCallback<BorrarOleerResponse> callBack){
        Call<BorrarOleerResponse> call = ApiAdapter.getApiService().borrarOleer(request);

        call.enqueue(new Callback<BorrarOleerResponse>() {
            @Override
            public void onResponse(Call<BorrarOleerResponse> call, Response<BorrarOleerResponse> response) {
                if(response.isSuccessful()){
                    BorrarOleerResponse borrado = response.body();
                    // A null body on a successful status is reported as an error.
                    if(borrado != null){
                        // SI CODIGO_VALIDACION ES != 0...ES ERROR
                        if(borrado.getCodValidacion().equalsIgnoreCase("0")){
                            // Only a validation code of "0" counts as success, compared ignoring
                            // case; a code such as "1" goes to onError instead.
                            callBack.onSuccess(borrado);
                        }else{
                            callBack.onError("Error");
                        }
                    }else{
                        // A successful status with no body is reported to the callback as an
                        // error.
                        callBack.onError("Error");
                    }
                }else{
                    callBack.onError("Error");
                }
            }

            @Override
            public void onFailure(Call<BorrarOleerResponse> call, Throwable t) {
                // Transport failures here share the same "Error" text as server rejections and
                // non-2xx statuses.
                callBack.onError("Error");
            }
        });
    }
}
