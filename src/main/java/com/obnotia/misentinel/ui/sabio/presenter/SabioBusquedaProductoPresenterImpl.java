/*
 * Contract the search screen uses for its presenter: look up titulares, load products for a
 * service request, and validate the typed client and spouse document numbers.
 */
package com.obnotia.misentinel.ui.sabio.presenter;

import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.obnotia.misentinel.model.data.api.request.ODatoServicio;

public interface SabioBusquedaProductoPresenterImpl {

    void validarTitulares(String edtNroDocumento, String tipoDocumento);

    void cargarListaProductos(ODatoServicio oDatoServicio);
    void validarBusqueda(EditText edtNroCliente, EditText edtNroConyuge, CardView cvCony);
}
