/*
 * Connects the payment-method screen to the store interactor. It loads a list of entities and
 * validates a discount code, and each call sends its outcome to the GenericView asynchronously.
 * Both requests carry the user and session read from DataManager at the moment of the call.
 * Successes are told apart by the tag given to onSuccess, 0 for the entity list and 1 for the
 * discount result. Errors pass through unchanged, with web-service errors going to onErrorWs and
 * all others to onError.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.tienda.ODescuentoRequest;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;

public class FormaPagoPresenter implements FormaPagoPresenterImp {
    private GenericView genericView;
    private TiendaInteractor tiendaInteractor;
    private DataManager dataManager;

    public FormaPagoPresenter(TiendaInteractor tiendaInteractor, GenericView genericView, DataManager dataManager){
        this.tiendaInteractor = tiendaInteractor;
        this.genericView = genericView;
        this.dataManager = dataManager;

    }
    @Override
    public void cargarListaEntidades() {

        tiendaInteractor.obtenerListadoEntidades(new DataCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Tag 0 marks the entity list so the shared onSuccess handler can tell it apart
                // from the discount response.
                genericView.onSuccess(obj, null, 0);
            }

            @Override
            public void onErrorWs(String msg) {
                genericView.onErrorWs(msg);
            }

            @Override
            public void onError(String msj) {
                genericView.onError(msj);
            }

        }, new OBase("", dataManager.obtenerUsuario(), dataManager.obtenerSession()));
    }

    @Override
    public void validarCodigoCupon(String codDescuento, TiendaSingleton tiendaSingleton) {

        // tipoProd, codTarifa and the chosen consultation count must be integer strings, because
        // Integer.parseInt throws NumberFormatException on anything else and aborts before the
        // request is built.
        String tipoProducto = tiendaSingleton.tipoProd;
        // The card type code and total are turned into text with String.valueOf, so the request
        // gets their default string form.
        String codTipoTarjeta =String.valueOf( tiendaSingleton.tiendaResponse.getFATipTarCod());
        String strMonto =  String.valueOf(tiendaSingleton.totalConsulta);
        String codTarifa = tiendaSingleton.tiendaResponse.getFATarCod();
        String cantPreConsultas;

        // Products 56 and 31 take the consultation count from the selected rate
        if(Integer.parseInt(tipoProducto) == 56 || Integer.parseInt(tipoProducto) == 31) cantPreConsultas =tiendaSingleton.tiendaResponse.getFATarCanCpt(); else cantPreConsultas =  tiendaSingleton.cantidadConsulta;

        String usuRuc = dataManager.obtenerUsuario();
        String sessionId =  dataManager.obtenerSession();

        // Arguments go in the constructor's positional order; the literal 8 is passed unchanged on
        // every call.
        tiendaInteractor.calcularDescuento(new ODescuentoRequest(usuRuc, sessionId, codTipoTarjeta, tiendaSingleton.formaPago, codDescuento, strMonto, 8, Integer.parseInt(codTarifa), Integer.parseInt(cantPreConsultas)), new DataCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Tag 1 marks the discount calculation result for the view.
                genericView.onSuccess(obj, null, 1);
            }

            @Override
            public void onErrorWs(String msg) {
                genericView.onErrorWs(msg);
            }

            @Override
            public void onError(String msj) {
                genericView.onError(msj);
            }

        });
    }

}
