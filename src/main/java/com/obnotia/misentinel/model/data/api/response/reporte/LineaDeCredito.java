/*
 * Gson holder for one credit line, with the entity name, account type, flag, and the line, used,
 * used-percentage and unused amounts, all kept as strings.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class LineaDeCredito{
    @SerializedName("NombreEntidad")
    @Expose
    private String nombreEntidad;

    @SerializedName("TipoCuenta")
    @Expose
    private String tipoCuenta;

    @SerializedName("LinCred")
    @Expose
    private String linCred;

    @SerializedName("LinUtil")
    @Expose
    private String linUtil;

    @SerializedName("PorcLinUti")
    @Expose
    private String porcLinUti;

    @SerializedName("FlgNombre")
    @Expose
    private String flgNombre;

    @SerializedName("LinNoUtil")
    @Expose
    private String linNoUtil;

    /**
     * This is the only constructor, and it fills just the name, line, used amount and percentage;
     * tipoCuenta, flgNombre and linNoUtil stay null until their setters are called.
     */
    public LineaDeCredito(String nombreEntidad, String linCred, String linUtil, String porcLinUti) {
        this.nombreEntidad = nombreEntidad;
        this.linCred = linCred;
        this.linUtil = linUtil;
        this.porcLinUti = porcLinUti;
    }
}
