/*
 * Shows a list of personal alerts in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row shows the alert's short description as its title, an icon that
 * SentinelUtil.getImgVariable picks from the alert's variable code, and its processing date
 * reformatted for display. Rows are read straight from that list on every bind, and loadData and
 * removeItem leave the list as it is.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.ListadoAlertasPersonales;
import com.obnotia.misentinel.ui.inicio.menu.AdapterInerface;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class AlertaPersonalAdapter extends RecyclerView.Adapter<AlertaPersonalAdapter.CustomViewHolder>
        implements AdapterInerface {

    Context context;

    /**
     * Backing list. getItemCount returns its size, so it must not be null.
     */
    List<ListadoAlertasPersonales> listadoAlertasPersonales ;



    public AlertaPersonalAdapter(Context context,List<ListadoAlertasPersonales> listadoAlertasPersonales) {
        this.context = context;
        this.listadoAlertasPersonales = listadoAlertasPersonales;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alerta_personal,parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {


        holder.tvTitle.setText(listadoAlertasPersonales.get(position).getCnhDesCor());
        holder.ivImg.setImageResource(SentinelUtil.getImgVariable(listadoAlertasPersonales.get(position).getCnhVarCod()));
        // Converts the stored text from the "yyyy-MM-dd" pattern to "dd MMM", which gives a
        // two-digit day followed by the short month name.
        holder.tvFecha.setText(Util.dateFormat(listadoAlertasPersonales.get(position).getCnhFchPro(),"yyyy-MM-dd","dd MMM"));
    }

    @Override
    public int getItemCount() {
        return listadoAlertasPersonales.size();
    }

    @Override
    public void loadData(List items, Object extra) {

    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }


    /**
     * Looks up the three views once per inflated row, so binding does not repeat findViewById.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvFecha,tvTitle;
        ImageView ivImg;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFecha = (TextView) itemView.findViewById(R.id.tvFecha);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
        }
    }
}
