/*
 * Single operation that TabMenuPresenter implements to load alerts.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.presenter;

import com.obnotia.misentinel.model.data.api.request.OBase;

public interface TabMenuPresenterImpl {
    void cargarAlertas(OBase base);
}
