/*
 * Fills a comparison table of product features. At construction it picks one of three fixed title
 * arrays from TiendaSingleton.tipoProductoSeleccionado. Each bind sets the row title and then
 * branches on the same value again to style that row. Depending on the row position, this tints,
 * hides or replaces the two check columns with short labels. Codes 14, 31 and 56 select the debt,
 * SME and premium layouts. The code is read again on every bind, so the titles and the styling
 * only agree while it stays unchanged after construction.
 */
package com.obnotia.misentinel.ui.tienda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;

public class ComparaAdapter extends RecyclerView.Adapter<ComparaAdapter.ViewHolder> {
    /**
     * Points at one of the three arrays below. It is assigned only by loadTipoProducto and only
     * for codes 14, 31 and 56.
     */
    private String[] values;
    /**
     * Twelve titles. datosDeudas styles rows 0 to 3 with both checks, rows 4 and 5 with a label
     * instead of the second check, and rows 6 to 11 without the first check.
     */
    private String []deuda = new String[]{"Informacio\u0301n General", "Consulta Resumida", "Deuda Total" , "Sema\u0301foros de los u\u0301ltimos 24 Meses"
            , "Principales Acreedores", "Alertas por Variaciones en la informacio\u0301n", "Detalle de Variaciones",
            "Posicio\u0301n Histo\u0301rica", "Gra\u0301ficos de Deudas", "Avales / Avalistas", "Reporte de Vencidos", "Detalle de Deuda SBS y Microfinancieras"};

    /**
     * Eleven titles. The last index, 10, is the row datosPremium tags with the discount label,
     * found through getItemCount()-1.
     */
    private String []premium = new String []{"Mi Reporte de Deudas Resumido (DNI/RUC)", "Mi Reporte Detallado de todas mis deudas",
            "Mis Li\u0301nes de cre\u0301dito", "Principales indicadores de de deudas y riesgo", "Descarga de Reporte PDF", "Reporte de Deudas Resumido de mis Empresas",
            "Reporte de Deudas Detallado de mis Empresas", "Mi Score Sentinel", "Mis Alertas por Email y App por variaciones", "REPORTES FLASH de Personas y Empresas", "Reporte de Deudas"};

    /**
     * Twelve titles. datosPyme gives rows 0 and 1 the DIARIO and ONLINE labels in place of the
     * check.
     */
    private String []pyme = new String[]{"Monitoreo de Variaciones de Deudas", "Alertas por Variaciones en la informacio\u0301n", "Informacio\u0301n General",
            "Consulta Resumida", "Deuda Total", "Sema\u0301foros de los u\u0308ltimos 24 Meses", "Principales Acreedores",
            "Alertas por Variaciones en la informacio\u0301n", "Detalle de Variaciones", "Posicio\u0301n Histo\u0301rica", "Gra\u0301ficos de Deudas", "Avales / Avalistas"};

    TiendaSingleton tiendaSingleton;
    private Context context;

    public ComparaAdapter(Context context){
        this.context = context;
        // The singleton must already hold the selected product type, because loadTipoProducto
        // reads it straight away.
        tiendaSingleton = TiendaSingleton.getInstance();
        loadTipoProducto();
    }

    @Override
    public ComparaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compara, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull  ComparaAdapter.ViewHolder holder, int position) {
        // getAdapterPosition is used as the index into values and passed to the styling helpers.
        // It matches position during a normal bind.
        holder.tvTitulo.setText(values[holder.getAdapterPosition()]);
        // The help marker is hidden on every row, for every product type.
        holder.tvInterrogacion.setVisibility(View.INVISIBLE);

        // There is no default branch, so other codes keep the inflated layout's styling.
        switch (tiendaSingleton.tipoProductoSeleccionado) {
            case 14://Deudas
                datosDeudas(holder, holder.getAdapterPosition());
                break;
            case 31://Pyme
                datosPyme(holder, holder.getAdapterPosition());
                break;
            case 56: //Premium
                datosPremium(holder, holder.getAdapterPosition());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    /**
     * Caches the item_compara views so binding does not repeat findViewById for each row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInterrogacion;
        View vSpace;
        AppCompatImageView ivCheck1;
        TextView tvTitulo;
        AppCompatImageView ivCheck2;
        TextView tvHideText2;
        TextView tvHideText1;
        LinearLayout ln2;
        public ViewHolder(View v) {
            super(v);
            tvInterrogacion = v.findViewById(R.id.tvInterrogacion);
            vSpace = v.findViewById(R.id.vSpace);
            ivCheck1 = v.findViewById(R.id.ivCheck1);
            tvTitulo = v.findViewById(R.id.tvTitulo);
            ivCheck2 = v.findViewById(R.id.ivCheck2);
            tvHideText2 = v.findViewById(R.id.tvHideText2);
            tvHideText1 = v.findViewById(R.id.tvHideText1);
            ln2 = v.findViewById(R.id.ln2);
        }
    }


    /**
     * Runs once from the constructor. values is therefore fixed for the adapter's lifetime even if
     * the singleton changes later.
     */
    private void loadTipoProducto() {
        switch (tiendaSingleton.tipoProductoSeleccionado) {
            case 14://Deudas
                values = deuda;
                break;
            case 31://Pyme
                values = pyme;
                break;
            case 56: //Premium
                values = premium;
                break;
            default:
                break;

        }
    }

    /**
     * Tints both check columns on every row. Rows 4 and 5 hide both checks and show text in the
     * second column. Rows 6 and up lose only the first check. For example, row 7 shows just the
     * second column's check.
     */
    private void datosDeudas(ViewHolder holder, int adapterPosition) {

        holder.ivCheck1.setBackgroundTintList(context.getResources().getColorStateList(R.color.azul));
        holder.ivCheck2.setBackgroundTintList(context.getResources().getColorStateList(R.color.premiun_ends));

        if (adapterPosition > 3 && adapterPosition < 6) {
            holder.ivCheck1.setVisibility(View.INVISIBLE);
            holder.ivCheck2.setVisibility(View.GONE);
            holder.tvHideText2.setVisibility(View.VISIBLE);

            // Row 4 gets a fixed label and row 5 gets the compara_titulo string resource.
            if (adapterPosition==4) {
                holder.tvHideText2.setText("DETALLADO 24 MESES");
            } else {
                holder.tvHideText2.setText(context.getString(R.string.compara_titulo));
            }

        }

        if (adapterPosition>5) {
            holder.ivCheck1.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The second column (ln2) is hidden for every SME row and the spacer is shown, so only one
     * check column remains. Rows 0 and 1 swap that check for a blue text label.
     */
    private void datosPyme(ViewHolder holder, int adapterPosition){
        holder.ivCheck1.setBackgroundTintList(context.getResources().getColorStateList(R.color.azul));
        holder.ln2.setVisibility(View.GONE);
        holder.vSpace.setVisibility(View.VISIBLE);

        if(adapterPosition >= 0 && adapterPosition < 2){
            holder.ivCheck1.setVisibility(View.GONE);
            holder.tvHideText1.setVisibility(View.VISIBLE);
            holder.tvHideText1.setTextColor(context.getResources().getColor(R.color.azul));
            if(adapterPosition == 0){
                holder.tvHideText1.setText("DIARIO");
            }else if(adapterPosition == 1){
                holder.tvHideText1.setText("ONLINE");
            }
        }
    }

    /**
     * Rows 6 to 10 hide the first check. The last row also swaps the second check for a discount
     * label. Rows 1 and 4 replace both checks with pairs of string-resource labels, and all other
     * rows keep both checks.
     */
    private void datosPremium(ViewHolder holder, int adapterPosition){
        holder.ivCheck1.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
        holder.ivCheck2.setBackgroundTintList(context.getResources().getColorStateList(R.color.premiun_ends));
        if(adapterPosition >= 6){
            holder.ivCheck1.setVisibility(View.INVISIBLE);
            // With the eleven premium titles this is row 10.
            if(adapterPosition == (getItemCount()-1)){
                holder.ivCheck2.setVisibility(View.INVISIBLE);
                holder.tvHideText2.setVisibility(View.VISIBLE);
                holder.tvHideText2.setText("50% DSCTO.");
            }
        }
        if(adapterPosition ==1 || adapterPosition == 4){
            holder.ivCheck1.setVisibility(View.GONE);
            holder.ivCheck2.setVisibility(View.GONE);
            holder.tvHideText1.setVisibility(View.VISIBLE);
            holder.tvHideText2.setVisibility(View.VISIBLE);
            if(adapterPosition == 1){
                holder.tvHideText1.setText(context.getString(R.string.check1Meses));
                holder.tvHideText2.setText(context.getString(R.string.check2Ilimitado));
            }else{
                holder.tvHideText1.setText(context.getString(R.string.check2Resumido));
                holder.tvHideText2.setText(context.getString(R.string.check2Complero));
            }
        }
    }
}
