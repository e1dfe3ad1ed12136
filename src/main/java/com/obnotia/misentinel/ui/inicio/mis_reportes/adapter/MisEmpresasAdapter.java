/*
 * Shows a list of companies, each row with its name and a traffic-light icon, and opens
 * ReporteActivity for the company the user taps. onCreateViewHolder inflates item_empresa and the
 * holder finds its two views once. onBindViewHolder then fills those views from the list entry at
 * the bound position and sets that row's tap handler.
 */
package com.obnotia.misentinel.ui.inicio.mis_reportes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.Empresa;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;

public class MisEmpresasAdapter  extends RecyclerView.Adapter<MisEmpresasAdapter.ViewHolderVieron> {

    /**
     * Stored by reference. getItemCount and onBindViewHolder read it directly, so later changes to
     * the list show only after the adapter is notified.
     */
    private ArrayList<Empresa> lista;
    private boolean esPremium;

    public MisEmpresasAdapter(ArrayList<Empresa> lista, boolean esPremium) {
        this.lista = lista;
        this.esPremium = esPremium;
    }

    @Override
    public ViewHolderVieron onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empresa, parent, false);
        return new ViewHolderVieron(view);
    };

    @Override
    public void onBindViewHolder(ViewHolderVieron holder, int position) {
        // item and context are final so the anonymous listener can capture them. Each bind
        // replaces the listener, so a recycled row opens the company it now shows.
        final Empresa item = lista.get(position);
        holder.tvEmpresa.setText(item.getNomEmp());
        // The icon is whatever drawable SentinelUtil.getImgSemaforo returns for the company's
        // current status value.
        holder.ivSemActual.setImageResource(SentinelUtil.getImgSemaforo(item.getSemActEmp()));
        final Context context = holder.itemView.getContext();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(context, ReporteActivity.class);

                // The report is opened on the company's own document type and number, with service
                // values 0 and "0" and query type "L".
                intent.putExtra("tipDoc", item.gettDocEmp());
                intent.putExtra("numDoc", item.getnDocEmp());
                intent.putExtra("tipSer", 0);
                intent.putExtra("codSer", "0");
                intent.putExtra("tipCon", "L");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public class ViewHolderVieron extends RecyclerView.ViewHolder{

        TextView tvEmpresa;
        ImageView ivSemActual;

        public ViewHolderVieron(View itemView) {
            super(itemView);
            tvEmpresa = itemView.findViewById(R.id.tvEmpresa);
            ivSemActual = itemView.findViewById(R.id.ivSemActual);
        }
    }
}
