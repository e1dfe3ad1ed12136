/*
 * Lists name-search results in the item_rec_notter layout, one row per SDTBusAlf. Each row shows
 * the description, the document label and how many times the entry was reviewed. Taps on a row's
 * report button pass that row's item, looked up at click time, to the listener set by
 * setOnClickListener.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.ui.widget.RecyclerListener;

import java.util.ArrayList;

public class AdpBusquedaPorNomRec extends RecyclerView.Adapter<AdpBusquedaPorNomRec.ViewHolder>{

    /**
     * Kept by reference, and the row count follows its current size.
     */
    private ArrayList<SDTBusAlf> listaSDTBusAlf;
    private String tipoPer;

    RecyclerListener<SDTBusAlf> listener;

    public AdpBusquedaPorNomRec(ArrayList<SDTBusAlf> sdtBusAlfs, String tipoPer) {
        this.listaSDTBusAlf = sdtBusAlfs;
        this.tipoPer = tipoPer;
    }

    @Override
    public AdpBusquedaPorNomRec.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_notter, parent,false);
        return new AdpBusquedaPorNomRec.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdpBusquedaPorNomRec.ViewHolder holder, int position) {

        // Read once per bind, so every view in the row comes from the same item.
        SDTBusAlf item = listaSDTBusAlf.get(position);

        holder.tvDocumento.setText(String.format("%s %s", item.getTipoDocAbr(),item.getNumdoc()));
        holder.tvPersona.setText(item.getDescripcion());

        // The count text is set before the branch below decides whether it is shown.
        holder.tvVisitas.setText(String.valueOf(item.getNroRev()));

        Context context = holder.itemView.getContext();
        // Every branch sets visibility explicitly because holders are recycled, and a row hidden
        // for a count of 0 must be shown again when rebound to a reviewed item. INVISIBLE, unlike
        // GONE, keeps the space the two views take.
        if(item.getNroRev() == 0) {
            holder.tvVisitas.setVisibility(View.INVISIBLE);
            holder.tvVeces.setVisibility(View.INVISIBLE);
        } else if (item.getNroRev() == 1){
            holder.tvVisitas.setVisibility(View.VISIBLE);
            holder.tvVeces.setVisibility(View.VISIBLE);
            holder.tvVeces.setText(context.getString(R.string.vez_revisado));
        } else {
            holder.tvVisitas.setVisibility(View.VISIBLE);
            holder.tvVeces.setVisibility(View.VISIBLE);
            holder.tvVeces.setText(context.getString(R.string.veces_revisado));
        }
    }

    @Override
    public int getItemCount() {
        // Rows track the list size, so an empty list shows nothing.
        return listaSDTBusAlf.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvPersona;
        TextView tvDocumento;
        TextView tvVisitas;
        TextView tvVeces;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPersona = itemView.findViewById(R.id.tvPersona);
            tvDocumento = itemView.findViewById(R.id.tvDocumento);
            tvVisitas = itemView.findViewById(R.id.tvVisitas);
            tvVeces = itemView.findViewById(R.id.tvVeces);

            // Only the report button is wired, and the rest of the row does not respond to taps.
            itemView.findViewById(R.id.btnReportar).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The item is looked up by the holder's position at tap time.
                listener.onItemClickListener(v, getAdapterPosition(), listaSDTBusAlf.get(getAdapterPosition()));
            }
        }
    }

    public void setOnClickListener(RecyclerListener<SDTBusAlf> listener) {
        this.listener = listener;
    }
}
