/*
 * Wraps seven pyme endpoints on the main service: the home query list, marking a favorite, the
 * header lookup, the summary, general information, RepLegal and Titular. Every method has one
 * shape: it enqueues asynchronously and hands response.body() to onSuccess on an HTTP 2xx reply. A
 * non-2xx reply passes response.message() to onError, and a transport failure passes t.toString()
 * to onError. Status codes inside the body are not checked here, so onErrorWs is never called and
 * callers must read any code from the delivered object. No state is shared between calls.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.FavoriteRequest;
import com.obnotia.misentinel.model.data.api.request.PymeResumeRequest;
import com.obnotia.misentinel.model.data.api.request.TitularPymeRequest;
import com.obnotia.misentinel.model.data.api.request.tab_menu.TabMenuRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaHomePyme;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseEncabezado;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseInformacion;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseRepLegal;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseTitular;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResumenPyme;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePymeApiHelper {

    /**
     * Loads the pyme home query list from getMisConsultasPyme using the TabMenuRequest type.
     */
    public void getHomePyme(TabMenuRequest request, @Nullable final DataCallback<ItemConsultaHomePyme> dataDataCallback) {
        ApiAdapter.getApiService().getMisConsultasPyme(request).enqueue(new Callback<ItemConsultaHomePyme>() {
            @Override
            public void onResponse(Call<ItemConsultaHomePyme> call, Response<ItemConsultaHomePyme> response) {
                // isSuccessful covers HTTP 200 to 299, and response.body() can still be null
                // inside that range, for example on a 204 reply, so onSuccess may receive null.
                if (response.isSuccessful()) {
                    ItemConsultaHomePyme baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemConsultaHomePyme> call, Throwable t) {
                // toString keeps the exception class in the text, unlike the getMessage used in
                // FireBaseTokenApiHelper.
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Marks an item as favorite; the reply is the generic BaseResponse, so the caller learns the
     * server's verdict only from its fields.
     */
    public void setFavorite(FavoriteRequest request, @Nullable final DataCallback<BaseResponse> dataDataCallback) {
        ApiAdapter.getApiService().setFavorite(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A 2xx status only means the HTTP exchange worked; whether the favorite was
                // stored is up to the caller to read from the body.
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Takes the same FavoriteRequest type as setFavorite and delivers the parsed
     * ItemResponseEncabezado.
     */
    public void consultaCPTPyme(FavoriteRequest request, @Nullable final DataCallback<ItemResponseEncabezado> dataDataCallback) {
        ApiAdapter.getApiService().consultaCPTPyme(request).enqueue(new Callback<ItemResponseEncabezado>() {
            @Override
            public void onResponse(Call<ItemResponseEncabezado> call, Response<ItemResponseEncabezado> response) {
                if (response.isSuccessful()) {
                    ItemResponseEncabezado baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemResponseEncabezado> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Fetches the summary through the service method consultaResummes and delivers the
     * ItemResumenPyme body as parsed.
     */
    public void getResumenPyme(PymeResumeRequest request, @Nullable final DataCallback<ItemResumenPyme> dataDataCallback) {
        ApiAdapter.getApiService().consultaResummes(request).enqueue(new Callback<ItemResumenPyme>() {
            @Override
            public void onResponse(Call<ItemResumenPyme> call, Response<ItemResumenPyme> response) {
                if (response.isSuccessful()) {
                    ItemResumenPyme baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemResumenPyme> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Takes the same PymeResumeRequest type as getResumenPyme, so one request object can serve the
     * summary, general information and RepLegal calls.
     */
    public void getGeneralInformation(PymeResumeRequest request, @Nullable final DataCallback<ItemResponseInformacion> dataDataCallback) {
        ApiAdapter.getApiService().consultaInfoGeneral(request).enqueue(new Callback<ItemResponseInformacion>() {
            @Override
            public void onResponse(Call<ItemResponseInformacion> call, Response<ItemResponseInformacion> response) {
                if (response.isSuccessful()) {
                    ItemResponseInformacion baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemResponseInformacion> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Delivers the RepLegal reply body exactly as Retrofit parsed it, with no unpacking.
     */
    public void getRepLegal(PymeResumeRequest request, @Nullable final DataCallback<ItemResponseRepLegal> dataDataCallback) {
        ApiAdapter.getApiService().consultaRepLegal(request).enqueue(new Callback<ItemResponseRepLegal>() {
            @Override
            public void onResponse(Call<ItemResponseRepLegal> call, Response<ItemResponseRepLegal> response) {
                if (response.isSuccessful()) {
                    ItemResponseRepLegal baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemResponseRepLegal> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

    /**
     * Only this method uses TitularPymeRequest; the parsed ItemResponseTitular body goes to
     * onSuccess on a 2xx reply.
     */
    public void getTitular(TitularPymeRequest request, @Nullable final DataCallback<ItemResponseTitular> dataDataCallback) {
        ApiAdapter.getApiService().consultaTitular(request).enqueue(new Callback<ItemResponseTitular>() {
            @Override
            public void onResponse(Call<ItemResponseTitular> call, Response<ItemResponseTitular> response) {
                if (response.isSuccessful()) {
                    ItemResponseTitular baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<ItemResponseTitular> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }
}
