/*
 * Reports a list and one item of type T, or an error message.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial;

import java.util.List;

public interface CallbackInteractor<T> {
    void onSuccess(List<T> lista, T t);
    void onError(String mens);
}
