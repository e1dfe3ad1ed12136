/*
 * Lists store price tiers from a TiendaResponse list. Each row shows the tier's range description
 * only when TiendaSingleton's selected report description exactly equals one of two debt-report
 * names, and it always shows a price line. The AdapterInterface methods loadData and removeItem
 * have empty bodies, so the rows come only from the list given to the constructor.
 */
package com.obnotia.misentinel.ui.tienda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;

import java.util.List;

public class ConfiguraAdapter extends RecyclerView.Adapter<ConfiguraAdapter.ViewHolder> implements AdapterInterface {

    GenericView genericView;
    /**
     * Held by reference, so its size and items are read fresh on every getItemCount and bind.
     */
    List<TiendaResponse> tiendaResponseList;

    public ConfiguraAdapter(GenericView genericView, List<TiendaResponse> tiendaResponseList) {
        this.genericView = genericView;
        this.tiendaResponseList = tiendaResponseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_configura, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return tiendaResponseList.size();
    }

    /**
     * Empty body; calling it leaves the displayed list unchanged.
     */
    @Override
    public void loadData(List lista, Object data, int viewId) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        TiendaResponse tiendaResponse = tiendaResponseList.get(position);

        // The comparison is exact and case-sensitive. Any other description hides the range text.
        if (TiendaSingleton.getInstance().tipoReporteDescripcion.equals("Reporte de Deudas Detallado") || TiendaSingleton.getInstance().tipoReporteDescripcion.equals("Reporte de Deudas Resumido")) {
            viewHolder.tvRango.setText(tiendaResponse.getFaTarDes());
        } else {
            viewHolder.tvRango.setVisibility(View.GONE);

        }

        // Tier type 20 shows a minimum-recharge line with the literal amount 20. Every other tier
        // prints FATarMonTotal through %s, so the getter's value appears in its string form
        // followed by " x Reporte".
        if (tiendaResponse.getFATipTarCod() == 20) {
            viewHolder.tvPrecioRango.setText(String.format("Monto m\u00ednimo de recarga: S/. %s", 20));
        } else {
            viewHolder.tvPrecioRango.setText(String.format("S/%s x Reporte", tiendaResponse.getFATarMonTotal()));
        }

    }


    /**
     * Empty body; no row is removed and no change is notified.
     */
    @Override
    public void removeItem(int position) {

    }

    /**
     * Holds the two text views of item_configura, the range description and the price line.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvRango;
        private TextView tvPrecioRango;

        public ViewHolder(View v) {
            super(v);
            tvRango = v.findViewById(R.id.tvRango);
            tvPrecioRango = v.findViewById(R.id.tvPrecioRango);

        }
    }


}
