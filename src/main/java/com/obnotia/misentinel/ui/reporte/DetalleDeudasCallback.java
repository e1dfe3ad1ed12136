/*
 * Declares a single no-argument callback, enviarReporte, with no result.
 */
package com.obnotia.misentinel.ui.reporte;

public interface DetalleDeudasCallback {
  public void enviarReporte();
}
