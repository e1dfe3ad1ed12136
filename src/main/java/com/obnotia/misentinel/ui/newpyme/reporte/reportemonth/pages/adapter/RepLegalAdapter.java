/*
 * Binds legal-representative rows to a RecyclerView, showing each one's name, document number and
 * a status image chosen by SentinelUtil.getImgSemaforo. Tapping a row opens ReportePymeActivity
 * for that representative, passing the representative's document type and number as extras.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemReprLegal;
import com.obnotia.misentinel.ui.newpyme.reporte.ReportePymeActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.List;

public class RepLegalAdapter extends RecyclerView.Adapter<RepLegalAdapter.ViewHolder> {

    private List<ItemReprLegal> list;
    /**
     * Used to start ReportePymeActivity from a click. LegalRepFragment passes its own context
     * here, which is its host activity.
     */
    private Context context;

    public RepLegalAdapter(List<ItemReprLegal> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pyme_rep_legal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemReprLegal item = list.get(position);

        holder.tv_nombre.setText(item.getRepLegNomRaz());
        holder.tv_nrodoc.setText(item.getRepLegNroDoc());
        holder.img_semaforo.setImageResource(SentinelUtil.getImgSemaforo(item.getRepLegSemAct()));

        // The listener is set again on every bind so that it captures the item currently at this
        // position, not the one the recycled holder showed before.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), ReportePymeActivity.class);
                // The extras use the keys "tipoDocConsultado" and "nroDocConsultado", so the
                // opened report is for the representative rather than the current company.
                intent.putExtra("tipoDocConsultado", item.getRepLegTDoc());
                intent.putExtra("nroDocConsultado", item.getRepLegNroDoc());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tv_nombre;
        TextView tv_nrodoc;
        ImageView img_semaforo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Keeps the row's root view so a click anywhere on the row triggers the listener set
            // in onBindViewHolder.
            view = itemView;
            tv_nombre = itemView.findViewById(R.id.tv_nombre);
            tv_nrodoc = itemView.findViewById(R.id.tv_nrodoc);
            img_semaforo = itemView.findViewById(R.id.img_semaforo);

        }
    }
}
