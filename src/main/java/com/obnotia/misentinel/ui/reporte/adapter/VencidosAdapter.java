/*
 * Lists overdue debts as one item_otros_vencidos row per Vencido, showing the entity name, the
 * amount and the days overdue. The constructor replaces a null list with an empty one, so
 * getItemCount and binding never see null. onBindViewHolder picks one of three styles for the
 * amount from the day count, and blanks the amount and days when nothing is overdue.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Vencido;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class VencidosAdapter extends RecyclerView.Adapter<VencidosAdapter.ViewHolder> {
    ArrayList<Vencido> lista;


    public VencidosAdapter(ArrayList<Vencido> lista) {
        if (lista != null) {
            this.lista = lista;
        } else {
            this.lista = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public VencidosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_otros_vencidos,null,false);
        return new VencidosAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VencidosAdapter.ViewHolder holder, int position) {
        Vencido vencido = lista.get(holder.getAdapterPosition());
        holder.tvEntidad.setText(vencido.getNombreEntidadVen());
        // Set here and again in each branch below, so the branches alone decide what the row
        // finally shows.
        holder.tvDiasVen.setText(String.valueOf(vencido.getDiasVencidosVen()));
        Context context = holder.itemView.getContext();

        // At zero days the amount cell turns transparent and both amount and days are blanked,
        // which also wipes any text a recycled row still holds.
        if(vencido.getDiasVencidosVen() ==0){
            holder.tvMonto.setBackgroundResource(R.color.trans);
            holder.tvMonto.setTextColor(ContextCompat.getColor(context,R.color.textColorgris));
            holder.tvMonto.setText("");
            holder.tvDiasVen.setText("");
        }else if(vencido.getDiasVencidosVen()>30){
            holder.tvMonto.setBackgroundResource(R.color.semRojo);
            holder.tvMonto.setTextColor(ContextCompat.getColor(context,R.color.blanco));
            holder.tvMonto.setText(vencido.getSaldoDeudaVen());
            holder.tvDiasVen.setText(String.valueOf(vencido.getDiasVencidosVen()));
        }else{
            holder.tvMonto.setBackgroundResource(R.color.semAmarillo);
            holder.tvMonto.setTextColor(ContextCompat.getColor(context,R.color.textColorgris));
            holder.tvMonto.setText(Util.decimalFormat(vencido.getSaldoDeudaVen()));
            holder.tvDiasVen.setText(String.valueOf(vencido.getDiasVencidosVen()));
        }

    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEntidad,tvMonto,tvDiasVen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEntidad= itemView.findViewById(R.id.tvEntidad);
            tvMonto = itemView.findViewById(R.id.tvMonto);
            tvDiasVen = itemView.findViewById(R.id.tvDiasVen);

        }
    }
}
