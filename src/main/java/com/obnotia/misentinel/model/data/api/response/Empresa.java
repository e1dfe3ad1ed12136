/*
 * Holds a company entry. Gson fills all four fields from JSON, and code can also build one through
 * the constructor, which sets the name and document but leaves semActEmp null until its setter
 * runs.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Empresa {

    @SerializedName("TDocEmp")
    @Expose
    private String tDocEmp;
    @SerializedName("NDocEmp")
    @Expose
    private String nDocEmp;
    @SerializedName("NomEmp")
    @Expose
    private String nomEmp;
    @SerializedName("SemActEmp")
    @Expose
    private String semActEmp;

    /**
     * Arguments come name first, then document type and number, unlike the field order. With no
     * no-argument constructor, a default Gson creates instances without calling this one.
     */
    public Empresa(String nomEmp,String tDocEmp,String nDocEmp){
        this.tDocEmp=tDocEmp;
        this.nDocEmp=nDocEmp;
        this.nomEmp=nomEmp;
    }


    public String gettDocEmp() {
        return tDocEmp;
    }

    public void settDocEmp(String tDocEmp) {
        this.tDocEmp = tDocEmp;
    }

    public String getnDocEmp() {
        return nDocEmp;
    }

    public void setnDocEmp(String nDocEmp) {
        this.nDocEmp = nDocEmp;
    }

    public String getNomEmp() {
        return nomEmp;
    }

    public void setNomEmp(String nomEmp) {
        this.nomEmp = nomEmp;
    }

    public String getSemActEmp() {
        return semActEmp;
    }

    public void setSemActEmp(String semActEmp) {
        this.semActEmp = semActEmp;
    }
}
