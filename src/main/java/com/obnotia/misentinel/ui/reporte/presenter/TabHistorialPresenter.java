/*
 * Requests the history through a TabHistorialInteractor built on the given DataManager. The
 * fragment is held only through a WeakReference, so this presenter does not keep it alive, and
 * destroyView drops even that reference.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.reporte.busqueda.TabHistorialFragment;
import com.obnotia.misentinel.ui.reporte.interactor.TabHistorialInteractor;

import java.lang.ref.WeakReference;

public class TabHistorialPresenter implements TabHistorialContract.presenter {
    TabHistorialInteractor interactor;
    /**
     * A weak reference lets the fragment be garbage collected while this presenter lives, so get()
     * can return null.
     */
    WeakReference<TabHistorialFragment> weakReference;
    DataManager DataManager;
    public TabHistorialPresenter(TabHistorialFragment tabHistorialFragment,DataManager manager) {
        interactor=new TabHistorialInteractor(manager);
        weakReference=new WeakReference<>(tabHistorialFragment);
    }

    public void obtenerDatos(){
        // The callback is a raw DataCallback, so a success value arrives as an Object.
        interactor.obtenerHistorial(new DataCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onErrorWs(String message) {

            }
        });
    }


    public void destroyView() {
        weakReference=null;
    }
}
