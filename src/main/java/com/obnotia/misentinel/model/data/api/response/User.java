/*
 * Extends BaseResponseRegister and maps a user response for Gson. It binds text fields such as
 * Celular, CodigoWS, SesionId and several flag strings to their JSON keys, plus a list of nested
 * Producto items under MisProductos. Getters and setters read and write each field directly, with
 * no checks. validarPassword is the only method with logic, and it depends on CodigoWS having been
 * set.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;

import java.util.ArrayList;

public class User extends BaseResponseRegister {

    /**
     * Every field below is a String unless noted otherwise, so a missing key leaves null. None of
     * the values is checked or trimmed on the way in.
     */
    @SerializedName("Celular")
    @Expose
    private String Celular;
    /**
     * validarPassword reads this field and needs it to be non-null.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;
    @SerializedName("EsPremium")
    @Expose
    private String EsPremium;
    @SerializedName("Foto")
    @Expose
    private String Foto;
    @SerializedName("Mail")
    @Expose
    private String Mail;
    @SerializedName("MailUsuario")
    @Expose
    private String MailUsuario;
    /**
     * Stays null when the response has no MisProductos key. When the key is present, Gson builds a
     * Producto from each array element.
     */
    @SerializedName("MisProductos")
    @Expose
    private ArrayList<User.Producto> MisProductos = null;
    @SerializedName("Nombres")
    @Expose
    private String Nombres;
    @SerializedName("SemActRel")
    @Expose
    private String SemActRel;
    @SerializedName("SemAct")
    @Expose
    private String SemAct;
    /**
     * Like the other Flg and Flag fields, this is kept as a String exactly as the response sends
     * it, so callers compare text rather than test a boolean.
     */
    @SerializedName("FlgClave")
    @Expose
    private String FlgClave;
    @SerializedName("TDocusu")
    @Expose
    private String TDocusu;
    @SerializedName("FlgContratoCG")
    @Expose
    private String FlgContratoCG;
    @SerializedName("NroDocRel")
    @Expose
    private String NroDocRel;
    @SerializedName("NroSerCT")
    @Expose
    private String NroSerCT;
    @SerializedName("NroDocusu")
    @Expose
    private String NroDocusu;
    @SerializedName("NroSerFl")
    @Expose
    private String NroSerFl;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;
    @SerializedName("Sexo")
    @Expose
    private String Sexo;
    @SerializedName("UsuApeMat")
    @Expose
    private String UsuApeMat;
    @SerializedName("UsuApePat")
    @Expose
    private String UsuApePat;
    @SerializedName("FlagAdmin")
    @Expose
    private String FlagAdmin;
    @SerializedName("FlagUser")
    @Expose
    private String FlagUser;

    /**
     * The JSON key here is lowercase flgViso, unlike its neighbours. Gson matches keys
     * case-sensitively, so FlgViso in the response would not fill this field.
     */
    @SerializedName("flgViso")
    @Expose
    private String flgViso;

    @SerializedName("FlgDatPer")
    @Expose
    private String FlgDatPer;

    public String getNroSerCT() {
        return NroSerCT;
    }

    public void setNroSerCT(String nroSerCT) {
        NroSerCT = nroSerCT;
    }

    public String getNroDocRel() {
        return NroDocRel;
    }

    public void setNroDocRel(String nroDocRel) {
        NroDocRel = nroDocRel;
    }

    public String getSemActRel() {
        return SemActRel;
    }

    public void setSemActRel(String semActRel) {
        SemActRel = semActRel;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }

    /**
     * Returns true only when CodigoWS equals "0" ignoring case, and false for any other value such
     * as "1", so the result is never null. CodigoWS must be set first, because calling
     * equalsIgnoreCase on a null field throws NullPointerException.
     */
    public Boolean validarPassword() {
        if(CodigoWS.equalsIgnoreCase("0")){
            return true;
        }else{
            return false;
        }

    }

    public String getNombres() {
        return Nombres;
    }

    public void setNombres(String nombres) {
        Nombres = nombres;
    }

    public String getUsuApePat() {
        return UsuApePat;
    }

    public void setUsuApePat(String usuApePat) {
        UsuApePat = usuApePat;
    }

    public String getUsuApeMat() {
        return UsuApeMat;
    }

    public void setUsuApeMat(String usuApeMat) {
        UsuApeMat = usuApeMat;
    }

    public String getSemAct() {
        return SemAct;
    }

    public void setSemAct(String semAct) {
        SemAct = semAct;
    }
    public String getFlgClave() {
        return FlgClave;
    }

    public void setFlgClave(String flgClave) {
        FlgClave = flgClave;
    }

    public String getTDocusu() {
        return TDocusu;
    }

    public void setTDocusu(String tDocusu) {
        TDocusu = tDocusu;
    }

    public String getFlgContratoCG() {
        return FlgContratoCG;
    }

    public void setFlgContratoCG(String flgContratoCG) {
        FlgContratoCG = flgContratoCG;
    }

    public String getMailUsuario() {
        return MailUsuario;
    }

    public void setMailUsuario(String mailUsuario) {
        MailUsuario = mailUsuario;
    }

    /**
     * Returns the list object this User holds, not a copy, so adding or removing items through it
     * changes this User's products.
     */
    public ArrayList<User.Producto> getMisProductos() {
        return MisProductos;
    }

    /**
     * Stores the given list reference as it is, null included.
     */
    public void setMisProductos(ArrayList<User.Producto> misProductos) {
        MisProductos = misProductos;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String sesionId) {
        SesionId = sesionId;
    }

    public String getSexo() {
        return Sexo;
    }

    public void setSexo(String sexo) {
        Sexo = sexo;
    }

    public String getEsPremium() {
        return EsPremium;
    }

    public void setEsPremium(String esPremium) {
        EsPremium = esPremium;
    }

    public String getNroDocusu() {
        return NroDocusu;
    }

    public void setNroDocusu(String nroDocusu) {
        NroDocusu = nroDocusu;
    }

    public String getNroSerFl() {
        return NroSerFl;
    }

    public void setNroSerFl(String nroSerFl) {
        NroSerFl = nroSerFl;
    }

    public String getCelular() {
        return Celular;
    }

    public void setCelular(String celular) {
        Celular = celular;
    }

    public String getMail() {
        return Mail;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public String getFlgViso() {
        return flgViso;
    }

    public void setFlgViso(String flgViso) {
        this.flgViso = flgViso;
    }

    public String getFlgDatPer() {
        return FlgDatPer;
    }

    public void setFlgDatPer(String flgDatPer) {
        FlgDatPer = flgDatPer;
    }

    public String getFlagAdmin() {
        return FlagAdmin;
    }

    public void setFlagAdmin(String flagAdmin) {
        FlagAdmin = flagAdmin;
    }

    public String getFlagUser() {
        return FlagUser;
    }

    public void setFlagUser(String flagUser) {
        FlagUser = flagUser;
    }

    /**
     * Represents one item of MisProductos and holds only the CodProd key. It has no no-argument
     * constructor, so Gson creates it without running the constructor shown, and a missing CodProd
     * leaves the field null.
     */
    public static class Producto {

        @SerializedName("CodProd")
        @Expose
        private String CodProd;

        public Producto(String codProd) {
            this.CodProd = codProd;
        }

        public String getCodProd() {
            return CodProd;
        }

        public void setCodProd(String codProd) {
            this.CodProd = codProd;
        }

    }

}
