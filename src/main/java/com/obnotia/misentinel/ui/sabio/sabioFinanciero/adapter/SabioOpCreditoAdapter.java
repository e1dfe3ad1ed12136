/*
 * RecyclerView adapter that lists loan alternatives, each with an amount, a term and an
 * installment. The row flagged "S" is highlighted. A tap passes the tapped alternative and its
 * position to the GenericView's itemSelecionadoAdapter. The list is copied both in the constructor
 * and in loadData. The activity is held only through a weak reference and is used to fetch the
 * highlight color.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.Alternativa;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioOpCreditoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SabioOpCreditoAdapter extends RecyclerView.Adapter<SabioOpCreditoAdapter.ViewHolder> implements AdapterInterface {
    /**
     * A private copy, so changes to the list passed in by the caller do not change the rows.
     */
    List<Alternativa> alternativas;
    GenericView genericView;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Monto, tv_Plazo, tv_Cuota;
        RelativeLayout rl1;

        public ViewHolder(View v) {
            super(v);
            tv_Monto = v.findViewById(R.id.tvMonto);
            tv_Plazo = v.findViewById(R.id.tvPlazo);
            tv_Cuota = v.findViewById(R.id.tvCuota);
            rl1 = v.findViewById(R.id.rl1);
        }
    }

    /**
     * A weak reference, so the adapter does not keep the activity alive; get() returns null once
     * the activity has been collected.
     */
    WeakReference<SabioOpCreditoActivity> weakReference;

    public SabioOpCreditoAdapter(GenericView gv, List<Alternativa> alternativas, SabioOpCreditoActivity sabioOpCreditoActivity) {
        this.genericView = gv;
        this.alternativas = new ArrayList<>(alternativas);
        weakReference = new WeakReference<>(sabioOpCreditoActivity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sabio_opcredito, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Alternativa alternativa = alternativas.get(position);
        //set values
        holder.tv_Cuota.setText(alternativa.getCuota());
        holder.tv_Monto.setText(alternativa.getMonto());
        // The term is turned into text with String.valueOf before it is shown.
        holder.tv_Plazo.setText(String.valueOf(alternativa.getPlazo()));
        // The flag is compared ignoring case. The else branch clears the background so that a
        // recycled row does not keep a highlight from a previous item.
        if (alternativa.getFlgMiAlternativa().equalsIgnoreCase("S")) {
            holder.rl1.setBackground(weakReference.get().getResources().getDrawable(R.color.celeste_backg));
        } else {
            holder.rl1.setBackground(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the position at click time, not at bind time. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed. The list argument
                // is null and the view argument is 0.
                genericView.itemSelecionadoAdapter(alternativa, null, holder.getAdapterPosition(), 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alternativas.size();
    }

    @Override
    public void loadData(List lista, Object obj, int idSubAccion) {
        // Replaces the rows with a copy of the new list and redraws every row.
        alternativas=new ArrayList<>(lista);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {

    }
}
