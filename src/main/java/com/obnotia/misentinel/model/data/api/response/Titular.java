/*
 * Holds five text fields, ApePat, ApeMat, Nombres, NombreRazSoc and CodigoWS, each bound for Gson
 * to the JSON key of the same name. The constructor sets all five at once, and the setters change
 * them one at a time afterwards.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Titular {

    @SerializedName("ApePat")
    @Expose
    private String ApePat ;

    @SerializedName("ApeMat")
    @Expose
    private String ApeMat;

    @SerializedName("Nombres")
    @Expose
    private String Nombres;

    @SerializedName("NombreRazSoc")
    @Expose
    private String NombreRazSoc;

    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    /**
     * The class has no no-argument constructor, so Gson builds instances without calling this one
     * and fields absent from the JSON stay null. Code that builds a Titular by hand passes all
     * five values here, in this order.
     */
    public Titular(String apePat, String apeMat, String nombres, String nombreRazSoc, String codigoWS) {

        this.ApePat = apePat;
        this.ApeMat = apeMat;
        this.Nombres = nombres;
        this.NombreRazSoc = nombreRazSoc;
        this.CodigoWS = codigoWS;

    }

    public String getApePat() {
        return ApePat;
    }

    public void setApePat(String apePat) {
        ApePat = apePat;
    }

    public String getApeMat() {
        return ApeMat;
    }

    public void setApeMat(String apeMat) {
        ApeMat = apeMat;
    }

    public String getNombres() {
        return Nombres;
    }

    public void setNombres(String nombres) {
        Nombres = nombres;
    }

    public String getNombreRazSoc() {
        return NombreRazSoc;
    }

    public void setNombreRazSoc(String nombreRazSoc) {
        NombreRazSoc = nombreRazSoc;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }
}
