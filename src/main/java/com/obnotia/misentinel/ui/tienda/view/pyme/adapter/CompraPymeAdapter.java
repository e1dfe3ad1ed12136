/*
 * Lists PYME packages as rows showing count, unit price and total, with a single-choice circle
 * that marks the tapped row. The adapter keeps the selected position itself and redraws the old
 * and new rows on each tap. It passes the new position to an OnItemSelectedListener, which the
 * caller uses to index its own parallel data.
 */
package com.obnotia.misentinel.ui.tienda.view.pyme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemCompraConsultaPyme;

import java.util.List;

public class CompraPymeAdapter extends RecyclerView.Adapter<CompraPymeAdapter.ViewHolder> {
    /**
     * -1 means nothing is selected, so every row starts with an empty circle.
     */
    private int selectedIndex = -1;
    private List<ItemCompraConsultaPyme> list;
    private OnItemSelectedListener listener;

    public CompraPymeAdapter(List<ItemCompraConsultaPyme> list, OnItemSelectedListener listener) {
        // This keeps the caller's list reference, and getItemCount reads that list's size
        // directly.
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CompraPymeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opcion_compra_pyme, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CompraPymeAdapter.ViewHolder holder, int position) {
        ItemCompraConsultaPyme item = list.get(position);

        holder.tvQuantityConsulta.setText(item.getCantidad_consultas() + " Consultas");
        holder.tvPrecioUnitario.setText("Precio unitario: S/" + item.getPrecio_unitario());
        holder.tvPrecio.setText("S/" + item.getPrecio_total());

        // Only the row at selectedIndex gets the filled circle; rebinding is what clears it from a
        // row that was selected before.
        if (position == selectedIndex) {
            holder.imgSelected.setImageResource(R.drawable.circle_filled);
        } else {
            holder.imgSelected.setImageResource(R.drawable.circle_empty);
        }

        // The click handler uses the position captured when the row was bound.
        holder.view.setOnClickListener(view -> {
            int previousIndex = selectedIndex;
            selectedIndex = position;

            // Rebinding the previous row empties its circle, then the new row is rebound filled.
            // For example, moving from row 0 to row 2 refreshes both rows.
            if (previousIndex != -1) {
                notifyItemChanged(previousIndex);
            }

            notifyItemChanged(selectedIndex);

            if (listener != null) {
                // The listener is called on every tap, even when the same row is tapped again.
                listener.onItemSelected(selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, so binding only sets text and the image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuantityConsulta, tvPrecioUnitario, tvPrecio;
        View view;
        ImageView imgSelected;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuantityConsulta = itemView.findViewById(R.id.tv_quantity_consulta);
            tvPrecioUnitario = itemView.findViewById(R.id.tv_precio_unitario);
            tvPrecio = itemView.findViewById(R.id.tv_precio);
            imgSelected = itemView.findViewById(R.id.img_selected);

            view = itemView;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
