/*
 * Holds one record decoded by Gson from JSON and also implements Parcelable, so the same object
 * can be written to an Android Parcel and rebuilt from it. writeToParcel and the protected
 * constructor must handle the fields in the same order with the same markers, because a Parcel
 * carries no field names and is read strictly in sequence.
 */
package com.obnotia.misentinel.model.data.api.response.promociones;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoUsuario implements Parcelable {

    @SerializedName("CampId")
    @Expose
    private Integer campId;
    @SerializedName("SegmId")
    @Expose
    private Integer segmId;
    @SerializedName("SegmDesPre")
    @Expose
    private String segmDesPre;
    @SerializedName("CampFchIni")
    @Expose
    private String campFchIni;

    @SerializedName("CampFchFin")
    @Expose
    private String campFchFin;

    /**
     * Reads in exactly the order writeToParcel writes: a marker byte and then the int for each
     * Integer, followed by the three strings. For example, a null campId comes back from a single
     * 0 byte with no int after it.
     */
    protected PromoUsuario(Parcel in) {
        if (in.readByte() == 0) {
            campId = null;
        } else {
            campId = in.readInt();
        }
        if (in.readByte() == 0) {
            segmId = null;
        } else {
            segmId = in.readInt();
        }
        segmDesPre = in.readString();
        campFchIni = in.readString();
        campFchFin = in.readString();
    }
    /**
     * Android finds this static CREATOR field by name to rebuild objects, and newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<PromoUsuario> CREATOR = new Creator<PromoUsuario>() {
        @Override
        public PromoUsuario createFromParcel(Parcel in) {
            return new PromoUsuario(in);
        }

        @Override
        public PromoUsuario[] newArray(int size) {
            return new PromoUsuario[size];
        }
    };

    public Integer getCampId() {
        return campId;
    }

    public void setCampId(Integer campId) {
        this.campId = campId;
    }

    public Integer getSegmId() {
        return segmId;
    }

    public void setSegmId(Integer segmId) {
        this.segmId = segmId;
    }

    public String getSegmDesPre() {
        return segmDesPre;
    }

    public void setSegmDesPre(String segmDesPre) {
        this.segmDesPre = segmDesPre;
    }

    public String getCampFchIni() {
        return campFchIni;
    }

    public void setCampFchIni(String campFchIni) {
        this.campFchIni = campFchIni;
    }

    public String getCampFchFin() {
        return campFchFin;
    }

    public void setCampFchFin(String campFchFin) {
        this.campFchFin = campFchFin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte comes before each Integer because writeInt cannot carry null. A 0 means null
        // with nothing after it, and a 1 means an int follows.
        if (campId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(campId);
        }
        if (segmId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(segmId);
        }
        dest.writeString(segmDesPre);
        dest.writeString(campFchIni);
        dest.writeString(campFchFin);
    }
}
