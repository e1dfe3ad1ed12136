/*
 * Wraps the history reply: Gson turns the Consultados array into ItemHistory objects and CodigoWS
 * into a String.
 */
package com.obnotia.misentinel.model.data.api.response.historial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

import java.util.ArrayList;

/**
 * Clase lista historial {"Consultados": [{...}], "CodigoWS": 0000}
 *
 */

public class ListHistory extends BaseResponse {

    /**
     * Null when Consultados is missing or JSON null; an empty array gives an empty list.
     */
    @SerializedName("Consultados")
    @Expose
    private ArrayList<ItemHistory> itemHistories;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public ArrayList<ItemHistory> getItemHistories() {
        return itemHistories;
    }

    /**
     * Overrides the BaseResponse accessor, so code holding a BaseResponse reference reads the
     * value parsed into this class's own field.
     */
    @Override
    public String getCodigoWS() {
        return codigoWS;
    }

    public void setItemHistories(ArrayList<ItemHistory> itemHistories) {
        this.itemHistories = itemHistories;
    }

    @Override
    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
