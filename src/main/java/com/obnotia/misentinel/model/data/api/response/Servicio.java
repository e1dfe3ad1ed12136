/*
 * Describes one service entry that Gson fills from the keys TipServ, NroServicio, DscServicio,
 * FlgCoop and FlgSabio, with a plain getter and setter for each field. The class is Serializable,
 * so an instance can pass through Java object serialization.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Servicio implements Serializable  {

    @SerializedName("TipServ")
    @Expose
    private int TipServ;

    @SerializedName("NroServicio")
    @Expose
    private String NroServicio;

    @SerializedName("DscServicio")
    @Expose
    private String DscServicio;

    @SerializedName("FlgCoop")
    @Expose
    private String FlgCoop;

    @SerializedName("FlgSabio")
    @Expose
    private String FlgSabio;

    public Servicio(){

    }

    /**
     * Fills only the type and the number, so DscServicio, FlgCoop and FlgSabio stay null.
     */
    public Servicio(int TipServ, String NroServicio) {
        this.NroServicio = NroServicio;
        this.TipServ = TipServ;
    }

    public String getNroServicio() {
        return NroServicio;
    }

    public void setNroServicio(String nroServicio) {
        NroServicio = nroServicio;
    }

    public String getDscServicio() {
        return DscServicio;
    }

    public void setDscServicio(String dscServicio) {
        DscServicio = dscServicio;
    }

    public String getFlgCoop() {
        return FlgCoop;
    }

    public void setFlgCoop(String flgCoop) {
        FlgCoop = flgCoop;
    }

    public int getTipServ() {
        return TipServ;
    }

    public void setTipServ(int tipServ) {
        TipServ = tipServ;
    }

    public String getFlgSabio() {
        return FlgSabio;
    }

    public void setFlgSabio(String flgSabio) {
        FlgSabio = flgSabio;
    }
}
