/*
 * Declares the two callback-based lookups of the search screen: a holder looked up by document
 * number and type, and a product list fetched for a service request, each answered through a
 * DataCallback.
 */
package com.obnotia.misentinel.ui.sabio.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;

public interface SabioBusquedaInteractorImp {

    void obtenerCliente(final DataCallback<Titular> dataCallback, String nroDocumento, String tipoDocumento);// llamada para llamado titulares
    void obtenerListaProductos(final DataCallback<ProductoListaResponse> dataCallback, ODatoServicio oDatoServicio);// llamada para llamado de servicio
}
