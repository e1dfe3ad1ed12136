/*
 * Declares callbacks to view indicators, replace them with a new Indicador list, and read an
 * integer profile code.
 */
package com.obnotia.misentinel.ui.reporte;

import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;

import java.util.ArrayList;

public interface ReporteCallback {
  public void verIndicadores();
  public void actualizarIndicadores(ArrayList<Indicador> indicadors);
  public int obtenerCodigoPerfil();
}
