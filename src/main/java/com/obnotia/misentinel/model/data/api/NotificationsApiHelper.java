/*
 * Requests notification data with a HomePremiumRequest and relays the Retrofit outcome to a
 * DataCallback, checking only the HTTP status rather than any service code.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.HomePremiumRequest;
import com.obnotia.misentinel.model.data.api.response.NotificationsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsApiHelper {

    public void getNotifications(HomePremiumRequest oNotifications, final DataCallback<NotificationsData> callback){

        Call<NotificationsData> call = ApiAdapter.getApiService().getNotifications(oNotifications);
        call.enqueue(new Callback<NotificationsData>() {
            @Override
            public void onResponse(Call<NotificationsData> call, Response<NotificationsData> response) {

                if (response.isSuccessful()){
                    NotificationsData auxNotifications = response.body();
                    // Any 2xx counts as success; the body goes on unchecked and may be null.
                    callback.onSuccess(auxNotifications);

                }else{
                    // Non-2xx statuses report the HTTP reason phrase, which can be empty.
                    callback.onError(response.message());
                }
            }
            @Override
            public void onFailure(Call<NotificationsData> call, Throwable t) {
                // Failures pass the Throwable's toString, so the text includes the exception class
                // name.
                callback.onError(t.toString());
            }
        });

    }
}
