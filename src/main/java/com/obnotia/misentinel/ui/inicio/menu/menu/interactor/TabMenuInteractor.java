/*
 * Relays an alert-list request to the injected TabMenuApiHelper. Its success, web-service error or
 * general error goes straight back through the caller's callback.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TabMenuApiHelper;
import com.obnotia.misentinel.model.data.api.request.OBase;

public class TabMenuInteractor {
    private TabMenuApiHelper tabMenuApiHelper;

    public TabMenuInteractor(TabMenuApiHelper tabMenuApiHelper) {
        this.tabMenuApiHelper = tabMenuApiHelper;
    }

    /**
     * Both callbacks are raw DataCallback, so onSuccess hands over a plain Object. The receiver
     * must cast it to whatever obtenerAlertas produces.
     */
    public void obtenerListado(OBase base, DataCallback dataCallback){
        tabMenuApiHelper.obtenerAlertas(base, new DataCallback() {
            @Override
            public void onErrorWs(String errorWs) {
                dataCallback.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(Object object) {
                dataCallback.onSuccess(object);

            }

            @Override
            public void onError(String message) {
                dataCallback.onError(message);

            }
        });
    }
}
