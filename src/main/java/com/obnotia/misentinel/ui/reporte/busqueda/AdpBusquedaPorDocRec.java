/*
 * Shows one search result, given as separate document and name strings, as a single row in the
 * item_rec_notter layout. The visit-count views of that layout are hidden, and only the report
 * button responds. A tap builds an SDTBusAlf from the stored fields and passes it to the listener
 * set by setOnClickListener.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.SentinelUtil;

public class AdpBusquedaPorDocRec extends RecyclerView.Adapter<AdpBusquedaPorDocRec.ViewHolder>{

    private String tipDoc;
    private String apePat;
    private String apeMat;
    private String nom;
    private String numDoc;

    /**
     * Null until setOnClickListener is called, and button taps do nothing until then.
     */
    private RecyclerListener<SDTBusAlf> listener;

    public AdpBusquedaPorDocRec(String tipDoc, String apePat, String apeMat, String nom, String numDoc) {
        this.tipDoc = tipDoc;
        this.apePat = apePat;
        this.apeMat = apeMat;
        this.nom = nom;
        this.numDoc = numDoc;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_notter, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The name parts are joined with spaces. A null part appears as "null".
        holder.tvPersona.setText(String.format("%s %s %s", apePat,apeMat,nom));
        // The document label is the getTipoDoc result and the number separated by a space only,
        // with no colon.
        holder.tvDocumento.setText(String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc),numDoc));

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, built from the constructor fields.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvPersona;
        TextView tvDocumento;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPersona = itemView.findViewById(R.id.tvPersona);
            tvDocumento = itemView.findViewById(R.id.tvDocumento);

            // This adapter has no review count, so both count views are GONE and take no space in
            // the row.
            itemView.findViewById(R.id.tvVisitas).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvVeces).setVisibility(View.GONE);

            // The listener is attached to the report button, not to the row, so tapping elsewhere
            // on the row does nothing.
            itemView.findViewById(R.id.btnReportar).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The result object is rebuilt on every tap, with empty strings for the last two
                // constructor arguments.
                SDTBusAlf sdtBusAlf = new SDTBusAlf(tipDoc, numDoc, String.format("%s %s %s", apePat, apeMat, nom), "", "");
                listener.onItemClickListener(v, getAdapterPosition(), sdtBusAlf);
            }
        }
    }

    public void setOnClickListener(RecyclerListener<SDTBusAlf> listener) {
        this.listener = listener;
    }
}
