/*
 * Shows one message whose subject, body and send date arrive as intent extras, and reformats the
 * date before display. onCreate inflates the layout and binds the three text views through
 * loadViews. Only then does it call init, which reads the extras and fills the views. The
 * GenericView callbacks are left empty, and the screen sends no requests of its own.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.util.Util;

import java.util.Calendar;
import java.util.List;

public class DetallleMensajeActivity extends UserActivity implements GenericView {

    TextView tvHeader;
    TextView tvFecha;
    TextView tvMensaje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detallle_mensaje);
        enableEdgeToEdge(R.id.root_layout);
        // Views must be bound before init runs, because init writes into them.
        loadViews(null);

        init();
    }

    @Override
    public void getIntents() {

    }

    @Override
    public void loadViews(View view) {
        tvHeader = (TextView) findViewById(R.id.tvHeader);
        tvFecha = (TextView) findViewById(R.id.tvFecha);
        tvMensaje = (TextView) findViewById(R.id.tvMensaje);
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // The extras "fecha", "asunto" and "mensaje" must all be present, since calling toString
        // on a missing one throws a NullPointerException.
        String fecha = bundle.get("fecha").toString();

        // The incoming date is parsed with the pattern dd/MM/yy and then rendered again through
        // Util.getMothAndDay with the pattern d MMMM yyyy.
        Calendar calendar = Util.getCalendar(fecha,"dd/MM/yy");
        fecha = Util.getMothAndDay(calendar, "d MMMM yyyy");

        tvHeader.setText(bundle.get("asunto").toString());
        tvMensaje.setText(bundle.get("mensaje").toString());
        tvFecha.setText(fecha);

    }

    @Override
    public void loadData() {

    }

    @Override
    public void itemSelecionadoAdapter(Object object, List result, int miniAction, int action) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void showProgressDia(String mensaje) {

    }

    @Override
    public void onErrorWs(String messageWs) {

    }

    @Override
    public void onSuccess(Object object, List result, int code) {

    }

    @Override
    public void onError(String messageError) {

    }
}
