/*
 * Drives the schedule screen by filling requests with session data from DataManager, handing them
 * to SabioFinancieroInteractor and turning the callback outcome into GenericView calls.
 * Web-service errors go to onErrorWs, other errors to onError, and successes to onSuccess with a
 * null second argument and an int marking the call: 0 for loading the schedule, 1 for either send.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.response.RespuestaGeneral;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.CronogramaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;

public class SabioCronogamaPresenter  implements SabioCronogramPresenter{
    /**
     * Despite the name this is the concrete SabioFinancieroInteractor, so the three calls below
     * use its methods directly.
     */
    SabioFinancieroInteractor genericInteractor;
    GenericView genericView;
    DataManager dataManager;

    public SabioCronogamaPresenter(GenericView genericView, SabioFinancieroInteractor genericInteractor, DataManager dataManager) {
        this.genericInteractor = genericInteractor;
        this.genericView = genericView;
        this.dataManager =dataManager;
    }



    @Override
    public void cargarDatos(final CronogramaRequest request) {
        // Changes the caller's request in place, stamping user and session from DataManager before
        // the interactor sees it; a null request throws here.
        request.setUsuario(dataManager.obtenerUsuario());
        request.setSesionId(dataManager.obtenerSession());
        genericInteractor.obtenerCronograma(new DataCallback<CronogramaResponse>() {
            @Override
            public void onErrorWs(String message) {
                genericView.onErrorWs(message);
            }

            @Override
            public void onSuccess(CronogramaResponse respuesta) {
                genericView.onSuccess(respuesta, null, 0);
            }

            @Override
            public void onError(String mensaje) {
                genericView.onError(mensaje);
            }
        }, request);
    }

    @Override
    public void enviarCronograma(CronogramaEnvioRequest cronogramaEnvioRequest) {

        // As in cargarDatos, the request carries the signed-in user and session.
        cronogramaEnvioRequest.setUsuario(dataManager.obtenerUsuario());
        cronogramaEnvioRequest.setSesionId(dataManager.obtenerSession());
        genericInteractor.enviarCronograma(new DataCallback<RespuestaGeneral>() {
            @Override
            public void onErrorWs(String message) {
                genericView.onErrorWs(message);
            }

            @Override
            public void onSuccess(RespuestaGeneral respuesta) {
                // Reports code 1, the same code enviarAceptoCredito uses, so the view cannot tell
                // these two sends apart by that number alone.
                genericView.onSuccess(respuesta,null,1);
            }

            @Override
            public void onError(String mensaje) {
                genericView.onError(mensaje);
            }
        },cronogramaEnvioRequest);
    }

    /**
     * Forwards the request as the caller built it: unlike cargarDatos and enviarCronograma, no
     * user or session is set here, and the interactor routes it through enviarSolicitud, which
     * passes 1 to the helper.
     */
    @Override
    public void enviarAceptoCredito(CronogramaEnvioRequest cronogramaEnvioRequest) {
        genericInteractor.enviarSolicitud(new DataCallback<RespuestaGeneral>() {
            @Override
            public void onErrorWs(String message) {
                genericView.onErrorWs(message);
            }

            @Override
            public void onSuccess(RespuestaGeneral respuesta) {
                genericView.onSuccess(respuesta,null,1);
            }
            @Override
            public void onError(String mensaje) {
                genericView.onError(mensaje);
            }
        },cronogramaEnvioRequest);
    }

}
