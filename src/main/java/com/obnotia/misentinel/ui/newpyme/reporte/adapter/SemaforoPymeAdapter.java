/*
 * Shows one horizontal card per month from a list of ItemSemaforoPyme, with the semaforo image,
 * the month and year taken from the item's date, and an eye indicator marking the single selected
 * month. The adapter owns the selection in visibleIndex, which the caller seeds. Tapping another
 * card moves the selection, rebinds every card so only one keeps the indicator, and then reports
 * the tapped position to the registered OnSemaforoClickListener, which the activity uses to load
 * that month's data.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemSemaforoPyme;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class SemaforoPymeAdapter extends RecyclerView.Adapter<SemaforoPymeAdapter.ViewHolder> {
    private List<ItemSemaforoPyme> list;
    private Context context;
    /**
     * Index of the selected card; it starts at the month passed to the constructor and changes
     * only when a different card is tapped.
     */
    private int visibleIndex;
    private OnSemaforoClickListener listener;

    public void setOnSemaforoClickListener(OnSemaforoClickListener listener) {
        this.listener = listener;
    }

    public SemaforoPymeAdapter(List<ItemSemaforoPyme> list, Context context, int currentMonth) {
        this.list = list;
        this.context = context;
        this.visibleIndex = currentMonth;
    }

    @NonNull
    @Override
    public SemaforoPymeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_semaforo_pyme, parent, false);
        return new SemaforoPymeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SemaforoPymeAdapter.ViewHolder holder, int position) {
        final ItemSemaforoPyme item = list.get(position);
        holder.imgSemaforo.setImageResource(SentinelUtil.getImgSemaforo(item.getSemaforo()));
        // Both labels come from the same "yyyy-MM-dd" date, e.g. "2023-11-01" gives the year
        // "2023" below and an abbreviated month name, upper-cased, here.
        holder.txtMes.setText(Util.dateFormat(item.getAnio(), "yyyy-MM-dd", "MMM").toUpperCase());
        holder.txtAno.setText(Util.dateFormat(item.getAnio(), "yyyy-MM-dd", "yyyy"));
        // Colors are set on every bind because holders are recycled and reused across positions.
        holder.txtAno.setTextColor(context.getColor(R.color.gray_tv4));
        holder.txtMes.setTextColor(context.getColor(R.color.gray_tv4));

        // Manejar el clic para cada ítem de la lista
        holder.mView.setOnClickListener(v -> {
            // A tap on the card that is already selected does nothing, so the listener is not
            // called and the month is not loaded again.
            if (position == visibleIndex) return; // Ignorar si ya está seleccionado
            visibleIndex = position; // Establecer la posición seleccionada

            // Notificar que la lista ha cambiado
            notifyDataSetChanged();

            // Notificar al listener que se ha hecho clic en un ítem
            if (listener != null) {
                // The listener is called after the rebind request, with the adapter position,
                // which the activity treats as the month index into the same list.
                listener.onSemaforoClick(position);
            }
        });

        // Configurar la visibilidad y color de los elementos en función de si la posición es la seleccionada
        if (position == visibleIndex) {
            // Only the selected card shows the indicator and the green eye; the rest show the
            // crossed eye in gray, and INVISIBLE keeps each card's layout size unchanged.
            holder.rl_indicator.setVisibility(View.VISIBLE);
            holder.iv_eye.setImageResource(R.drawable.eye_pink);
            holder.iv_eye.setImageTintList(context.getColorStateList(R.color.pyme_green));
            holder.tv_see.setTextColor(context.getColor(R.color.pyme_green));
        } else {
            holder.rl_indicator.setVisibility(View.INVISIBLE);
            holder.iv_eye.setImageResource(R.drawable.eye_crossed);
            holder.iv_eye.setImageTintList(context.getColorStateList(R.color.gray_unselected_text2));
            holder.tv_see.setTextColor(context.getColor(R.color.gray_unselected_text2));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSemaforoClickListener {
        void onSemaforoClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSemaforo, iv_eye;
        View mView;
        TextView txtMes, txtAno, tv_see;
        RelativeLayout rl_indicator;

        public ViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            imgSemaforo = mView.findViewById(R.id.imgSemaforo);
            txtMes = mView.findViewById(R.id.txtMes);
            txtAno = mView.findViewById(R.id.txtAnio);
            iv_eye=mView.findViewById(R.id.iv_eye);
            tv_see=mView.findViewById(R.id.tv_see);
            rl_indicator=mView.findViewById(R.id.rl_indicator);

        }
    }
}
