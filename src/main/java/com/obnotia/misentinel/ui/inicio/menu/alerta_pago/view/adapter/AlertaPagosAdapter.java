/*
 * Binds a list of payment alerts to RecyclerView rows, each showing an entity logo or name, an
 * amount, a date and a switch that marks the alert as paid. Turning the switch on opens a
 * confirmation dialog, and accepting sends the change through AlertaPagosPresenter. The row's
 * callback then locks the switch and records state "P" on the item, while cancelling or a failure
 * turns the switch back off. Row taps go to the hosting activity, as GenericView, with an option
 * code chosen from the item's document type and payment state. loadData swaps in a new list taken
 * from a ListaAlertaResponse.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.ListaAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.AlertaPagosPresenter;
import com.obnotia.misentinel.util.Util;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlertaPagosAdapter extends RecyclerView.Adapter<AlertaPagosAdapter.CustomViewHolder> implements AdapterInterface {

    private List<SDTListadoAlertaPagoResponse> listadoAlertaPagos;
    /**
     * The same activity that weakReference holds, cast when the adapter is built; it receives row
     * taps, progress changes and errors.
     */
    private GenericView genericView;
    private WeakReference<Activity> weakReference;
    /**
     * Each holder's constructor reads this flag to decide whether the row arrow is shown; it is
     * unboxed there, so it must not be null.
     */
    private Boolean show;
    private AlertaPagosPresenter alertaPagosPresenter;

    public AlertaPagosAdapter(Boolean show, Activity activity, List<SDTListadoAlertaPagoResponse> listadoAlertaPagos, AlertaPagosPresenter alertaPagosPresenter) {
        // The activity must implement GenericView, or this cast throws ClassCastException.
        genericView = (GenericView) activity;
        this.show = show;
        this.weakReference = new WeakReference<>(activity);
        this.listadoAlertaPagos = listadoAlertaPagos;
        this.alertaPagosPresenter = alertaPagosPresenter;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_alerta_pagos, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {

        // Each position has its own view type (see getItemViewType), so a holder is only ever
        // rebound to the same position. The listener and visibility changes below therefore never
        // carry over to another alert.
        SDTListadoAlertaPagoResponse sdtListadoAlertaPagoResponse = listadoAlertaPagos.get(position);

        // State "P" marks the alert as paid: the switch is shown on and locked, and no listener is
        // attached.
        if (Util.stringNull(sdtListadoAlertaPagoResponse.getSTAPEstPago()).equalsIgnoreCase("P")) {
            customViewHolder.scPagado.setEnabled(false);
            customViewHolder.scPagado.setChecked(true);
        } else {
            customViewHolder.scPagado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only turning the switch on starts the flow. The setChecked(false) in onError
                    // fires this listener with false, which this check ignores, so no second
                    // dialog opens.
                    if (b) {
                        // The request carries the row's document type, document number, alert date
                        // and current state, with its first three arguments empty.
                        mostrarDialogConfirmacion(new AlertaPagoModificaRequest("", "", "", sdtListadoAlertaPagoResponse.getSTEntTDoc(), sdtListadoAlertaPagoResponse.getSTEntNDoc(), sdtListadoAlertaPagoResponse.getSTAPFecAle(), sdtListadoAlertaPagoResponse.getSTAPEstPago()), new Callback() {
                            @Override
                            public void onSuccess(Object object) {
                                customViewHolder.scPagado.setTrackTintList(ColorStateList.valueOf(weakReference.get().getResources().getColor(R.color.grisclaro)));
                                customViewHolder.scPagado.setEnabled(false);
                                // Recording "P" on the item makes any later rebind take the paid
                                // branch above.
                                sdtListadoAlertaPagoResponse.setSTAPEstPago("P");
                                genericView.hideProgressDia();
                            }

                            @Override
                            public void onError(String error) {
                                customViewHolder.scPagado.setChecked(false);
                                genericView.hideProgressDia();
                            }
                        });
                    }
                }
            });
        }

        // A logo is loaded only when its URL is non-empty and the document type is "R", and
        // getSTEntTDoc must not be null here. Otherwise the image is hidden and the entity name is
        // shown instead.
        if (sdtListadoAlertaPagoResponse.getSTEntLogo() != null && !sdtListadoAlertaPagoResponse.getSTEntLogo().isEmpty() && sdtListadoAlertaPagoResponse.getSTEntTDoc().equalsIgnoreCase("R") ) {
            Picasso.with(weakReference.get())
                    .load(sdtListadoAlertaPagoResponse.getSTEntLogo())
                    .into(customViewHolder.ivImage);
        } else {
            customViewHolder.ivImage.setVisibility(View.GONE);
            customViewHolder.tvNombreEntidad.setVisibility(View.VISIBLE);
            customViewHolder.tvNombreEntidad.setText(sdtListadoAlertaPagoResponse.getSTEntNom());
        }

        if (sdtListadoAlertaPagoResponse.getSTAPEstPago() != null && !sdtListadoAlertaPagoResponse.getSTAPEstPago().isEmpty()) {
            // The switch track takes a colour that Util.colorMuestra picks from the state; a null
            // or empty state keeps the default track.
            customViewHolder.scPagado.setTrackTintList(ColorStateList.valueOf(weakReference.get().getResources().getColor(Util.colorMuestra(sdtListadoAlertaPagoResponse.getSTAPEstPago()))));
        }

        customViewHolder.tvMonto.setText(Util.stringNull(sdtListadoAlertaPagoResponse.getSTAPMonto()));
        customViewHolder.tvFecha.setText(Util.getMothAndDay(Util.getCalendar(sdtListadoAlertaPagoResponse.getSTAPFecPago(), "yy-MM-dd"), "d MMM"));

        customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option codes sent to the activity: 2 for document type "R" whatever the state,
                // otherwise 3 for a paid alert, else 1. An "R" alert already marked "P" therefore
                // reports 2.
                if (sdtListadoAlertaPagoResponse.getSTEntTDoc().equalsIgnoreCase("R")) {
                    genericView.itemSelecionadoAdapter(sdtListadoAlertaPagoResponse, null, position, 2);
                } else if (Util.stringNull(sdtListadoAlertaPagoResponse.getSTAPEstPago()).equalsIgnoreCase("P")) {
                    genericView.itemSelecionadoAdapter(sdtListadoAlertaPagoResponse, null, position, 3);
                } else {
                    genericView.itemSelecionadoAdapter(sdtListadoAlertaPagoResponse, null, position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listadoAlertaPagos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView never reuses a
        // holder across positions.
        return position;
    }

    /**
     * Metodo que actualiza la data segun instancia de clase segun el llamado
     *
     * @param list lista
     * @param data objeto
     */
    @Override
    public void loadData(List list, Object data, int accion) {
        // Only data is read, and it must be a ListaAlertaResponse; list and accion are ignored.
        // The new list replaces the old one and every row is redrawn.
        listadoAlertaPagos = new ArrayList<>();
        listadoAlertaPagos = ((ListaAlertaResponse) data).getSDTListadoAlertaPagos();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int pos) {

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgArrow, ivImage;
        TextView tvMonto, tvFecha, tvNombreEntidad;
        SwitchCompat scPagado;


        public CustomViewHolder(View itemView) {
            super(itemView);
            imgArrow = (ImageView) itemView.findViewById(R.id.imgArrow);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvMonto = itemView.findViewById(R.id.tvMonto);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            scPagado = itemView.findViewById(R.id.scPagado);
            tvNombreEntidad = itemView.findViewById(R.id.tvNombreEntidad);

            // Reads the adapter's show flag; rows built while it is false hide the arrow.
            if (!show) {
                imgArrow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so the user must pick a button,
     * and each button ends in a call to callback.
     */
    private void mostrarDialogConfirmacion(AlertaPagoModificaRequest alertaPagoActivaRequest, Callback callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(weakReference.get(), R.style.AlertDialogCustom);
        alertDialog.setMessage(weakReference.get().getResources().getString(R.string.mensaje_confirmacion_alerta))
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        // The progress dialog opened here is closed by the row's callback in
                        // onBindViewHolder, not by this method.
                        genericView.showProgressDia("Obteniendo Datos");
                        alertaPagosPresenter.enviarEstadoPagoAlerta(alertaPagoActivaRequest, new Callback() {
                            @Override
                            public void onSuccess(Object object) {
                                callback.onSuccess(object);
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(String error) {
                                callback.onError(error);
                                // On failure the row is told first, which turns its switch off,
                                // and then the activity reports the error.
                                genericView.onError(error);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        // Cancelling is reported as an error, so the row turns its switch back
                        // off.
                        callback.onError("error");
                        dialog.dismiss();
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }
}
