/*
 * Shows Historial records in the same item_historial layout as the general history list, binding
 * only the name, the date reformatted from yyyy-MM-dd to dd/MM/yyyy, and the semaphore image. The
 * report-type label is hidden when each holder is created. onBindViewHolder never touches it, so
 * recycled rows keep it hidden. Taps reach an optional RecyclerListener together with the tapped
 * record.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class HistorialEmpAdapter extends RecyclerView.Adapter<HistorialEmpAdapter.ViewHolder> {

    /**
     * Caller's list kept by reference and read by position.
     */
    private ArrayList<Historial> lista;
    private RecyclerListener<Historial> listener;

    public HistorialEmpAdapter(ArrayList<Historial> lista) {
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
        holder.tvNombre.setText(p.getCptNom());
        holder.tvFecha.setText(Util.dateFormat(p.getFecReg(), "yyyy-MM-dd", "dd/MM/yyyy"));
        holder.ivSemActual.setImageResource(SentinelUtil.getImgSemaforo(p.getSemActual()));
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public void setOnClickListener(RecyclerListener<Historial> listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNombre, tvFecha, tvTipReporte;
        ImageView ivSemActual;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            tvTipReporte = itemView.findViewById(R.id.tvTipReporte);
            ivSemActual = itemView.findViewById(R.id.ivSemActual);

            // Hidden in the constructor rather than in bind, because no bind ever makes it visible
            // again.
            tvTipReporte.setVisibility(View.GONE);
            tvTipReporte.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reads the holder's current adapter position when the tap happens.
                Historial p = lista.get(getAdapterPosition());
                listener.onItemClickListener(view, getAdapterPosition(), p);
            }
        }

    }

}
