/*
 * Holds one service record read from JSON by Gson, with each field bound to a fixed key through
 * @SerializedName and read or written through plain getters and setters. getDisponibles is the
 * only derived value, and it adds the two long counters. The class is Serializable and holds only
 * strings, longs and an Integer, so a whole instance can go through Java object serialization.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SDTDatosservicio implements Serializable {

    @SerializedName("AFSerCod")
    @Expose
    private String aFSerCod;
    /**
     * This is a primitive long, so a missing key leaves 0 and getDisponibles counts it as nothing.
     * A JSON value that is not a whole number fails the parse.
     */
    @SerializedName("AFSerCPTDis")
    @Expose
    private long aFSerCPTDis;
    @SerializedName("AFSerGraDis")
    @Expose
    private long aFSerGraDis;
    /**
     * This is a boxed Integer, unlike the two long counters, so an absent key leaves it null and
     * callers that unbox it must check first.
     */
    @SerializedName("AFSerConTerPer")
    @Expose
    private Integer aFSerConTerPer;
    @SerializedName("AFSerCPTNDisp")
    @Expose
    private String aFSerCPTNDisp;

    @SerializedName("afserSBSTipDoc")
    @Expose
    private String afserSBSTipDoc;
    @SerializedName("afserSBSNumDoc")
    @Expose
    private String afserSBSNumDoc;
    @SerializedName("afserSBSNomAbr")
    @Expose
    private String afserSBSNomAbr;

    public String getAFSerCod() {
        return aFSerCod;
    }

    public void setAFSerCod(String aFSerCod) {
        this.aFSerCod = aFSerCod;
    }

    public long getAFSerCPTDis() {
        return aFSerCPTDis;
    }

    public void setAFSerCPTDis(long aFSerCPTDis) {
        this.aFSerCPTDis = aFSerCPTDis;
    }

    public long getAFSerGraDis() {
        return aFSerGraDis;
    }

    public void setAFSerGraDis(long aFSerGraDis) {
        this.aFSerGraDis = aFSerGraDis;
    }

    public Integer getAFSerConTerPer() {
        return aFSerConTerPer;
    }

    public void setAFSerConTerPer(Integer aFSerConTerPer) {
        this.aFSerConTerPer = aFSerConTerPer;
    }

    public String getAFSerCPTNDisp() {
        return aFSerCPTNDisp;
    }

    public void setAFSerCPTNDisp(String aFSerCPTNDisp) {
        this.aFSerCPTNDisp = aFSerCPTNDisp;
    }

    public String getAfserSBSTipDoc() {
        return afserSBSTipDoc;
    }

    public void setAfserSBSTipDoc(String afserSBSTipDoc) {
        this.afserSBSTipDoc = afserSBSTipDoc;
    }

    public String getAfserSBSNumDoc() {
        return afserSBSNumDoc;
    }

    public void setAfserSBSNumDoc(String afserSBSNumDoc) {
        this.afserSBSNumDoc = afserSBSNumDoc;
    }

    public String getAfserSBSNomAbr() {
        return afserSBSNomAbr;
    }

    public void setAfserSBSNomAbr(String afserSBSNomAbr) {
        this.afserSBSNomAbr = afserSBSNomAbr;
    }

    /**
     * Adds aFSerCPTDis and aFSerGraDis, so 7 and 3 give 10, and with both keys missing the result
     * is 0. Long addition wraps on overflow instead of throwing.
     */
    public long getDisponibles(){
        long disponibles = 0;
        try{
            disponibles = aFSerCPTDis + aFSerGraDis;
        }catch(Exception ex){}

        return disponibles;
    }

}
