/*
 * Adds TDocCony, NroDocCony and ProdId keys to the detail request fields. It declares no
 * constructor, so it starts with all eight fields null. The fields are filled through inherited
 * and own setters before Gson writes them all, the inherited keys included.
 */
package com.obnotia.misentinel.model.data.api.request.sabio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SabioOpCreditoRequest extends SabioDetalleRequest {

    @Expose
    @SerializedName("TDocCony")
    private String tDocCony;
    @Expose
    @SerializedName("NroDocCony")
    private String nroDocCony;
    @Expose
    @SerializedName("ProdId")
    private String prodId;

    public String gettDocCony() {
        return tDocCony;
    }

    public void settDocCony(String tDocCony) {
        this.tDocCony = tDocCony;
    }

    public String getNroDocCony() {
        return nroDocCony;
    }

    public void setNroDocCony(String nroDocCony) {
        this.nroDocCony = nroDocCony;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
}
