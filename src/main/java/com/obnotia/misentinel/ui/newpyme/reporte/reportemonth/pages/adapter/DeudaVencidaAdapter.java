/*
 * Binds overdue-debt rows to a RecyclerView, one per Vencido in the given list, showing the
 * entity, the formatted overdue balance and the number of days overdue.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Vencido;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class DeudaVencidaAdapter extends RecyclerView.Adapter<DeudaVencidaAdapter.ViewHolder> {

    private List<Vencido> list;

    public DeudaVencidaAdapter(List<Vencido> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pyme_deuda_vencida, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Vencido item = list.get(position);

        holder.tv_entidad.setText(item.getNombreEntidadVen());
        holder.tv_monto.setText(Util.decimalFormatFromString(item.getSaldoDeudaVen()));
        // The day count goes through String.valueOf. Passing an int straight to setText would make
        // the TextView look it up as a string resource id.
        holder.tv_dias.setText(String.valueOf(item.getDiasVencidosVen()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_entidad;
        TextView tv_monto;
        TextView tv_dias;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_entidad = itemView.findViewById(R.id.tv_entidad);
            tv_monto = itemView.findViewById(R.id.tv_monto);
            tv_dias = itemView.findViewById(R.id.tv_dias);
        }
    }
}
