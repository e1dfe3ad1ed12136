/*
 * Shows premium alerts in a RecyclerView, one item_alerta_premium row per list element.
 * onCreateViewHolder inflates a row and keeps its image and text views in a ViewHolder.
 * onBindViewHolder then fills those views from the element at that position, and passes the
 * element's image id to Util.setImageForId.
 */
package com.obnotia.misentinel.ui.newhome.homepremium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, and getItemCount reads its size on each call, so the
     * caller's list is the live data source.
     */
    List<HomePremiumData.AlertaPremium> alertaPremiums;
    private Context mContext;

    public AlertsAdapter(List<HomePremiumData.AlertaPremium> alertaPremiums) {
        this.alertaPremiums = alertaPremiums;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alerta_premium, parent, false);
        // Kept here because onBindViewHolder needs a Context for Util.setImageForId; RecyclerView
        // creates a holder before binding it, so this is set by the first bind.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomePremiumData.AlertaPremium alertaPremium = alertaPremiums.get(position);
        holder.textAlert.setText(alertaPremium.getTextoAlerta());
        Util.setImageForId(mContext, holder.imageAlert, alertaPremium.getIdImagen());
    }

    @Override
    public int getItemCount() {
        return alertaPremiums.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageAlert;
        TextView textAlert;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageAlert = itemView.findViewById(R.id.imageAlert);
            textAlert = itemView.findViewById(R.id.textAlert);
        }
    }
}
