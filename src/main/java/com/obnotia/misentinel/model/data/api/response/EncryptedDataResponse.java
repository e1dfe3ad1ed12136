/*
 * Wraps a single encryptedData string taken from or sent to a service; the class neither encrypts
 * nor decrypts anything, it only carries the value.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptedDataResponse {
    @SerializedName("encryptedData")
    @Expose
    private String encryptedData;

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
