/*
 * Shows the inbox messages fetched with state "L", lets the user open one in
 * DetalleMsjBandejaActivity or remove it, and clears related notifications and the launcher badge.
 * onCreate binds the views, creates the DataManager and fetches the list, and onResume fetches it
 * again. On first start, then, the request is made twice. Each non-empty fetch builds a fresh
 * adapter for the RecyclerView. A removal sends the state MensajeBandejaAdapter.PAPELERA for the
 * message's correlative number. The row is deleted from the adapter only after the server replies
 * with success.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ModEstadoMensajeResponse;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.adapter.MensajeBandejaAdapter;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MensajesBandejaActivity extends UserActivity implements MensajeBandejaAdapter.ItemClickListener {
    private RecyclerView rvMensajes;
    private List<Mensaje> mensajeList;
    private MensajeBandejaAdapter adapter;
    private ProgressBar progressbar;

    /**
     * State code used to fetch the list; the detail screen marks opened messages with the same
     * code.
     */
    private String EDO_MSM = "L";

    private DataManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajes);
        setupView();
        enableEdgeToEdge(R.id.root_layout);

        // Each non-empty fetch adds to this list without clearing it. The adapter is built from
        // the fetched list itself, not from this one.
        mensajeList = new ArrayList<>();

        // manager must exist before obtenertMensajes and removeNotification run, since both use
        // it.
        manager = new DataManager(this);
        obtenertMensajes(EDO_MSM);
        removeNotification();

    }


    private void setupView(){
        rvMensajes = (RecyclerView) findViewById(R.id.rvMensajes);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvMensajes.setLayoutManager(llm);

        // Visible until the first fetch finishes, because each callback of obtenertMensajes hides
        // it. Later reloads from onResume do not show it again.
        progressbar.setVisibility(View.VISIBLE);

    }

    private void obtenertMensajes(String estado){
        manager.obtenerMensajeBandeja(estado, new DataCallback<List<Mensaje>>() {
            @Override
            public void onSuccess(List<Mensaje> data) {
                mostrarDatos(data);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onErrorWs(String errorWs) {
                showApiErrorDialog(errorWs, false);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    private void mostrarDatos(List<Mensaje> lsMenajes){
        // data must be non-null. An empty result shows a toast and leaves any adapter from an
        // earlier fetch in place.
        if(lsMenajes.size() !=0){
            mensajeList.addAll(lsMenajes);
            // A new adapter replaces the previous one on each non-empty fetch, so the click
            // listener has to be set again each time.
            adapter = new MensajeBandejaAdapter(this, lsMenajes);
            rvMensajes.setAdapter(adapter);
            adapter.setClickListener(MensajesBandejaActivity.this);
        }else{
            Util.showToast(this,getString(R.string.empty_list));
        }
    }

    @Override
    public void OnClick(View view, int posicion, Mensaje mensaje) {
        // The send date is parsed as yyyy-MM-dd and passed through Util.getMothAndDay with the
        // pattern d MMM before it goes into the intent.
        Calendar fechaHoraEnvio = Util.getCalendar(mensaje.getCntMsjFchEnv(),"yyyy-MM-dd");
        String fechaEnvio = Util.getMothAndDay(fechaHoraEnvio, "d MMM");

        Intent intent = new Intent(this, DetalleMsjBandejaActivity.class);
        intent.putExtra(DetalleMsjBandejaActivity.NRO_CORRELATIVO, mensaje.getCntMsjNroCor());
        intent.putExtra(DetalleMsjBandejaActivity.ASUNTO, mensaje.getCntMsjAsunto());
        intent.putExtra(DetalleMsjBandejaActivity.FECHA, fechaEnvio);
        intent.putExtra(DetalleMsjBandejaActivity.CUERPO, mensaje.getCntMsjBody());
        intent.putExtra(DetalleMsjBandejaActivity.URL_IMAGEN, mensaje.getCntMsjUrlImagen());

        adapter.notifyDataSetChanged();

        startActivity(intent);
    }

    @Override
    public void OnRemove(View view, int position, Mensaje mensaje) {
        // position is the tapped adapter row; it is used later to drop that row once the server
        // accepts the change.
        sendEstadoDeleteMsm(position,mensaje.getCntMsjNroCor());

    }


    /**
     * Every callback hides the progress dialog first, and the adapter row is removed only in
     * onSuccess.
     */
    private void sendEstadoDeleteMsm(final int posicion, int correlativo){
        showProgressDialog(getString(R.string.espere));
        manager.obtenerEstadoMsm(String.valueOf(correlativo),
                MensajeBandejaAdapter.PAPELERA, new DataCallback<ModEstadoMensajeResponse>() {
            @Override
            public void onSuccess(ModEstadoMensajeResponse data) {
                hideProgressDialog();
                // posicion indexes whichever adapter the field holds when the reply arrives, which
                // may be a newer one if the list was reloaded in between.
                adapter.eliminarMensaje(posicion);
            }

            @Override
            public void onErrorWs(String errorWs) {
                hideProgressDialog();
                showApiErrorDialog(errorWs, false);
            }

            @Override
            public void onError(String error) {
                hideProgressDialog();
                showMessageDialog(error);
            }
        });
    }

    private void removeNotification(){
        // Calls removerNotificaciones with "3" before reading the remaining count, so the badge
        // shows the count after the removal.
        manager.removerNotificaciones("3");
        int cantidad = manager.obtenerCantidadNotificaciones();
        ShortcutBadger.applyCount(this,cantidad);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, for example after the
        // detail screen has sent a message's state. It also runs right after onCreate on first
        // start.
        obtenertMensajes(EDO_MSM);
    }

}
