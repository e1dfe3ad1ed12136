/*
 * Loads the alert list for the menu tab. cargarAlertas stamps the request with the stored user's
 * document type, session id and user name from DataManager. It then hands the request to
 * TabMenuInteractor and routes the outcome to GenericView. Errors map one to one onto the view's
 * error methods, while success is forwarded with fixed extra arguments.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.menu.interactor.TabMenuInteractor;

public class TabMenuPresenter implements TabMenuPresenterImpl {
    private GenericView genericView;
    private DataManager dataManager;
    private TabMenuInteractor tabMenuInteractor;

    public TabMenuPresenter(DataManager dataManager, GenericView genericView, TabMenuInteractor tabMenuInteractor) {
        this.genericView = genericView;
        this.dataManager = dataManager;
        this.tabMenuInteractor = tabMenuInteractor;
    }

    @Override
    public void cargarAlertas(OBase base) {
        // These three setters change the caller's OBase in place and overwrite any values it
        // already held. The request therefore always carries the stored session.
        base.setTDocUsu(dataManager.obtenerDatosUsuario().getTDocusu());
        base.setSesionId(dataManager.obtenerSession());
        base.setUsuario(dataManager.obtenerUsuario());
        tabMenuInteractor.obtenerListado(base, new DataCallback() {
            @Override
            public void onErrorWs(String errorWs) {
                genericView.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(Object object) {
                // null and 0 fill GenericView's extra onSuccess parameters, since this presenter
                // has no second value or code to report.
                genericView.onSuccess(object,null,0);
            }

            @Override
            public void onError(String message) {
                genericView.onError(message);
            }
        });
    }

}
