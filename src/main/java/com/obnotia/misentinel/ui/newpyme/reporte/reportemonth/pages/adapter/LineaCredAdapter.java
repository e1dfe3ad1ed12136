/*
 * Binds credit-line rows to a RecyclerView from a list of LineaDeCredito, showing the entity, the
 * approved line, the used amount and the percentage used. The card holding the used amount is
 * hidden when that amount is an empty string.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.LineaDeCredito;

import java.util.List;

public class LineaCredAdapter extends RecyclerView.Adapter<LineaCredAdapter.ViewHolder> {

    private List<LineaDeCredito> list;

    public LineaCredAdapter(List<LineaDeCredito> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size() - 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pyme_linea_cred, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LineaDeCredito data = list.get(position);

        holder.tv_entidad.setText(data.getNombreEntidad());
        // The approved line and the percentage go through String.valueOf, so non-string values are
        // shown as text and never treated as resource ids by setText.
        holder.tv_aprobada.setText(String.valueOf(data.getLinCred()));
        holder.tv_utilizada.setText(data.getLinUtil());
        holder.tv_porcentaje.setText(String.valueOf(data.getPorcLinUti()));

        // Hides the used-amount card when getLinUtil() is empty.
        if (data.getLinUtil().isEmpty() || data.getLinUtil().equals("")){
            holder.cardview_utilizada.setVisibility(View.GONE);
        } else {
            // The explicit VISIBLE branch is needed because holders are recycled. Without it, a
            // card hidden for an earlier row would stay hidden.
            holder.cardview_utilizada.setVisibility(View.VISIBLE);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_entidad;
        TextView tv_aprobada;
        TextView tv_utilizada;
        TextView tv_porcentaje;
        CardView cardview_utilizada;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_entidad = itemView.findViewById(R.id.tv_entidad);
            tv_aprobada = itemView.findViewById(R.id.tv_aprobada);
            tv_utilizada = itemView.findViewById(R.id.tv_utilizada);
            tv_porcentaje = itemView.findViewById(R.id.tv_porcentaje);
            cardview_utilizada = itemView.findViewById(R.id.cardview_utilizada);
        }
    }
}
