/*
 * Binds a list of Historial records to item_historial rows in a RecyclerView. Each row shows the
 * name, the registration date reformatted from yyyy-MM-dd to dd/MM/yyyy, and a semaphore image
 * chosen by SentinelUtil. The report-type label and its text color are chosen from the service
 * type and, for service 14, the query type. Row taps go through the ViewHolder to an optional
 * RecyclerListener set with setOnClickListener.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class HistorialAdapter extends RecyclerView.Adapter<HistorialAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference. Binding, counting and clicks all read it by position,
     * so the owner must notify the adapter after changing it.
     */
    private ArrayList<Historial> lista;
    /**
     * Stays null until setOnClickListener is called; while it is null, row taps do nothing.
     */
    private RecyclerListener<Historial> listener;
    public HistorialAdapter(ArrayList<Historial> lista) {
        this.lista = lista;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historial, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Historial p = lista.get(position);
        Context context = holder.itemView.getContext();
        holder.tvNombre.setText(p.getCptNom());
        // Only the field order and separators change: the year-month-day input comes out as
        // day/month/year.
        holder.tvFecha.setText(Util.dateFormat(p.getFecReg(), "yyyy-MM-dd", "dd/MM/yyyy"));
        holder.ivSemActual.setImageResource(SentinelUtil.getImgSemaforo(p.getSemActual()));
        // Texto y color del tipo de reporte según el tipo de servicio
        int color;
        // Service 14 splits on the query type: detailed uses the purple color, and anything else
        // is summarized with the flash color. Service 20 is flash with the flash color. Any other
        // number gets the debt-report label in purple.
        switch (p.getTipSer()) {
            case 14:
                // getTipConsulta must not be null here, because endsWith on a null reference
                // throws. Any value whose last character is D counts as detailed.
                if(p.getTipConsulta().endsWith("D")){
                    holder.tvTipReporte.setText(context.getString(R.string.repote_detallado));
                    color = ContextCompat.getColor(context, R.color.color_purple_experian);
                }else {
                    holder.tvTipReporte.setText(context.getString(R.string.repote_resumido));
                    color = ContextCompat.getColor(context, R.color.flash);
                }
                break;
            case 20:
                holder.tvTipReporte.setText(context.getString(R.string.repote_flash));
                color = ContextCompat.getColor(context, R.color.flash);
                break;
            default:
                holder.tvTipReporte.setText(context.getString(R.string.mi_reporte_deudas));
                color = ContextCompat.getColor(context, R.color.color_purple_experian);
        }
        // Every branch assigns color, so this single call compiles. Setting it on every bind also
        // replaces the color left over from a recycled row.
        holder.tvTipReporte.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public void setOnClickListener(RecyclerListener<Historial> listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These views are looked up once per holder and reused on every later bind.
         */
        TextView tvNombre, tvFecha, tvTipReporte;
        ImageView ivSemActual;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            tvTipReporte = itemView.findViewById(R.id.tvTipReporte);
            ivSemActual = itemView.findViewById(R.id.ivSemActual);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives the holder's current position at tap time, not the
                // position it was bound at.
                Historial p = lista.get(getAdapterPosition());
                listener.onItemClickListener(view, getAdapterPosition(), p);
            }
        }

    }

}
