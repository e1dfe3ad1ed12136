/*
 * Gson holder for one entity's SBS microfinance entry, with CalifEnt and DiasVencidos as ints and
 * the other fields as strings. Its natural order follows the numeric value of SaldoDeuda, so
 * sorting a list puts the smallest balance first.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class SbsMicrofinanza implements Comparable<SbsMicrofinanza>{
    @SerializedName("NombreEntidad")
    @Expose
    private String NombreEntidad;
    @SerializedName("TDocEntidad")
    @Expose
    private String TDocEntidad;
    @SerializedName("NDocEntidad")
    @Expose
    private String NDocEntidad;
    @SerializedName("FechaReporte")
    @Expose
    private String FechaReporte;
    @SerializedName("CalifEnt")
    @Expose
    private int CalifEnt;
    @SerializedName("DiasVencidos")
    @Expose
    private int DiasVencidos;
    @SerializedName("SaldoDeuda")
    @Expose
    private String SaldoDeuda;
    @SerializedName("FlgRectif")
    @Expose
    private String FlgRectif;
    @SerializedName("FlgDiscrep")
    @Expose
    private String FlgDiscrep;

    /**
     * Fills only the name, rating and balance; the other strings stay null and DiasVencidos stays
     * 0.
     */
    public SbsMicrofinanza(String nombreEntidad, int califEnt, String saldoDeuda){
        this.NombreEntidad = nombreEntidad;
        this.CalifEnt = califEnt;
        this.SaldoDeuda = saldoDeuda;
    }

    /**
     * Parses both SaldoDeuda strings on every call. For "12.5" against "3" the result is positive,
     * so the order follows the numbers; a plain text comparison would put "12.5" first. A null
     * balance throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    @Override
    public int compareTo(SbsMicrofinanza sbs) {
        return Double.compare(
                Double.parseDouble(this.getSaldoDeuda()),
                Double.parseDouble(sbs.getSaldoDeuda()));
    }

}
