/*
 * Contract for loading the message list and for changing one message's state, with a state code,
 * at a given list position.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.presenter;

import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;

public interface MensajePresenterInter {

    void cargarLista();

    void eliminarMensaje(MensajeListaResponse response,
                         PreferencesHelper.Session session,int position,String estado);
}
