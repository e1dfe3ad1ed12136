/*
 * Shows a list of recommendation strings in a RecyclerView, one TextView row per string. The
 * constructor keeps the caller's list as given. loadData replaces it with a copy of the new list
 * and redraws every row.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.AdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class AdpRecomSabioDetalle extends RecyclerView.Adapter<AdpRecomSabioDetalle.ViewHolder>
implements AdapterInterface {
    List<String> detalleEvaluacion;
    /**
     * The raw list is stored without copying, so changes the caller makes to it show up after the
     * next redraw.
     */
    public AdpRecomSabioDetalle(ArrayList lsRecomendacion) {
        this.detalleEvaluacion = lsRecomendacion;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sabio_com_recomendacion,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvRecDetalle.setText(this.detalleEvaluacion.get(position));
    }

    @Override
    public int getItemCount() {
        return this.detalleEvaluacion.size();
    }

    @Override
    public void loadData(List newData, Object data, int param) {
        // Copying newData means later edits to the caller's list do not change the displayed rows.
        // The data and param arguments are ignored.
        this.detalleEvaluacion = new ArrayList(newData);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets a distinct view type, so a holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public void removeItem(int position) {

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecDetalle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRecDetalle = itemView.findViewById(R.id.tvRecDetalle);
        }
    }
}
