/*
 * Holds a JSON login reply that Gson fills by key, adding two booleans and a token to whatever
 * BaseResponseRegister declares, which Gson also fills; callers read the result through the
 * getters.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;

public class LoginResponse extends BaseResponseRegister {
    /**
     * Primitive booleans stay false when the key is missing or null, so an absent value cannot be
     * told apart from an explicit false.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("registeredDevice")
    private boolean registeredDevice;
    @SerializedName("token")
    private String token;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRegisteredDevice() {
        return registeredDevice;
    }

    public void setRegisteredDevice(boolean registeredDevice) {
        this.registeredDevice = registeredDevice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
