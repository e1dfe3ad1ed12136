/*
 * Adds a server status-code error channel to the base Callback.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.Callback;

public interface DataCallback<T> extends Callback<T> {
    void onErrorWs(String codigoWs);
}
