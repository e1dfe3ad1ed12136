/*
 * Holds one entry of the SDTLugaresCercanosST list: an int id plus five strings, including
 * STELCLat and STELCLong, which stay text. Gson fills it from JSON, and Parcelable lets it be
 * written to and rebuilt from a Parcel.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDTLugaresCercanosSTResponse implements Parcelable {


    /**
     * This is the only primitive field, so Gson leaves it at 0 when the key is missing.
     */
    @SerializedName("STELCId")
    @Expose
    private int sTELCId;
    @SerializedName("STELCDsc")
    @Expose
    private String sTELCDsc;
    @SerializedName("STELCLat")
    @Expose
    private String sTELCLat;
    @SerializedName("STELCLong")
    @Expose
    private String sTELCLong;
    @SerializedName("STELCTip")
    @Expose
    private String sTELCTip;
    @SerializedName("STELCDirecc")
    @Expose
    private String sTELCDirecc;

    /**
     * Reads the int first with readInt and then five strings, matching writeToParcel exactly. If
     * the two orders diverge, a string slot is read as an int or the reverse, and every later
     * field is corrupted.
     */
    protected SDTLugaresCercanosSTResponse(Parcel in) {
        sTELCId = in.readInt();
        sTELCDsc = in.readString();
        sTELCLat = in.readString();
        sTELCLong = in.readString();
        sTELCTip = in.readString();
        sTELCDirecc = in.readString();
    }

    /**
     * Android uses this required static CREATOR to rebuild instances and to allocate typed arrays
     * when unparceling.
     */
    public static final Creator<SDTLugaresCercanosSTResponse> CREATOR = new Creator<SDTLugaresCercanosSTResponse>() {
        @Override
        public SDTLugaresCercanosSTResponse createFromParcel(Parcel in) {
            return new SDTLugaresCercanosSTResponse(in);
        }

        @Override
        public SDTLugaresCercanosSTResponse[] newArray(int size) {
            return new SDTLugaresCercanosSTResponse[size];
        }
    };

    public int getSTELCId() {
        return sTELCId;
    }

    public void setSTELCId(int sTELCId) {
        this.sTELCId = sTELCId;
    }

    public String getSTELCDsc() {
        return sTELCDsc;
    }

    public void setSTELCDsc(String sTELCDsc) {
        this.sTELCDsc = sTELCDsc;
    }

    public String getSTELCLat() {
        return sTELCLat;
    }

    public void setSTELCLat(String sTELCLat) {
        this.sTELCLat = sTELCLat;
    }

    public String getSTELCLong() {
        return sTELCLong;
    }

    public void setSTELCLong(String sTELCLong) {
        this.sTELCLong = sTELCLong;
    }

    public String getSTELCTip() {
        return sTELCTip;
    }

    public void setSTELCTip(String sTELCTip) {
        this.sTELCTip = sTELCTip;
    }

    public String getSTELCDirecc() {
        return sTELCDirecc;
    }

    public void setSTELCDirecc(String sTELCDirecc) {
        this.sTELCDirecc = sTELCDirecc;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order: the int first, then the five strings in
        // declaration order.
        dest.writeInt(sTELCId);
        dest.writeString(sTELCDsc);
        dest.writeString(sTELCLat);
        dest.writeString(sTELCLong);
        dest.writeString(sTELCTip);
        dest.writeString(sTELCDirecc);
    }
}
