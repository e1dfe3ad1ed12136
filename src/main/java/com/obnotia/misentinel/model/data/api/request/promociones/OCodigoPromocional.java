/*
 * Holds the request body for submitting a promotional code: document type and number, session,
 * origin, campaign and the code itself. The constructor fills all of them, and Gson serializes
 * them under the @SerializedName keys.
 */
package com.obnotia.misentinel.model.data.api.request.promociones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OCodigoPromocional {

    /**
     * Key casing is mixed across this class: tipoDocumento and numeroDocumento are camel case,
     * while SesionId and CodPromocion are capitalised. The keys must match exactly what the server
     * parses, so change them only together with it.
     */
    @SerializedName("tipoDocumento")
    @Expose
    private String TipoDocumento;

    @SerializedName("numeroDocumento")
    @Expose
    private String NumeroDocumento;

    /**
     * The field is called SesionUsuario but is sent as SesionId, the same session key the other
     * requests use. getSesionUsuario and setSesionUsuario reach it.
     */
    @SerializedName("SesionId")
    @Expose
    private String SesionUsuario;

    @SerializedName("origenAplicacion")
    @Expose
    private int OrigenAplicacion;

    @SerializedName("campania")
    @Expose
    private int Campania;

    @SerializedName("CodPromocion")
    @Expose
    private String CodPromocion;

    public OCodigoPromocional(String tipoDocumento, String numeroDocumento, String sesionUsuario, int origenAplicacion, int campania, String codPromocion){
        this.TipoDocumento=tipoDocumento;
        this.NumeroDocumento=numeroDocumento;
        this.SesionUsuario=sesionUsuario;
        this.OrigenAplicacion=origenAplicacion;
        this.Campania=campania;
        this.CodPromocion=codPromocion;
    }

    public String getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        TipoDocumento = tipoDocumento;
    }

    public String getNumeroDocumento() {
        return NumeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        NumeroDocumento = numeroDocumento;
    }

    public String getSesionUsuario() {
        return SesionUsuario;
    }

    public void setSesionUsuario(String sesionUsuario) {
        SesionUsuario = sesionUsuario;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        OrigenAplicacion = origenAplicacion;
    }

    public int getCampania() {
        return Campania;
    }

    public void setCampania(int campania) {
        Campania = campania;
    }

    public String getCodPromocion() {
        return CodPromocion;
    }

    public void setCodPromocion(String codPromocion) {
        CodPromocion = codPromocion;
    }
}
