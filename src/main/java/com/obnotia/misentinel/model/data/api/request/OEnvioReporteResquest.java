package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with user, session, service, document type and number, report type, a mail
 * address and an EnvioMail value. All of them are set through one nine-argument constructor.
 */
public class OEnvioReporteResquest {
    @SerializedName("TDocUsu")
    @Expose
    private String tDocUsu;

    @SerializedName("Usuario")
    @Expose
    private String usuario;

    @SerializedName("SesionId")
    @Expose
    private String sesionId;

    @SerializedName("Servicio")
    @Expose
    private String servicio;

    @SerializedName("TipoDocumento")
    @Expose
    private String tipoDocumento;

    @SerializedName("NroDocumento")
    @Expose
    private String nroDocumento;

    @SerializedName("TipoReporte")
    @Expose
    private String tipoReporte;

    /**
     * This field and EnvioMail have no getter or setter. Their values can be set only through the
     * constructor.
     */
    @SerializedName("Mail")
    @Expose
    private String mail;

    /**
     * The field name is capitalised, unlike the others in this class. "this." is not needed
     * because the parameter is envioMail.
     */
    @SerializedName("EnvioMail")
    @Expose
    private String EnvioMail;

    /**
     * The parameter order differs from the field order: mail comes third, after usuario and before
     * sesionId. All nine are Strings, so misplaced arguments compile and send values under the
     * wrong keys. For example, passing the session id third puts it under "Mail".
     */
    public OEnvioReporteResquest(String tDocUsu, String usuario, String mail, String sesionId, String servicio, String tipoDocumento, String nroDocumento, String tipoReporte, String envioMail) {
        this.tDocUsu = tDocUsu;
        this.mail = mail;
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.servicio = servicio;
        this.tipoDocumento = tipoDocumento;
        this.nroDocumento = nroDocumento;
        this.tipoReporte = tipoReporte;
        EnvioMail = envioMail;
    }

    public String getTDocUsu() {
        return tDocUsu;
    }

    public void setTDocUsu(String tDocUsu) {
        this.tDocUsu = tDocUsu;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getServicio() {
        return servicio;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getNroDocumento() {
        return nroDocumento;
    }

    public void setNroDocumento(String nroDocumento) {
        this.nroDocumento = nroDocumento;
    }

    public String getTipoReporte() {
        return tipoReporte;
    }

    /**
     * No accessors follow for mail or EnvioMail. They keep the values given to the constructor.
     */
    public void setTipoReporte(String tipoReporte) {
        this.tipoReporte = tipoReporte;
    }
}
