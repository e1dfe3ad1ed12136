/*
 * Gson maps a reply with the keys ParCon, ParFlg and error onto three String fields through
 * @SerializedName, and callers read them with the getters.
 */
package com.obnotia.misentinel.model.data.api.response.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Clase key Culqi {"ParCon":"","ParFlg":"","error":""}
 *
 */

public class KeyCulqiResponse {
    @SerializedName("ParFlg")
    @Expose
    private String parFlg;
    @SerializedName("ParCon")
    @Expose
    private String parCon;
    /**
     * Unlike the other keys this one is lowercase; Gson matches names case-sensitively, so only a
     * key spelled exactly error fills this field.
     */
    @SerializedName("error")
    @Expose
    private String error;

    public String getParFlg() {
        return parFlg;
    }

    public void setParFlg(String parFlg) {
        this.parFlg = parFlg;
    }

    public String getParCon() {
        return parCon;
    }

    public void setParCon(String parCon) {
        this.parCon = parCon;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
