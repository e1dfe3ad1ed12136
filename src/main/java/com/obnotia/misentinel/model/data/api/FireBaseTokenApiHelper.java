/*
 * Sends the push token to the server and reports only whether the HTTP call succeeded. On a 2xx
 * reply the whole Retrofit Response, not its body, goes to onSuccess. Otherwise the HTTP status
 * message goes to onError, or the throwable's getMessage on a transport failure, which can be null
 * for exceptions built without a message.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.FireBaseTokenRequest;
import com.obnotia.misentinel.model.data.api.request.OBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FireBaseTokenApiHelper {


    public void enviarToken(FireBaseTokenRequest tokenRequest, final DataCallback dataCallback) {

        ApiAdapter.getApiService().enviarToken(tokenRequest).enqueue(new Callback<OBase>() {
            @Override
            public void onResponse(Call<OBase> call, Response<OBase> response) {
                if (response.isSuccessful()) {
                    dataCallback.onSuccess(response);
                } else {
                    dataCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<OBase> call, Throwable t) {
                dataCallback.onError(t.getMessage());
            }
        });
    }


}
