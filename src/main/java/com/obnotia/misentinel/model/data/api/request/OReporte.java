/*
 * Report-query body that holds a user, a service, a document type and number, a session id, a
 * query type and an optional processing date, serialized by Gson under the annotated keys. Both
 * constructors set the same six fields. Only the seven-argument constructor also sets
 * FechaProceso, which otherwise stays null and, under Gson's default settings, is left out of the
 * JSON. The origin number starts at 8 and changes only through its setter.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OReporte {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Servicio")
    @Expose
    private String Servicio;
    @SerializedName("TipoDocumento")
    @Expose
    private String TipoDocumento;
    @SerializedName("NroDocumento")
    @Expose
    private String NroDocumento;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;
    @SerializedName("TipoConsulta")
    @Expose
    private String TipoConsulta;

    /**
     * The key here is "origenAplicacion" with a lower-case first letter, unlike "OrigenAplicacion"
     * in the registration bodies, so the JSON key differs from theirs. The initializer runs before
     * either constructor body, and neither constructor touches this field, so every new instance
     * carries 8 until setOrigenAplicacion is called.
     */
    @SerializedName("origenAplicacion")
    @Expose
    private int origenAplicacion=8;

    @SerializedName("FechaProceso")
    @Expose
    private String FechaProceso;

    public OReporte(String Usuario, String Servicio, String TipoDocumento, String NroDocumento, String SesionId, String TipoConsulta) {
        this.Usuario = Usuario;
        this.Servicio = Servicio;
        this.TipoDocumento = TipoDocumento;
        this.NroDocumento = NroDocumento;
        this.SesionId = SesionId;
        this.TipoConsulta = TipoConsulta;
    }

    /**
     * The parameters are lower-case and assign to the capitalized fields without "this.". This
     * works because the names differ in case. A parameter spelled exactly like its field would
     * shadow it and leave the field unset.
     */
    public OReporte(String usuario, String servicio, String tipoDocumento, String nroDocumento, String sesionId, String tipoConsulta, String fechaProceso) {
        Usuario = usuario;
        Servicio = servicio;
        TipoDocumento = tipoDocumento;
        NroDocumento = nroDocumento;
        SesionId = sesionId;
        TipoConsulta = tipoConsulta;
        FechaProceso = fechaProceso;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    public String getServicio() {
        return Servicio;
    }

    public void setServicio(String servicio) {
        Servicio = servicio;
    }

    public String getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        TipoDocumento = tipoDocumento;
    }

    public String getNroDocumento() {
        return NroDocumento;
    }

    public void setNroDocumento(String nroDocumento) {
        NroDocumento = nroDocumento;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String sesionId) {
        SesionId = sesionId;
    }

    public String getTipoConsulta() {
        return TipoConsulta;
    }

    public void setTipoConsulta(String tipoConsulta) {
        TipoConsulta = tipoConsulta;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public String getFechaProceso() {
        return FechaProceso;
    }

    public void setFechaProceso(String fechaProceso) {
        FechaProceso = fechaProceso;
    }
}
