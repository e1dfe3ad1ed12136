package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body that wraps a single CodigoWS string, sent under the key "CodigoWS".
 */
public class OError {

    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    public OError(String codigoWS) {
        CodigoWS = codigoWS;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }

}
