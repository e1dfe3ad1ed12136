/*
 * Holds version numbers and URLs that Gson reads from the keys VerTyC, URLTyC, VerPoli, URLPoli,
 * VerDatPer and URLDatPer, along with CodigoWS, FlgDetTyC and DetTyC. Gson creates instances
 * through the explicit no-argument constructor, and every field stays null until it is set.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionTyC{

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    /**
     * The version numbers are boxed Integers, so an absent key reads as null. Comparing one with
     * an int unboxes it and throws NullPointerException if it is unset.
     */
    @SerializedName("VerTyC")
    @Expose
    private Integer verTyC;

    @SerializedName("URLTyC")
    @Expose
    private String uRLTyC;

    @SerializedName("VerPoli")
    @Expose
    private Integer verPoli;

    @SerializedName("URLPoli")
    @Expose
    private String uRLPoli;

    @SerializedName("VerDatPer")
    @Expose
    private Integer verDatPer;

    @SerializedName("URLDatPer")
    @Expose
    private String uRLDatPer;

    @SerializedName("FlgDetTyC")
    @Expose
    private String flgDetTyC;

    @SerializedName("DetTyC")
    @Expose
    private String detTyC;

    public VersionTyC() {
    }

    public Integer getVerTyC() {
        return verTyC;
    }

    public void setVerTyC(Integer verTyC) {
        this.verTyC = verTyC;
    }

    public String getURLTyC() {
        return uRLTyC;
    }

    public void setURLTyC(String uRLTyC) {
        this.uRLTyC = uRLTyC;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

    public Integer getVerPoli() { return verPoli; }

    public void setVerPoli(Integer verPoli) { this.verPoli = verPoli; }

    /**
     * The getters and setters for URLPoli and URLDatPer are spelled with a lowercase u, unlike
     * getURLTyC, so callers must use these exact names.
     */
    public String getuRLPoli() { return uRLPoli; }

    public void setuRLPoli(String uRLPoli) { this.uRLPoli = uRLPoli; }

    public Integer getVerDatPer() { return verDatPer; }

    public void setVerDatPer(Integer verDatPer) { this.verDatPer = verDatPer; }

    public String getuRLDatPer() { return uRLDatPer; }

    public void setuRLDatPer(String uRLDatPer) { this.uRLDatPer = uRLDatPer; }

    public String getFlgDetTyC() { return flgDetTyC; }

    public void setFlgDetTyC(String flgDetTyC) { this.flgDetTyC = flgDetTyC; }

    public String getDetTyC() { return detTyC; }

    public void setDetTyC(String detTyC) { this.detTyC = detTyC; }
}
