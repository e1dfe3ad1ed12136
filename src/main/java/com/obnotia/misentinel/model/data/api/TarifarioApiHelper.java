/*
 * Fetches store data from the general service: current and older price lists, the payment entity
 * list and coupon discounts. Every method uses the same raw Retrofit pattern. A non-2xx status or
 * empty body gives onError with the HTTP reason phrase, an exception gives onError with its
 * message, and a code other than "0" gives onErrorWs. The price-list and entity methods add a
 * stricter success rule: code "0" with an empty or missing list becomes onError with a fixed text.
 * All four methods take a raw DataCallback, and the class holds no fields.
 */
package com.obnotia.misentinel.model.data.api;

import androidx.annotation.NonNull;

import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.tienda.ODescuentoRequest;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.DescuentoCuponResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.EntidadPagoResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TarifarioApiHelper {

    /**
     * Precondition: dataCallback must be non-null, because it is used on every path without a
     * check.
     */
    public void loadTarifario(TarifarioRequest request, final DataCallback dataCallback){
        Call<ObjetoTiendaResponse> resultado = ApiAdapter.getApiService().obtenerTarifario(request);
        resultado.enqueue(new Callback<ObjetoTiendaResponse>() {
            @Override
            public void onResponse(@NonNull Call<ObjetoTiendaResponse> call, @NonNull Response<ObjetoTiendaResponse> response) {
                if (response.isSuccessful()){
                    ObjetoTiendaResponse respuesta = response.body();
                    if (respuesta == null) {
                        dataCallback.onError(response.message());
                        return;
                    }

                    // Trace: code "0" with two tariff entries goes to onSuccess. Code "0" with an
                    // empty or null list goes to onError("Lista Vacia"), so no success is reported
                    // with nothing to show. Code "3" goes to onErrorWs("3") before the list is
                    // looked at.
                    if (respuesta.getCodigoWS().equalsIgnoreCase("0")){
                        if (respuesta.getTarifario() != null && !respuesta.getTarifario().isEmpty()){
                            dataCallback.onSuccess(respuesta);
                        }else{
                            dataCallback.onError("Lista Vacia");
                        }
                    }else{
                        dataCallback.onErrorWs(respuesta.getCodigoWS());
                    }
                }else{
                    dataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjetoTiendaResponse> call, @NonNull Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });
    }

    /**
     * Same logic as loadTarifario, aimed at the obtenerOldTarifario endpoint. A change to the
     * success rule has to be made in both methods.
     */
    public void loadOldTarifario(TarifarioRequest request, final DataCallback dataCallback){
        Call<ObjetoTiendaResponse> resultado = ApiAdapter.getApiService().obtenerOldTarifario(request);
        resultado.enqueue(new Callback<ObjetoTiendaResponse>() {
            @Override
            public void onResponse(@NonNull Call<ObjetoTiendaResponse> call, @NonNull Response<ObjetoTiendaResponse> response) {
                if (response.isSuccessful()){
                    ObjetoTiendaResponse respuesta = response.body();
                    if (respuesta == null) {
                        dataCallback.onError(response.message());
                        return;
                    }

                    if (respuesta.getCodigoWS().equalsIgnoreCase("0")){
                        if (respuesta.getTarifario() != null && !respuesta.getTarifario().isEmpty()){
                            dataCallback.onSuccess(respuesta);
                        }else{
                            dataCallback.onError("Lista Vacia");
                        }
                    }else{
                        dataCallback.onErrorWs(respuesta.getCodigoWS());
                    }
                }else{
                    dataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjetoTiendaResponse> call, @NonNull Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });
    }

    /**
     * The entity list comes back in the MedioPago field, and the empty-list rule below applies to
     * that field.
     */
    public void loadListaEntidades(OBase request, final DataCallback dataCallback){
        Call<EntidadPagoResponse> respuesta = ApiAdapter.getApiService().obtenerListaEntidades(request);
        respuesta.enqueue(new Callback<EntidadPagoResponse>() {
            @Override
            public void onResponse(@NonNull Call<EntidadPagoResponse> call, @NonNull Response<EntidadPagoResponse> response) {
                if (response.isSuccessful()){
                    EntidadPagoResponse respuesta = response.body();
                    if (respuesta == null) {
                        dataCallback.onError(response.message());
                        return;
                    }
                    // Compared with equals rather than equalsIgnoreCase, unlike the sibling
                    // methods; for digit codes the result is the same.
                    if (respuesta.getCodigoWS().equals("0")){
                        // Code "0" with an empty or missing MedioPago list is reported as
                        // onError("NO TIENE DATOS"), not as success.
                        if (respuesta != null && respuesta.getMedioPago() != null && !respuesta.getMedioPago().isEmpty())
                            dataCallback.onSuccess(respuesta);
                        else
                            dataCallback.onError("NO TIENE DATOS");
                    }else{
                        dataCallback.onErrorWs(respuesta.getCodigoWS());
                    }
                }else{
                    dataCallback.onError(response.message());
                }

            }

            @Override
            public void onFailure(@NonNull Call<EntidadPagoResponse> call, @NonNull Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });
    }

    /**
     * Unlike the list loaders, any body with code "0" counts as success, because the discount
     * fields are not inspected here.
     */
    public void obtenerDescuento(ODescuentoRequest request, final DataCallback dataCallback){
        Call<DescuentoCuponResponse> resultado = ApiAdapter.getApiService().obtenerDescuento(request);
        resultado.enqueue(new Callback<DescuentoCuponResponse>() {
            @Override
            public void onResponse(@NonNull Call<DescuentoCuponResponse> call, @NonNull Response<DescuentoCuponResponse> response) {
                if (response.isSuccessful()){
                    DescuentoCuponResponse respuesta = response.body();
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
            public void onFailure(@NonNull Call<DescuentoCuponResponse> call, @NonNull Throwable t) {
                // Throwable.getMessage can return null, so onError may receive null for some
                // exceptions.
                dataCallback.onError(t.getMessage());
            }
        });
    }
}
