/*
 * Lists name-search results, with one row per SDTBusAlf in the given list. Each row shows the
 * description, a "type: number" label and an icon chosen from the document type abbreviation.
 * Tapping a row passes that row's item, looked up at click time, to the listener set through
 * setOnClickListener.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.ui.widget.RecyclerListener;

import java.util.ArrayList;

public class AdpBusquedaPorNom extends RecyclerView.Adapter<AdpBusquedaPorNom.ViewHolder>{

    /**
     * The caller's list is stored as-is. getItemCount and each bind read it live, so its size and
     * contents at bind time decide what is drawn.
     */
    private ArrayList<SDTBusAlf> listaSDTBusAlf;
    private String tipoPer;

    /**
     * Package-private and null until set. Taps are ignored while it is null.
     */
    RecyclerListener<SDTBusAlf> listener;

    public AdpBusquedaPorNom(ArrayList<SDTBusAlf> sdtBusAlfs, String tipoPer) {
        this.listaSDTBusAlf = sdtBusAlfs;
        this.tipoPer = tipoPer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resultado_busqueda, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The abbreviation is read once and used both for the label and for the icon choice below.
        String tipoDocAbr = listaSDTBusAlf.get(position).getTipoDocAbr();
        holder.tvTipoDocResult.setText(String.format("%s: %s",
                tipoDocAbr,
                listaSDTBusAlf.get(position).getNumdoc()));
        holder.tvNameResult.setText(listaSDTBusAlf.get(position).getDescripcion());


        // Only an exact, case-sensitive "RUC" shows the company icon. Every other abbreviation
        // shows the person icon. Both branches set a drawable, so a recycled holder never keeps
        // the previous row's icon.
        if(tipoDocAbr.equals("RUC")) {
            holder.icon_result.setImageDrawable(ContextCompat.getDrawable(holder.icon_result.getContext(),
                    R.drawable.icon_company));
        } else {
            holder.icon_result.setImageDrawable(ContextCompat.getDrawable(holder.icon_result.getContext(),
                    R.drawable.icon_person));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return listaSDTBusAlf.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvNameResult;
        TextView tvTipoDocResult;
        ImageView icon_result;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNameResult = itemView.findViewById(R.id.tvNameResult);
            tvTipoDocResult = itemView.findViewById(R.id.tvTipoDocResult);
            icon_result = itemView.findViewById(R.id.icon_result);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The item is fetched with the holder's current adapter position, so the listener
                // receives the item the row shows at the time of the tap.
                listener.onItemClickListener(v, getAdapterPosition(), listaSDTBusAlf.get(getAdapterPosition()));
            }
        }
    }

    public void setOnClickListener(RecyclerListener<SDTBusAlf> listener) {
        this.listener = listener;
    }
}
