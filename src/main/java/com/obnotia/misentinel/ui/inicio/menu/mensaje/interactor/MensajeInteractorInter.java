/*
 * Contract the presenter uses to fetch the message list and to change one message's state, each
 * reporting back through a CallbackInteractor.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.interactor;

import com.obnotia.misentinel.model.data.api.request.mensaje.BorraOLeerMensajeRequest;
import com.obnotia.misentinel.ui.inicio.menu.CallbackInteractor;

public interface MensajeInteractorInter {

    void obtenerLista(CallbackInteractor callbackInteractor);

    void removeMessage(CallbackInteractor callbackInteractor, BorraOLeerMensajeRequest request);
}
