/*
 * Declares the single sign-on endpoints for login, second factor, OTP sending, session validation,
 * session saving and sign-off. Each one posts a raw JSON string, except saveSession, which sends
 * only an Authorization header.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.LoginResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiExperianService {
    @Headers("Content-Type:application/json")
    @POST("ecs/app-misentinel/v1/sso/citizens/first-authn")
    Call<LoginResponse> login(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("ecs/app-misentinel/v1/sso/citizens/second-authn")
    Call<SecondAuthResponse> secondAuth(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("ecs/app-misentinel/v1/sso/citizens/send-otp")
    Call<SentOtpResponse> sendOtp(@Body String message);

    /**
     * The csrfToken string is the entire request body, sent unchanged.
     */
    @Headers("Content-Type:application/json")
    @POST("ecs/app-misentinel/v1/sso/citizens/validate-session")
    Call<User> validateSession(@Body String csrfToken);

    @Headers("Content-Type:application/json")
    @POST("ecs/app-misentinel/v1/sso/citizens/save-session")
    Call<SaveSessionResponse> saveSession(@Header("Authorization") String token);

    /**
     * Sign-off uses a different path prefix and version from the other five endpoints and returns
     * a Boolean, which the scalars converter reads from plain text.
     */
    @Headers("Content-Type:application/json")
    @POST("ecs/misentinel/v2/sso/citizens/signoff")
    Call<Boolean> closeSession(@Body String csrfToken);
}
