/*
 * A service code plus a list of Integer periods. The list is null when Periods is missing, and
 * because its entries are boxed, a JSON null entry becomes a null element.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Periods {
    @SerializedName("CodigoWS")
    @Expose
    private String codeWS;
    @SerializedName("Periods")
    @Expose
    private ArrayList<Integer> periods = null;

    public String getCodeWS() {
        return codeWS;
    }

    public ArrayList<Integer> getPeriods() {
        return periods;
    }
}
