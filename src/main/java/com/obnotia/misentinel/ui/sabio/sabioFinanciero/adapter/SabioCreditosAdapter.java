/*
 * RecyclerView adapter that lists a client's debts, one row per debt. Each row has a percentage
 * field. Typing in it recomputes the amount to cancel (the percentage of the balance) and the new
 * balance (what remains). agregarDeuda merges an incoming debt into the list by entity document
 * and credit type. The adapter keeps the caller's list itself without copying it, so additions
 * made here also appear in the caller's list.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTOCSabioFinanciero;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class SabioCreditosAdapter extends RecyclerView.Adapter<SabioCreditosAdapter.ViewHolder> {
    Context context;
    /**
     * The same list object passed to the constructor; agregarDeuda updates entries in it and
     * appends to it.
     */
    private List<SDTOCSabioFinanciero> lisDeudas;

    public SabioCreditosAdapter(Context context, List<SDTOCSabioFinanciero> lisDeudas) {
        this.context = context;
        this.lisDeudas = lisDeudas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Entidad, tv_Credito, tv_Saldo, tv_NvoSaldo, tv_MtoCancel, tv_Cuota;
        EditText et_Porc;

        public ViewHolder(View v) {
            super(v);
            tv_Entidad = v.findViewById(R.id.tvEntidad);
            tv_Credito = v.findViewById(R.id.tvCredito);
            tv_Saldo = v.findViewById(R.id.tvSaldo);
            tv_NvoSaldo = v.findViewById(R.id.tvNvoSaldo);
            tv_MtoCancel = v.findViewById(R.id.tvMtoCancel);
            tv_Cuota = v.findViewById(R.id.tvCuota);
            et_Porc = v.findViewById(R.id.etPorc);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sabio_credito, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SDTOCSabioFinanciero credito = lisDeudas.get(position);
        // set values
        holder.tv_Entidad.setText(credito.getNombreEntidad());
        holder.tv_Credito.setText(credito.getDscTCred());
        // The new balance starts equal to the current balance, and the amount to cancel starts at
        // 0.00, until a percentage is typed.
        holder.tv_Saldo.setText(credito.getSaldo());
        holder.tv_NvoSaldo.setText(credito.getSaldo());
        holder.tv_MtoCancel.setText("0.00");
        holder.tv_Cuota.setText(lisDeudas.get(position).getCuota());
        // Attaches the watcher that recalculates this row from its percentage field, using this
        // row's credit.
        autoCalcular(position, holder, credito);
    }

    @Override
    public int getItemCount() {
        return lisDeudas.size();
    }

    // Recalculates the new balance and the amount to cancel from the typed percentage
    private void autoCalcular(int position, final ViewHolder holder, final SDTOCSabioFinanciero credito) {
        holder.et_Porc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text instead of s; both hold the same value here.
                String vPorc = holder.et_Porc.getText().toString();
                if (!vPorc.equals("")) {
                    // Worked example: 25 typed on a balance of "1000.00" gives an amount of 25 *
                    // 1000.00 / 100 = 250.0 and a new balance of 750.0.
                    int vProc = Integer.parseInt(vPorc);
                    if (vProc > 100) {
                        // Values above 100 are replaced with "100". That setText fires this
                        // watcher again, and the second pass computes a full cancellation with a
                        // new balance of 0.
                        holder.et_Porc.setText("100");
                    } else {
                        double vSaldo = Double.parseDouble(credito.getSaldo());
                        double vMont = vProc * vSaldo / 100;
                        double vNuevoSaldo = vSaldo - vMont;
                        holder.tv_NvoSaldo.setText(Util.formatDecimal(vNuevoSaldo));
                        holder.tv_MtoCancel.setText(Util.formatDecimal(vMont));
                    }
                } else {
                    // An empty field restores the displayed original balance and a zero amount to
                    // cancel.
                    holder.tv_NvoSaldo.setText(holder.tv_Saldo.getText().toString());
                    holder.tv_MtoCancel.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Updates a matching debt or adds it; returns true when it was added
    public boolean agregarDeuda(SDTOCSabioFinanciero deuda) {
        boolean mostrarDialog = true;
        for (SDTOCSabioFinanciero ods : lisDeudas) {
            // A debt matches when both its entity document number and its credit type are equal.
            // Only the first match is updated in place, because the loop breaks on it.
            if (ods.getnDocEnt().equals(deuda.getnDocEnt()) && ods.gettCred().equals(deuda.gettCred())) {
                ods.setSaldo(deuda.getSaldo());
                ods.setDscTCred(deuda.getDscTCred());
                ods.settCred(deuda.gettCred());
                ods.setCuota(deuda.getCuota());
                mostrarDialog = false;
                break;
            }
        }
        // A debt with no match is added at the end of the list.
        if (mostrarDialog) {
            lisDeudas.add(deuda);
        }
        // The whole list is redrawn whether the debt was updated or added. The return value tells
        // the caller which of the two happened.
        notifyDataSetChanged();
        return mostrarDialog;
    }
}
