/*
 * Wraps two business-service endpoints for the commercial products: a product list and a product
 * detail lookup. Each method builds a Retrofit call from ApiAdapter.getApiBusinessService() and
 * enqueues it, so the method returns at once. The result arrives later through one of three
 * DataCallback channels: onSuccess when the body carries code "0", onErrorWs with the service code
 * otherwise, and onError with a message for a non-2xx status, an empty body or a thrown exception.
 * The class holds no state, so calls can run side by side.
 */
package com.obnotia.misentinel.model.data.api;

import androidx.annotation.NonNull;

import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.DetalleProductoResponse;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SabioComercialApiHelper {

    /**
     * Precondition: the callback must be non-null, because every branch calls it without a check.
     */
    public void obtenerProductos(ODatoServicio servicio, final DataCallback<ProductoListaResponse> productoListaResponseDataCallback){
        Call<ProductoListaResponse> smsResponseCallCall = ApiAdapter.getApiBusinessService().getProductos(servicio);
        smsResponseCallCall.enqueue(new Callback<ProductoListaResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductoListaResponse> call,
                                   @NonNull Response<ProductoListaResponse> response) {
                if (response.isSuccessful()){
                    ProductoListaResponse respuesta = response.body();
                    // The comparison ignores case. A 2xx reply with code "5", for example, goes to
                    // onErrorWs("5"). A null body goes to onError with the HTTP reason phrase.
                    if (respuesta != null && respuesta.getCodigoWS().equalsIgnoreCase("0")){
                        productoListaResponseDataCallback.onSuccess(respuesta);
                    }else if (respuesta == null){
                        productoListaResponseDataCallback.onError(response.message());
                    }else{
                        productoListaResponseDataCallback.onErrorWs(respuesta.getCodigoWS());
                    }

                }else{
                    productoListaResponseDataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductoListaResponse> call, @NonNull Throwable t) {
                // onFailure covers network and conversion exceptions. Throwable.getMessage can
                // return null, so onError may receive null.
                productoListaResponseDataCallback.onError(t.getMessage());
            }
        });
    }

    public void detalleProductos(SabioDetalleRequest request, final DataCallback<DetalleProductoResponse> dataCallback){
        Call<DetalleProductoResponse> detalleCall = ApiAdapter.getApiBusinessService().getDetalleProducto(request);
        detalleCall.enqueue(new Callback<DetalleProductoResponse>() {
            @Override
            public void onResponse(@NonNull Call<DetalleProductoResponse> call, @NonNull Response<DetalleProductoResponse> response) {
                if (response.isSuccessful()){
                    DetalleProductoResponse respuesta = response.body();
                    if (respuesta == null) {
                        dataCallback.onError(response.message());
                        return;
                    }
                    // Success here needs both code "0" and a non-null SDTSabioComercial. Code "0"
                    // with no detail object still goes to onErrorWs, carrying "0".
                    if (respuesta.getSDTSabioComercial() != null && respuesta.getCodigoWS().equalsIgnoreCase("0")){
                        dataCallback.onSuccess(respuesta);
                    }else{
                        dataCallback.onErrorWs(respuesta.getCodigoWS());
                    }
                }else{
                    dataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetalleProductoResponse> call, @NonNull Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });
    }
}
