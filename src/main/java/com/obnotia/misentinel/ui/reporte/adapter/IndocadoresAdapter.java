/*
 * Binds Indicador entries to item_indicador rows showing each entry's icon from SentinelUtil, one
 * row per entry with no cap. Every row reports a tap through the same RecyclerListener call. That
 * call carries no position or item, so a listener can only react to a tap on the list as a whole.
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

public class IndocadoresAdapter extends RecyclerView.Adapter<IndocadoresAdapter.ViewHolderVieron> {

  private ArrayList<Indicador> listaVieronReporte;
  private RecyclerListener listener;
  public IndocadoresAdapter(ArrayList<Indicador> listaVieronReporte) {
    this.listaVieronReporte = listaVieronReporte;
  }

  @NonNull
  @Override
  public ViewHolderVieron onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicador, parent, false);
    return new ViewHolderVieron(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolderVieron holder, int position) {

    holder.ivIndicador.setImageResource(SentinelUtil.getImgIndicador(listaVieronReporte.get(position).getCICodInd()));

    // The listener field is read at tap time, so a listener set after binding still receives taps.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if(listener != null) {
          listener.onItemClick();
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return this.listaVieronReporte.size();
  }

  public class ViewHolderVieron  extends RecyclerView.ViewHolder {

    ImageView ivIndicador;

    public ViewHolderVieron(@NonNull View itemView) {
      super(itemView);


      ivIndicador = itemView.findViewById(R.id.ivIndicador);
    }


  }
  /**
   * This is the adapter's own setter, not View.setOnClickListener; passing null turns taps into
   * no-ops.
   */
  public void setOnClickListener(RecyclerListener listener){
    this.listener = listener;
  }

  public interface RecyclerListener {
    void onItemClick();
  }
}
