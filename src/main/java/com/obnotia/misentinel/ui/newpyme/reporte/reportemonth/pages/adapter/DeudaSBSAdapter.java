/*
 * Binds debt rows to a RecyclerView, one per SbsMicrofinanza, showing the entity name, the
 * formatted debt balance and a colored rating badge. The numeric rating from getCalifEnt is turned
 * into a short label with matching background and text colors by obtenerCalif.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.SbsMicrofinanza;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class DeudaSBSAdapter extends RecyclerView.Adapter<DeudaSBSAdapter.ViewHolder> {

    private List<SbsMicrofinanza> list;

    public DeudaSBSAdapter(List<SbsMicrofinanza> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pyme_deuda_sbs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SbsMicrofinanza item = list.get(position);

        holder.tv_entidad.setText(item.getNombreEntidad());
        holder.tv_calificacion.setText(SentinelUtil.intercambiarPuntos(String.valueOf(item.getCalifEnt())));
        // The debt balance is formatted by Util.decimalFormatFromString before display.
        holder.tv_quantity.setText(Util.decimalFormatFromString(item.getSaldoDeuda()));

        // obtenerCalif runs after the text has been set, so its label is the one the user finally
        // sees in tv_calificacion.
        obtenerCalif(item.getCalifEnt(), holder.tv_calificacion);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_entidad;
        TextView tv_calificacion;
        TextView tv_quantity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_entidad = itemView.findViewById(R.id.tv_entidad);
            tv_calificacion = itemView.findViewById(R.id.tv_calificacion);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);
        }
    }

    /**
     * Maps the rating 1 to 5 onto the labels NOR, CPP, DEF, DUD and PER, each with its own
     * background and text color. For example, 3 gives "DEF" on an orange background with white
     * text. Because holders are recycled, every branch must set the text, the background and the
     * text color, or a row would keep the colors of a previously bound item.
     */
    private void obtenerCalif(int calif, TextView txtView) {

        switch (calif) {
            case 1:
                txtView.setText("NOR");
                txtView.setBackgroundColor(Color.rgb(0, 139, 0));
                txtView.setTextColor(Color.rgb(255, 255, 255));
                break;
            case 2:
                txtView.setText("CPP");
                txtView.setBackgroundColor(Color.rgb(255, 255, 0));
                txtView.setTextColor(Color.rgb(0, 0, 0));
                break;
            case 3:
                txtView.setText("DEF");
                txtView.setBackgroundColor(Color.rgb(255, 128, 0));
                txtView.setTextColor(Color.rgb(255, 255, 255));
                break;
            case 4:
                txtView.setText("DUD");
                txtView.setBackgroundColor(Color.rgb(255, 0, 0));
                txtView.setTextColor(Color.rgb(255, 255, 255));
                break;
            case 5:
                txtView.setText("PER");
                txtView.setBackgroundColor(Color.rgb(0, 1, 0));
                txtView.setTextColor(Color.rgb(255, 255, 255));
                break;
            // Any value outside 1 to 5, including 0 or a negative number, shows "SCAL" on light
            // grey.
            default:
                txtView.setText("SCAL");
                txtView.setBackgroundColor(Color.rgb(240, 240, 240));
                txtView.setTextColor(Color.rgb(0, 1, 0));
        }
    }
}
