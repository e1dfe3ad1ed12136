/*
 * Binds Indicador entries to item_indicador rows that show only the icon SentinelUtil picks for
 * each entry's code, with no click handling.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;

/**
 * Shows indicator icons, one row per list entry, up to the length of the fixed array, nine.
 */
public class IndicadiresDetAdapter  extends RecyclerView.Adapter<IndicadiresDetAdapter.ViewHolderVieron> {

  ArrayList<Indicador> listaVieronReporte;
  /**
   * Only the array's length caps the row count; its values are not read here.
   */
  Integer[] incicadores = new  Integer[]{1, 2, 3, 4, 5, 7, 8, 9, 10};

  public IndicadiresDetAdapter(ArrayList<Indicador> listaVieronReporte) {
    this.listaVieronReporte = listaVieronReporte;
  }

  @NonNull
  @Override
  public ViewHolderVieron onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with a null parent, so the row gets no layout params from its root's XML
    // attributes; RecyclerView assigns defaults when it adds the view.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicador, null, false);
    return new ViewHolderVieron(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolderVieron holder, int position) {
    holder.ivIndicador.setImageResource(SentinelUtil.getImgIndicador(listaVieronReporte.get(position).getCICodInd()));
  }

  @Override
  public int getItemCount() {
    // For example, 12 entries give 9 rows, 4 entries give 4, and an empty list gives none.
    return Math.min(incicadores.length, listaVieronReporte.size());
  }

  public class ViewHolderVieron  extends RecyclerView.ViewHolder {
    ImageView ivIndicador;
    public ViewHolderVieron(@NonNull View itemView) {
      super(itemView);
      ivIndicador = itemView.findViewById(R.id.ivIndicador);
    }
  }
}
