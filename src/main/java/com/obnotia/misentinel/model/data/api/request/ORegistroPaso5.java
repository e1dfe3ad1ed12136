/*
 * Registration body that carries a user, an initial password, acceptance and consent strings, a
 * contract type, an origin number and three version strings, each written by Gson under its
 * annotated key. It can be built empty and filled through setters, or filled in one call by the
 * eight-argument constructor. Because it implements Serializable and every field is a String or an
 * int, Java serialization can store or pass the whole object.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ORegistroPaso5 implements Serializable {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("ClaveInicial")
    @Expose
    private String ClaveInicial;
    @SerializedName("AceTyC")
    @Expose
    private String AceTyC;
    @SerializedName("OtoCon")
    @Expose
    private String OtoCon;
    @SerializedName("TipoContr")
    @Expose
    private String TipoContr;
    @SerializedName("OrigenAplicacion")
    @Expose
    private int OrigenAplicacion;
    /**
     * No constructor sets this field, so it stays null unless setVerTyC is called. Under Gson's
     * default settings a null field is left out of the JSON.
     */
    @SerializedName("VerTyC")
    @Expose
    private String VerTyC;
    @SerializedName("VerPoli")
    @Expose
    private String VerPoli;
    @SerializedName("VerDatPer")
    @Expose
    private String VerDatPer;

    /**
     * Leaves every String null and OrigenAplicacion at 0, so callers must set each field they need
     * before serializing.
     */
    public ORegistroPaso5() {

    }

    /**
     * Takes every field except VerTyC. VerPoli comes right after OrigenAplicacion here, even
     * though VerTyC sits between them in the field list, so positional arguments must follow this
     * signature and not the field order.
     */
    public ORegistroPaso5(String Usuario, String ClaveInicial, String AceTyC, String OtoCon, String TipoContr, int OrigenAplicacion, String VerPoli, String VerDatPer) {
        this.Usuario = Usuario;
        this.ClaveInicial = ClaveInicial;
        this.AceTyC = AceTyC;
        this.OtoCon = OtoCon;
        this.TipoContr = TipoContr;
        this.OrigenAplicacion = OrigenAplicacion;
        this.VerPoli = VerPoli;
        this.VerDatPer = VerDatPer;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getClaveInicial() {
        return ClaveInicial;
    }

    public void setClaveInicial(String ClaveInicial) {
        this.ClaveInicial = ClaveInicial;
    }

    public String getAceTyC() {
        return AceTyC;
    }

    public void setAceTyC(String AceTyC) {
        this.AceTyC = AceTyC;
    }

    public String getOtoCon() {
        return OtoCon;
    }

    public void setOtoCon(String OtoCon) {
        this.OtoCon = OtoCon;
    }

    public String getTipoContr() {
        return TipoContr;
    }

    public void setTipoContr(String TipoContr) {
        this.TipoContr = TipoContr;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int OrigenAplicacion) {
        this.OrigenAplicacion = OrigenAplicacion;
    }

    public String getVerTyC() {
        return VerTyC;
    }

    public void setVerTyC(String VerTyC) {
        this.VerTyC = VerTyC;
    }

    public String getVerPoli() {
        return VerPoli;
    }

    public void setVerPoli(String VerPoli) {
        this.VerPoli = VerPoli;
    }

    public String getVerDatPer() {
        return VerDatPer;
    }

    public void setVerDatPer(String VerDatPer) {
        this.VerDatPer = VerDatPer;
    }
}
