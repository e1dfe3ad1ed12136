/*
 * Gson fills this holder with one history entry from JSON, mapping capitalized keys to differently
 * named fields, such as "NroDocTitular" to numeroDocumento. All eight values are plain Strings.
 * The full constructor lets code build an entry without JSON, and setters replace single values
 * afterward.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemConsultaPyme extends BaseResponse
{

    @SerializedName("NroDocTitular")
    private String numeroDocumento;

    @SerializedName("TDocTitular")
    private String tipoDocumento;

    @SerializedName("NombreTitular")
    private String nombreRazonSocial;

    /**
     * "FechaConsulta" is stored under the name fechaRegistro as an unparsed string, so any date
     * handling is up to the caller.
     */
    @SerializedName("FechaConsulta")
    private String fechaRegistro;

    /**
     * "EsFavorito" is held as a String rather than a boolean, so tests against it must compare
     * text.
     */
    @SerializedName("EsFavorito")
    private String isFavorite;

    @SerializedName("Variacion")
    private String variacion;

    /**
     * "DeudaTotal" arrives as text and is not converted to a number here.
     */
    @SerializedName("DeudaTotal")
    private String deuda;

    @SerializedName("Semaforo")
    private String semaforo;

    /**
     * The eight String arguments follow the field declaration order, and because they share one
     * type, a misordered call compiles without error.
     */
    public ItemConsultaPyme(String numeroDocumento, String tipoDocumento, String nombreRazonSocial, String fechaRegistro, String isFavorite, String variacion, String deuda, String semaforo) {
        this.numeroDocumento = numeroDocumento;
        this.tipoDocumento = tipoDocumento;
        this.nombreRazonSocial = nombreRazonSocial;
        this.fechaRegistro = fechaRegistro;
        this.isFavorite = isFavorite;
        this.variacion = variacion;
        this.deuda = deuda;
        this.semaforo = semaforo;
    }


    public String getNumeroDocumento() {
        return numeroDocumento;
    }


    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }


    public String getTipoDocumento() {
        return tipoDocumento;
    }


    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }


    public String getNombreRazonSocial() {
        return nombreRazonSocial;
    }


    public void setNombreRazonSocial(String nombreRazonSocial) {
        this.nombreRazonSocial = nombreRazonSocial;
    }


    public String getFechaRegistro() {
        return fechaRegistro;
    }


    public void setFechaRegistro(String fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }


    public String getIsFavorite() {
        return isFavorite;
    }


    /**
     * The parameter is named favorite, not isFavorite, so the assignment reaches the field without
     * "this.".
     */
    public void setIsFavorite(String favorite) {
        isFavorite = favorite;
    }


    public String getVariacion() {
        return variacion;
    }


    public void setVariacion(String variacion) {
        this.variacion = variacion;
    }


    public String getDeuda() {
        return deuda;
    }


    public void setDeuda(String deuda) {
        this.deuda = deuda;
    }


    public String getSemaforo() {
        return semaforo;
    }


    public void setSemaforo(String semaforo) {
        this.semaforo = semaforo;
    }
}
