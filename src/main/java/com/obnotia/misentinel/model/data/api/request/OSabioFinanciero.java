/*
 * Bundles a user and session, a numeric service id, a document type and number, product and term
 * integers, several String amounts and flags, a second document pair and a list of
 * SDTOCSabioFinanciero entries into one Gson request body. The fourteen-argument constructor fills
 * every field except patrimonio, and the fifteen-argument one fills all of them. Accessors read
 * and replace single fields. Nothing in the class checks or converts values, so their format is
 * left to the caller.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTOCSabioFinanciero;

import java.io.Serializable;
import java.util.List;

public class OSabioFinanciero implements Serializable {

    /**
     * The Java fields use lower camel case while the annotations keep the wire keys. Renaming a
     * field therefore leaves the JSON unchanged, but editing an annotation changes the key that is
     * sent.
     */
    @SerializedName("Usuario")
    @Expose
    private String usuario;

    @SerializedName("SesionId")
    @Expose
    private String sesionId;

    /**
     * Held as a long, so values beyond the int range fit. As a primitive, it is always written as
     * a JSON number.
     */
    @SerializedName("Servicio")
    @Expose
    private long servicio;

    @SerializedName("TDoc")
    @Expose
    private String tDoc;

    @SerializedName("NroDoc")
    @Expose
    private String nroDoc;

    @SerializedName("Producto")
    @Expose
    private int producto;

    @SerializedName("TipoDeudor")
    @Expose
    private String tipoDeudor;

    /**
     * Income and the proposed amount are Strings, so Gson sends them as JSON strings exactly as
     * given. Any decimal separator or grouping is the caller's choice and is not checked here.
     */
    @SerializedName("Ingresos")
    @Expose
    private String ingresos;

    @SerializedName("MontoPropuesto")
    @Expose
    private String montoPropuesto;

    /**
     * A primitive int, so Gson always writes "Plazo", even when the value is 0.
     */
    @SerializedName("Plazo")
    @Expose
    private int plazo;

    @SerializedName("TDocCony")
    @Expose
    private String tDocCony;

    @SerializedName("NDocCony")
    @Expose
    private String nDocCony;

    @SerializedName("CancelaOC")
    @Expose
    private String cancelaOC;

    /**
     * The constructors keep the caller's list reference itself, so entries added to or removed
     * from that list after construction still appear when the object is serialized. A null list is
     * omitted under Gson's default settings. For Java serialization of this class to succeed, the
     * list and its elements must also be serializable, or writing throws NotSerializableException.
     */
    @SerializedName("SDT_InOCSabioFinanciero")
    @Expose
    private List<SDTOCSabioFinanciero> SDT_InOCSabioFinanciero;

    /**
     * Only the fifteen-argument constructor or setPatrimonio sets this field. After the
     * fourteen-argument constructor it stays null and is dropped from the JSON by default.
     */
    @SerializedName("Patrimonio")
    @Expose
    private String patrimonio;

    public OSabioFinanciero(String usuario, String sesionId, long servicio, String tDoc, String nroDoc, int producto, String tipoDeudor, String ingresos, String montoPropuesto, int plazo, String tDocCony, String nDocCony, String cancelaOC, List<SDTOCSabioFinanciero> SDT_InOCSabioFinanciero) {
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.servicio = servicio;
        this.tDoc = tDoc;
        this.nroDoc = nroDoc;
        this.producto = producto;
        this.tipoDeudor = tipoDeudor;
        this.ingresos = ingresos;
        this.montoPropuesto = montoPropuesto;
        this.plazo = plazo;
        this.tDocCony = tDocCony;
        this.nDocCony = nDocCony;
        this.cancelaOC = cancelaOC;
        this.SDT_InOCSabioFinanciero = SDT_InOCSabioFinanciero;
    }

    /**
     * Repeats every assignment of the shorter constructor and adds patrimonio. Both constructors
     * list the fields separately, so a field added to one must also be added to the other.
     */
    public OSabioFinanciero(String usuario, String sesionId, long servicio, String tDoc, String nroDoc, int producto, String tipoDeudor, String ingresos, String montoPropuesto, int plazo, String tDocCony, String nDocCony, String cancelaOC, List<SDTOCSabioFinanciero> SDT_InOCSabioFinanciero, String patrimonio) {
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.servicio = servicio;
        this.tDoc = tDoc;
        this.nroDoc = nroDoc;
        this.producto = producto;
        this.tipoDeudor = tipoDeudor;
        this.ingresos = ingresos;
        this.montoPropuesto = montoPropuesto;
        this.plazo = plazo;
        this.tDocCony = tDocCony;
        this.nDocCony = nDocCony;
        this.cancelaOC = cancelaOC;
        this.SDT_InOCSabioFinanciero = SDT_InOCSabioFinanciero;
        this.patrimonio = patrimonio;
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

    public long getServicio() {
        return servicio;
    }

    public void setServicio(long servicio) {
        this.servicio = servicio;
    }

    public String gettDoc() {
        return tDoc;
    }

    public void settDoc(String tDoc) {
        this.tDoc = tDoc;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }

    public int getProducto() {
        return producto;
    }

    public void setProducto(int producto) {
        this.producto = producto;
    }

    public String getTipoDeudor() {
        return tipoDeudor;
    }

    public void setTipoDeudor(String tipoDeudor) {
        this.tipoDeudor = tipoDeudor;
    }

    public String getIngresos() {
        return ingresos;
    }

    public void setIngresos(String ingresos) {
        this.ingresos = ingresos;
    }

    public String getMontoPropuesto() {
        return montoPropuesto;
    }

    public void setMontoPropuesto(String montoPropuesto) {
        this.montoPropuesto = montoPropuesto;
    }

    public int getPlazo() {
        return plazo;
    }

    public void setPlazo(int plazo) {
        this.plazo = plazo;
    }

    public String gettDocCony() {
        return tDocCony;
    }

    public void settDocCony(String tDocCony) {
        this.tDocCony = tDocCony;
    }

    public String getnDocCony() {
        return nDocCony;
    }

    public void setnDocCony(String nDocCony) {
        this.nDocCony = nDocCony;
    }

    public String getCancelaOC() {
        return cancelaOC;
    }

    public void setCancelaOC(String cancelaOC) {
        this.cancelaOC = cancelaOC;
    }

    public List<SDTOCSabioFinanciero> getSDT_InOCSabioFinanciero() {
        return SDT_InOCSabioFinanciero;
    }

    /**
     * Replaces the stored reference without copying the list, so the caller and this object share
     * the same list afterwards.
     */
    public void setSDT_InOCSabioFinanciero(List<SDTOCSabioFinanciero> SDT_InOCSabioFinanciero) {
        this.SDT_InOCSabioFinanciero = SDT_InOCSabioFinanciero;
    }

    public String getPatrimonio() {
        return patrimonio;
    }

    public void setPatrimonio(String patrimonio) {
        this.patrimonio = patrimonio;
    }
}
