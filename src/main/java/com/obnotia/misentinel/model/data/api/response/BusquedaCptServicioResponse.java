/*
 * Receives the result of a search for a person or company. Gson fills the name fields, the
 * SDTBusAlf list and Flag, and the inherited status-code fields of BaseResponse, all from the same
 * JSON object. The name arrives split into given name, both surnames and a business-name field,
 * and each is null when its key is absent.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Asks tools to suppress all warnings for this class.
 */
@SuppressWarnings("ALL")
public class BusquedaCptServicioResponse extends BaseResponse{
    @SerializedName("AFMVNom")
    @Expose
    private String nombres;
    @SerializedName("AFMVApePat")
    @Expose
    private String apePat;
    @SerializedName("AFMVApeMat")
    @Expose
    private String apeMat;
    @SerializedName("AFMVNomRaz")
    @Expose
    private String nombreRazSoc;
    /**
     * The field has the same name as its element type, so the accessors below write the type with
     * its full package name. The list is null, not empty, when the key is missing.
     */
    @SerializedName("SDTBusAlf")
    @Expose
    private ArrayList<SDTBusAlf> SDTBusAlf;
    /**
     * Public, so it can be read directly as well as through getFlag.
     */
    @SerializedName("Flag")
    @Expose
    public String Flag;
    public BusquedaCptServicioResponse(){}
    public ArrayList<com.obnotia.misentinel.model.data.api.response.SDTBusAlf> getSDTBusAlf() {
        return SDTBusAlf;
    }

    public void setSDTBusAlf(ArrayList<com.obnotia.misentinel.model.data.api.response.SDTBusAlf> SDTBusAlf) {
        this.SDTBusAlf = SDTBusAlf;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApePat() {
        return apePat;
    }

    public void setApePat(String apePat) {
        this.apePat = apePat;
    }

    public String getApeMat() {
        return apeMat;
    }

    public void setApeMat(String apeMat) {
        this.apeMat = apeMat;
    }

    public String getNombreRazSoc() {
        return nombreRazSoc;
    }

    public void setNombreRazSoc(String nombreRazSoc) {
        this.nombreRazSoc = nombreRazSoc;
    }
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }
}
