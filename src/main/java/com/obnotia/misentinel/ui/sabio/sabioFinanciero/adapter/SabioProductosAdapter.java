/*
 * Shows a list of Productos in a RecyclerView, one inflated item_sabio_producto row per entry, and
 * reports taps to an optional listener. The adapter keeps the list it was built with. Each
 * ViewHolder reads that same list when it is tapped, so it can hand the tapped product to the
 * listener.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Productos;

import java.util.ArrayList;

public class SabioProductosAdapter extends RecyclerView.Adapter<SabioProductosAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount and binding read it directly, so later changes
     * to the list show only after a notify call on the adapter.
     */
    private ArrayList<Productos> listaProductos;
    private ItemClickListener clickListener;

    public SabioProductosAdapter(ArrayList<Productos> listaProductos) {
        this.listaProductos = listaProductos;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public SabioProductosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_sabio_producto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SabioProductosAdapter.ViewHolder holder, int position) {
        Productos productos = listaProductos.get(position);
        // The product name must be non-null because trim is called on it. Surrounding spaces are
        // dropped before display.
        holder.tvTipoProd.setText(productos.getNomProducto().trim());
        holder.tvIdProduct.setText(String.valueOf(productos.getIdProducto()));
    }

    @Override
    public int getItemCount() {
        return listaProductos.size();
    }

    public interface ItemClickListener {
        void OnClick(View view, Productos productos);
    }

    /**
     * Non-static so that onClick can reach the adapter's list and listener. While no listener is
     * set, taps do nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvIdProduct, tvTipoProd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIdProduct = itemView.findViewById(R.id.tvIdProduct);
            tvTipoProd = itemView.findViewById(R.id.tvTipoProd);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.OnClick(v, listaProductos.get(getAdapterPosition()));
            }
        }
    }
}
