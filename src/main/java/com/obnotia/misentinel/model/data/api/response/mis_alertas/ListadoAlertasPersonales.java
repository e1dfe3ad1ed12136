/*
 * Represents one element of the list that MisAlertasResponse decodes from a JSON array. Gson fills
 * its six fields by their quoted keys, and it has plain accessors with no logic of its own.
 */
package com.obnotia.misentinel.model.data.api.response.mis_alertas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListadoAlertasPersonales {

    @SerializedName("CnhCPTTDoc")
    @Expose
    private String cnhCPTTDoc;
    @SerializedName("CnhCPTNroDoc")
    @Expose
    private String cnhCPTNroDoc;
    @SerializedName("CnhFchPro")
    @Expose
    private String cnhFchPro;
    /**
     * This is a boxed Integer rather than an int, so a missing or null key leaves it null instead
     * of 0. Unboxing it in that case, for example when comparing with an int or using it in a
     * switch, throws NullPointerException.
     */
    @SerializedName("CnhVarCod")
    @Expose
    private Integer cnhVarCod;
    @SerializedName("CnhDesCor")
    @Expose
    private String cnhDesCor;
    @SerializedName("CnhDesLar")
    @Expose
    private String cnhDesLar;

    public String getCnhCPTTDoc() {
        return cnhCPTTDoc;
    }

    public void setCnhCPTTDoc(String cnhCPTTDoc) {
        this.cnhCPTTDoc = cnhCPTTDoc;
    }

    public String getCnhCPTNroDoc() {
        return cnhCPTNroDoc;
    }

    public void setCnhCPTNroDoc(String cnhCPTNroDoc) {
        this.cnhCPTNroDoc = cnhCPTNroDoc;
    }

    public String getCnhFchPro() {
        return cnhFchPro;
    }

    public void setCnhFchPro(String cnhFchPro) {
        this.cnhFchPro = cnhFchPro;
    }

    public Integer getCnhVarCod() {
        return cnhVarCod;
    }

    public void setCnhVarCod(Integer cnhVarCod) {
        this.cnhVarCod = cnhVarCod;
    }

    public String getCnhDesCor() {
        return cnhDesCor;
    }

    public void setCnhDesCor(String cnhDesCor) {
        this.cnhDesCor = cnhDesCor;
    }

    public String getCnhDesLar() {
        return cnhDesLar;
    }

    public void setCnhDesLar(String cnhDesLar) {
        this.cnhDesLar = cnhDesLar;
    }

}
