/*
 * Adds a product id, an operation code and a CodProp string to the fields of ODatoServicio,
 * forming a Serializable request body that Gson writes with the keys below.
 */
package com.obnotia.misentinel.model.data.api.request.sabio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;

import java.io.Serializable;

public class CronogramaRequest extends ODatoServicio implements Serializable {
    @Expose
    @SerializedName("ProdId")
    private String prodId;
    @Expose
    @SerializedName("CodOper")
    private String codOper;
    @Expose
    @SerializedName("CodProp")
    private String  codProp;

    /**
     * The first three strings go unchanged to the ODatoServicio constructor, and only prodId,
     * codOper and codProp are stored here. Gson writes them as ProdId, CodOper and CodProp along
     * with whatever exposed fields the superclass holds.
     */
    public CronogramaRequest(String s, String s1, String s2, String prodId, String codOper, String codProp) {
        super(s, s1, s2);
        this.prodId = prodId;
        this.codOper = codOper;
        this.codProp = codProp;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getCodOper() {
        return codOper;
    }

    public void setCodOper(String codOper) {
        this.codOper = codOper;
    }

    public String getCodProp() {
        return codProp;
    }

    public void setCodProp(String codProp) {
        this.codProp = codProp;
    }
}
