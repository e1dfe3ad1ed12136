/*
 * Hand-written Gson bean for one indicator item, with an integer code, an integer order and a
 * description. It also carries a contiene flag that has neither @SerializedName nor @Expose and
 * starts as false, so callers set it after parsing, for example to mark an item as selected.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjIndicadoresResponse {
    @SerializedName("CICodInd")
    @Expose
    private int cICodInd;
    @SerializedName("CICodIndOrd")
    @Expose
    private int cICodIndOrd;
    @SerializedName("CICodIndDes")
    @Expose
    private String cICodIndDes;

    private boolean contiene = false;

    /**
     * Boxes the primitive field, so this getter never returns null.
     */
    public Boolean getContiene() {
        return contiene;
    }

    /**
     * Unboxes on assignment, so passing a null Boolean throws NullPointerException.
     */
    public void setContiene(Boolean contiene) {
        this.contiene = contiene;
    }

    public int getCICodInd() {
        return cICodInd;
    }

    public void setCICodInd(int cICodInd) {
        this.cICodInd = cICodInd;
    }

    public int getCICodIndOrd() {
        return cICodIndOrd;
    }

    public void setCICodIndOrd(int cICodIndOrd) {
        this.cICodIndOrd = cICodIndOrd;
    }

    public String getCICodIndDes() {
        return cICodIndDes;
    }

    public void setCICodIndDes(String cICodIndDes) {
        this.cICodIndDes = cICodIndDes;
    }
}
