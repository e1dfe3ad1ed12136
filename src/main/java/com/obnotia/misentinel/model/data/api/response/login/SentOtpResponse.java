/*
 * Response to a one-time-code request: a boolean result beside the inherited status code and
 * message, false whenever result is absent.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;

public class SentOtpResponse extends BaseResponseRegister {
    @SerializedName("result")
    private boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
