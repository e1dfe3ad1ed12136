/*
 * Binds a list of Entidades to item_reactiva_peru rows, each showing the entity name inside a
 * string-resource template, the loan amount prefixed with S/, and the information date. The list
 * starts null, so the adapter shows no rows until addList supplies one.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.reporte.Entidades;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class ReactivaPeruAdapter extends RecyclerView.Adapter<ReactivaPeruAdapter.ViewHolder> {

  private List<Entidades> list;

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    View view = layoutInflater.inflate(R.layout.item_reactiva_peru, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
    Entidades item = list.get(i);
    viewHolder.bind(item);
  }

  @Override
  public int getItemCount() {
    return list != null ? this.list.size() : 0;
  }

  /**
   * Only swaps the reference; no change notification is sent here, so visible rows update when the
   * adapter is notified or reattached.
   */
  public void addList(List<Entidades> list) {
    this.list = list;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvEntityName, tvMontoPrestamo, tvInformacionAl;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      tvEntityName = itemView.findViewById(R.id.tv_entity_name);
      tvMontoPrestamo = itemView.findViewById(R.id.tv_amount);
      tvInformacionAl = itemView.findViewById(R.id.tv_informacion_al);
    }

    private void bind(Entidades item) {

      // The name fills the format placeholder of the grantor_entity_name resource.
      String entityName = String.format(DataManager.obtenerRecursoString(R.string.grantor_entity_name), item.getNomEnt());
      tvEntityName.setText(entityName);
      // The amount goes through Util.decimalFormat before the S/ prefix is added.
      tvMontoPrestamo.setText(String.format("S/ %s", Util.decimalFormat(item.getMonto())));

      // Reorders a yyyy-MM-dd date into day/month/year.
      String fecha = Util.dateFormat(item.getInformacionAl(), "yyyy-MM-dd", "dd/MM/yyyy");
      tvInformacionAl.setText(fecha);
    }
  }
}
