/*
 * Sends questionnaire and transaction requests through the service from ApiAdapter and maps each
 * reply onto a DataCallback. getCuestionario builds its body by hand as a JSON string, while the
 * other public methods pass request objects straight to the service. Each reply handler here
 * treats a CodigoWS of "0" as success and calls onSuccess, sends any other code to onErrorWs, and
 * sends request failures to onError with their message. Requests are queued with enqueue, so
 * results come later through the callback. A null callback is allowed: the request still goes out
 * and its result is dropped.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.request.viso.CuestionarioRequest;
import com.obnotia.misentinel.model.data.api.request.viso.TransaccionErrorRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;

import retrofit2.Call;

public class ValidacionVisoApiHelper {
    public ValidacionVisoApiHelper(){}

    /**
     * Builds the body as a JsonObject and turns it into a string with Gson. The keys must match
     * the server's spelling exactly, including the lowercase "origenAplicacion" next to the
     * capitalised keys. The int is added as a JSON number, so passing 8 gives "origenAplicacion":8
     * and not "8".
     */
    public void getCuestionario(final String usuario, final String sesionId, final int origenAplicacion, final String tipoDocumento,
                                final String nroDocumento, final DataCallback<CuestionarioResponse> callback){
        JsonObject object = new JsonObject();
        object.addProperty("Usuario", usuario);
        object.addProperty("SesionId", sesionId);
        object.addProperty("origenAplicacion", origenAplicacion);
        object.addProperty("TipoDocumento", tipoDocumento);
        object.addProperty("NroDocumento", nroDocumento);
        Gson gson = new Gson();
        String json = gson.toJson(object);
        ApiAdapter.getApiService().generarCuestionario(json).enqueue(new ApiAdapter.ClientCallback<CuestionarioResponse>() {
            @Override
            public void onResponseSuccess(CuestionarioResponse response) {
                if (callback != null) {
                    // Only the code "0" counts as success, with letter case ignored. Any other
                    // code, such as "1", is passed unchanged to onErrorWs.
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String errorMessage) {
                if (callback!=null) {
                    callback.onError(errorMessage);
                }
            }
        });
    }

    /**
     * Differs from aclaEnviarCuestionario only in the endpoint. Both hand their Call to
     * validateCuestionario, so they map results the same way.
     */
    public void enviarCuestionario(CuestionarioRequest cuestionarioRequest, final DataCallback<ValidaCuestionarioResponse> callback){
        Call<ValidaCuestionarioResponse> call = ApiAdapter.getApiService().validarCuestionario(cuestionarioRequest);
        validateCuestionario(callback, call);
    }

    /**
     * Uses the same mapping as the questionnaire calls: "0" goes to onSuccess, any other code to
     * onErrorWs, and request failures to onError.
     */
    public void enviarTransaccion(TransaccionErrorRequest request, final DataCallback<BaseResponse> callback){
        ApiAdapter.getApiService().crearTransaccion(request).enqueue(new ApiAdapter.ClientCallback<BaseResponse>() {
            @Override
            public void onResponseSuccess(BaseResponse response) {
                if (callback != null) {
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(response);
                    } else {
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String errorMessage) {
                if(callback!=null){
                    callback.onError(errorMessage);
                }
            }
        });
    }

    public void aclaEnviarCuestionario(CuestionarioRequest cuestionarioRequest, final DataCallback<ValidaCuestionarioResponse> callback){
        Call<ValidaCuestionarioResponse> call = ApiAdapter.getApiService().aclaValidaCuestionario(cuestionarioRequest);
        validateCuestionario(callback, call);
    }

    /**
     * Enqueues a Call that the caller has already built. A Retrofit Call can be executed only
     * once, so each use needs a fresh Call from the service.
     */
    private void validateCuestionario(final DataCallback<ValidaCuestionarioResponse> callback, Call<ValidaCuestionarioResponse> call) {
        call.enqueue(new ApiAdapter.ClientCallback<ValidaCuestionarioResponse>() {
            @Override
            public void onResponseSuccess(ValidaCuestionarioResponse response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            // Request failures reach the callback only as a message string, with no CodigoWS.
            @Override
            public void onRequestFail(String errorMessage) {
                if(callback!=null){
                    callback.onError(errorMessage);
                }
            }
        });
    }
}
