/*
 * Shows a list of inbox messages as swipeable rows, each with the message subject, its send date
 * and a marker that appears only for new messages. The adapter keeps the list it is given, not a
 * copy, so removals through eliminarMensaje change the caller's list. A tap on the row or on the
 * delete area is passed to an optional ItemClickListener, together with the row position and its
 * Mensaje. The owner decides what to do with the tap, for example calling eliminarMensaje after a
 * remove.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.ui.widget.swipe_helper.SwipeRevealLayout;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class MensajeBandejaAdapter extends RecyclerView.Adapter<MensajeBandejaAdapter.ViewHolder> {

    /**
     * Null until setClickListener is called; while it is null, row and delete taps are silently
     * ignored.
     */
    private  ItemClickListener clickListener;
    private List<Mensaje> listaMensajes;
    private static final  String LEIDO = "L";
    /**
     * State code compared against getCntMsjEst() during binding; only this value makes the
     * new-message button visible.
     */
    private static final  String NUEVO = "N";
    public static String PAPELERA = "P";


    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }



    private Context context;


    DataManager manager;

    /**
     * OnClick is for taps on the row body and OnRemove for taps on the revealed delete area; both
     * get the position captured when the row was bound.
     */
    public interface ItemClickListener{
        void OnClick(View view, int position, Mensaje mensaje);
        void OnRemove(View view, int position, Mensaje mensaje);
    }

    public MensajeBandejaAdapter(Context context, List<Mensaje> listaMensajes) {
        this.context = context;
        this.listaMensajes = listaMensajes;
    }



    @NonNull
    @Override
    public MensajeBandejaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_mensaje,parent,false);
        MensajeBandejaAdapter.ViewHolder vh = new MensajeBandejaAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        // Declared final so the anonymous click listeners below can capture this exact message.
        final Mensaje item = listaMensajes.get(position);
        holder.tvMensaje.setText(item.getCntMsjAsunto());
        // The send date string is parsed with pattern yyyy-MM-dd and shown again with pattern d
        // MMM (day, then short month name).
        String dati = Util.getMothAndDay(Util.getCalendar(item.getCntMsjFchEnv(), "yyyy-MM-dd"), "d MMM");
        holder.tvfecha.setText(dati);

        // getCntMsjEst() must be non-null, because equals is called on it; any state other than
        // "N" hides the button.
        if(item.getCntMsjEst().equals(NUEVO)){
            holder.btnMensaje.setVisibility(View.VISIBLE);
        }else {
            holder.btnMensaje.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind because holders are recycled, so each bind
        // replaces the previous row's captured item and position.
        holder.flBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null)
                    clickListener.OnRemove(v,position,item);
            }
        });

        holder.flItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener !=null)
                    clickListener.OnClick(view,position,item);



            }
        });
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }
    /**
     * position must be inside the list, or remove throws IndexOutOfBoundsException; the list is
     * changed before the notify calls so the counts agree.
     */
    public void eliminarMensaje(int position){
        listaMensajes.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public long  getItemId(int pos) {
        // The stable id is simply the row position.
        return pos;
    }

    //Returns the view type of the item at position for the purposes of view recycling.
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        SwipeRevealLayout spLayout;
        FrameLayout flItem;
        TextView tvMensaje;
        TextView tvfecha;
        Button btnMensaje;
        FrameLayout flBorrar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            spLayout = itemView.findViewById(R.id.spLayout);
            flItem = itemView.findViewById(R.id.flItem);
            tvMensaje = itemView.findViewById(R.id.tvMensaje);
            tvfecha = itemView.findViewById(R.id.tvFecha);
            btnMensaje = itemView.findViewById(R.id.btnMensaje);
            flBorrar = itemView.findViewById(R.id.flBorrar);
        }
    }



}
