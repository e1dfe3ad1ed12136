/*
 * Binds each ItemResultSearch in the given list to one item_result_pyme row, showing the name and
 * a document line of type then number. No row gets a click listener. The list is kept as passed,
 * so the rows follow whatever that list holds when RecyclerView next binds.
 */
package com.obnotia.misentinel.ui.newpyme.resultadospyme.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResultSearch;
import com.obnotia.misentinel.util.Util;

import java.util.List;

/**
 * Search results (name and document): one row per holder found. The app's code names no action for a row.
 */
public class ResultPymeAdapter extends RecyclerView.Adapter<ResultPymeAdapter.ViewHolder> {

    private List<ItemResultSearch> list;
    private Activity activity;

    public ResultPymeAdapter(List<ItemResultSearch> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_pyme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, which is the list size.
        ItemResultSearch item = list.get(position);
        holder.tvNombre.setText(Util.stringNull(item.getNombreRazonSocial()));
        // The type is mapped through Util.tipoDocumento and then joined to the number with one
        // space.
        holder.tvDocumento.setText(String.format("%s %s", Util.tipoDocumento(Util.stringNull(item.getTipoDocumento())),
                Util.stringNull(item.getNumeroDocumento())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding a reused row does not search its
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNombre;
        TextView tvDocumento;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tv_result_nombre);
            tvDocumento = itemView.findViewById(R.id.tv_result_documento);
        }
    }
}
