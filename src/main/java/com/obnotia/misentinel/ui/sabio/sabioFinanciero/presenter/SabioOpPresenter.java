/*
 * Declares a single action, obtenerLista, taking and returning nothing.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

public interface SabioOpPresenter {
    void obtenerLista();
}
