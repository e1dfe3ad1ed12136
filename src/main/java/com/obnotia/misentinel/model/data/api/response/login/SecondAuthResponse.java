/*
 * Response carrying a token on top of the inherited statusCode and message; token is null when the
 * JSON has no token key.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;

public class SecondAuthResponse extends BaseResponseRegister {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
