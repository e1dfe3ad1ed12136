/*
 * Callbacks a screen offers for errors, API errors and progress.
 */
package com.obnotia.misentinel.ui.comun;

public interface BaseView {
    void onError(String message);

    void onErrorWs(String message);

    void showProgress(String message);

    void hideProgress();
}
