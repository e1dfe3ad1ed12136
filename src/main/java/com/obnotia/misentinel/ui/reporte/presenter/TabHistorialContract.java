/*
 * Declares a history tab presenter that loads data and detaches its view, and an interactor that
 * fetches history into a raw DataCallback.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;

public interface TabHistorialContract {
    interface presenter{
        void obtenerDatos();
        void destroyView();
    }

    interface interactor{
        void obtenerHistorial(DataCallback dataCallback);
    }
}
