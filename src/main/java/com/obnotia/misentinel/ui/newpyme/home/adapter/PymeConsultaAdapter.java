/*
 * Shows a RecyclerView list of consulted businesses (ItemConsultaPyme). Each row gets a name, a
 * debt line, a traffic-light image, a favorite star and a variation badge. Rows come from
 * displayList, which starts as a copy of the constructor list and is replaced whole by updateList;
 * originalList keeps the constructor's list. Tapping the star reports the row position and the
 * toggled favorite flag to AdapterCallback. Tapping the row opens ReportePymeActivity with the
 * entry's document type and number.
 */
package com.obnotia.misentinel.ui.newpyme.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaPyme;
import com.obnotia.misentinel.ui.newpyme.reporte.ReportePymeActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.List;

public class PymeConsultaAdapter extends RecyclerView.Adapter<PymeConsultaAdapter.ViewHolder> {

    private List<ItemConsultaPyme> originalList;
    /**
     * Rows actually shown; onBindViewHolder and getItemCount both read from this list.
     */
    private List<ItemConsultaPyme> displayList;
    /**
     * Captured in onCreateViewHolder and used by binding for drawable lookups and startActivity,
     * so it depends on RecyclerView creating a holder before binding one.
     */
    private Context mContext;
    private AdapterCallback adapterCallback;

    public PymeConsultaAdapter(List<ItemConsultaPyme> myDataset, AdapterCallback adapterCallback ) {
        this.originalList = myDataset;
        this.displayList = new ArrayList<>(originalList); // copia inicial sin filtrar
        this.adapterCallback = adapterCallback;
    }

    public void updateList(List<ItemConsultaPyme> newList) {
        // Stores the caller's list reference itself, so later edits the caller makes to it appear
        // on the next rebind. notifyDataSetChanged redraws every row.
        this.displayList = newList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live displayList, so changes made through it alter what the adapter shows.
     */
    public List<ItemConsultaPyme> getCurrentList() {
        return displayList;
    }

    @NonNull
    @Override
    public PymeConsultaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from( parent.getContext() );
        View v = mInflater.inflate( R.layout.item_consulta_pyme, parent, false );
        mContext = parent.getContext();
        return new ViewHolder( v );
    }

    @Override
    public void onBindViewHolder(@NonNull PymeConsultaAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ItemConsultaPyme consulta = displayList.get(position);
        holder.tvNameConsulta.setText( consulta.getNombreRazonSocial() );
        holder.tvDeuda.setText( "Deuda: "+ "S/" + consulta.getDeuda());
        holder.imgSemaforo.setImageResource( SentinelUtil.getImgSemaforo( consulta.getSemaforo() ));

        // "S" marks a favorite. The variation badge and the card stroke appear only for favorites
        // whose variacion is not "5". For example, a favorite with "2" shows "Variación negativa"
        // with stroke 2, while a non-favorite hides the badge whatever its code.
        if(consulta.getIsFavorite().equals("S")){

            if( !consulta.getVariacion().equals("5") ){
                holder.btnVariacion.setVisibility(View.VISIBLE);
                setVariacion(consulta.getVariacion(), holder.btnVariacion);
                holder.cardviewpyme.setStrokeWidth( 2 );
            }else{
                holder.btnVariacion.setVisibility(View.GONE);
                // Holders are recycled, so every branch sets visibility and stroke explicitly;
                // otherwise a reused row could keep the previous item's badge or border.
                holder.cardviewpyme.setStrokeWidth( 0 );
            }

            // The star drawable is resolved by name at runtime through getIdentifier instead of a
            // compiled R reference.
            holder.imgFavorite.setImageResource( mContext.getResources().getIdentifier("star_selected","drawable",  mContext.getPackageName() ) );

        }else{
            holder.btnVariacion.setVisibility(View.GONE);
            holder.imgFavorite.setImageResource( mContext.getResources().getIdentifier("star_unselected","drawable",  mContext.getPackageName() ) );
            holder.cardviewpyme.setStrokeWidth( 0 );
        }


        holder.imgFavorite.setOnClickListener(view -> {
            // Sends the requested new state: an item currently "S" yields false, any other value
            // yields true. Nothing in this adapter changes the item or rebinds the row after the
            // call.
            adapterCallback.onMethodCallback(position, !consulta.getIsFavorite().equals("S"));
        } );

        holder.itemview.setOnClickListener(view -> {

            Log.e("info", consulta.getTipoDocumento() + " " + consulta.getNumeroDocumento() );

            // The intent is built from the row's own context, but it is started through mContext,
            // the parent context captured at creation.
            Intent intent = new Intent( holder.itemView.getContext(), ReportePymeActivity.class );

            intent.putExtra("tipoDocConsultado", consulta.getTipoDocumento() );
            intent.putExtra("nroDocConsultado", consulta.getNumeroDocumento());

            mContext.startActivity( intent );
        });

    }




    /**
     * Codes "1" to "4" each set a label and a left-side icon. "5" hides the button. Any other
     * value leaves the button's text and icon as they were.
     */
    private void setVariacion(String variacion, Button btnVariacion) {
        switch (variacion) {
            case "1":
                btnVariacion.setText("Variación positiva");
                btnVariacion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_var_new_positivo, 0, 0, 0);
                break;
            case "2":
                btnVariacion.setText("Variación negativa");
                btnVariacion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_var_new_negativa, 0, 0, 0);
                break;

            case "3":
                btnVariacion.setText("Variación porcentual positiva");
                btnVariacion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_var_new_porc_positivo, 0, 0, 0);
                break;
            case "4":
                btnVariacion.setText("Variación porcentual negatvia");
                btnVariacion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_var_new_porc_negativo, 0, 0, 0);
                break;
            case "5":
                btnVariacion.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    public interface AdapterCallback {
        /**
         * isFav is the favorite state being requested, not the current one.
         */
        void onMethodCallback(int position, Boolean isFav );
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        ImageView imgFavorite;
        ImageView imgSemaforo;
        TextView tvNameConsulta;
        TextView tvDeuda;
        Button btnVariacion;
        MaterialCardView cardviewpyme;
        /**
         * A separate reference to the row root, on which onBindViewHolder sets the click listener
         * that opens the report.
         */
        View itemview;


        public ViewHolder(View itemView) {
            super(itemView);
            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            imgFavorite = (ImageView) itemView.findViewById( R.id.img_favorite );
            imgSemaforo = (ImageView) itemView.findViewById( R.id.img_semaforo );
            tvNameConsulta = (TextView) itemView.findViewById( R.id.tv_name_consulta );
            tvDeuda = (TextView) itemView.findViewById( R.id.tv_deuda);
            btnVariacion = (Button) itemView.findViewById( R.id.btn_variacion );
            cardviewpyme = (MaterialCardView) itemView.findViewById( R.id.cardviewpyme );
            this.itemview = itemView;
        }

    }
}
