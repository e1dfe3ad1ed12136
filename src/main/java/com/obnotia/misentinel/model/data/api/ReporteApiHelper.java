/*
 * Fetches credit-report data: who viewed the report, the report itself, debt detail, indicators,
 * PDF delivery and Reactiva detail. Each method enqueues one Retrofit call on the general API
 * service or, for the Emp variants and getDetReactiva, on the business service, and maps the reply
 * to a DataCallback. Most use the adapter's ClientCallback and treat codigoWS "0" as success,
 * other codes as onErrorWs and request failures as onError; debt detail checks codigoWS2 instead.
 * listaIndicadores uses a plain Retrofit Callback and handles HTTP status, null bodies and empty
 * data itself.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.OEnvioReporteResquest;
import com.obnotia.misentinel.model.data.api.request.OReporte;
import com.obnotia.misentinel.model.data.api.request.OVieronMiReporte;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.VieronMiReporte;
import com.obnotia.misentinel.model.data.api.response.VioReporte;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReporteApiHelper{

    /**
     * Listar quien vio mi reporte
     * @param callback
     */

    public void listarVieronReporte(OVieronMiReporte o, DataCallback<ArrayList<VioReporte>> callback){
        // Sends its own OVieronMiReporte request and receives a wrapper holding the viewer list.
        Call<VieronMiReporte> call = ApiAdapter.getApiService().getVieronMiReporte(o);

        call.enqueue(new ApiAdapter.ClientCallback<VieronMiReporte>() {
            @Override
            public void onResponseSuccess(VieronMiReporte respuesta) {
                if(callback != null){
                    switch (respuesta.getCodigoWS()) {
                        case "0":
                            // Only the list of viewers is delivered, not the wrapping response.
                            callback.onSuccess(respuesta.getVieronMiReporte());
                            break;
                        default:
                            // A code other than "0", for example "5", is passed on unchanged.
                            callback.onErrorWs(respuesta.getCodigoWS());
                            break;
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                // Request failures arrive as the adapter's message text.
                if(callback != null){
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * Listar estado reporte
     */

    public void obtenerReporte(OReporte oReporte, DataCallback<Reporte> callback) {

        // The whole Reporte object is passed to onSuccess when its codigoWS is "0".
        Call<Reporte> call = ApiAdapter.getApiService().getReporte(oReporte);

        call.enqueue(new ApiAdapter.ClientCallback<Reporte>() {
            @Override
            public void onResponseSuccess(Reporte respuesta) {
                if(callback != null){
                    switch (respuesta.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(respuesta);
                            break;
                        default:
                            callback.onErrorWs(respuesta.getCodigoWS());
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


    /**
     * Llamada throw Retrofit
     * */

    public void obtenerReporteEmp(OReporte oReporte, DataCallback<Reporte> callback){

        // Uses the same request and mapping as obtenerReporte and differs only in going through
        // the business service.
        Call<Reporte> call = ApiAdapter.getApiBusinessService().getReporte(oReporte);

        call.enqueue(new ApiAdapter.ClientCallback<Reporte>() {
            @Override
            public void onResponseSuccess(Reporte respuesta) {
                if(callback != null){
                    switch (respuesta.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(respuesta);
                            break;
                        default:
                            callback.onErrorWs(respuesta.getCodigoWS());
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


    /**
     * Listar detalle de deuda
     * @param oReporte
     * @param callback
     */
    public void obtenerDetalleDeuda(OReporte oReporte, final DataCallback<DetalleDeuda> callback) {

        // The reply is a MultipleResponse, and success is decided by codigoWS2 rather than
        // codigoWS; for example, codigoWS2 "3" goes to onErrorWs as "3".
        Call<MultipleResponse> call = ApiAdapter.getApiService().getDetalleDeuda(oReporte);

        call.enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if(callback != null){
                    switch (response.getCodigoWS2()) {
                        case "0":
                            // Only the account holder's debt detail is taken from the response.
                            callback.onSuccess(response.getDeudaTitular());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS2());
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


    /**
     * Llamada throw Retrofit
     * @param oReporte
     * @param callback
     */

    public void obtenerDetalleDeudaEmp(OReporte  oReporte, final DataCallback<DetalleDeuda> callback) {

        // Business-service counterpart of obtenerDetalleDeuda with the same codigoWS2 check.
        Call<MultipleResponse> call = ApiAdapter.getApiBusinessService().getDetalleDeuda(oReporte);

        call.enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if(callback != null){
                    switch (response.getCodigoWS2()) {
                        case "0":
                            callback.onSuccess(response.getDeudaTitular());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS2());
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

    /**
     * Recuperacion de pdf generado por el servicio
     * @param oEnvioReporteResquest
     * @param callback
     */
    public void envioReportePdf(OEnvioReporteResquest oEnvioReporteResquest, DataCallback<String> callback) {
        // When codigoWS is "0", the caller receives only the PDF URL string from the response.
        Call<BaseResponse> call = ApiAdapter.getApiService().enviarReporte(oEnvioReporteResquest);
        call.enqueue(new ApiAdapter.ClientCallback<BaseResponse>() {
            @Override
            public void onResponseSuccess(BaseResponse responseReporte) {
                if(callback != null){
                    switch (responseReporte.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(responseReporte.getUrlPDF());
                            break;
                        default:
                            // Success is judged on codigoWS, but the code handed to onErrorWs is
                            // read from codigoWS2.
                            callback.onErrorWs(responseReporte.getCodigoWS2());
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

    public void envioReportePdfV2(OEnvioReporteResquest oEnvioReporteResquest, DataCallback<String> callback) {
        // Same mapping as envioReportePdf against the enviarReportev2 endpoint, including the
        // codigoWS2 value on error.
        Call<BaseResponse> call = ApiAdapter.getApiService().enviarReportev2(oEnvioReporteResquest);
        call.enqueue(new ApiAdapter.ClientCallback<BaseResponse>() {
            @Override
            public void onResponseSuccess(BaseResponse responseReporte) {
                if(callback != null){
                    switch (responseReporte.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(responseReporte.getUrlPDF());
                            break;
                        default:
                            callback.onErrorWs(responseReporte.getCodigoWS2());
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


    /**
     * Listar indicadores
     */
    public void listaIndicadores(OBase oIndicadores, DataCallback callback) {

        // Unlike the other methods, this uses a plain Retrofit Callback, so HTTP status and body
        // are checked here.
        Call<IndicadoresResponse> call = ApiAdapter.getApiService().obtenerIndicadores(oIndicadores);
        call.enqueue(new Callback<IndicadoresResponse>() {
            @Override
            public void onResponse(Call<IndicadoresResponse> call, Response<IndicadoresResponse> response) {
                // A successful status with a null body is reported as an error.
                if (response.isSuccessful()) {
                    IndicadoresResponse respuesta = response.body();
                    if (respuesta == null) {
                        // Returning early keeps the code check below from ever seeing a null
                        // response.
                        callback.onError(response.message());
                        return;
                    }
                    if (respuesta.getCodigoWS().equalsIgnoreCase("0")) {

                        // A "0" reply still counts as failure when the indicator list is null or
                        // empty, and is reported as "NO TIENE DATOS".
                        if(respuesta.getIndicadores() == null || respuesta.getIndicadores().isEmpty()){
                            callback.onError("NO TIENE DATOS");
                        }else {
                            // The whole response, not just the indicator list, goes to onSuccess.
                            callback.onSuccess(respuesta);
                        }

                    }else{
                        // A non-"0" service code goes to onErrorWs, so onError here covers HTTP,
                        // empty-data and network cases.
                        callback.onErrorWs(respuesta.getCodigoWS());
                    }

                } else {
                    // Non-2xx statuses report the HTTP reason phrase.
                    callback.onError(response.message());
                }
            }
            @Override
            public void onFailure(Call<IndicadoresResponse> call, Throwable t) {
                // Network failures are reported to the caller with the exception message
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Builds the JSON body by hand from the session and document fields and sends it as a string
     * to the business service; tipo goes out as OrigenAplicacion, so the caller chooses this value
     * instead of a fixed one.
     */
    public void getDetReactiva(String usuario, String sesionId, int tipo, String tdoc, String ndoc, DataCallback<Reactiva> callback){

        JsonObject params = new JsonObject();
        params.addProperty("Usuario", usuario);
        params.addProperty("SesionId", sesionId);
        params.addProperty("TDoc", tdoc);
        params.addProperty("NroDoc", ndoc);
        params.addProperty("OrigenAplicacion", tipo);
        String paramsString = new Gson().toJson(params);

        Call<Reactiva> call = ApiAdapter.getApiBusinessService().getDetReactiva(paramsString);
        call.enqueue(new ApiAdapter.ClientCallback<Reactiva>() {
            @Override
            public void onResponseSuccess(Reactiva response) {
                if(callback != null){
                    // Comparing with "0".equals(...) means a missing codigoWS is not success and
                    // is passed to onErrorWs as null.
                    if ("0".equals(response.getCodigoWS())) {
                        callback.onSuccess(response);
                    } else {
                        callback.onErrorWs(response.getCodigoWS());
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
