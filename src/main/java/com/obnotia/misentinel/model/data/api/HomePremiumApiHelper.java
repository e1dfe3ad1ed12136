/*
 * Retrieves the premium home data by enqueuing the request on the main service and passing the
 * parsed body to onSuccess on any HTTP 2xx reply. Non-2xx replies report response.message()
 * through onError, and transport failures report t.toString(), which carries the exception class.
 * onErrorWs is not used, so any status code inside the body is left for the caller.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.HomePremiumRequest;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePremiumApiHelper {

    public void getHomePremium(HomePremiumRequest request, final DataCallback<HomePremiumData> dataDataCallback) {
        ApiAdapter.getApiService().getHomePremium(request).enqueue(new Callback<HomePremiumData>() {
            @Override
            public void onResponse(Call<HomePremiumData> call, Response<HomePremiumData> response) {
                if (response.isSuccessful()) {
                    HomePremiumData baseResponse = response.body();
                    dataDataCallback.onSuccess(baseResponse);
                } else
                    dataDataCallback.onError(response.message());
            }

            @Override
            public void onFailure(Call<HomePremiumData> call, Throwable t) {
                dataDataCallback.onError(t.toString());
            }
        });
    }
}
