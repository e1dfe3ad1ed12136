/*
 * Holds one item of the alert payment list, filled by Gson from JSON keys and Parcelable so it can
 * be written into a Parcel, such as an Intent extra. Every value, amounts and dates included, is
 * kept as a String exactly as received, and parsing is left to callers. The Parcel constructor and
 * writeToParcel must handle the same thirteen fields in the same order, because a Parcel holds
 * values by position, not by name.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor
 * and then sets the fields by reflection.
 */
public class SDTListadoAlertaPagoResponse implements Parcelable {

    @SerializedName("STEntTDoc")
    @Expose
    private String sTEntTDoc;
    @SerializedName("STEntNDoc")
    @Expose
    private String sTEntNDoc;
    @SerializedName("STAPFecAle")
    @Expose
    private String sTAPFecAle;
    @SerializedName("STAPHorAle")
    @Expose
    private String sTAPHorAle;
    @SerializedName("STEntNom")
    @Expose
    private String sTEntNom;
    @SerializedName("STEntLogo")
    @Expose
    private String sTEntLogo;
    /**
     * The amount arrives and stays a String. Converting it to a number is left to the caller,
     * which must handle null or non-numeric text.
     */
    @SerializedName("STAPMonto")
    @Expose
    private String sTAPMonto;
    @SerializedName("STAPEstPago")
    @Expose
    private String sTAPEstPago;
    @SerializedName("STAPFecPago")
    @Expose
    private String sTAPFecPago;
    @SerializedName("STEUCodIdPago")
    @Expose
    private String sTEUCodIdPago;
    @SerializedName("STEUNomIdPago")
    @Expose
    private String sTEUNomIdPago;
    @SerializedName("STAPFecFor")
    @Expose
    private String sTAPFecFor;
    @SerializedName("STAPHorFor")
    @Expose
    private String sTAPHorFor;

    /**
     * Rebuilds an object by reading strings in exactly the order writeToParcel wrote them. Adding,
     * removing or swapping a field on only one side shifts every later value into the wrong field.
     * readString returns null where null was written.
     */
    protected SDTListadoAlertaPagoResponse(Parcel in) {
        sTEntTDoc = in.readString();
        sTEntNDoc = in.readString();
        sTAPFecAle = in.readString();
        sTAPHorAle = in.readString();
        sTEntNom = in.readString();
        sTEntLogo = in.readString();
        sTAPMonto = in.readString();
        sTAPEstPago = in.readString();
        sTAPFecPago = in.readString();
        sTEUCodIdPago = in.readString();
        sTEUNomIdPago = in.readString();
        sTAPFecFor = in.readString();
        sTAPHorFor = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field. Unparceling code
     * looks it up by reflection to build single objects and arrays.
     */
    public static final Creator<SDTListadoAlertaPagoResponse> CREATOR = new Creator<SDTListadoAlertaPagoResponse>() {
        @Override
        public SDTListadoAlertaPagoResponse createFromParcel(Parcel in) {
            return new SDTListadoAlertaPagoResponse(in);
        }

        @Override
        public SDTListadoAlertaPagoResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller then fills.
            return new SDTListadoAlertaPagoResponse[size];
        }
    };

    public String getSTEntTDoc() {
        return sTEntTDoc;
    }

    public void setSTEntTDoc(String sTEntTDoc) {
        this.sTEntTDoc = sTEntTDoc;
    }

    public String getSTEntNDoc() {
        return sTEntNDoc;
    }

    public void setSTEntNDoc(String sTEntNDoc) {
        this.sTEntNDoc = sTEntNDoc;
    }

    public String getSTAPFecAle() {
        return sTAPFecAle;
    }

    public void setSTAPFecAle(String sTAPFecAle) {
        this.sTAPFecAle = sTAPFecAle;
    }

    public String getSTAPHorAle() {
        return sTAPHorAle;
    }

    public void setSTAPHorAle(String sTAPHorAle) {
        this.sTAPHorAle = sTAPHorAle;
    }

    public String getSTEntNom() {
        return sTEntNom;
    }

    public void setSTEntNom(String sTEntNom) {
        this.sTEntNom = sTEntNom;
    }

    public String getSTEntLogo() {
        return sTEntLogo;
    }

    public void setSTEntLogo(String sTEntLogo) {
        this.sTEntLogo = sTEntLogo;
    }

    public String getSTAPMonto() {
        return sTAPMonto;
    }

    public void setSTAPMonto(String sTAPMonto) {
        this.sTAPMonto = sTAPMonto;
    }

    public String getSTAPEstPago() {
        return sTAPEstPago;
    }

    public void setSTAPEstPago(String sTAPEstPago) {
        this.sTAPEstPago = sTAPEstPago;
    }

    public String getSTAPFecPago() {
        return sTAPFecPago;
    }

    public void setSTAPFecPago(String sTAPFecPago) {
        this.sTAPFecPago = sTAPFecPago;
    }

    public String getSTEUCodIdPago() {
        return sTEUCodIdPago;
    }

    public void setSTEUCodIdPago(String sTEUCodIdPago) {
        this.sTEUCodIdPago = sTEUCodIdPago;
    }

    public String getSTEUNomIdPago() {
        return sTEUNomIdPago;
    }

    public void setSTEUNomIdPago(String sTEUNomIdPago) {
        this.sTEUNomIdPago = sTEUNomIdPago;
    }

    public String getSTAPFecFor() {
        return sTAPFecFor;
    }

    public void setSTAPFecFor(String sTAPFecFor) {
        this.sTAPFecFor = sTAPFecFor;
    }

    public String getSTAPHorFor() {
        return sTAPHorFor;
    }

    public void setSTAPHorFor(String sTAPHorFor) {
        this.sTAPHorFor = sTAPHorFor;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back. writeString accepts
        // null, so fields that Gson left unset survive the round trip as null.
        dest.writeString(sTEntTDoc);
        dest.writeString(sTEntNDoc);
        dest.writeString(sTAPFecAle);
        dest.writeString(sTAPHorAle);
        dest.writeString(sTEntNom);
        dest.writeString(sTEntLogo);
        dest.writeString(sTAPMonto);
        dest.writeString(sTAPEstPago);
        dest.writeString(sTAPFecPago);
        dest.writeString(sTEUCodIdPago);
        dest.writeString(sTEUNomIdPago);
        dest.writeString(sTAPFecFor);
        dest.writeString(sTAPHorFor);
    }
}
