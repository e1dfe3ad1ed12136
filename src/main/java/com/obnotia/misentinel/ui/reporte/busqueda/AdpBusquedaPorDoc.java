/*
 * Adapts one search result, given as separate document and name strings, into a single row that
 * shows the full name, a document label and an icon. The constructor fixes the data, the bind step
 * formats it, and a click on the row rebuilds an SDTBusAlf from the same fields and hands it to
 * the listener registered through setOnClickListener.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.SentinelUtil;

public class AdpBusquedaPorDoc extends RecyclerView.Adapter<AdpBusquedaPorDoc.ViewHolder>{

    /**
     * Hold the one result shown by this adapter; they are set only in the constructor, so every
     * bind and click reads the same values.
     */
    private String tipDoc;
    private String apePat;
    private String apeMat;
    private String nom;
    private String numDoc;

    /**
     * Stays null until setOnClickListener is called, and taps before that are ignored.
     */
    private RecyclerListener<SDTBusAlf> listener;

    public AdpBusquedaPorDoc(String tipDoc, String apePat, String apeMat, String nom, String numDoc) {
        this.tipDoc = tipDoc;
        this.apePat = apePat;
        this.apeMat = apeMat;
        this.nom = nom;
        this.numDoc = numDoc;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resultado_busqueda, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Joins the three name parts with single spaces, so a null part prints as the text "null"
        // in the row.
        holder.tvNameResult.setText(String.format("%s %s %s", apePat,apeMat,nom));
        holder.tvTipoDocResult.setText(String.format("%s: %s", SentinelUtil.getTipoDoc(tipDoc),numDoc));

        // The icon is chosen from the same getTipoDoc result used for the label: only an exact,
        // case-sensitive "RUC" gets the company icon, and any other value gets the person icon.
        if(SentinelUtil.getTipoDoc(tipDoc).equals("RUC")) {
            holder.icon_result.setImageDrawable(ContextCompat.getDrawable(holder.icon_result.getContext(),
                    R.drawable.icon_company));
        } else {
            holder.icon_result.setImageDrawable(ContextCompat.getDrawable(holder.icon_result.getContext(),
                    R.drawable.icon_person));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so position is always 0 and is not read by onBindViewHolder.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvNameResult;
        TextView tvTipoDocResult;
        Button btn_see_report;
        ImageView icon_result;

        public ViewHolder(View itemView) {
            super(itemView);

            tvNameResult = itemView.findViewById(R.id.tvNameResult);
            tvTipoDocResult = itemView.findViewById(R.id.tvTipoDocResult);
            btn_see_report = itemView.findViewById(R.id.btn_see_report);
            icon_result = itemView.findViewById(R.id.icon_result);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Builds a fresh SDTBusAlf on each tap from the constructor fields, with the name
                // joined as in the bind step and empty strings for the last two arguments.
                SDTBusAlf sdtBusAlf = new SDTBusAlf(tipDoc, numDoc, String.format("%s %s %s", apePat, apeMat, nom), "", "");
                listener.onItemClickListener(v, getAdapterPosition(), sdtBusAlf);
            }
        }
    }

    public void setOnClickListener(RecyclerListener<SDTBusAlf> listener) {
        this.listener = listener;
    }
}
