/*
 * Gathers the details of a failed payment transaction into one JSON body. Every field has a plain
 * getter and setter, callers fill what they know, and Gson writes each value under the exact key
 * in its @SerializedName, case included (description and origenAplicacion are lowercase, the rest
 * capitalized). A default Gson omits Strings left null, while the int fields are primitives and
 * always go out, as 0 when unset. Besides buyer and product data, it carries payment document
 * details, the seller, and the Source, Medium and Campaign strings.
 */
package com.obnotia.misentinel.model.data.api.request.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransaccionErrorRequest {


    @SerializedName("CNTPAYUCodPromocion")
    @Expose
    private String CNTPAYUCodPromocion;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;
    @SerializedName("origenAplicacion")
    @Expose
    private int origenAplicacion;
    @SerializedName("CabCod")
    @Expose
    private int CabCod;
    /**
     * TipoProd, CodProd and CanCPT are ints, so an unset one is sent as 0, which the server cannot
     * tell apart from a real 0.
     */
    @SerializedName("TipoProd")
    @Expose
    private int TipoProd;
    @SerializedName("CodProd")
    @Expose
    private int CodProd;
    @SerializedName("CanCPT")
    @Expose
    private int CanCPT;
    @SerializedName("MailComprador")
    @Expose
    private String MailComprador;
    /**
     * Monto is an int, so it holds whole units only. An amount such as 12.50 has to be rounded or
     * scaled by the caller before setMonto.
     */
    @SerializedName("Monto")
    @Expose
    private int Monto;
    /**
     * Its key is lowercase "description", unlike most of its neighbours. Changing the annotation
     * changes the JSON that is sent.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("TipDocPago")
    @Expose
    private String TipDocPago;
    @SerializedName("NroRucPago")
    @Expose
    private String NroRucPago;
    @SerializedName("TipTar")
    @Expose
    private String TipTar;
    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Vendedor")
    @Expose
    private String Vendedor;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("Medium")
    @Expose
    private String Medium;
    @SerializedName("Campaign")
    @Expose
    private String Campaign;
    /**
     * Written as 0 unless setResulVISO is called.
     */
    @SerializedName("ResulVISO")
    @Expose
    private int ResulVISO;
    @SerializedName("TDocUsuario")
    @Expose
    private String TDocUsuario;

    public String getTDocUsuario() {
        return TDocUsuario;
    }

    /**
     * The parameter has the same name as the field, hence the explicit this.
     * setCNTPAYUCodPromocion does the same, while the other setters take a lowercased parameter
     * and assign the capitalized field directly.
     */
    public void setTDocUsuario(String TDocUsuario) {
        this.TDocUsuario = TDocUsuario;
    }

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

    public int getCabCod() {
        return CabCod;
    }

    public void setCabCod(int cabCod) {
        CabCod = cabCod;
    }

    public int getTipoProd() {
        return TipoProd;
    }

    public void setTipoProd(int tipoProd) {
        TipoProd = tipoProd;
    }

    public int getCodProd() {
        return CodProd;
    }

    public void setCodProd(int codProd) {
        CodProd = codProd;
    }

    public int getCanCPT() {
        return CanCPT;
    }

    public void setCanCPT(int canCPT) {
        CanCPT = canCPT;
    }

    public String getMailComprador() {
        return MailComprador;
    }

    public void setMailComprador(String mailComprador) {
        MailComprador = mailComprador;
    }

    public int getMonto() {
        return Monto;
    }

    public void setMonto(int monto) {
        Monto = monto;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    public String getTipTar() {
        return TipTar;
    }

    public void setTipTar(String tipTar) {
        TipTar = tipTar;
    }

    public String getVendedor() {
        return Vendedor;
    }

    public void setVendedor(String vendedor) {
        Vendedor = vendedor;
    }

    public String getCNTPAYUCodPromocion() {
        return CNTPAYUCodPromocion;
    }

    public void setCNTPAYUCodPromocion(String CNTPAYUCodPromocion) {
        this.CNTPAYUCodPromocion = CNTPAYUCodPromocion;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }

    public String getCampaign() {
        return Campaign;
    }

    public void setCampaign(String campaign) {
        Campaign = campaign;
    }

    public int getResulVISO() {
        return ResulVISO;
    }

    public void setResulVISO(int resulVISO) {
        ResulVISO = resulVISO;
    }
}
