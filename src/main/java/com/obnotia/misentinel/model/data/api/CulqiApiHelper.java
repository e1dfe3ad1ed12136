/*
 * Wraps payment-related endpoints: fetching a key, paying through two channels, checking a seller
 * discount code and reporting a card payment result. Each call is enqueued asynchronously, and the
 * reply is passed whole to the DataCallback rather than unpacked. All methods but listarLlaveCulqi
 * deliver through onSuccess only when the reply's status code is the string "0" and otherwise pass
 * that code to onErrorWs. Request failures reach onError with the adapter's message, and no state
 * is kept between calls.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.culqi.OKeyCulqi;
import com.obnotia.misentinel.model.data.api.request.culqi.OMSObtDsctoCodBon;
import com.obnotia.misentinel.model.data.api.request.culqi.OMSPagoSafetyPay;
import com.obnotia.misentinel.model.data.api.request.culqi.OPagoEfectivo;
import com.obnotia.misentinel.model.data.api.request.culqi.OProcesarPagoCulqi;
import com.obnotia.misentinel.model.data.api.response.culqi.KeyCulqiResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.MSObtDsctoCodBonResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.MSPagoSafetyPayResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.ResultadoPagoCulqiResponse;

public class CulqiApiHelper {
    /**
     * Requests the key through the business service with no status-code check, so a reply that
     * carries an error still arrives through onSuccess and the caller has to inspect it.
     */
    public void listarLlaveCulqi(OKeyCulqi request, final DataCallback<KeyCulqiResponse> callback) {
        ApiAdapter.getApiBusinessService().getKeyCulqi(request).enqueue(new ApiAdapter.ClientCallback<KeyCulqiResponse>() {
            @Override
            public void onResponseSuccess(KeyCulqiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onErrorWs(response.getError());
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
     * Submits the payment through the main service and delivers the whole reply on status "0"; a
     * reply with status "5" ends in onErrorWs("5").
     */
    public void pagarBySafetyPay(OMSPagoSafetyPay request, final DataCallback<MSPagoSafetyPayResponse> callback) {
        ApiAdapter.getApiService().getBySafetyPay(request).enqueue(new ApiAdapter.ClientCallback<MSPagoSafetyPayResponse>() {
            @Override
            public void onResponseSuccess(MSPagoSafetyPayResponse response) {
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
     * Cash payment shares the reply type MSPagoSafetyPayResponse with pagarBySafetyPay, so callers
     * can handle both results with the same code.
     */
    public void pagarEfectivo(OPagoEfectivo request, final DataCallback<MSPagoSafetyPayResponse> callback) {
        ApiAdapter.getApiService().getPagoEfectivo(request).enqueue(new ApiAdapter.ClientCallback<MSPagoSafetyPayResponse>() {
            @Override
            public void onResponseSuccess(MSPagoSafetyPayResponse response) {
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
     * Sends the code check through getObtDsctoCodBon; any status other than "0" is passed to
     * onErrorWs unchanged, and the caller decides what each code means.
     */
    public void validarCodigoVendedor(OMSObtDsctoCodBon request, final DataCallback<MSObtDsctoCodBonResponse> callback) {
        ApiAdapter.getApiService().getObtDsctoCodBon(request).enqueue(new ApiAdapter.ClientCallback<MSObtDsctoCodBonResponse>() {
            @Override
            public void onResponseSuccess(MSObtDsctoCodBonResponse response) {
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
     * Unlike the other payment calls except the key fetch, this result goes through the business
     * service; the status check is the same.
     */
    public void resultPagoCulqi(OProcesarPagoCulqi request, final DataCallback<ResultadoPagoCulqiResponse> callback) {
        ApiAdapter.getApiBusinessService().getResultPagoCulqi(request).enqueue(new ApiAdapter.ClientCallback<ResultadoPagoCulqiResponse>() {
            @Override
            public void onResponseSuccess(ResultadoPagoCulqiResponse response) {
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
}
