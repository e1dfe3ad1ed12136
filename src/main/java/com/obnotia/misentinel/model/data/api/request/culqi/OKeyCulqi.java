/*
 * Holds two strings that Gson writes to JSON under the keys SisTip and ParCod; the constructor
 * sets both, and the getters and setters read or replace them afterwards.
 */
package com.obnotia.misentinel.model.data.api.request.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OKeyCulqi {

    public OKeyCulqi(String sisTip, String parCod) {
        SisTip = sisTip;
        ParCod = parCod;
    }

    @SerializedName("SisTip")
    @Expose
    private String SisTip;

    @SerializedName("ParCod")
    @Expose
    private String ParCod;

    public String getSisTip() {
        return SisTip;
    }

    public void setSisTip(String sisTip) {
        SisTip = sisTip;
    }

    public String getParCod() {
        return ParCod;
    }

    public void setParCod(String parCod) {
        ParCod = parCod;
    }
}
