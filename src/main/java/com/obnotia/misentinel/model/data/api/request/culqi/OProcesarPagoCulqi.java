/*
 * Gathers eighteen values, two of them nested objects, into one object that Gson turns into JSON,
 * each field under the key in its @SerializedName. The nested Customer and Token classes are plain
 * holders with public fields and no declared constructor, so a caller creates them empty, assigns
 * their fields directly, and passes them to the outer constructor. All outer fields are public as
 * well, so they can be read or changed without accessors after construction.
 */
package com.obnotia.misentinel.model.data.api.request.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OProcesarPagoCulqi {
    /**
     * The first sixteen parameters follow the ASCII order of their JSON keys, then description and
     * origenAplicacion; adjacent parameters such as cabCod, canCPT and codProd share the Integer
     * type, so a positional swap compiles silently.
     */
    public OProcesarPagoCulqi
            (
                    String CNTPAYUCodPromocion
                    , Integer cabCod
                    , Integer canCPT
                    , Integer codProd
                    , Customer customer
                    , String mailComprador
                    , Double monto
                    , String nroRucPago
                    , String sesionId
                    , String TDocUsuario
                    , String tipDocPago
                    , String tipTar
                    , Integer tipoProd
                    , Token token
                    , String usuario
                    , String vendedor
                    , String description
                    , Integer origenAplicacion
            )
    {
            // Only references are stored: customer and token are not copied, so later changes the
            // caller makes to those objects show up in this request when it is serialized.
            this.cNTPAYUCodPromocion = CNTPAYUCodPromocion;
            this.cabCod = cabCod;
            this.canCPT = canCPT;
            this.codProd= codProd;
            this.customer = customer;
            this.mailComprador = mailComprador;
            this.monto = monto;
            this.nroRucPago = nroRucPago;
            this. sesionId= sesionId;
            this.tDocUsuario = TDocUsuario;
            this.tipDocPago = tipDocPago;
            this.tipTar = tipTar;
            this.tipoProd = tipoProd;
            this.token = token;
            this.usuario = usuario;
            this.vendedor = vendedor;
            this.description = description;
            this.origenAplicacion = origenAplicacion;
    }

    public static class Customer {
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("address_city")
        @Expose
        public String addressCity;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("phone_number")
        @Expose
        public String phoneNumber;
    }

    /**
     * Every field is a String, so Gson writes each as a quoted JSON string; any field left
     * unassigned stays null and, under default Gson settings, is left out of the JSON.
     */
    public static class Token {
        @SerializedName("Active")
        @Expose
        public String active;
        @SerializedName("BinVar")
        @Expose
        public String binVar;
        @SerializedName("CardBrand")
        @Expose
        public String cardBrand;
        @SerializedName("CardCategory")
        @Expose
        public String cardCategory;
        @SerializedName("CardNumber")
        @Expose
        public String cardNumber;
        @SerializedName("CardType")
        @Expose
        public String cardType;
        @SerializedName("ClientBrowser")
        @Expose
        public String clientBrowser;
        @SerializedName("ClientIp")
        @Expose
        public String clientIp;
        @SerializedName("ClientIpCountry")
        @Expose
        public String clientIpCountry;
        @SerializedName("ClientIpCountryCode")
        @Expose
        public String clientIpCountryCode;
        @SerializedName("CreationDate")
        @Expose
        public String creationDate;
        @SerializedName("DeviceType")
        @Expose
        public String deviceType;
        @SerializedName("Email")
        @Expose
        public String email;
        @SerializedName("FingerPrint")
        @Expose
        public String fingerPrint;
        @SerializedName("IssuerCountry")
        @Expose
        public String issuerCountry;
        @SerializedName("IssuerCountryCode")
        @Expose
        public String issuerCountryCode;
        @SerializedName("IssuerName")
        @Expose
        public String issuerName;
        @SerializedName("IssuerPhoneNumber")
        @Expose
        public String issuerPhoneNumber;
        @SerializedName("IssuerWebSite")
        @Expose
        public String issuerWebSite;
        @SerializedName("LastFour")
        @Expose
        public String lastFour;
        @SerializedName("TokenId")
        @Expose
        public String tokenId;
        @SerializedName("Type")
        @Expose
        public String type;
    }
    @SerializedName("CNTPAYUCodPromocion")
    @Expose
    public String cNTPAYUCodPromocion;
    /**
     * Integer here, whereas OPagoEfectivo sends CabCod as a String, so the two classes produce
     * different JSON types for the same key.
     */
    @SerializedName("CabCod")
    @Expose
    public Integer cabCod;
    @SerializedName("CanCPT")
    @Expose
    public Integer canCPT;
    @SerializedName("CodProd")
    @Expose
    public Integer codProd;
    @SerializedName("Customer")
    @Expose
    public Customer customer;
    @SerializedName("MailComprador")
    @Expose
    public String mailComprador;
    /**
     * Boxed Double, so a null amount is allowed and, with default Gson settings, leaves the Monto
     * key out.
     */
    @SerializedName("Monto")
    @Expose
    public Double monto;
    @SerializedName("NroRucPago")
    @Expose
    public String nroRucPago;
    @SerializedName("SesionId")
    @Expose
    public String sesionId;
    @SerializedName("TDocUsuario")
    @Expose
    public String tDocUsuario;
    @SerializedName("TipDocPago")
    @Expose
    public String tipDocPago;
    @SerializedName("TipTar")
    @Expose
    public String tipTar;
    @SerializedName("TipoProd")
    @Expose
    public Integer tipoProd;
    @SerializedName("Token")
    @Expose
    public Token token;
    @SerializedName("Usuario")
    @Expose
    public String usuario;
    @SerializedName("Vendedor")
    @Expose
    public String vendedor;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("origenAplicacion")
    @Expose
    public Integer origenAplicacion;
}
