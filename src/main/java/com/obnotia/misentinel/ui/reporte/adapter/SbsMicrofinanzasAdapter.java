/*
 * Binds a list of SbsMicrofinanza records to rows of the item_sbs layout in a RecyclerView, with
 * one row per list entry in list order. onCreateViewHolder inflates a row, and its ViewHolder
 * caches the five TextViews. onBindViewHolder fills them from the record, formats the debt amount
 * and the report date through Util, and passes the numeric rating to obtenerCalif, which turns it
 * into a labelled, coloured badge.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.SbsMicrofinanza;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class SbsMicrofinanzasAdapter extends RecyclerView.Adapter<SbsMicrofinanzasAdapter.ViewHolder> {
    /**
     * Held as passed in, with no copy, so the caller's list and this adapter share the same
     * entries; getItemCount reads its size directly.
     */
    ArrayList<SbsMicrofinanza> lista;


    public SbsMicrofinanzasAdapter(ArrayList<SbsMicrofinanza> lista) {
        this.lista = lista;
    }


    @NonNull
    @Override
    public SbsMicrofinanzasAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbs,null,false);
        return new SbsMicrofinanzasAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SbsMicrofinanzasAdapter.ViewHolder holder, int position) {
        // The record is looked up by the holder's current adapter position, not by the position
        // argument.
        SbsMicrofinanza sbsMicrofinanza = lista.get(holder.getAdapterPosition());
        holder.tvEntidad.setText(sbsMicrofinanza.getNombreEntidad());
        holder.tvDeuda.setText(Util.decimalFormat(sbsMicrofinanza.getSaldoDeuda()));
        // The report date arrives as yyyy-MM-dd text and is shown as dd/MM/yyyy, so the day and
        // year swap ends.
        holder.tvFecha.setText(Util.dateFormat(sbsMicrofinanza.getFechaReporte(),"yyyy-MM-dd","dd/MM/yyyy"));
        obtenerCalif(sbsMicrofinanza.getCalifEnt(),holder.tvCalificacion );
        holder.tvDiasVen.setText(String.valueOf(sbsMicrofinanza.getDiasVencidos()));

    }

    /**
     * Maps the rating code to a short label and a background and text colour pair on the given
     * TextView. Codes 1 to 5 give NOR, CPP, DEF, DUD and PER, so 3 shows DEF. Any other value,
     * such as 0 or 6, falls to SCAL. Every branch sets all three properties, which matters because
     * a recycled row keeps whatever its previous binding left.
     */
    private void obtenerCalif(int calif, TextView textView) {
        switch (calif){
            case 1:
                textView.setText("NOR");
                textView.setBackgroundColor(Color.rgb(0,139,0));
                textView.setTextColor(Color.rgb(255,255,255));
                break;
            case 2:
                textView.setText("CPP");
                textView.setBackgroundColor(Color.rgb(255,255,0));
                textView.setTextColor(Color.rgb(0,0,0));
                break;
            case 3:
                textView.setText("DEF");
                textView.setBackgroundColor(Color.rgb(255,128,0));
                textView.setTextColor(Color.rgb(255,255,255));
                break;
            case 4:
                textView.setText("DUD");
                textView.setBackgroundColor(Color.rgb(255,0,0));
                textView.setTextColor(Color.rgb(255,255,255));
                break;
            case 5:
                textView.setText("PER");
                textView.setBackgroundColor(Color.rgb(0,1,0));
                textView.setTextColor(Color.rgb(255,255,255));
                break;
            default:
                textView.setText("SCAL");
                textView.setBackgroundColor(Color.rgb(240,240,240));
                textView.setTextColor(Color.rgb(0,1,0));
                break;

        }

    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding does not repeat findViewById.
         */
        TextView tvEntidad,tvDeuda,tvFecha,tvCalificacion,tvDiasVen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEntidad= itemView.findViewById(R.id.tvEntidad);
            tvDeuda = itemView.findViewById(R.id.tvDeuda);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            tvCalificacion = itemView.findViewById(R.id.tvCalificacion);
            tvDiasVen = itemView.findViewById(R.id.tvDiasVen);
        }
    }
}
