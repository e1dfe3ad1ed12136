/*
 * Shows product entries in a RecyclerView, with one row per ProductosResponse holding a
 * Picasso-loaded image and the product name. A tap on a row sends the product and its position to
 * the list activity's itemSelecionadoAdapter. The activity is reached through a weak reference and
 * also serves as the Picasso context. loadData replaces the whole list with the products taken
 * from a ProductoListaResponse and redraws every row.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductosResponse;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.sabio.sabioComercial.SabioComListarActivity;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdpListProdSabioCom extends RecyclerView.Adapter<AdpListProdSabioCom.VievHolder>
implements AdapterInterface {
    /**
     * A weak reference lets the activity be garbage-collected even while this adapter still
     * exists.
     */
    WeakReference<SabioComListarActivity> weakReference;
    List<ProductosResponse> productoResponseList;
    public AdpListProdSabioCom(List<ProductosResponse> prodList, SabioComListarActivity ac)
    {
        weakReference = new WeakReference<>(ac);
        this.productoResponseList = prodList;
    }
    @NonNull
    @Override
    public AdpListProdSabioCom.VievHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sabio_com_listaprod,parent,false);
        return new VievHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdpListProdSabioCom.VievHolder holder, final int position) {
        final ProductosResponse prod = productoResponseList.get(position);
        // A row whose product has no image URL starts no Picasso load.
        if(prod.getImgProducto() != null)
        {
            // The image URL is lowercased before loading, so the whole address, path included, is
            // requested in lower case.
            Picasso.with(weakReference.get()).load(prod.getImgProducto().toLowerCase()).into(holder.imvSabioListProd);
        }
        holder.tvSabioTipProd.setText(prod.getNomProducto());

        // The listener captures the bound product and position, so a tap reports the values from
        // the most recent bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity receives the product with null and 0 for its second and third
                // arguments.
                weakReference.get().itemSelecionadoAdapter(prod,null,0,position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return this.productoResponseList.size();
    }

    @Override
    public void loadData(List newData, Object productoLista, int param) {

        // Both newData and param are ignored, and productoLista must be a ProductoListaResponse or
        // the cast throws ClassCastException.
        this.productoResponseList = ((ProductoListaResponse)productoLista).getProductos();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so the recycler pool hands a holder back only
        // to a row with the same position. onCreateViewHolder ignores the type and inflates one
        // layout.
        return position;
    }

    @Override
    public void removeItem(int position) {

    }
    public class VievHolder extends RecyclerView.ViewHolder {
        ImageView imvSabioListProd;
        TextView tvSabioTipProd;
        public VievHolder(@NonNull View itemView) {
            super(itemView);
            imvSabioListProd = itemView.findViewById(R.id.imvSabioListProd);
            tvSabioTipProd = itemView.findViewById(R.id.tvSabioTipProd);
        }
    }
}
