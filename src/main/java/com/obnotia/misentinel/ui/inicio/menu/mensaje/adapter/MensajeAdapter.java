/*
 * Lists messages as swipeable rows, each showing the subject and a short date, and reports taps
 * back to MensajesActivity. A tap on the row calls itemSelecionadoAdapter with type 0, and a tap
 * on the delete area calls it with type 1. Both pass the message and the row's current adapter
 * position. The activity is held through a WeakReference, which also supplies the layout inflater.
 * loadData swaps in a copy of a new list and redraws every row, while removeItem drops one entry
 * and animates only that row.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.ui.inicio.menu.AdapterInerface;
import com.obnotia.misentinel.ui.inicio.menu.mensaje.view.MensajesActivity;
import com.obnotia.misentinel.ui.widget.swipe_helper.SwipeRevealLayout;
import com.obnotia.misentinel.ui.widget.swipe_helper.ViewBinderHelper;
import com.obnotia.misentinel.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MensajeAdapter extends RecyclerView.Adapter<MensajeAdapter.CustomViewHolder>
        implements AdapterInerface {

    private final   ViewBinderHelper binderHelper = new ViewBinderHelper();

    /**
     * A weak reference does not keep the activity alive; get() returns it only while it still
     * exists.
     */
    WeakReference<MensajesActivity> weakReference;
    List<MensajeListaResponse> mensajeListaResponses;

    Calendar calendar;

    public MensajeAdapter(MensajesActivity mensajesActivity, List<MensajeListaResponse> mensajeListaResponses) {
        weakReference = new WeakReference<>(mensajesActivity);
        this.mensajeListaResponses = mensajeListaResponses;
        calendar = Calendar.getInstance();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity, so rows are inflated with the activity's theme.
        LayoutInflater layoutInflater = (LayoutInflater)weakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_mensaje,parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int position) {

        final MensajeListaResponse mensajeListaResponse = mensajeListaResponses.get(position);
        // Parses fechaEnvio with "dd/MM/yy" and formats it as "d MMM", so day 05 prints as "5"
        // followed by the short month name.
        final String mothAndDay = Util.getMothAndDay(Util.getCalendar(mensajeListaResponse.getFechaEnvio(),"dd/MM/yy"),"d MMM");
        customViewHolder.tvMensaje.setText(mensajeListaResponse.getAsunto());
        customViewHolder.tvfecha.setText(mothAndDay);
        customViewHolder.flItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so after removals it
                // matches the row's current place. During layout changes it can be
                // RecyclerView.NO_POSITION (-1).
                weakReference.get().itemSelecionadoAdapter(mensajeListaResponse,null,customViewHolder.getAdapterPosition(),0);
            }
        });

        customViewHolder.flBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks the delete action; the same message and position are passed as for
                // type 0.
                weakReference.get().itemSelecionadoAdapter(mensajeListaResponse,null,customViewHolder.getAdapterPosition(),1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mensajeListaResponses.size();
    }

    @Override
    public void loadData(List items, Object extra) {
        // Copying into a new ArrayList means later removeItem calls do not change the caller's
        // list. items must not be null.
        MensajeAdapter.this.mensajeListaResponses = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Removes the entry, then notifies only that row, so later rows shift down by one. For
        // example, removing position 2 from five items leaves four, with the old rows 3 and 4 now
        // at 2 and 3.
        mensajeListaResponses.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is reused only for the same
        // position, so each position gets its own inflated row.
        return position;
    }

    /**
     * Finds the row's views once at inflation; binding then sets the two text fields and the two
     * clickable frames.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flItem,flBorrar;
        TextView btnMensaje;
        TextView tvfecha;
        TextView tvMensaje;
        SwipeRevealLayout spLayout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            spLayout = itemView.findViewById(R.id.spLayout);
            flItem =       itemView.findViewById(R.id.flItem);
            tvMensaje = (TextView) itemView.findViewById(R.id.tvMensaje);
            tvfecha = (TextView) itemView.findViewById(R.id.tvFecha);
            btnMensaje = (TextView) itemView.findViewById(R.id.btnMensaje);
            flBorrar = itemView.findViewById(R.id.flBorrar);
        }
    }
}
