/*
 * Result of a password change as Gson reads it: a service code, a validity flag and a message.
 * IsValid arrives as a string, so callers compare its text rather than test a boolean.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePassResponse {
    @SerializedName("CodeWs")
    @Expose
    private String codeWs;
    @SerializedName("IsValid")
    @Expose
    private String isValid;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getCodeWs() {
        return codeWs;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getMessage() {
        return message;
    }
}
