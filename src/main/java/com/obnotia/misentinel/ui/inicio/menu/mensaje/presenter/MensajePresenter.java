/*
 * Connects the message screen to MensajeInteractor. cargarLista hands the fetched list to the
 * view. eliminarMensaje builds a state-change request from a listed message, the session and a
 * state code. On success it removes the row through the adapter interface and notifies the view.
 * Results reach the view through GenericView.onSuccess with a code, 0 for a loaded list and 1 for
 * a finished state change. Both kinds of failure go to GenericView.onError.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.presenter;

import com.obnotia.misentinel.model.data.api.request.mensaje.BorraOLeerMensajeRequest;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.AdapterInerface;
import com.obnotia.misentinel.ui.inicio.menu.CallbackInteractor;
import com.obnotia.misentinel.ui.inicio.menu.mensaje.interactor.MensajeInteractor;

import java.util.List;

public class MensajePresenter implements MensajePresenterInter {


    GenericView genericView;
    MensajeInteractor mensajeInteractor;
    AdapterInerface inerface;

    public MensajePresenter(GenericView genericView, MensajeInteractor mensajeInteractor, AdapterInerface inerface){
        this.genericView = genericView;
        this.mensajeInteractor = mensajeInteractor;
        this.inerface = inerface;
    }

    @Override
    public void cargarLista() {
        mensajeInteractor.obtenerLista(new CallbackInteractor() {
            @Override
            public void onErrorWs(String erroWs) {
                // Web-service errors go to the view's onError, not onErrorWs, so views with an
                // empty onErrorWs still show them.
                genericView.onError(erroWs);
            }

            @Override
            public void onSuccess(List result, Object o) {
               // Code 0 marks a list load; MensajesActivity loads rows only when result is
               // non-null.
               genericView.onSuccess(null,result,0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        });

    }

    @Override
    public void eliminarMensaje(MensajeListaResponse response, PreferencesHelper.Session session,final int position,String estado) {

        mensajeInteractor.removeMessage(new CallbackInteractor() {
            @Override
            public void onErrorWs(String erroWs) {
                genericView.onError(erroWs);
            }

            @Override
            public void onSuccess(List result, Object o) {
                // position is the adapter row the user acted on. It is removed only after the
                // server confirms the change, for whatever estado was sent.
                inerface.removeItem(position);
                // A null list with code 1 tells the view a state change finished; MensajesActivity
                // then only hides its progress dialog.
                genericView.onSuccess(null,null,1);
            }

            @Override
            public void onError(String error) {
                if(genericView != null)
                    genericView.onError(error);
            }
        },crearEstructura(response,session,estado));

    }

    /**
     * Copies into a new request the message's correlative number and the user's document number
     * and type, the session id and user from the session, and the requested state. response and
     * session must be non-null because their getters are called directly.
     */
    private BorraOLeerMensajeRequest crearEstructura(MensajeListaResponse response,
                                                     PreferencesHelper.Session session, String estado){
        BorraOLeerMensajeRequest request = new BorraOLeerMensajeRequest();
        request.setCorrelativo(response.getNumCorrelativo());
        request.setNroDocumento(response.getUsuarioCod());
        request.setTipoDocumento(response.getUsuarioTipoDoc());
        request.setSesionId(session.getSession());
        request.setUsuario(session.getUser());
        request.setEstadoMensaje(estado);
        return request;
    }
}
