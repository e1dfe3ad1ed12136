/*
 * Declares a pair of hooks for showing and hiding progress.
 */
package com.obnotia.misentinel.ui.reporte;

public interface DialogsInterface {
  public void showProgress();
  public void hideProgress();
}
