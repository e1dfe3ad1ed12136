/*
 * Shows the rows of a product-detail list in one of two modes: the DetalleProducto items when
 * detalleProducto is non-null, otherwise the tarifario entries of objetoTiendaResponse. loadData
 * picks the mode by replacing both sources, then redraws. It hides the activity's progress bar at
 * once, or only after both store lists are set when showReporte(true) was called, so showReporte
 * must be called before loadData. In item mode a click reports a type code from 1 to 4, or 0 when
 * no rule matches, and where needed the matching stored list, to genericView.
 */
package com.obnotia.misentinel.ui.tienda.adapter;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.tienda.adapter.model.DetalleProducto;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DetalleProductoAdapter extends RecyclerView.Adapter<DetalleProductoAdapter.ViewHolder> implements DetalleProductoInterface {

    /**
     * Rows in item mode. When this is null, getItemCount and onBindViewHolder fall back to the
     * tarifario of objetoTiendaResponse.
     */
    private List<DetalleProducto> detalleProducto;
    /**
     * Used to reach the activity for hideProgressBar and for a Context when tinting the arrow.
     */
    private WeakReference<DetalleProductoActivity> weakReference;
    /**
     * Handed to genericView when a row whose subtitle starts with D or N is clicked. The setter
     * stores a copy of the caller's list.
     */
    private List<TiendaResponse> tiendaResponsesDetallado;
    /**
     * Handed to genericView when a row whose subtitle starts with R is clicked.
     */
    private List<TiendaResponse> tiendaResponsesResumido;
    private ObjetoTiendaResponse objetoTiendaResponse;
    /**
     * Set only by showReporte. loadData reads it to decide whether hiding the progress bar must
     * wait for both store lists.
     */
    private Boolean showRecyclerView;
    private GenericView genericView;

    public DetalleProductoAdapter(GenericView genericView, List<DetalleProducto> detalleProducto, DetalleProductoActivity detalleProductoActivity) {
        this.genericView = genericView;
        this.detalleProducto = detalleProducto;
        weakReference = new WeakReference<>(detalleProductoActivity);
    }

    @NonNull
    @Override
    public DetalleProductoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detalle_producto, parent, false);
        return new DetalleProductoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reset on every bind because a recycled holder may still carry the GONE that a "Comparar"
        // row sets below.
        holder.tvTitulo.setVisibility(View.VISIBLE);

        if (detalleProducto != null) {
            holder.lnlPrecios.setVisibility(View.GONE);
            DetalleProducto d = detalleProducto.get(holder.getAdapterPosition());

            // For "Comparar" rows the roles swap. Without a store object only titulo is shown,
            // large and bold, in the subtitle view. With one, "Comparar" becomes a large bold
            // title over a small titulo.
            if (d.getSubtitulo().equals("Comparar")) {
                if (objetoTiendaResponse == null) {
                    holder.tvTitulo.setVisibility(View.GONE);
                    setFuentes(holder.tvSubTitulo, 20, Typeface.DEFAULT_BOLD, d.getTitulo());
                } else {
                    setFuentes(holder.tvTitulo, 20, Typeface.DEFAULT_BOLD, d.getSubtitulo());
                    setFuentes(holder.tvSubTitulo, 14, Typeface.DEFAULT, d.getTitulo());
                }

            } else {
                // Other rows show a small 14 title above a large bold 20 subtitle.
                setFuentes(holder.tvTitulo, 14, Typeface.DEFAULT, d.getTitulo());
                setFuentes(holder.tvSubTitulo, 20, Typeface.DEFAULT_BOLD, d.getSubtitulo());
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List tiendaResponse = null;
                    int tipo = 0;

                    // Checked in order: a subtitle starting with D or N gives 1 with the detailed
                    // list, R gives 2 with the summary list, and "Comparar" with any titulo other
                    // than "Comprar" gives 3. A titulo of "Comprar" gives 4, even under a
                    // "Comparar" subtitle. Anything else sends 0 and a null list.
                    if (d.getSubtitulo().startsWith("D") || d.getSubtitulo().startsWith("N")) {
                        tiendaResponse = tiendaResponsesDetallado;
                        tipo = 1;
                    } else if (d.getSubtitulo().startsWith("R")) {
                        tiendaResponse = tiendaResponsesResumido;
                        tipo = 2;
                    } else if (d.getSubtitulo().equals("Comparar") && !d.getTitulo().equals("Comprar")) {
                        tipo = 3;
                    } else if (d.getTitulo().equals("Comprar")) {
                        tipo = 4;
                    }


                    genericView.itemSelecionadoAdapter(null, tiendaResponse, 0, tipo);
                }
            });
        } else {

            // Tarifario mode: the holder position indexes the tarifario list directly, matching
            // getItemCount.
            TiendaResponse tiendaResponse = objetoTiendaResponse.getTarifario().get(holder.getAdapterPosition());

            // Codes 0 and 56 draw a plain two-line row. Any other code draws the "Sentinel Premium
            // Anual" card with the price block visible.
            if (tiendaResponse.getFATipTarCod() == 0 || tiendaResponse.getFATipTarCod() == 56) {

                holder.lnlPrecios.setVisibility(View.GONE);
                if (tiendaResponse.getTitulo() !=null && tiendaResponse.getTitulo().equals("Comparar")) {
                    setFuentes(holder.tvTitulo, 20, Typeface.DEFAULT_BOLD, tiendaResponse.getTitulo());
                    setFuentes(holder.tvSubTitulo, 14, Typeface.DEFAULT, tiendaResponse.getSubtitulo());
                } else {
                    setFuentes(holder.tvTitulo, 14, Typeface.DEFAULT, "Adquirir");

                    // When FATarPerPag is 0 the subtitle is left empty.
                    if (tiendaResponse.getFATarPerPag() != 0) {
                        // Joins the description, " S/" and the total as String.format prints it.
                        // For a description D and a total of 25 this gives "D S/25".
                        String titulo = String.format("%s S/%s", tiendaResponse.getFaTarDes(), tiendaResponse.getFATarMonTotal());
                        setFuentes(holder.tvSubTitulo, 20, Typeface.DEFAULT_BOLD, titulo);
                    } else {
                        setFuentes(holder.tvSubTitulo, 20, Typeface.DEFAULT_BOLD, "");
                    }
                }


            } else {

                setFuentes(holder.tvTitulo, 16, Typeface.DEFAULT_BOLD, "Sentinel Premium Anual");
                setFuentes(holder.tvSubTitulo, 12, Typeface.DEFAULT, tiendaResponse.getFaTarDes());

                holder.lnlPrecios.setVisibility(View.VISIBLE);

                // SRC_IN replaces the arrow's own colour with color_arrow while keeping its shape.
                holder.imvArrow.setColorFilter(ContextCompat.getColor(weakReference.get().getBaseContext(), R.color.color_arrow), PorterDuff.Mode.SRC_IN);
                holder.tvPrice.setText(SentinelUtil.formatPrecio(tiendaResponse.getFATarMonTotal()));
                // ORing keeps the view's existing paint flags and adds strike-through. The old
                // price text itself is not set here.
                holder.tvPriceOld.setPaintFlags(holder.tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Uses the same null test as onBindViewHolder, so the count and the bound rows always come
        // from the same source.
        return detalleProducto != null ? detalleProducto.size() : objetoTiendaResponse.getTarifario().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitulo, tvSubTitulo;
        TextView tvPriceOld, tvPrice;
        ImageView imvArrow;
        LinearLayout lnlPrecios;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitulo = itemView.findViewById(R.id.tvTitulo);
            tvSubTitulo = itemView.findViewById(R.id.tvSubTitulo);

            lnlPrecios = itemView.findViewById(R.id.lnlPrecios);
            tvPriceOld = itemView.findViewById(R.id.tvPriceOld);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            imvArrow = itemView.findViewById(R.id.imvArrow);
        }
    }

    @Override
    public void loadData(List tiendaResponseList, Object o, int tipoAdapter) {


        if (tiendaResponseList != null) {
            // Copies the list so later changes to the caller's list don't change the rows. A null
            // list switches the adapter to tarifario mode.
            detalleProducto = new ArrayList<>(tiendaResponseList);
        } else {
            detalleProducto = null;
        }

        // The extra object must be an ObjetoTiendaResponse or null. In item mode it only affects
        // how "Comparar" rows are drawn.
        objetoTiendaResponse = (ObjetoTiendaResponse) o;
        notifyDataSetChanged();

        // Con reporte visible se espera a tener ambas tiendas antes de ocultar el progreso
        if (showRecyclerView) {

            // While either store list is still missing, the bar stays visible until a later
            // loadData finds both set.
            if (tiendaResponsesDetallado != null && tiendaResponsesResumido != null) {
                weakReference.get().hideProgressBar();
            }
        } else {
            weakReference.get().hideProgressBar();
        }

    }

    /**
     * Intentionally empty; rows are only replaced through loadData.
     */
    @Override
    public void removeItem(int position) {

    }

    @Override
    public List<TiendaResponse> getTiendaResumida() {
        return this.tiendaResponsesResumido;
    }

    @Override
    public List<TiendaResponse> getTiendaDetallada() {
        return this.tiendaResponsesDetallado;
    }

    @Override
    public void showReporte(Boolean operacion) {
        showRecyclerView = operacion;
    }

    @Override
    public void setTiendaResumida(List o) {
        this.tiendaResponsesResumido = new ArrayList<>(o);
    }

    @Override
    public void setTiendaDetallada(List o) {
        this.tiendaResponsesDetallado = new ArrayList<>(o);
    }

    /**
     * Sorts items by subtitle, Z to A, ignoring case. For example, "Resumido" comes before
     * "Detallado".
     */
    private void ordernarDescendente() {
        Collections.sort(detalleProducto, new Comparator<DetalleProducto>() {
            @Override
            public int compare(final DetalleProducto object1, final DetalleProducto object2) {
                return object2.getSubtitulo().compareToIgnoreCase(object1.getSubtitulo());
            }
        });
    }

    /**
     * setTextSize(float) treats the size as sp, so 20 and 14 scale with the user's font setting.
     */
    private void setFuentes(TextView textView, int tamano, Typeface fuente, String textoItem) {
        textView.setText(textoItem);
        textView.setTypeface(fuente);
        textView.setTextSize(tamano);
    }

}
