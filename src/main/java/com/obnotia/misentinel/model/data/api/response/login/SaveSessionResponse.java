/*
 * Adds a sessionId string to the inherited status code and message; Gson fills the superclass
 * fields from the same JSON object.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;

public class SaveSessionResponse extends BaseResponseRegister {
    @SerializedName("sessionId")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
