/*
 * A screen's contract: set itself up, show or hide progress, and take service results, errors and
 * adapter selections tagged by an int code.
 */
package com.obnotia.misentinel.ui;

import android.view.View;

import java.util.List;

public interface GenericView<T> {
    void init();

    void getIntents();

    void loadViews(View view);

    void loadData();

    void showProgressDia(String message);

    void hideProgressDia();

    void onSuccess(T result, List<T> listresult, int code);

    void onErrorWs(String mensaje);

    void onError(String errorMensaje);

    void itemSelecionadoAdapter(T object, List<T> listresult, int position, int code);

}
