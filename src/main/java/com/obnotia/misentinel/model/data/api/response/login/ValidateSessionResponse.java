/*
 * Receives a session-check reply decoded by Gson, with each field bound to the exact JSON key
 * named in its annotation. Every value except the product list is kept as a raw string, so any
 * numeric or yes/no meaning must be parsed by the caller. The object carries no logic: Gson writes
 * the fields through reflection and the rest of the app reads them through the getters, while the
 * setters allow building or altering an instance by hand.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateSessionResponse {
    @SerializedName("Nombres")
    @Expose
    private String nombres;
    @SerializedName("UsuApePat")
    @Expose
    private String usuApePat;
    @SerializedName("UsuApeMat")
    @Expose
    private String usuApeMat;
    @SerializedName("SemAct")
    @Expose
    private String semAct;
    @SerializedName("FlgClave")
    @Expose
    private String flgClave;
    @SerializedName("TDocusu")
    @Expose
    private String tDocusu;
    @SerializedName("FlgContratoCG")
    @Expose
    private String flgContratoCG;
    @SerializedName("MailUsuario")
    @Expose
    private String mailUsuario;
    /**
     * Gson builds one MisProducto per array element; the explicit null initializer means a reply
     * without this key yields null rather than an empty list, so callers must check before
     * iterating.
     */
    @SerializedName("MisProductos")
    @Expose
    private List<MisProducto> misProductos = null;
    @SerializedName("Foto")
    @Expose
    private String foto;
    /**
     * Stored exactly as received; no trimming or validation happens here before callers reuse it.
     */
    @SerializedName("SesionId")
    @Expose
    private String sesionId;
    @SerializedName("Sexo")
    @Expose
    private String sexo;
    @SerializedName("EsPremium")
    @Expose
    private String esPremium;
    @SerializedName("NroSerCT")
    @Expose
    private String nroSerCT;
    @SerializedName("NroSerFl")
    @Expose
    private String nroSerFl;
    @SerializedName("NroDocRel")
    @Expose
    private String nroDocRel;
    @SerializedName("SemActRel")
    @Expose
    private String semActRel;
    @SerializedName("FlgAleWsp")
    @Expose
    private String flgAleWsp;
    /**
     * Unlike its neighbours this key starts lowercase, and since Gson matches names exactly, a
     * reply sending FlgViso would leave the field null.
     */
    @SerializedName("flgViso")
    @Expose
    private String flgViso;
    @SerializedName("FlgDatPer")
    @Expose
    private String flgDatPer;
    @SerializedName("CodInv")
    @Expose
    private String codInv;
    @SerializedName("FlagAdmin")
    @Expose
    private String flagAdmin;
    @SerializedName("FlagUser")
    @Expose
    private String flagUser;
    /**
     * Last field mapped; adding a new reply key means a new field with its own SerializedName, and
     * Gson ignores any key in the reply that no field names.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getUsuApePat() {
        return usuApePat;
    }

    public void setUsuApePat(String usuApePat) {
        this.usuApePat = usuApePat;
    }

    public String getUsuApeMat() {
        return usuApeMat;
    }

    public void setUsuApeMat(String usuApeMat) {
        this.usuApeMat = usuApeMat;
    }

    public String getSemAct() {
        return semAct;
    }

    public void setSemAct(String semAct) {
        this.semAct = semAct;
    }

    public String getFlgClave() {
        return flgClave;
    }

    public void setFlgClave(String flgClave) {
        this.flgClave = flgClave;
    }

    public String getTDocusu() {
        return tDocusu;
    }

    public void setTDocusu(String tDocusu) {
        this.tDocusu = tDocusu;
    }

    public String getFlgContratoCG() {
        return flgContratoCG;
    }

    public void setFlgContratoCG(String flgContratoCG) {
        this.flgContratoCG = flgContratoCG;
    }

    public String getMailUsuario() {
        return mailUsuario;
    }

    public void setMailUsuario(String mailUsuario) {
        this.mailUsuario = mailUsuario;
    }

    /**
     * Returns the same list instance held in the field, not a copy, so changes made by a caller
     * are seen by every other holder of this object.
     */
    public List<MisProducto> getMisProductos() {
        return misProductos;
    }

    /**
     * Stores the given reference as is; passing null restores the state of a reply that had no
     * MisProductos key.
     */
    public void setMisProductos(List<MisProducto> misProductos) {
        this.misProductos = misProductos;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    /**
     * Returned as the raw string from the reply; callers comparing it must use string equality,
     * and it is null when the key is absent.
     */
    public String getEsPremium() {
        return esPremium;
    }

    public void setEsPremium(String esPremium) {
        this.esPremium = esPremium;
    }

    public String getNroSerCT() {
        return nroSerCT;
    }

    public void setNroSerCT(String nroSerCT) {
        this.nroSerCT = nroSerCT;
    }

    public String getNroSerFl() {
        return nroSerFl;
    }

    public void setNroSerFl(String nroSerFl) {
        this.nroSerFl = nroSerFl;
    }

    public String getNroDocRel() {
        return nroDocRel;
    }

    public void setNroDocRel(String nroDocRel) {
        this.nroDocRel = nroDocRel;
    }

    public String getSemActRel() {
        return semActRel;
    }

    public void setSemActRel(String semActRel) {
        this.semActRel = semActRel;
    }

    public String getFlgAleWsp() {
        return flgAleWsp;
    }

    public void setFlgAleWsp(String flgAleWsp) {
        this.flgAleWsp = flgAleWsp;
    }

    public String getFlgViso() {
        return flgViso;
    }

    public void setFlgViso(String flgViso) {
        this.flgViso = flgViso;
    }

    public String getFlgDatPer() {
        return flgDatPer;
    }

    public void setFlgDatPer(String flgDatPer) {
        this.flgDatPer = flgDatPer;
    }

    public String getCodInv() {
        return codInv;
    }

    public void setCodInv(String codInv) {
        this.codInv = codInv;
    }

    public String getFlagAdmin() {
        return flagAdmin;
    }

    public void setFlagAdmin(String flagAdmin) {
        this.flagAdmin = flagAdmin;
    }

    public String getFlagUser() {
        return flagUser;
    }

    public void setFlagUser(String flagUser) {
        this.flagUser = flagUser;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
