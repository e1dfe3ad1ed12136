/*
 * Gathers eighteen values into one object that Gson turns into JSON, each field under the key
 * named in its @SerializedName. The constructor takes all eighteen positionally and copies each
 * into its field, and the getters and setters read or replace them singly afterwards. Every
 * numeric field except TX_VALUE is a boxed Integer that may be null, while TX_VALUE is a primitive
 * double that always carries a number.
 */
package com.obnotia.misentinel.model.data.api.request.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OPagoEfectivo {

    /**
     * Parameters follow the same order as the field declarations. TX_VALUE is taken as primitive
     * double, so a caller passing a null Double gets a NullPointerException on unboxing before the
     * constructor body runs.
     */
    public OPagoEfectivo(String usuario, String sesionId, String AFUsuTDoc, Integer codProd, double TX_VALUE,
                         String tipoPago, String tipDocPago, String nroRucPago, String CNTPAYUCorreoFact, Integer canCPT,
                         String vendedor, String description, Integer forPag, String buyerEmail, Integer origenAplicacion,
                         String CNTPAYUCodPromocion, String cabCod, Integer tipoProd) {
        // Each argument is stored as given with no checks, so null strings and null Integers pass
        // straight into the fields.
        this.Usuario = usuario;
        this.SesionId = sesionId;
        this.AFUsuTDoc = AFUsuTDoc;
        this.CodProd = codProd;
        this.TX_VALUE = TX_VALUE;
        this.TipoPago = tipoPago;
        this.TipDocPago = tipDocPago;
        this.NroRucPago = nroRucPago;
        this.CNTPAYUCorreoFact = CNTPAYUCorreoFact;
        this.CanCPT = canCPT;
        this.Vendedor = vendedor;
        this.description = description;
        this.ForPag = forPag;
        this.buyerEmail = buyerEmail;
        this.origenAplicacion = origenAplicacion;
        this.CNTPAYUCodPromocion = CNTPAYUCodPromocion;
        this.CabCod = cabCod;
        this.TipoProd = tipoProd;


    }
    @SerializedName("Usuario")
    @Expose
    private String Usuario;

    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    @SerializedName("AFUsuTDoc")
    @Expose
    private String AFUsuTDoc;

    /**
     * Integer rather than int, so a null product code is possible; with default Gson settings it
     * is then left out of the JSON, unlike the int CodProd in OMSPagoSafetyPay, which is always
     * written.
     */
    @SerializedName("CodProd")
    @Expose
    private Integer CodProd;

    /**
     * Primitive double: it defaults to 0.0 and is always written, so a zero amount and an unset
     * amount look the same in the JSON.
     */
    @SerializedName("TX_VALUE")
    @Expose
    private double TX_VALUE;

    @SerializedName("TipoPago")
    @Expose
    private String TipoPago;

    @SerializedName("TipDocPago")
    @Expose
    private String TipDocPago;

    @SerializedName("NroRucPago")
    @Expose
    private String NroRucPago;

    @SerializedName("CNTPAYUCorreoFact")
    @Expose
    private String CNTPAYUCorreoFact;

    @SerializedName("CanCPT")
    @Expose
    private Integer CanCPT;

    @SerializedName("Vendedor")
    @Expose
    private String Vendedor;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("ForPag")
    @Expose
    private Integer ForPag;

    @SerializedName("buyerEmail")
    @Expose
    private String buyerEmail;

    /**
     * Integer here, so Gson writes a JSON number; OMSPagoSafetyPay uses the same key with a String
     * and writes a quoted value instead.
     */
    @SerializedName("origenAplicacion")
    @Expose
    private Integer origenAplicacion;

    @SerializedName("CNTPAYUCodPromocion")
    @Expose
    private String CNTPAYUCodPromocion;

    /**
     * Held as a String here, while OProcesarPagoCulqi sends the same key as an Integer.
     */
    @SerializedName("CabCod")
    @Expose
    private String CabCod;

    @SerializedName("TipoProd")
    @Expose
    private Integer TipoProd;


    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String sesionId) {
        SesionId = sesionId;
    }

    public String getAFUsuTDoc() {
        return AFUsuTDoc;
    }

    public void setAFUsuTDoc(String AFUsuTDoc) {
        this.AFUsuTDoc = AFUsuTDoc;
    }

    public Integer getCodProd() {
        return CodProd;
    }

    public void setCodProd(Integer codProd) {
        CodProd = codProd;
    }

    /**
     * The getter and setter use double as well, so code reading the amount never sees null.
     */
    public double getTX_VALUE() {
        return TX_VALUE;
    }

    public void setTX_VALUE(double TX_VALUE) {
        this.TX_VALUE = TX_VALUE;
    }

    public String getTipoPago() {
        return TipoPago;
    }

    public void setTipoPago(String tipoPago) {
        TipoPago = tipoPago;
    }

    public String getTipDocPago() {
        return TipDocPago;
    }

    public void setTipDocPago(String tipDocPago) {
        TipDocPago = tipDocPago;
    }

    public String getNroRucPago() {
        return NroRucPago;
    }

    public void setNroRucPago(String nroRucPago) {
        NroRucPago = nroRucPago;
    }

    public String getCNTPAYUCorreoFact() {
        return CNTPAYUCorreoFact;
    }

    public void setCNTPAYUCorreoFact(String CNTPAYUCorreoFact) {
        this.CNTPAYUCorreoFact = CNTPAYUCorreoFact;
    }

    public Integer getCanCPT() {
        return CanCPT;
    }

    public void setCanCPT(Integer canCPT) {
        CanCPT = canCPT;
    }

    public String getVendedor() {
        return Vendedor;
    }

    public void setVendedor(String vendedor) {
        Vendedor = vendedor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getForPag() {
        return ForPag;
    }

    public void setForPag(Integer forPag) {
        ForPag = forPag;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public Integer getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(Integer origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    public String getCNTPAYUCodPromocion() {
        return CNTPAYUCodPromocion;
    }

    public void setCNTPAYUCodPromocion(String CNTPAYUCodPromocion) {
        this.CNTPAYUCodPromocion = CNTPAYUCodPromocion;
    }

    public String getCabCod() {
        return CabCod;
    }

    public void setCabCod(String cabCod) {
        CabCod = cabCod;
    }

    public Integer getTipoProd() {
        return TipoProd;
    }

    public void setTipoProd(Integer tipoProd) {
        TipoProd = tipoProd;
    }
}
