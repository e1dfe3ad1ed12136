/*
 * Lists nearby places for DetalleAlertaPagoActivity, one row per entry, showing only the place's
 * address. The activity is held through a weak reference and supplies the layout inflater.
 * loadData replaces the list and redraws every row.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.inicio.menu.AdapterInerface;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.DetalleAlertaPagoActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class DetalleAlertaAdapter extends RecyclerView.Adapter<DetalleAlertaAdapter.CustomViewHolder> implements AdapterInerface {

    WeakReference<DetalleAlertaPagoActivity> weakReference;
    List<SDTLugaresCercanosSTResponse> lugaresCercanosSTResponses;

    public DetalleAlertaAdapter(DetalleAlertaPagoActivity detalleAlertaPagoActivity, List<SDTLugaresCercanosSTResponse> lugaresCercanosSTResponses) {
        this.weakReference = new WeakReference<>(detalleAlertaPagoActivity);
        this.lugaresCercanosSTResponses = lugaresCercanosSTResponses;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity's application context, so the activity must still
        // be alive when rows are created.
        View view = ((LayoutInflater) weakReference.get().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_detalle_adapter, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.tvDireccion.setText(lugaresCercanosSTResponses.get(position).getSTELCDirecc());
    }

    @Override
    public int getItemCount() {
        return lugaresCercanosSTResponses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across rows.
        return position;
    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public void loadData(List lugaresCercanosSTResponses, Object result) {
        this.lugaresCercanosSTResponses = lugaresCercanosSTResponses;
        notifyDataSetChanged();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvDireccion;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvDireccion = (TextView) itemView.findViewById(R.id.tvdireccion);
        }
    }

}
