/*
 * Lists the user's messages and lets each row be deleted, or marked read and opened in
 * DetallleMensajeActivity. onCreate binds the RecyclerView and creates the adapter in init. Only
 * then does it build the presenter with that adapter, so the presenter can remove rows from it.
 * Adapter selections arrive in itemSelecionadoAdapter, where miniAction carries the row position
 * and action picks the state code. Presenter results come back through onSuccess and onError.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.MensajeApiHelper;
import com.obnotia.misentinel.model.data.api.request.mensaje.MensajeListarRequest;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje.adapter.MensajeAdapter;
import com.obnotia.misentinel.ui.inicio.menu.mensaje.interactor.MensajeInteractor;
import com.obnotia.misentinel.ui.inicio.menu.mensaje.presenter.MensajePresenter;

import java.util.ArrayList;
import java.util.List;

public class MensajesActivity extends UserActivity implements GenericView {

    private RecyclerView rvMensajes;
    private MensajeAdapter mensajeAdapter;
    private MensajePresenter mensajePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajes);
        enableEdgeToEdge(R.id.root_layout);
        loadViews(null);
        // init must run before the presenter is built; otherwise mensajeAdapter would still be
        // null when handed to the presenter as its adapter interface.
        init();

         mensajePresenter = new MensajePresenter(this,
                new MensajeInteractor(obtenerCuerpoRequest(),
                        new MensajeApiHelper()), mensajeAdapter);
        mensajePresenter.cargarLista();

        // Shown right after the request starts. onSuccess and onError hide it, and onStop hides it
        // too if the screen stops first.
        showProgressDialog("Cargando....");
    }

    @Override
    public void getIntents() {

    }

    @Override
    public void loadViews(View view) {
        rvMensajes = (RecyclerView) findViewById(R.id.rvMensajes);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void itemSelecionadoAdapter(Object object, List result, int miniAction, int action) {
        // The adapter passes the selected message as object, so any other type throws
        // ClassCastException here.
        MensajeListaResponse mensajeListaResponse = (MensajeListaResponse) object;

        // action 1: delete the message, action 0: mark it as read and open it
        switch (action){
            case 1:
                // miniAction is passed as the row position, which the presenter removes once the
                // server accepts state "E".
                mensajePresenter.eliminarMensaje(mensajeListaResponse,
                        new PreferencesHelper.Session(this), miniAction,
                        "E");
                showProgressDialog("Eliminado....");
                break;
            case 0:
                // The reply to the "L" request is not awaited: the detail screen starts and this
                // activity finishes right after the call is made, with no progress dialog shown.
                mensajePresenter.eliminarMensaje(mensajeListaResponse,
                        new PreferencesHelper.Session(this), miniAction,
                        "L");
                Intent intent = new Intent(this,DetallleMensajeActivity.class);
                intent.putExtra("mensaje",mensajeListaResponse.getCuerpo());
                intent.putExtra("asunto",mensajeListaResponse.getAsunto());
                intent.putExtra("fecha",mensajeListaResponse.getFechaEnvio());
                startActivity(intent);
                finish();

                break;
        }

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void showProgressDia(String mensaje) {

    }

    @Override
    public void onSuccess(Object object, List result, int code) {

        // result is null when the presenter reports a state change, so there are no rows to load
        // and only the dialog is hidden.
        if(result != null){
            mensajeAdapter.loadData(result,null);
        }
        hideProgressDialog();
    }

    @Override
    public void onError(String messageError) {
            // Also receives web-service errors, because the presenter routes onErrorWs to onError;
            // each one is shown as a long toast.
            Toast.makeText(this,messageError, Toast.LENGTH_LONG).show();
            hideProgressDialog();
    }

    @Override
    public void init() {
        mensajeAdapter = new MensajeAdapter(this,new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMensajes.setLayoutManager(manager);
        rvMensajes.hasFixedSize();

        rvMensajes.setAdapter(mensajeAdapter);
    }

    @Override
    public void onErrorWs(String messageWs) {

    }

    /**
     * Returns a new MensajeListarRequest with no fields set; this is the body the interactor sends
     * for every list load.
     */
    private MensajeListarRequest obtenerCuerpoRequest(){
        MensajeListarRequest mensajeListarRequest =
                new MensajeListarRequest();
        return mensajeListarRequest;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any dialog still open when the screen stops, including after finish() runs when a
        // message is opened.
        hideProgressDialog();
    }
}
