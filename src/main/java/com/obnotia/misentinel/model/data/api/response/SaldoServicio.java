/*
 * Carries three text fields that Gson maps from the JSON keys DispDet, DispRes and SalFlash, each
 * with a getter and setter. The class is Serializable.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaldoServicio  implements Serializable {

    @SerializedName("DispDet")
    @Expose
    private String DispDet;

    @SerializedName("DispRes")
    @Expose
    private String DispRes;

    @SerializedName("SalFlash")
    @Expose
    private String SalFlash;

    /**
     * Takes DispRes first and DispDet second, the reverse of the field order. SalFlash stays null
     * until setSalFlash is called.
     */
    public SaldoServicio(String DispRes, String DispDet) {
        this.DispRes = DispRes;
        this.DispDet = DispDet;
    }

    public String getDispDet() {
        return DispDet;
    }

    public void setDispDet(String dispDet) {
        this.DispDet = dispDet;
    }

    public String getDispRes() {
        return DispRes;
    }

    public void setDispRes(String dispRes) {
        this.DispRes = dispRes;
    }

    public String getSalFlash() {
        return SalFlash;
    }

    public void setSalFlash(String salFlash) {
        SalFlash = salFlash;
    }

}
