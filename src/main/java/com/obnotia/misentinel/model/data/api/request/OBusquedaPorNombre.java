package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for three kinds of search, each filled by its own constructor. Every
 * constructor sets only its own subset of fields plus UseSeIDSession and leaves the rest null.
 * Gson by default drops null fields, so each kind sends only its own keys. All parameters are
 * Strings, so the argument count picks the constructor: five arguments select the name search, six
 * the document search, and seven the person-name search.
 */
public class OBusquedaPorNombre {

    /**
     * Set only by the first two constructors. The seven-argument form leaves it null.
     */
    @SerializedName("TipoBus")
    @Expose
    private String tipoBus;

    @SerializedName("UserId")
    @Expose
    private String userId;

    /**
     * The Java name differs from the key: codSer is sent as "AFSerCod".
     */
    @SerializedName("AFSerCod")
    @Expose
    private String codSer;

    /**
     * Sent as "CnpNomRaz". This is a different field and key from nombres, which the
     * seven-argument constructor uses.
     */
    @SerializedName("CnpNomRaz")
    @Expose
    private String nombre;

    /**
     * Every constructor sets this field from its last argument, so it is always present.
     */
    @SerializedName("UseSeIDSession")
    @Expose
    private String UseSeIDSession;

    @SerializedName("AFSerCPTTDoc")
    @Expose
    private String tipDoc;

    /**
     * The key starts with lowercase "afser", while its partner uses "AFSer". Both spellings must
     * stay exactly as written.
     */
    @SerializedName("afserCPTNroDoc")
    @Expose
    private String numDocr;

    /**
     * Name search: sets tipoBus, userId, codSer and nombre, and leaves the document and person
     * fields null.
     */
    public OBusquedaPorNombre(String tipoBus, String userId, String codSer, String nombre, String useSeIDSession) {
        this.tipoBus = tipoBus;
        this.userId = userId;
        this.codSer = codSer;
        this.nombre = nombre;
        UseSeIDSession = useSeIDSession;
    }

    /**
     * Set only by the seven-argument constructor or by setIdSession. It is separate from
     * UseSeIDSession, and both may be sent.
     */
    @SerializedName("IdSession")
    @Expose
    private String IdSession;

    /**
     * Document search: the parameter tipoCPDoc goes into tipDoc, which is sent as "AFSerCPTTDoc",
     * and nroDoc goes into numDocr. nombre stays null.
     */
    public OBusquedaPorNombre(String tipoBus, String userId, String codSer, String tipoCPDoc, String nroDoc, String useSeIDSession) {
        this.tipoBus = tipoBus;
        this.userId = userId;
        this.codSer = codSer;
        this.tipDoc  = tipoCPDoc;
        this.numDocr = nroDoc;
        UseSeIDSession = useSeIDSession;
    }

    /**
     * TipoPersona, Paterno, Materno and nombres are filled only by the seven-argument constructor.
     */
    @SerializedName("TipoPersona")
    @Expose
    private String TipoPersona;

    @SerializedName("Paterno")
    @Expose
    private String Paterno;

    @SerializedName("Materno")
    @Expose
    private String Materno;

    @SerializedName("nombres")
    @Expose
    private String nombres;

    /**
     * Person-name search: tipoBus and codSer stay null, so neither key is sent unless a setter
     * fills it.
     */
    public OBusquedaPorNombre(String userId, String idSession, String tipoPersona, String paterno, String materno, String nombres, String useSeIDSession) {
        this.userId = userId;
        IdSession = idSession;
        TipoPersona = tipoPersona;
        Paterno = paterno;
        Materno = materno;
        this.nombres = nombres;
        UseSeIDSession = useSeIDSession;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdSession() {
        return IdSession;
    }

    public void setIdSession(String idSession) {
        IdSession = idSession;
    }

    public String getTipoPersona() {
        return TipoPersona;
    }

    public void setTipoPersona(String tipoPersona) {
        TipoPersona = tipoPersona;
    }

    public String getPaterno() {
        return Paterno;
    }

    public void setPaterno(String paterno) {
        Paterno = paterno;
    }

    public String getMaterno() {
        return Materno;
    }

    public void setMaterno(String materno) {
        Materno = materno;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getUseSeIDSession() {
        return UseSeIDSession;
    }

    public void setUseSeIDSession(String useSeIDSession) {
        UseSeIDSession = useSeIDSession;
    }

    public String getTipoBus() {
        return tipoBus;
    }

    public void setTipoBus(String tipoBus) {
        this.tipoBus = tipoBus;
    }

    public String getCodSer() {
        return codSer;
    }

    public void setCodSer(String codSer) {
        this.codSer = codSer;
    }

    /**
     * Reads the CnpNomRaz field. getNombres, above, reads the separate nombres field.
     */
    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTipDoc() {
        return tipDoc;
    }

    public void setTipDoc(String tipDoc) {
        this.tipDoc = tipDoc;
    }

    public String getNumDocr() {
        return numDocr;
    }

    public void setNumDocr(String numDocr) {
        this.numDocr = numDocr;
    }
}
