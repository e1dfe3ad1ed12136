/*
 * Result callback for card tokenization; Token invokes it on the main thread.
 */
package com.obnotia.misentinel.model.data.culqi;

public interface TokenCallback {
    void onSuccess(CulqiResponse token);
    void onError(Exception error);
}
