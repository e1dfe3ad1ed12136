/*
 * Holds the record nested in ACConsultaCrediticiaResponse: sixteen values mapped from JSON keys
 * such as "ApePat", "NombreRazonSocial", "DeudaTotal" and "Foto". Every field except VarCod is a
 * String. Amounts and dates therefore arrive unparsed, and any conversion has to be done by
 * whoever reads them. The class itself neither validates nor combines fields.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultaCrediticia {

    @SerializedName("ApePat")
    @Expose
    private String apePat;
    @SerializedName("ApeMat")
    @Expose
    private String apeMat;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    @SerializedName("NombreRazonSocial")
    @Expose
    private String nombreRazonSocial;
    @SerializedName("FechaNac")
    @Expose
    private String fechaNac;
    /**
     * DeudaTotal is a String. Gson stores a JSON number such as 1500.75 as the text "1500.75",
     * with no rounding, and a value sent as text keeps its exact formatting. Arithmetic needs an
     * explicit parse.
     */
    @SerializedName("DeudaTotal")
    @Expose
    private String deudaTotal;
    /**
     * The only boxed numeric field. When "VarCod" is missing or JSON null it stays null, and
     * unboxing it into an int then throws a NullPointerException. A fractional value such as 2.5
     * makes Gson's Integer parsing throw.
     */
    @SerializedName("VarCod")
    @Expose
    private Integer varCod;
    /**
     * SemAct, SemPre and Sem12m are three parallel strings of the same shape. The class neither
     * validates them nor relates them to each other.
     */
    @SerializedName("SemAct")
    @Expose
    private String semAct;
    @SerializedName("SemPre")
    @Expose
    private String semPre;
    @SerializedName("Sem12m")
    @Expose
    private String sem12m;
    @SerializedName("TipoContribuyente")
    @Expose
    private String tipoContribuyente;
    @SerializedName("EstContribuyente")
    @Expose
    private String estContribuyente;
    @SerializedName("Dependencia")
    @Expose
    private String dependencia;
    @SerializedName("InicioAct")
    @Expose
    private String inicioAct;
    @SerializedName("Condicion")
    @Expose
    private String condicion;
    /**
     * The annotation order makes no difference. "Foto" is read into a String, and the text is
     * stored exactly as received.
     */
    @Expose
    @SerializedName("Foto")
    private String foto;

    public String getApePat() {
        return apePat;
    }

    public void setApePat(String apePat) {
        this.apePat = apePat;
    }

    public String getApeMat() {
        return apeMat;
    }

    public void setApeMat(String apeMat) {
        this.apeMat = apeMat;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreRazonSocial() {
        return nombreRazonSocial;
    }

    public void setNombreRazonSocial(String nombreRazonSocial) {
        this.nombreRazonSocial = nombreRazonSocial;
    }

    public String getFechaNac() {
        return fechaNac;
    }

    public void setFechaNac(String fechaNac) {
        this.fechaNac = fechaNac;
    }

    public String getDeudaTotal() {
        return deudaTotal;
    }

    public void setDeudaTotal(String deudaTotal) {
        this.deudaTotal = deudaTotal;
    }

    public Integer getVarCod() {
        return varCod;
    }

    public void setVarCod(Integer varCod) {
        this.varCod = varCod;
    }

    public String getSemAct() {
        return semAct;
    }

    public void setSemAct(String semAct) {
        this.semAct = semAct;
    }

    public String getSemPre() {
        return semPre;
    }

    public void setSemPre(String semPre) {
        this.semPre = semPre;
    }

    public String getSem12m() {
        return sem12m;
    }

    public void setSem12m(String sem12m) {
        this.sem12m = sem12m;
    }

    public String getTipoContribuyente() {
        return tipoContribuyente;
    }

    public void setTipoContribuyente(String tipoContribuyente) {
        this.tipoContribuyente = tipoContribuyente;
    }

    public String getEstContribuyente() {
        return estContribuyente;
    }

    public void setEstContribuyente(String estContribuyente) {
        this.estContribuyente = estContribuyente;
    }

    public String getDependencia() {
        return dependencia;
    }

    public void setDependencia(String dependencia) {
        this.dependencia = dependencia;
    }

    public String getInicioAct() {
        return inicioAct;
    }

    public void setInicioAct(String inicioAct) {
        this.inicioAct = inicioAct;
    }

    public String getCondicion() {
        return condicion;
    }

    public void setCondicion(String condicion) {
        this.condicion = condicion;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
}
