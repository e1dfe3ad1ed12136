/*
 * Fetches the freemium home data and forwards the parsed body. A 2xx reply delivers
 * response.body() to onSuccess, and a non-2xx reply sends the HTTP status message to onError. A
 * transport failure sends the throwable's toString to onError, which includes the exception class
 * name. No server status code is read, so onErrorWs is never called here.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.HomeFreemiumRequest;
import com.obnotia.misentinel.model.data.api.response.HomeFreemiumData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFreemiumApiHelper {

    public void getHomeFreemium(HomeFreemiumRequest request, final DataCallback<HomeFreemiumData> dataDataCallback) {
        ApiAdapter.getApiService().getHomeFreemium(request).enqueue(new Callback<HomeFreemiumData>() {
            @Override
            public void onResponse(Call<HomeFreemiumData> call, Response<HomeFreemiumData> response) {
                if (response.isSuccessful()) {
                    HomeFreemiumData baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<HomeFreemiumData> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }

}
