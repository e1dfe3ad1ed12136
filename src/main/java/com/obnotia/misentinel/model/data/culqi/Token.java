/*
 * Turns a Card into a token object through one asynchronous HTTP call. createToken returns as soon
 * as the call is queued, and the TokenCallback later receives onSuccess or onError, posted to the
 * main looper so it can touch views.
 */
package com.obnotia.misentinel.model.data.culqi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Card tokenization client: POSTs the card to the tokens endpoint with the public key as Bearer
 * token and hands the token (or the error) back on the main thread.
 */
public class Token {

    // The code names no address: the endpoint comes from the system property misentinel.culqi.url.
    private static final String URL = System.getProperty("misentinel.culqi.url", "https://api.culqi.com/v2/tokens");

    private final String publicKey;

    public Token(String publicKey) {
        this.publicKey = publicKey;
    }

    public void createToken(Card card, final TokenCallback callback) {
        // One Gson instance both writes the Card and parses the reply.
        final Gson gson = new Gson();
        // OkHttp runs onFailure and onResponse on its own worker threads, so every callback is
        // re-posted through this handler.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder()
                .url(URL)
                .header("Authorization", "Bearer " + publicKey)
                .post(RequestBody.create(gson.toJson(card), MediaType.get("application/json")))
                .build();
        // Each call builds a new OkHttpClient, so no connection pool or dispatcher is shared
        // between calls.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, timeouts and cancelled calls arrive here as IOException and go
                // straight to onError.
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string. For a successful reply Gson then parses
                // that to null, so onSuccess can receive a null token.
                String body = response.body() != null ? response.body().string() : "";
                try {
                    if (response.isSuccessful()) {
                        CulqiResponse token = gson.fromJson(body, CulqiResponse.class);
                        main.post(() -> callback.onSuccess(token));
                    } else {
                        // An error reply's user_message is passed on when present. A null parse or
                        // an object without that key falls back to the fixed Spanish message.
                        JsonObject error = gson.fromJson(body, JsonObject.class);
                        String msg = error != null && error.has("user_message") ? error.get("user_message").getAsString() : "No se pudo validar la tarjeta.";
                        main.post(() -> callback.onError(new Exception(msg)));
                    }
                } catch (RuntimeException e) {
                    // Gson reports a body that is not the expected JSON as a RuntimeException, so
                    // catching it here still routes the failure to onError.
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
