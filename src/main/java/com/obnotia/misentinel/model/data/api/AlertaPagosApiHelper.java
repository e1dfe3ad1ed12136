/*
 * Wraps five payment-alert and payment-location calls on the shared ApiService, each enqueued
 * asynchronously and reported through a raw DataCallback. All five check in the same order: HTTP
 * success, then a non-null body, then codigoWS equal to "0" for onSuccess, with other codes passed
 * to onErrorWs and HTTP or transport failures passed to onError. These use Retrofit's Callback
 * directly rather than ApiAdapter.ClientCallback, so the error text is usually the server's reason
 * phrase or the exception message rather than a fixed phrase. The location lookup adds one extra
 * rule: an empty result list counts as an error.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.ListaAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.CentroPagoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertaPagosApiHelper {

    /**
     * Looks up payment locations for the request. The callback must be non-null because every
     * branch calls it without a check, and onSuccess fires only when the code is "0" and the list
     * has at least one entry.
     */
    public void cargarListaEntidadesPagos(LugaresPagoRequest request, final DataCallback callback) {
        ApiService service = ApiAdapter.getApiService();
        Call<CentroPagoResponse> call = service.getCentroPagos(request);
        call.enqueue(new Callback<CentroPagoResponse>() {
            @Override
            public void onResponse(Call<CentroPagoResponse> call, Response<CentroPagoResponse> response) {
                // isSuccessful covers status 200 through 299; a 2xx reply can still have an empty
                // body, which is checked next.
                if (response.isSuccessful()) {
                    CentroPagoResponse baseResponse = response.body();
                    // A null body, such as after a 204 reply, is reported with the HTTP reason
                    // phrase instead of being dereferenced.
                    if (baseResponse == null) {
                        callback.onError(response.message());
                        return;
                    }
                    // equalsIgnoreCase changes nothing for "0" itself; a code such as "00" still
                    // fails this test and is sent to onErrorWs.
                    if (baseResponse.getCodigoWS().equalsIgnoreCase("0")) {
                        // A null list and an empty list take the same error path, so a caller
                        // never gets a success with no locations.
                        if (baseResponse.getSDTLugaresCercanosST() != null && !baseResponse.getSDTLugaresCercanosST().isEmpty()) {
                            // response.body() returns the same object already held in
                            // baseResponse.
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError("No tiene Direcciones");
                        }
                    } else {
                        callback.onErrorWs(baseResponse.getCodigoWS());
                    }
                } else {
                    // Non-2xx replies get a fixed message here, unlike the other four methods,
                    // which pass response.message().
                    callback.onError("Hubo un error");
                }
            }

            @Override
            public void onFailure(Call<CentroPagoResponse> call, Throwable t) {
                // onFailure covers network errors, timeouts and body-conversion errors; getMessage
                // can be null, and that null is passed on unchanged.
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the alert list for the request. The success-code rule is the same, but there is no
     * emptiness check, so an empty list still reaches onSuccess.
     */
    public void loadListaAlertasPago(AlertaPagoRequest alertaPagoRequest, final DataCallback callback) {
        ApiService service = ApiAdapter.getApiService();
        Call<ListaAlertaResponse> call = service.obtenerListaAlerta(alertaPagoRequest);
        call.enqueue(new Callback<ListaAlertaResponse>() {
            @Override
            public void onResponse(Call<ListaAlertaResponse> call, Response<ListaAlertaResponse> response) {
                if (response.isSuccessful()) {
                    ListaAlertaResponse alertaResponse = response.body();
                    if (alertaResponse == null) {
                        callback.onError(response.message());
                        return;
                    }
                    if (alertaResponse.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(alertaResponse);
                    } else {
                        callback.onErrorWs(alertaResponse.getCodigoWS());
                    }
                } else {
                    callback.onError((response.message()));
                }
            }

            @Override
            public void onFailure(Call<ListaAlertaResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Sends an activation change. Its request type is shared with alertaModifica, but it calls a
     * different endpoint, enviarActivaAlerta.
     */
    public void activarAlerta(AlertaPagoModificaRequest alertaPagoRequest, final DataCallback callback) {
        ApiService service = ApiAdapter.getApiService();
        Call<BaseResponse> call = service.enviarActivaAlerta(alertaPagoRequest);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse == null) {
                        callback.onError(response.message());
                        return;
                    }
                    if (baseResponse.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(baseResponse);
                    } else {
                        callback.onErrorWs(baseResponse.getCodigoWS());
                    }
                } else {
                    callback.onError((response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Creates an alert from the request and reports the plain BaseResponse, so success carries
     * only the status code fields.
     */
    public void alertaCrear(AlertaPagoCreaRequest request, final DataCallback callback) {
        ApiService service = ApiAdapter.getApiService();
        Call<BaseResponse> call = service.creaAlerta(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse == null) {
                        callback.onError(response.message());
                        return;
                    }
                    if (baseResponse.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(baseResponse);
                    } else {
                        callback.onErrorWs(baseResponse.getCodigoWS());
                    }
                } else {
                    callback.onError((response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Modifies an alert. The flow is identical to activarAlerta and alertaCrear except for the
     * endpoint, so a change to the result rules must be repeated in each method.
     */
    public void alertaModifica(AlertaPagoModificaRequest request, final DataCallback callback) {
        ApiService service = ApiAdapter.getApiService();
        Call<BaseResponse> call = service.modificaAlerta(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse == null) {
                        callback.onError(response.message());
                        return;
                    }
                    if (baseResponse.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(baseResponse);
                    } else {
                        callback.onErrorWs(baseResponse.getCodigoWS());
                    }
                } else {
                    callback.onError((response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }
}
