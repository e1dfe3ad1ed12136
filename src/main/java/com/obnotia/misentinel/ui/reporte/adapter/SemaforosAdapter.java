/*
 * Shows one row per month, each an item_semaforo view with a status image and the month and year
 * taken from a String[] entry. Index 0 of each entry holds the status code and index 1 holds a
 * yyyy-MM-dd date. Tapping the image shows progress through DialogsInterface and hands off to
 * semaforoClick. That method either starts DetalleDeudasActivity with a month list and the chosen
 * index, or, in "G" mode outside the last three slots, calls RecyclerListener.mostrarCompra.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.reporte.DialogsInterface;
import com.obnotia.misentinel.ui.reporte.view.activity.DetalleDeudasActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class SemaforosAdapter extends RecyclerView.Adapter<SemaforosAdapter.ViewHolder> {

    /**
     * Each element is {status code, yyyy-MM-dd date}. "G" mode indexes elements 9 to 11 directly,
     * so in that mode the list needs at least twelve entries.
     */
    private ArrayList<String[]> lista;
    private String nombre, documento;
    private int tipSer;
    private DialogsInterface dialogsInterface;
    private String tipCon;
    /**
     * Extras copied into every detail Intent; while this is null, taps do nothing.
     */
    private Bundle info;
    /**
     * Optional, and read only in G mode for positions outside 9 to 11.
     */
    private RecyclerListener listener;

    public SemaforosAdapter(ArrayList<String[]> lista, Bundle info, String tipCon, DialogsInterface dialogsInterface,
                            String nombre, String documento, int tipSer){
        this.lista = lista;
        this.info = info;
        this.tipCon = tipCon;
        this.nombre = nombre;
        this.documento = documento;
        this.tipSer = tipSer;
        this.dialogsInterface = dialogsInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from (parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_semaforo, parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position){
        String[] item = lista.get(position);
        holder.imgSemaforo.setImageResource(SentinelUtil.getImgSemaforo(item[0]));
        // The same status code picks the image and the text colour of both month and year; the
        // month is its short name upper-cased.
        holder.txtMes.setText(Util.dateFormat(item[1], "yyyy-MM-dd", "MMM").toUpperCase());
        holder.txtAno.setText(Util.dateFormat(item[1], "yyyy-MM-dd", "yyyy"));
        holder.txtAno.setTextColor(SentinelUtil.getTxtColor(holder.mView.getContext(),item[0]));
        holder.txtMes.setTextColor(SentinelUtil.getTxtColor(holder.mView.getContext(),item[0]));
        holder.imgSemaforo.setOnClickListener(v -> {
            // Taps are ignored when no info Bundle was given or the service type is 20. The
            // position is read at tap time, so it follows the row's current place.
            if(info != null && tipSer != 20){
                dialogsInterface.showProgress();
                semaforoClick(v.getContext(), holder.getAdapterPosition());
            }
        });
    }


    /**
     * tipCon must be non-null, since equals is called on it.
     */
    private void semaforoClick(Context context, int pos){
        if(tipCon.equals("G")){
            // only the last three months are available in this mode
            ArrayList<String[]> listaMeses = new ArrayList<>();
            listaMeses.add(lista.get(9));
            listaMeses.add(lista.get(10));
            listaMeses.add(lista.get(11));
            // Positions 9, 10 and 11 map to 0, 1 and 2 in listaMeses, that is pos minus 9. For
            // example, tapping the twelfth month (pos 11) opens the detail screen on index 2 of
            // the three-month list.
            if (pos == 9 || pos == 10 || pos == 11) {
                int posicion;
                switch (pos) {
                    case 9:
                        posicion = 0;
                        break;
                    case 10:
                        posicion = 1;
                        break;
                    default:
                        posicion = 2;
                        break;
                }
                Intent intent = new Intent(context, DetalleDeudasActivity.class);
                intent.putExtras(info);
                intent.putExtra("nombre", nombre);
                intent.putExtra("documento", documento);
                intent.putExtra("lisMes",  listaMeses);
                intent.putExtra("posicion",  posicion);


                context.startActivity(intent);
            } else {
                // This is the outcome for any other month in G mode. The progress shown by the tap
                // is hidden here, after the listener is notified.
                if(listener != null){
                    listener.mostrarCompra();
                    dialogsInterface.hideProgress();
                }
            }
        } else{
            // Outside G mode every month is reachable: the whole list goes to the detail screen
            // and the tapped position is passed unchanged.
            Intent intent = new Intent(context, DetalleDeudasActivity.class);
            intent.putExtras(info);
            intent.putExtra("nombre", nombre);
            intent.putExtra("documento", documento);
            intent.putExtra("lisMes",  lista);
            intent.putExtra("posicion",  pos);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMes,txtAno;
        ImageView imgSemaforo;
        View mView;
        public ViewHolder(View v){
            super(v);
            mView = v;
            imgSemaforo = v.findViewById(R.id.imgSemaforo);
            txtMes = v.findViewById(R.id.txtMes);
            txtAno = v.findViewById(R.id.txtAnio);
        }
    }

    /**
     * Despite its name, this registers the RecyclerListener used by semaforoClick, not a View
     * click listener.
     */
    public void setOnClickListener(RecyclerListener listener){
        this.listener = listener;
    }

    public interface RecyclerListener{
        void mostrarCompra();
    }
}
