/*
 * Binds a list of ObjIndicadoresResponse items to item_indicadores rows, each showing a
 * description, an icon chosen by the item's numeric code, and a check mark when the item's
 * getContiene flag is true. Rows with code 17 are styled as links with an info icon. When that
 * flag is true, they report taps through CreditosAdapterListener, which callers attach with
 * setListener.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.api.response.reporte.ObjIndicadoresResponse;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.List;

public class CreditosAdapter extends RecyclerView.Adapter<CreditosAdapter.CustomViewHolder> {

  /**
   * Held by reference, and read directly by getItemCount and onBindViewHolder, so it must not be
   * null.
   */
  List<ObjIndicadoresResponse> indicadoresResponses;

  private CreditosAdapterListener listener;

  public void setListener(CreditosAdapterListener listener) {
    this.listener = listener;
  }

  public CreditosAdapter(List<ObjIndicadoresResponse> indicadoresResponses) {
    this.indicadoresResponses = indicadoresResponses;
  }

  /**
   * Returning the position makes every row its own view type, so RecyclerView never hands a holder
   * styled for one row to a different row.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @NonNull
  @Override
  public CreditosAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.item_indicadores, viewGroup, false);
    CustomViewHolder viewHolder = new CustomViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

    final ObjIndicadoresResponse item = indicadoresResponses.get(position);

    // Only code 17 gets the primary colour, the trailing info icon and a click handler. The
    // handler still does nothing unless a listener is set and the item's flag is true at tap time.
    if (item.getCICodInd() != 17) {
      holder.tvDescripcion.setText(item.getCICodIndDes());
    } else {
      holder.tvDescripcion.setText(item.getCICodIndDes());
      holder.tvDescripcion.setTextColor(ContextCompat.getColor(SentinelApplication.getAppContext(), R.color.colorPrimary));
      holder.tvDescripcion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reactiva_info, 0);
      holder.itemView.setOnClickListener(view -> {
        if (listener != null && item.getContiene()) {
          listener.onItemClick();
        }
      });
    }

    // The check mark is only ever made visible here, never hidden.
    if (item.getContiene()) {
      holder.imgCheck1.setVisibility(View.VISIBLE);
    }

    String codIndicador = String.valueOf(item.getCICodInd());

    // A result of 0 means no icon, and the layout's own image is left in place.
    int resourceImagen = SentinelUtil.getImgIndicador(codIndicador);
    if (resourceImagen != 0) {
      holder.imgDescripcion.setImageResource(resourceImagen);
    }
  }

  @Override
  public int getItemCount() {
    return this.indicadoresResponses.size();
  }

  public class CustomViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDescripcion;
    public ImageView imgDescripcion;
    public ImageView imgCheck1;
    public CustomViewHolder(View view) {
      super(view);
      tvDescripcion = view.findViewById(R.id.tvDescripcion);
      imgDescripcion = view.findViewById(R.id.imgDescripcion);
      imgCheck1 = view.findViewById(R.id.imgCheck1);
    }
  }

  public interface CreditosAdapterListener {
    void onItemClick();
  }
}
