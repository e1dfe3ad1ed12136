/*
 * Builds and caches one Retrofit proxy per service interface, each with its own OkHttp client,
 * body logging and three-minute connect and read timeouts. Each getter creates its proxy on first
 * use and returns the same instance afterwards. All three use the same default base URL, which the
 * system property misentinel.api.url replaces when it is set before that first call.
 * ClientCallback reduces Retrofit's two outcomes to a success body or one of two fixed error
 * messages.
 */
package com.obnotia.misentinel.model.data.api;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiAdapter {

    private static ApiService API_SERVICE;
    private static ApiBusinessServices API_BUSINESS_SERVICE;
    private static ApiExperianService API_EXPERIAN_SERVICE;

    private static <S> S createService(Class<S> serviceClass, String baseUrl) {

        // BODY level logs full request and response bodies along with their headers.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES);

        // The scalars converter is added first because Retrofit uses the first factory that
        // accepts a type, so raw String bodies and String or Boolean replies travel as plain text
        // instead of being JSON-quoted by Gson.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("misentinel.api.url", baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());


        Retrofit retrofit = retrofitBuilder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }

    public static ApiService getApiService() {
        // The property is read only when a proxy is first created; changing it later has no effect
        // on a cached proxy.
        if (API_SERVICE == null) {
            API_SERVICE = createService(ApiService.class, "https://www.credit-portal.example/wsappv2/rest/");
        }
        return API_SERVICE;
    }

    public static ApiBusinessServices getApiBusinessService() {
        if (API_BUSINESS_SERVICE == null) {
            API_BUSINESS_SERVICE = createService(ApiBusinessServices.class, "https://www.credit-portal.example/wsappv2/rest/");
        }
        return API_BUSINESS_SERVICE;
    }

    public static ApiExperianService getApiExperianService(){
        if (API_EXPERIAN_SERVICE == null) {
            API_EXPERIAN_SERVICE = createService(ApiExperianService.class,  "https://www.credit-portal.example/wsappv2/rest/");
        }
        return API_EXPERIAN_SERVICE;
    }


    public abstract static class ClientCallback<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // On a 2xx reply the body can still be null, and subclasses receive that null as is.
            if (response.isSuccessful()) {
                onResponseSuccess(response.body());
            } else {
                onRequestFail("Error del servidor");
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Only SocketTimeoutException gets its own message; every other failure, including
            // conversion errors, is reported as a server error.
            if(t instanceof SocketTimeoutException){
                onRequestFail("Tiempo de espera agotado");
            } else  {
                onRequestFail("Error del servidor");
            }
        }

        public abstract void onResponseSuccess(T responseObject);
        public abstract void onRequestFail(String errorMessage);
    }
}
