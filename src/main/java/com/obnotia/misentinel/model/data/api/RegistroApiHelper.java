/*
 * Drives the account sign-up steps and the forgotten-password flow, each by enqueuing one call on
 * the shared API service, or on the business service for password recovery, and mapping its
 * codigoWS to the caller's callback. Step one sends a hand-built JSON string with the username,
 * and later steps send request objects. Every method treats "0" as success. The Callback<Boolean>
 * steps report only true on success and pass the server's mensajeRespuesta on error, while the
 * DataCallback methods can also route a code to onErrorWs. The class keeps no state, so the order
 * of steps is left to callers.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso2;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso2Wsp;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso3;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso4;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.model.data.api.response.Registro;
import com.obnotia.misentinel.model.data.api.response.RegistroUserResponse;

import retrofit2.Call;

public class RegistroApiHelper  {

    /**
     * Leer informacion por usuario
     */
    public void getUserDni(String username, final Callback<RegistroUserResponse> callback) {
        // The body is built by hand and serialized to a string, so getPaso1 receives JSON text
        // rather than an object.
        JsonObject params = new JsonObject();
        params.addProperty("Usuario", username);
        // Sent as the number 8, the same for every call; the key is lowercase here, unlike
        // "OrigenAplicacion" in generateNewPass.
        params.addProperty("origenAplicacion", 8);
        String paramsString = new Gson().toJson(params);

        Call<RegistroUserResponse> call = ApiAdapter.getApiService().getPaso1(paramsString);
        call.enqueue(new ApiAdapter.ClientCallback<RegistroUserResponse>() {
            @Override
            public void onResponseSuccess(RegistroUserResponse response) {
                if(callback != null){
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        // The whole response is returned so the caller can read the user's data
                        // from it.
                        callback.onSuccess(response);
                    } else {
                        // Rejections return the server's own text, not the code, because this
                        // Callback type has no onErrorWs.
                        callback.onError(response.getMensajeRespuesta());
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


    /**
     * Registrar numero telefono celular
     * @param params
     * @param callback
     */
    public void registrarPaso2(ORegistroPaso2  params, final Callback<Boolean> callback) {
        // Sends the request object as it is; success is reduced to true, so nothing from the
        // response body reaches the caller.
        Call<Registro> call = ApiAdapter.getApiService().getPaso2(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro response) {
                if(callback != null){
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(response.getMensajeRespuesta());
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

    /**
     * Follows the same mapping as registrarPaso2, but on the getValidateNumberWSP endpoint with
     * its own request type.
     */
    public void validarNumeroWSP(ORegistroPaso2Wsp params, final Callback<Boolean> callback) {
        Call<Registro> call = ApiAdapter.getApiService().getValidateNumberWSP(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro response) {
                if(callback != null){
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(response.getMensajeRespuesta());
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


    /**
     * Obtener metodo de confirmacion  (Email y telefono)
     * @param params
     * @param callback
     */
    public void registrarPaso3(ORegistroPaso3  params, final  Callback<Boolean> callback) {
        // Same "0"-or-message mapping as the earlier steps, against getPaso3.
        Call<Registro> call = ApiAdapter.getApiService().getPaso3(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro response) {
                if(callback != null){
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(response.getMensajeRespuesta());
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

    /**
     * Confirmar codigo enviado a correo o telefono
     * @param params
     * @param callback
     */
    public void registrarPaso4(ORegistroPaso4 params, final Callback<Boolean> callback) {
        // Same mapping again, against getPaso4; the caller learns only whether the code was
        // accepted.
        Call<Registro> call = ApiAdapter.getApiService().getPaso4(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro response) {
                if(callback != null){
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(response.getMensajeRespuesta());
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

    /**
     * Registrar datos personales
     * @param params
     * @param callback
     */

    public void registrarPaso5(ORegistroPaso5 params, final DataCallback<Boolean> callback) {
        // Separates three outcomes: "0" is success, exactly "XX" goes to onErrorWs with that code,
        // and any other code returns the server message through onError.
        Call<Registro> call = ApiAdapter.getApiService().getPaso5(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro message) {
                if(callback != null){
                    if (message.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    }
                    else if(message.getCodigoWS().equals("XX")){
                        callback.onErrorWs(message.getCodigoWS());
                    }
                    else {
                        callback.onError(message.getMensajeRespuesta());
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

    /**
     * Registrar clave de ingreso
     * @param params
     * @param callback
     */

    public void registrarPaso6(ORegistroPaso5 params, final DataCallback<Boolean> callback) {
        // Takes the same ORegistroPaso5 request type as step five but posts it to getPaso6, with
        // the identical three-way mapping.
        Call<Registro> call = ApiAdapter.getApiService().getPaso6(params);
        call.enqueue(new ApiAdapter.ClientCallback<Registro>() {
            @Override
            public void onResponseSuccess(Registro message) {
                if(callback != null){
                    if (message.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(true);
                    }
                    else if(message.getCodigoWS().equals("XX")){
                        callback.onErrorWs(message.getCodigoWS());
                    }
                    else {
                        callback.onError(message.getMensajeRespuesta());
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

    //FORGET PASSWORD

    public void validateLink(String code, final DataCallback<RecoverPassResponse> callback){

        JsonObject objectReq = new JsonObject();
        // Only the link code is sent; objectReq.toString() yields the JSON text passed to the
        // business service.
        objectReq.addProperty("SolKeyCod", code);

        // Password recovery goes to the business service instead of the general one used by the
        // sign-up steps.
        Call<RecoverPassResponse> call = ApiAdapter.getApiBusinessService().validateLink(objectReq.toString());
        call.enqueue(new ApiAdapter.ClientCallback<RecoverPassResponse>() {
            @Override
            public void onResponseSuccess(RecoverPassResponse result) {
                if(callback != null){
                    String cod = result.getCodigoWS();
                    if(cod.equalsIgnoreCase("0")){
                        callback.onSuccess(result);
                    }
                    else {
                        // Every non-"0" code goes to onErrorWs here, not only "XX", which leaves
                        // onError for request failures alone.
                        callback.onErrorWs(result.getCodigoWS());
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

    /**
     * Sends the link code together with the new password and its confirmation; nothing here
     * compares the two, so checking them is left to the service.
     */
    public void generateNewPass(String keyCod, String newPass, String comparePassword, final DataCallback<RecoverPassResponse> callback){

        JsonObject objectReq = new JsonObject();
        objectReq.addProperty("SolKeyCod", keyCod);
        objectReq.addProperty("UseClaveNuev", newPass);
        objectReq.addProperty("UseClaveConf", comparePassword);
        // The capitalized key differs from "origenAplicacion" in getUserDni, and each endpoint
        // receives its key exactly as written.
        objectReq.addProperty("OrigenAplicacion", 8);

        Call<RecoverPassResponse> call = ApiAdapter.getApiBusinessService().generateNewPass(objectReq.toString());
        call.enqueue(new ApiAdapter.ClientCallback<RecoverPassResponse>() {
            @Override
            public void onResponseSuccess(RecoverPassResponse result) {
                if(callback != null){
                    String cod = result.getCodigoWS();
                    if(cod.equalsIgnoreCase("0")){
                        callback.onSuccess(result);
                    }
                    else {
                        // As in validateLink, any rejection code reaches onErrorWs unchanged.
                        callback.onErrorWs(result.getCodigoWS());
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
