/*
 * Wraps remote query endpoints so callers get parsed results through a DataCallback and never
 * touch the network call themselves. Each method builds or takes a request and enqueues it
 * asynchronously on one of the two services ApiAdapter exposes. The reply then ends in one of
 * three outcomes: onSuccess with the extracted payload when the reply's status code is "0",
 * onErrorWs with that code for any other value, or onError with the message when the request
 * itself fails. The helper keeps no state, so calls may be made in any order and may overlap.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.model.data.api.request.OBusquedaPorNombre;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.request.ODatosServicioEmp;
import com.obnotia.misentinel.model.data.api.request.OTitulares;
import com.obnotia.misentinel.model.data.api.response.BusquedaCptServicioResponse;
import com.obnotia.misentinel.model.data.api.response.DatosSerivicioResponse;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.model.data.api.response.SDTDatosservicio;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.historial.ItemHistory;

import java.util.ArrayList;

public class ConsultaApiHelper {


    /**
     * Sends a name search and delivers the list read from the reply's getBusquedaPorNombre; the
     * method returns at once and the callback fires later.
     */
    public void listarBusXNombre(OBusquedaPorNombre request, final DataCallback<ArrayList<SDTBusAlf>> callback) {
        ApiAdapter.getApiBusinessService().getBusquedaPorNombre(request).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                // A null callback does not stop the request from going out; the reply is simply
                // dropped, and the same guard appears in every handler below.
                if (callback != null) {
                    // The status is compared as text, so only the exact string "0" counts as
                    // success; a reply with code "1" ends in onErrorWs("1") with the raw code
                    // unchanged.
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getBusquedaPorNombre());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                // Transport failures carry no status code, so they are reported through onError
                // with the adapter's message rather than through onErrorWs.
                if (callback != null)
                    callback.onError(message);
            }
        });
    }


    /**
     * Unlike the name search, this passes the whole reply object to onSuccess and reads its status
     * from getCodigoWS2 rather than getCodigoWS.
     */
    public void busquedaCptServicio(OBusquedaPorNombre request, final DataCallback<BusquedaCptServicioResponse> callback) {
        ApiAdapter.getApiBusinessService().getBusquedaCptServicio(request).enqueue(new ApiAdapter.ClientCallback<BusquedaCptServicioResponse>() {
            @Override
            public void onResponseSuccess(BusquedaCptServicioResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS2()) {
                        case "0":
                            callback.onSuccess(response);
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS2());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Builds the JSON body by hand from four values and delivers only the service code string
     * taken from the reply.
     */
    public void getCodigoServicio(String usuTipoDocumento, String usuario, String sessionId, int tipoProducto, final DataCallback<String> callback) {

        // Gson keeps insertion order, so the body serializes as TipoProd, SesionId, Usuario,
        // UsuTipDoc; TipoProd is added as a number, so tipoProducto 3 becomes "TipoProd":3 and not
        // "3".
        JsonObject obj = new JsonObject();
        obj.addProperty("TipoProd", tipoProducto);
        obj.addProperty("SesionId", sessionId);
        obj.addProperty("Usuario", usuario);
        obj.addProperty("UsuTipDoc", usuTipoDocumento);

        // The service method takes the body as a JSON string, so the JsonObject is turned into
        // text here before the call.
        Gson gson = new Gson();
        ApiAdapter.getApiService().getCodigoServicio(gson.toJson(obj)).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getCodServicio());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Sends the typed request object as given and delivers only the balance part of the reply,
     * from getSaldoServicio.
     */
    public void listarDatosServicio(ODatoServicio request, final DataCallback<SaldoServicio> callback) {
        ApiAdapter.getApiService().getDatosServicio(request).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getSaldoServicio());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Goes through the business service; this reply type exposes its status as getCodigoWs, and on
     * "0" only the nested SDTDatosservicio is delivered.
     */
    public void listarDatosServicioEmp(ODatosServicioEmp request, final DataCallback<SDTDatosservicio> callback) {
        ApiAdapter.getApiBusinessService().getDatosSerivicioEmp(request).enqueue(new ApiAdapter.ClientCallback<DatosSerivicioResponse>() {
            @Override
            public void onResponseSuccess(DatosSerivicioResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWs()) {
                        case "0":
                            callback.onSuccess(response.getSDTDatosservicio());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWs());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * The reply type is itself the payload here, so on code "0" the same Titular object that
     * carried the status is handed to onSuccess.
     */
    public void listarTitulares(OTitulares request, final DataCallback<Titular> callback) {
        ApiAdapter.getApiService().getTitulates(request).enqueue(new ApiAdapter.ClientCallback<Titular>() {
            @Override
            public void onResponseSuccess(Titular response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response);
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Asks for the history list with the user, session and document type, and delivers
     * getHistorial from the reply on success.
     */
    public void obtenerHistorial(String usuTipoDocumento, String usuario, String sessionId, final DataCallback<ArrayList<Historial>> callback) {

        JsonObject obj = new JsonObject();
        obj.addProperty("Usuario", usuario);
        obj.addProperty("SesionId", sessionId);
        // The document type is sent under TDocUsu here, not the UsuTipDoc key used by
        // getCodigoServicio, so the two hand-built bodies are not interchangeable.
        obj.addProperty("TDocUsu", usuTipoDocumento);

        Gson gson = new Gson();
        ApiAdapter.getApiService().getHistorial(gson.toJson(obj)).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getHistorial());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Requests the newer history list; it takes no document type and delivers the ItemHistory list
     * from getNewHistory.
     */
    public void obtenerNewHistorial(String usuario, String sessionId, final DataCallback<ArrayList<ItemHistory>> callback) {

        JsonObject obj = new JsonObject();
        obj.addProperty("Usuario", usuario);
        obj.addProperty("SesionId", sessionId);
        // origenAplicacion is a fixed number sent on every call and does not come from any
        // parameter.
        obj.addProperty("origenAplicacion", 8);

        Gson gson = new Gson();
        ApiAdapter.getApiService().getNewHistorial(gson.toJson(obj)).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getNewHistory());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

    /**
     * Builds the business history body from five values and sends it as a JSON string through the
     * business service.
     */
    public void obtenerHistorialEmpresarial(String usuTipoDocumento, String usuario, String sessionId, String codigoServicio, final DataCallback<ArrayList<Historial>> callback) {

        JsonObject obj = new JsonObject();
        // The usuario argument fills AFUsuNroDoc, and usuTipoDocumento is written to both
        // AFSerCptTDoc and AFUsuTDoc, so a caller cannot set those two fields separately.
        obj.addProperty("AFUsuNroDoc", usuario);
        obj.addProperty("AFSerCptTDoc", usuTipoDocumento);
        obj.addProperty("AFUsuTDoc", usuTipoDocumento);
        obj.addProperty("UseSeIDSession", sessionId);
        obj.addProperty("AFSerCod", codigoServicio);


        Gson gson = new Gson();
        ApiAdapter.getApiBusinessService().getHistorialEmpresarial(gson.toJson(obj)).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    // This reply's status is read from getCodigoWS3 and the same value is
                    // forwarded on failure; on "0" the list from getHistorialEmp is delivered.
                    switch (response.getCodigoWS3()) {
                        case "0":
                            callback.onSuccess(response.getHistorialEmp());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS3());
                    }
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (callback != null)
                    callback.onError(message);
            }
        });
    }

}
