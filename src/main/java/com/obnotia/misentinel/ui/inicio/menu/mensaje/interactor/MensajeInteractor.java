/*
 * Relays the message-list and message-state requests from the presenter to MensajeApiHelper, and
 * turns each DataCallback result into a CallbackInteractor call. The list request body is fixed at
 * construction and reused for every obtenerLista call, while each removeMessage call carries its
 * own request. A success result goes into one of the two onSuccess slots. A list goes in the first
 * argument and a single state response in the second, with the other slot null, so listeners tell
 * them apart by which argument is set.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.MensajeApiHelper;
import com.obnotia.misentinel.model.data.api.request.mensaje.BorraOLeerMensajeRequest;
import com.obnotia.misentinel.model.data.api.request.mensaje.MensajeListarRequest;
import com.obnotia.misentinel.model.data.api.response.mensaje.BorrarOleerResponse;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.ui.inicio.menu.CallbackInteractor;

import java.util.List;

public class MensajeInteractor implements MensajeInteractorInter {

    /**
     * Held for the whole life of the interactor, so every obtenerLista call sends this same
     * object.
     */
    MensajeListarRequest mensajeListarRequest;
    MensajeApiHelper mensajeApiHelper;

    public MensajeInteractor(MensajeListarRequest cuerpoRequest,
                             MensajeApiHelper apiHelper ){

        this.mensajeListarRequest = cuerpoRequest;
        this.mensajeApiHelper = apiHelper;
    }

    @Override
    public void obtenerLista(final CallbackInteractor callbackInteractor) {

        mensajeApiHelper.obtenerListaMensajes(this.mensajeListarRequest, new DataCallback<List<MensajeListaResponse>>() {
            @Override
            public void onErrorWs(String errorWs) {
                callbackInteractor.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(List<MensajeListaResponse> data) {

                // The list fills the first slot and the second is null;
                // MensajePresenter.cargarLista passes only this list to the view.
                callbackInteractor.onSuccess(data,null);

            }

            @Override
            public void onError(String error) {

                callbackInteractor.onError(error);
            }
        });
    }

    @Override
    public void removeMessage(final CallbackInteractor callbackInteractor, BorraOLeerMensajeRequest request) {

        mensajeApiHelper.removerOLeerMensaje(request, new DataCallback<BorrarOleerResponse>() {
            @Override
            public void onErrorWs(String errorWs) {
                callbackInteractor.onErrorWs(errorWs);
            }

            @Override
            public void onSuccess(BorrarOleerResponse data) {

                // The response goes in the second slot and the list slot is null, so a listener
                // that reads only the first argument gets nothing here.
                callbackInteractor.onSuccess(null,data);

            }

            @Override
            public void onError(String error) {

                callbackInteractor.onError(error);
            }
        });
    }
}
