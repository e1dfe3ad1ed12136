/*
 * Two Strings, a year and a semaforo value, are filled by Gson from the "CNTHis..." keys. The
 * Parcelable implementation lets Android pass instances between components. writeToParcel and the
 * Parcel constructor must stay in step, and CREATOR rebuilds instances from the parcel.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemSemaforoPyme implements Parcelable
{
    @SerializedName("CNTHisAnio")
    private String anio;

    @SerializedName("CNTHisSemaforo")
    private String semaforo;

    public ItemSemaforoPyme(String anio, String semaforo) {
        this.anio = anio;
        this.semaforo = semaforo;
    }

    /**
     * The fields are read in the same order writeToParcel writes them, first anio and then
     * semaforo, and changing one order without the other swaps the values.
     */
    protected ItemSemaforoPyme(Parcel in) {
        anio = in.readString();
        semaforo = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel instances, so it must
     * keep this exact name and signature.
     */
    public static final Creator<ItemSemaforoPyme> CREATOR = new Creator<ItemSemaforoPyme>() {
        @Override
        public ItemSemaforoPyme createFromParcel(Parcel in) {
            return new ItemSemaforoPyme(in);
        }


        @Override
        public ItemSemaforoPyme[] newArray(int size) {
            return new ItemSemaforoPyme[size];
        }
    };


    public String getAnio()
    {
        return anio;
    }


    public String getSemaforo()
    {
        return semaforo;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds because only two Strings
        // are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString also accepts null, and readString returns it as null, so unset fields
        // survive a round trip.
        dest.writeString(anio);
        dest.writeString(semaforo);
    }
}
