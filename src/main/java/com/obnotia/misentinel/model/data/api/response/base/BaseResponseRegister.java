/*
 * Base for the responses that extend it, holding the lowercase statusCode and message keys that
 * each subclass inherits. statusCode reads 0 when the JSON lacks it, and message reads null.
 */
package com.obnotia.misentinel.model.data.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseRegister {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
