/*
 * Base for response bodies that read the status code under any of three spellings. Gson matches
 * keys case-sensitively, so "CodigoWS", "codigoWS" and "codigoWs" each land in their own field,
 * and the two that don't match stay null.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    @SerializedName("codigoWS")
    @Expose
    private String codigoWS;

    @SerializedName("codigoWs")
    @Expose
    private String codigoWs;


    @SerializedName("URLPDF")
    @Expose
    private String urlPDF;

    public String getUrlPDF() {
        return urlPDF;
    }

    public void setUrlPDF(String urlPDF) {
        this.urlPDF = urlPDF;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    /**
     * Returns the field for the "codigoWS" spelling, and getCodigoWS3 returns the "codigoWs" one.
     * setCodigoWS writes only the "CodigoWS" field.
     */
    public String getCodigoWS2() {
        return codigoWS;
    }

    public String getCodigoWS3() {
        return codigoWs;
    }


    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }
}
