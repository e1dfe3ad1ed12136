/*
 * RecyclerView adapter that shows a credit's repayment schedule, one row per installment. Each row
 * shows the number, the balance, the amortization, the interest and the installment amount.
 * loadData replaces the rows with a copy of the given list and redraws them all.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTCronogramaCredito;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;

import java.util.ArrayList;
import java.util.List;

public class SabioCronogramaAdapter extends RecyclerView.Adapter<SabioCronogramaAdapter.ViewHolder> implements AdapterInterface {
    /**
     * The constructor keeps the caller's list itself; after loadData it is replaced by a private
     * copy.
     */
    List<SDTCronogramaCredito> cronogramaCreditoList;
    GenericView genericView;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Nro, tv_Periodo, tv_Saldo, tv_Armotiz, tv_Interes, tvCuota, tv_FechaPa;

        public ViewHolder(View v) {
            super(v);
            tv_Nro = v.findViewById(R.id.tvNro);
            tv_Periodo = v.findViewById(R.id.tvPeriodo);
            tv_Saldo = v.findViewById(R.id.tvSaldo);
            tv_Armotiz = v.findViewById(R.id.tvAmortiz);
            tv_Interes = v.findViewById(R.id.tvInteres);
            tvCuota = v.findViewById(R.id.tvCuota);
        }
    }

    public SabioCronogramaAdapter(GenericView gv, List<SDTCronogramaCredito> cronogramaCreditoList) {
        this.genericView = gv;
        this.cronogramaCreditoList = cronogramaCreditoList;
    }

    @Override
    public void loadData(List lista, Object obj, int idSubAccion) {
        // Copies the incoming list, so later changes to the caller's list do not affect the rows
        // until loadData is called again.
        this.cronogramaCreditoList = new ArrayList<>(lista);
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sabio_crongrama, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row is filled from the schedule entry at the same position.
        final SDTCronogramaCredito credito = cronogramaCreditoList.get(position);
        //set values
        holder.tv_Nro.setText(String.valueOf(credito.getNro()));
        holder.tv_Saldo.setText(credito.getSaldo());
        holder.tv_Armotiz.setText(credito.getAmortizacion());
        holder.tv_Interes.setText(credito.getInteres());
        holder.tvCuota.setText(credito.getCuota());
    }


    @Override
    public int getItemCount() {
        // The row count follows whichever list is current, the constructor's or the latest copy
        // from loadData.
        return cronogramaCreditoList.size();
    }


}
