/*
 * Lists payment methods as single-choice radio rows, each showing an image chosen from the
 * method's code. Clicking a radio stores its position, reports that method to genericView and
 * redraws every row, so only that row stays checked. loadData and loadDataEfectivo fill the list
 * according to the recurrent-payment flag of the shared TiendaSingleton tariff. With the flag set,
 * loadData keeps only codes 1 to 4 and loadDataEfectivo keeps everything.
 */
package com.obnotia.misentinel.ui.tienda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.api.response.tienda.MedioPagoResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.Arrays;
import java.util.List;

public class FormaPagoAdapter extends RecyclerView.Adapter<FormaPagoAdapter.ViewHolder> implements AdapterInterface {
    private GenericView genericView;
    private List<MedioPagoResponse> medioPagoResponseList;
    /**
     * Adapter position of the checked row. Because -1 never equals a position, nothing is checked
     * until the first click.
     */
    private int ultimaSeleccion = -1;
    /**
     * Codes allowed when payment is recurrent. They are matched with List.contains, so a method
     * passes only if its code equals one of these Integer values.
     */
    private Integer[] tarjetasFrecuentes = {1, 2, 3, 4};

    public FormaPagoAdapter(GenericView genericView, List<MedioPagoResponse> medioPagoResponseList) {
        this.genericView = genericView;
        this.medioPagoResponseList = medioPagoResponseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forma_pago, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Checked state comes from ultimaSeleccion on every bind, because a recycled radio would
        // otherwise keep its previous state.
        holder.rbSelected.setChecked(ultimaSeleccion == position);
        MedioPagoResponse medioPagoResponse = medioPagoResponseList.get(position);

        holder.ivBanco.setImageResource(SentinelUtil.getImgTipoPago(medioPagoResponse.getCod()));
    }

    @Override
    public int getItemCount() {
        return medioPagoResponseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbSelected;
        ImageView ivBanco;

        public ViewHolder(View itemView) {
            super(itemView);

            rbSelected = itemView.findViewById(R.id.rbSelected);
            ivBanco = itemView.findViewById(R.id.ivBanco);

            rbSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores clicks on a holder that no longer has an adapter position, for
                    // example during a pending layout.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ultimaSeleccion = getAdapterPosition();
                    genericView.itemSelecionadoAdapter(medioPagoResponseList.get(ultimaSeleccion), null, 0, 0);
                    // A full refresh is what unchecks the previously selected row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void loadData(List tList, Object tipoPago, int tipoAdapter) {
        validaPagoFrecuentes(tList);
        notifyDataSetChanged();
    }


    public void loadDataEfectivo(List tList, Object tipoPago, int tipoAdapter) {
        validaPagoEfectivo(tList);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void validaPagoFrecuentes(List<MedioPagoResponse> tList) {
        TiendaResponse tiendaResponse = TiendaSingleton.getInstance().tiendaResponse;
        // Con pago recurrente solo se agregan las tarjetas frecuentes
        if (tiendaResponse != null && tiendaResponse.getFATarFlgRecu() != null && !tiendaResponse.getFATarFlgRecu().isEmpty() && tiendaResponse.getFATarFlgRecu().equalsIgnoreCase("S")) {
            List list = Arrays.asList(tarjetasFrecuentes);
            for (int i = 0; i < tList.size(); i++) {
                if (list.contains(tList.get(i).getCod())) {
                    // Matching methods are appended to the current list, so entries already in it
                    // stay.
                    medioPagoResponseList.add(tList.get(i));
                }
            }
        } else {
            // The adapter now holds the caller's list itself, not a copy.
            medioPagoResponseList = tList;
        }

    }

    private void validaPagoEfectivo(List<MedioPagoResponse> tList) {
        TiendaResponse tiendaResponse = TiendaSingleton.getInstance().tiendaResponse;
        if (tiendaResponse != null && tiendaResponse.getFATarFlgRecu() != null && !tiendaResponse.getFATarFlgRecu().isEmpty() && tiendaResponse.getFATarFlgRecu().equalsIgnoreCase("S")) {
            Arrays.asList(tarjetasFrecuentes);
            for (int i = 0; i < tList.size(); i++) {
                // Every method is appended unfiltered.
                medioPagoResponseList.add(tList.get(i));
            }
        } else {
            medioPagoResponseList = tList;
        }

    }
}
