/*
 * Gathers sixteen values into a single object that Gson turns into JSON, each field under the key
 * given in its @SerializedName. The constructor takes all sixteen in one call and assigns each to
 * its field, and the getters and setters then read or change them one by one. Three fields are
 * primitive int, so they always carry a number, while the strings and the Double amount may be
 * null.
 */
package com.obnotia.misentinel.model.data.api.request.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMSPagoSafetyPay {

    /**
     * Arguments are matched only by position, and many neighbouring parameters are Strings, so
     * swapping two of them compiles without error and only shows up as values under the wrong JSON
     * keys.
     */
    public OMSPagoSafetyPay(String AFUsuTDoc, String AFUsuNroDoc, String IdSesion, int CodProd, Double TX_VALUE, String TipoPago, String TipDocPago, String NroRucPago, String CNTPAYUCorreoFact, int CanCPT, String Vendedor, String description, int ForPag, String buyerEmail, String CNTPAYUCodPromocion, String origenAplicacion) {
        this.AFUsuTDoc = AFUsuTDoc;
        this.AFUsuNroDoc = AFUsuNroDoc;
        this.IdSesion = IdSesion;
        this.CodProd = CodProd;
        this.TX_VALUE = TX_VALUE;
        this.TipoPago = TipoPago;
        this.TipDocPago = TipDocPago;
        this.NroRucPago = NroRucPago;
        this.CNTPAYUCorreoFact = CNTPAYUCorreoFact;
        this.CanCPT = CanCPT;
        this.Vendedor = Vendedor;
        this.description = description;
        this.ForPag = ForPag;
        this.buyerEmail = buyerEmail;
        this.origenAplicacion = origenAplicacion;
        this.CNTPAYUCodPromocion = CNTPAYUCodPromocion;
    }
    @SerializedName("CNTPAYUCodPromocion")
    @Expose
    private String CNTPAYUCodPromocion;

    /**
     * Typed String here, so it is written as a JSON string; OPagoEfectivo declares the same key as
     * an Integer and writes a number.
     */
    @SerializedName("origenAplicacion")
    @Expose
    private String origenAplicacion;

    public String getCNTPAYUCodPromocion() {
        return CNTPAYUCodPromocion;
    }

    public void setCNTPAYUCodPromocion(String CNTPAYUCodPromocion) {
        this.CNTPAYUCodPromocion = CNTPAYUCodPromocion;
    }

    public String getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(String origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    @SerializedName("AFUsuTDoc")
    @Expose
    private String AFUsuTDoc;

    @SerializedName("AFUsuNroDoc")
    @Expose
    private String AFUsuNroDoc;

    @SerializedName("IdSesion")
    @Expose
    private String IdSesion;

    /**
     * Primitive int: when not set it stays 0 and is still written, so a zero here cannot be told
     * apart from an unset value. CanCPT and ForPag behave the same way.
     */
    @SerializedName("CodProd")
    @Expose
    private int CodProd;

    /**
     * Boxed Double, so unlike the int fields it can be null; under default Gson settings a null
     * amount is omitted from the JSON entirely.
     */
    @SerializedName("TX_VALUE")
    @Expose
    private Double TX_VALUE;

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
    private int CanCPT;

    @SerializedName("Vendedor")
    @Expose
    private String Vendedor;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("ForPag")
    @Expose
    private int ForPag;

    @SerializedName("buyerEmail")
    @Expose
    private String buyerEmail;

    public String getAFUsuTDoc() {
        return AFUsuTDoc;
    }

    public void setAFUsuTDoc(String AFUsuTDoc) {
        this.AFUsuTDoc = AFUsuTDoc;
    }

    public String getAFUsuNroDoc() {
        return AFUsuNroDoc;
    }

    public void setAFUsuNroDoc(String AFUsuNroDoc) {
        this.AFUsuNroDoc = AFUsuNroDoc;
    }

    public String getIdSesion() {
        return IdSesion;
    }

    /**
     * The assignment works without this because Java is case-sensitive, so the parameter idSesion
     * and the field IdSesion are distinct names.
     */
    public void setIdSesion(String idSesion) {
        IdSesion = idSesion;
    }

    public int getCodProd() {
        return CodProd;
    }

    public void setCodProd(int codProd) {
        CodProd = codProd;
    }

    public Double getTX_VALUE() {
        return TX_VALUE;
    }

    public void setTX_VALUE(Double TX_VALUE) {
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

    public int getCanCPT() {
        return CanCPT;
    }

    public void setCanCPT(int canCPT) {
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

    public int getForPag() {
        return ForPag;
    }

    public void setForPag(int forPag) {
        ForPag = forPag;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }
}
