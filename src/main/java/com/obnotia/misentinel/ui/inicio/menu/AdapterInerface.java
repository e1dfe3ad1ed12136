/*
 * Generic contract for a list holder: load a list plus one extra item, and remove an item by its
 * position.
 */
package com.obnotia.misentinel.ui.inicio.menu;

import java.util.List;

public interface AdapterInerface<T> {

    void loadData(List<T> listadoParametro, T respAlertaIdValido);

    void removeItem(int position);
}
