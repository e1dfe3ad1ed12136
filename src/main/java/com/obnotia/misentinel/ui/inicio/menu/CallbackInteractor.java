/*
 * Generic callback with two separate error paths and a success that delivers a list plus one extra
 * item.
 */
package com.obnotia.misentinel.ui.inicio.menu;

import java.util.List;

public interface CallbackInteractor<T> {

    void onErrorWs(String body);

    void onError(String message);

    void onSuccess(final List<T> listadoParametro, final T respAlertaIdValido);

}
