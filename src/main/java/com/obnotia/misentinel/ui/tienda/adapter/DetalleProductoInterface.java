/*
 * Contract for store-detail adapters: loadData replaces the rows from a list and one extra object,
 * showReporte sets a flag, and the remaining methods hold the summary and detailed store lists.
 */
package com.obnotia.misentinel.ui.tienda.adapter;

import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;

import java.util.List;

public interface DetalleProductoInterface<T> {
    void loadData(List<T> tList, T t, int tipoAdapter);

    void removeItem(int position);

    List<TiendaResponse> getTiendaResumida();

    List<TiendaResponse> getTiendaDetallada();

    void showReporte(Boolean operacion);

    void setTiendaResumida(List<TiendaResponse> tiendaResumida);

    void setTiendaDetallada(List<TiendaResponse> tiendaDetallada);
}
