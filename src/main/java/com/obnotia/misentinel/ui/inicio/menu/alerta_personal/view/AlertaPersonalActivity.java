/*
 * Lists the user's personal alerts. onCreate sets the layout and creates the DataManager. It then
 * runs loadViews, which finds the views and picks a color profile, and init, which sets a vertical
 * list. Next it clears stored notifications under key "1" and refreshes the launcher badge. Last,
 * it requests the alerts asynchronously. The adapter is created only when the request succeeds; on
 * either error callback the progress bar is hidden and the list keeps no adapter.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.ListadoAlertasPersonales;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.adapter.AlertaPersonalAdapter;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AlertaPersonalActivity extends UserActivity implements GenericView {

    private ProgressBar progressBar;

    private RecyclerView rvMisAlertas;

    private DataManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alerta_personal);

        enableEdgeToEdge(R.id.root_layout);

        // Must exist before loadViews, which calls manager.esPremium() when choosing the profile.
        manager = new DataManager(this);

        loadViews(null);

        init();

        removeNotification();

        obtenerDatosMisAlertas();
    }

    @Override
    public void loadViews(View view) {

        rvMisAlertas =  findViewById(R.id.rvMisAlertas);
        progressBar = findViewById(R.id.progressBar);

        // Any codigoColor other than 3 is used as the profile directly. With 3, the profile is 0
        // for premium users and 1 otherwise.
        if(SentinelUtil.codigoColor!=3){
            setPerfil(SentinelUtil.codigoColor);
        }else{
            setPerfil(manager.esPremium()?0:1);
        }

    }

    @Override
    public void init() {
        // This local LinearLayoutManager shadows the DataManager field of the same name, but only
        // inside init.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMisAlertas.setLayoutManager(manager);
    }


    private void obtenerDatosMisAlertas(){
        // Shown before the request and hidden again in each of the three callbacks.
        progressBar.setVisibility(View.VISIBLE);
        manager.obtenerMisAlertasPersonales(new DataCallback<List<ListadoAlertasPersonales>>() {
            @Override
            public void onSuccess(List<ListadoAlertasPersonales> data) {
                // Each successful load builds a fresh adapter over the returned list and replaces
                // any previous one.
                AlertaPersonalAdapter alertaPersonalAdapter = new AlertaPersonalAdapter(getApplicationContext(),data);
                rvMisAlertas.setAdapter(alertaPersonalAdapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onErrorWs(String message) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    private void removeNotification(){
        // Clears the notifications stored under "1" before counting, so the badge shows only what
        // remains.
        manager.removerNotificaciones("1");
        ShortcutBadger.applyCount(this, manager.obtenerCantidadNotificaciones());
    }



    /**
     * The GenericView callbacks are empty here. Loading and errors are handled by the DataCallback
     * in obtenerDatosMisAlertas.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onErrorWs(String message) {

    }

    @Override
    public void onSuccess(Object response, List items, int type) {

    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void getIntents() {

    }

    /**
     * Left empty because AlertaPersonalAdapter holds no reference to this activity and never calls
     * back into it.
     */
    @Override
    public void itemSelecionadoAdapter(Object itemSelecionado, List items, int position, int type) {

    }
}
