/*
 * Client wrappers for the financial-advisor service: calculation results, debts, products, the
 * credit query, payment schedules sent or fetched, and installment periods. Two callback styles
 * are used. Most methods extend ApiAdapter.ClientCallback, which supplies a response object or a
 * failure string, and they skip a null DataCallback. obtenerCronograma and enviaCronogramaSolicita
 * use a raw Retrofit Callback and inspect HTTP status and body themselves. In both styles the
 * business result is a string code: "0" leads to onSuccess and any other value is passed through
 * onErrorWs. All calls are asynchronous and the class keeps no fields.
 */
package com.obnotia.misentinel.model.data.api;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.request.OACConsultaCrediticia;
import com.obnotia.misentinel.model.data.api.request.OACProductosSabio;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.response.RespuestaGeneral;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.CronogramaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.DeudasSabioResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Periods;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ProductoResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Productos;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTOCSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SabioFinancieroApiHelper {

    /**
     * Passes the whole response to onSuccess. By contrast, listarDeudasSabioFinanciero and
     * listarProductosSabioFinanciero unwrap a field before delivering it.
     */
    public void listarSabioFinanciero(OSabioFinanciero financiero, DataCallback<SabioFinancieroResponse> callback ) {
        Call<SabioFinancieroResponse> resultCall = ApiAdapter.getApiBusinessService().getSabioFinanciero(financiero);
        resultCall.enqueue(new ApiAdapter.ClientCallback<SabioFinancieroResponse>() {
            // This override checks neither HTTP status nor a null body itself; only the response
            // code is tested.
            @Override
            public void onResponseSuccess(SabioFinancieroResponse response) {

                if (callback != null) {
                    // A switch on a String matches with equals, so it is case-sensitive, unlike
                    // the equalsIgnoreCase checks in the raw-callback methods; for digit codes the
                    // outcome is the same.
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response);
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }

            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });


    }

    /**
     * Takes the same request type as listarConsultaCrediticia but calls a different endpoint. It
     * delivers only the SDTOCSabioFinanciero list, so listeners never see the wrapper's other
     * fields.
     */
    public void listarDeudasSabioFinanciero(OACConsultaCrediticia crediticia, DataCallback<List<SDTOCSabioFinanciero>> callback ) {

        Call<DeudasSabioResponse> resultCall = ApiAdapter.getApiBusinessService().getDeudasSabioFinanciero(crediticia);

        resultCall.enqueue(new ApiAdapter.ClientCallback<DeudasSabioResponse>() {
            @Override
            public void onResponseSuccess(DeudasSabioResponse response) {

                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            // The list is handed on exactly as the response holds it, with no null
                            // or empty check here, so listeners must handle both.
                            callback.onSuccess(response.getSDTOCSabioFinanciero());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }

            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });


    }

    /**
     * Delivers the product list field of ProductoResponse. The callback is typed ArrayList, so
     * getProductos must return an ArrayList for this to compile.
     */
    public void listarProductosSabioFinanciero(OACProductosSabio sabio, DataCallback<ArrayList<Productos>> callback) {

        Call<ProductoResponse> resultCall = ApiAdapter.getApiBusinessService().getProductosSabioFinanciero(sabio);

        resultCall.enqueue(new ApiAdapter.ClientCallback<ProductoResponse>() {

            @Override
            public void onResponseSuccess(ProductoResponse response) {

                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getProductos());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }

            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });

    }

    /**
     * Same request type as the debt query, but here the full response object reaches onSuccess.
     */
    public void listarConsultaCrediticia(OACConsultaCrediticia crediticia,DataCallback<ACConsultaCrediticiaResponse> callback) {

        Call<ACConsultaCrediticiaResponse> resultCall = ApiAdapter.getApiBusinessService().getConsultaCrediticia(crediticia);

        resultCall.enqueue(new ApiAdapter.ClientCallback<ACConsultaCrediticiaResponse>() {

            @Override
            public void onResponseSuccess(ACConsultaCrediticiaResponse response) {

                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response);
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }

            }

            @Override
            public void onRequestFail(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });

    }

    /**
     * Raw Retrofit flow: a non-2xx status or a null body becomes onError with the HTTP reason
     * phrase, and an exception becomes onError with its message. Only a body with code "0" reaches
     * onSuccess. dataCallback is used without a null check, so it must be non-null.
     */
    public void obtenerCronograma(CronogramaRequest request, final DataCallback<CronogramaResponse> dataCallback){
        Call<CronogramaResponse> cronogramaCall = ApiAdapter.getApiBusinessService().getCronograma(request);
        cronogramaCall.enqueue(new Callback<CronogramaResponse>() {
            @Override
            public void onResponse(@NonNull Call<CronogramaResponse> call, @NonNull Response<CronogramaResponse> response) {
                if (response.isSuccessful()){
                    CronogramaResponse respuesta = response.body();
                    if (respuesta == null) {
                        dataCallback.onError(response.message());
                        return;
                    }
                    if (respuesta.getCodigoWS().equalsIgnoreCase("0")){
                        dataCallback.onSuccess(respuesta);
                    }else{
                        dataCallback.onErrorWs(respuesta.getCodigoWS());
                    }
                }else{
                    dataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CronogramaResponse> call, @NonNull Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });

    }

    /**
     * flag chooses the endpoint. A value of 0 sends through sendCronograma; any other value, such
     * as 1 or -1, sends through sendPeticion. Both share the request type and the RespuestaGeneral
     * reply.
     */
    public void enviaCronogramaSolicita(CronogramaEnvioRequest request,
                                        final DataCallback<RespuestaGeneral> crono, int flag){

        Call<RespuestaGeneral> resultado;
        if (flag == 0){
            resultado = ApiAdapter.getApiBusinessService().sendCronograma(request);
        }else{
            resultado = ApiAdapter.getApiBusinessService().sendPeticion(request);
        }
        resultado.enqueue(new Callback<RespuestaGeneral>() {
            @Override
            public void onResponse(@NonNull Call<RespuestaGeneral> call, @NonNull Response<RespuestaGeneral> response) {
                if (response.isSuccessful()){
                    RespuestaGeneral handler = response.body();
                    if (handler == null) {
                        crono.onError(response.message());
                        return;
                    }
                    if (handler.getCodigoWS().equalsIgnoreCase("0")){
                        crono.onSuccess(handler);
                    }else{
                        crono.onErrorWs(handler.getCodigoWS());
                    }
                }else{
                    // Unlike the other raw-callback methods, a non-2xx status reports the fixed
                    // text "Error" instead of the HTTP reason phrase.
                    crono.onError("Error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<RespuestaGeneral> call, @NonNull Throwable t) {
                crono.onError(t.getMessage());
            }
        });
    }

    /**
     * Builds the request body by hand as JSON instead of using a request class. The keys Usuario,
     * SesionId, Servicio and OrigenAplicacion are the field names sent, and OrigenAplicacion is
     * fixed at 8.
     */
    public void getInstallmentsMonths(String user, String token, String services, DataCallback<Periods> callback){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Usuario", user);
        jsonObject.addProperty("SesionId", token);
        jsonObject.addProperty("Servicio", services);
        jsonObject.addProperty("OrigenAplicacion", 8);

        // Passes the serialized JSON text, not the JsonObject, to the service method.
        Call<Periods> resultado = ApiAdapter.getApiBusinessService().getInstallmentsMonths(jsonObject.toString());
        resultado.enqueue(new ApiAdapter.ClientCallback<Periods>() {
            @Override
            public void onResponseSuccess(Periods response) {
                if (callback != null){
                    // Reads getCodeWS rather than getCodigoWS and puts the literal first. A null
                    // code therefore goes to onErrorWs(null) instead of throwing.
                    if ("0".equals(response.getCodeWS())){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodeWS());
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
