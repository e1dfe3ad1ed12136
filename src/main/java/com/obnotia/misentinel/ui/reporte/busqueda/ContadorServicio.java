/*
 * Binds a screen's service counter card and fills it from one of two response types. The
 * constructor finds every view inside the given inflated layout. actualizarContadores with a
 * Serializable chooses by service type. Types 0, 14 and 20 are treated as SaldoServicio and show
 * summary and detailed counts in the lnTerceros section; every other type is treated as
 * SDTDatosservicio and shows an available count in lnServicios. The other public methods show a
 * flash balance, show zero placeholders, hide the card, or attach a listener to the cart icon.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.SDTDatosservicio;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;

import java.io.Serializable;

public class ContadorServicio {
    /**
     * Holds the application context, which is all the color lookups need, so this object does not
     * keep the hosting activity alive.
     */
    private Context context;
    private CardView cvContador;
    private TextView tvDisponibles;
    private TextView tvDisponiblesDesc;
    private TextView tvCantResumidos;
    private TextView tvCantDetallados;
    private TextView tvSaldo;
    private ImageView ivCarrito;
    private View lnFlash;
    private View lnTerceros;
    private View lnServicios;

    public ContadorServicio(Context context, View view) {
        this.context = context.getApplicationContext();
        cvContador = view.findViewById(R.id.cvContador);
        tvDisponibles = view.findViewById(R.id.tvDisponibles);
        tvDisponiblesDesc = view.findViewById(R.id.tvDisponiblesDesc);
        tvCantResumidos = view.findViewById(R.id.tvCantResumidos);
        tvCantDetallados = view.findViewById(R.id.tvCantDetallados);
        tvSaldo = view.findViewById(R.id.tvSaldo);
        ivCarrito = view.findViewById(R.id.ivCarrito);
        lnFlash = view.findViewById(R.id.lnFlash);
        lnTerceros = view.findViewById(R.id.lnTerceros);
        lnServicios = view.findViewById(R.id.lnServicios);
    }

    /**
     * The caller must pass the counter object matching the service type, because the cast is
     * chosen only by tipoServicio; a mismatched object fails the cast.
     */
    public void actualizarContadores(int tipoServicio, Serializable contadorServicio) {
        switch (tipoServicio) {
            case 0:
            case 14:
            case 20:
                actualizarContadores((SaldoServicio) contadorServicio);
                break;
            default:
                actualizarContadores((SDTDatosservicio) contadorServicio);
                break;

        }
    }

    private void actualizarContadores(SaldoServicio contador) {
        lnFlash.setVisibility(View.GONE);
        lnTerceros.setVisibility(View.VISIBLE);
        lnServicios.setVisibility(View.GONE);
        tvCantResumidos.setText(contador.getDispRes());
        tvCantDetallados.setText(contador.getDispDet());
    }

    private void actualizarContadorRecupera(SaldoServicio contador) {
        lnFlash.setVisibility(View.GONE);
        lnTerceros.setVisibility(View.GONE);
        lnServicios.setVisibility(View.VISIBLE);
        tvDisponibles.setText(contador.getDispDet());
    }

    private void actualizarContadores(SDTDatosservicio contador) {
        lnFlash.setVisibility(View.GONE);
        lnTerceros.setVisibility(View.GONE);
        lnServicios.setVisibility(View.VISIBLE);
        // Counts above 999 are capped in the display. For example, 1500 shows "+1000" and 999
        // shows "999".
        if(contador.getDisponibles() > 999) tvDisponibles.setText("+1000");
        else tvDisponibles.setText(String.valueOf(contador.getDisponibles()));

        // Only a negative count changes colors, painting both the number and its label with the
        // sobregirado color.
        if(contador.getDisponibles() < 0) {
            tvDisponibles.setTextColor(ContextCompat.getColor(context, R.color.sobregirado));
            tvDisponiblesDesc.setTextColor(ContextCompat.getColor(context, R.color.sobregirado));
        }
    }

    /**
     * Switches the card to the flash background, shows the services section and writes the balance
     * after "S/ "; for example, a getSalFlash value of 25.50 displays as "S/ 25.50". The cart icon
     * turns white.
     */
    public void actualizarSaldo(SaldoServicio saldoServicio) {
        cvContador.setCardBackgroundColor(ContextCompat.getColor(context, R.color.flash));
        lnFlash.setVisibility(View.GONE);
        lnTerceros.setVisibility(View.GONE);
        lnServicios.setVisibility(View.VISIBLE);

        tvSaldo.setText(String.format("S/ %s", saldoServicio.getSalFlash()));
        ivCarrito.setColorFilter(ContextCompat.getColor(context, R.color.blanco));
    }

    /**
     * Writes "00" in all three counters and makes visible the section matching the service type,
     * using the same 0, 14 and 20 grouping as the Serializable overload. The other section's
     * visibility is left as it was.
     */
    public void actualizarContadores(int tipoServicio) {
        tvCantResumidos.setText("00");
        tvCantDetallados.setText("00");
        tvDisponibles.setText("00");
        switch (tipoServicio) {
            case 0:
            case 14:
            case 20:
                lnTerceros.setVisibility(View.VISIBLE);
                break;
            default:
                lnServicios.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Hides the whole card, including the cart icon inside it.
     */
    public void ocultarContador() {
        cvContador.setVisibility(View.GONE);
    }

    /**
     * Only the cart icon gets this listener; the host distinguishes it by the R.id.ivCarrito id in
     * its onClick.
     */
    public void setOnClickListener(View.OnClickListener listener){
        ivCarrito.setOnClickListener(listener);
    }
}
