/*
 * Renders ItemHistory entries as item_new_historial rows. Each row shows a name, a person or
 * company icon, a report-type label, and either a see-report button or a not-available panel,
 * chosen by flags compared with "S". The button opens ReporteActivity with the row's document,
 * series and report type, plus the Servicio number and the SaldoServicio given to the constructor.
 * The panel opens a NewCustomDialog whose body text, primary button and last argument depend on
 * whether both the detailed and summary balances in SaldoServicio are zero or below.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.historial.ItemHistory;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.newdialog.NewCustomDialog;

import java.util.ArrayList;

public class NewHistorialAdapter extends RecyclerView.Adapter<NewHistorialAdapter.ViewHolder> {

    private ArrayList<ItemHistory> lista;
    private RecyclerListener<ItemHistory> listener;
    private DataManager dataManager;
    /**
     * Reassigned on every panel tap and shared by all rows, so they hold the actions of the most
     * recent dialog.
     */
    View.OnClickListener customAction1;
    View.OnClickListener customAction2;
    /**
     * servicio and saldoServicio are shared by every row. Each launched ReporteActivity gets the
     * same service number and balance object.
     */
    private Servicio servicio;
    private SaldoServicio saldoServicio;
    /**
     * Used as the host for NewCustomDialog, while Intents are started from the row view's context.
     */
    private Activity activity;
    public NewHistorialAdapter(ArrayList<ItemHistory> lista, DataManager dataManager, Servicio servicio, SaldoServicio saldoServicio, Activity currentactivity) {


        this.lista = lista;
        this.dataManager = dataManager;
        this.servicio=servicio;
        this.saldoServicio=saldoServicio;
        this.activity=currentactivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_historial, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listeners created below can capture this row's item.
        final ItemHistory item = lista.get(position);
        Context context = holder.itemView.getContext();
        holder.tvNombre.setText(item.getNombreRazonSocial());
        // Only the exact string "S" gives the person icon, and every other value gives the company
        // icon. A null flag would throw on equals.
        if(item.getFlagPersona().equals("S")){
            holder.icon_history.setImageDrawable( ContextCompat.getDrawable(context,R.drawable.icon_person));
        }else{
            holder.icon_history.setImageDrawable( ContextCompat.getDrawable(context,R.drawable.icon_company));
        }
        // Both branches set both layouts, so a recycled row never keeps the previous row's
        // visibility.
        if(item.getFlagReporteDisponible().equals("S")){
            holder.llbutton.setVisibility(View.VISIBLE);
            holder.llnoavailable.setVisibility(View.GONE);
        }else{
            holder.llbutton.setVisibility(View.GONE);
            holder.llnoavailable.setVisibility(View.VISIBLE);
        }
        if(item.getTipoReporte().endsWith("D")){
            holder.tvTipReporte.setText(context.getString(R.string.repote_detallado));
        }else {
            holder.tvTipReporte.setText(context.getString(R.string.repote_resumido));
        }
        // This runs after the endsWith check, so it decides the final label. Only the exact value
        // "D" shows detailed, and any other value shows summarized.
        if (item.getTipoReporte().equals("D")){
            holder.tvTipReporte.setText(R.string.repote_detallado);
        }else {
            holder.tvTipReporte.setText(R.string.repote_resumido);
        }
        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before, so the tap always uses the current item.
        holder.btn_seereport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReporteActivity.class);
                intent.putExtra("tipDoc",item.getTipoDocumento());
                intent.putExtra("numDoc",item.getNumeroDocumento());
                // The report opens as service 14 with the row's own report type.
                intent.putExtra("tipSer",14);
                intent.putExtra("codSer",item.getNumeroSerie());
                intent.putExtra("tipCon",item.getTipoReporte());
                // servicio must be non-null by the time the button is tapped.
                intent.putExtra("codSerConsulta", servicio.getNroServicio());
                intent.putExtra("objeto", saldoServicio);
                context.startActivity(intent);
            }
        });

        //Componentes:
        String cuerpo,btnPrimario;
        boolean esdescontable;
        // With a detailed balance of 0 and a summary balance of 3, the balances are not both at or
        // below zero, so the discountable text and "Descontar de mis reportes" are used.
        if(Integer.valueOf(saldoServicio.getDispDet())<=0 && Integer.valueOf(saldoServicio.getDispRes())<=0){
            cuerpo="Los reportes tienen vigencia hasta fin de mes. Si después de este tiempo quieres verlo otra vez, <font color=\"#6D2077\">deberás comprar uno nuevo.</font>";
            btnPrimario="Comprar reporte";
            esdescontable=false;
        }else{
            cuerpo="Los reportes tienen vigencia hasta fin de mes. Si después de este tiempo quieres verlo otra vez, <font color=\"#6D2077\"><b>se descontará de tu saldo de reportes comprados o deberás comprar uno nuevo.</b></font>";
            btnPrimario="Descontar de mis reportes";
            esdescontable=true;
        }



        // Captured by the panel's click listener so the dialog shows the texts chosen during this
        // bind.
        final String finalCuerpo = cuerpo;
        final String titleprimarybutton =btnPrimario;
        final boolean finalesdescontable =esdescontable;
        holder.llnoavailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ItemHistory item_history = item;
                // The balances are checked again when the primary button is pressed, not taken
                // from the bind-time flag. If the shared SaldoServicio changed in between, the
                // action follows its current values.
                customAction1 = v -> {
                    if(Integer.valueOf(saldoServicio.getDispDet())<=0 && Integer.valueOf(saldoServicio.getDispRes())<=0){
                        // With no balance left, the primary action goes to buying reports instead
                        // of opening one.
                        context.startActivity(new Intent(context,ContainerCompraReportesActivity.class)); //Te lleva a Comprar reportes(ComprarReportes)
                    }else{
                        // These extras match the see-report button's Intent, so the report opens
                        // the same way from either path.
                        Intent intent = new Intent(context, ReporteActivity.class);
                        intent.putExtra("tipDoc",item_history.getTipoDocumento());
                        intent.putExtra("numDoc",item_history.getNumeroDocumento());
                        intent.putExtra("tipSer",14);
                        intent.putExtra("codSer",item_history.getNumeroSerie());
                        intent.putExtra("tipCon",item_history.getTipoReporte());
                        intent.putExtra("codSerConsulta", servicio.getNroServicio());
                        intent.putExtra("objeto", saldoServicio);
                        context.startActivity(intent);
                    }
                };
                // The secondary action always leads to buying reports.
                customAction2 = v -> {
                    context.startActivity(new Intent(context,ContainerCompraReportesActivity.class));
                };
                NewCustomDialog newDialog = new NewCustomDialog(
                        activity,
                        customAction1,
                        customAction2,
                        context.getResources().getString(R.string.title_alert_1), //Título
                        Html.fromHtml(finalCuerpo),//Cuerpo
                        titleprimarybutton, //Botón primario
                        "Comprar reporte",//Botón Secundario
                        finalesdescontable //Muestra el botón secundario
                );
                newDialog.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public void setOnClickListener(RecyclerListener<ItemHistory> listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNombre, tvTipReporte;
        ImageView icon_history;
        LinearLayout llnoavailable,llbutton;
        Button btn_seereport;
        public ViewHolder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvTipReporte = itemView.findViewById(R.id.tvTipReporte);
            icon_history=itemView.findViewById(R.id.icon_history);
            btn_seereport=itemView.findViewById(R.id.btn_seereport);
            llnoavailable=itemView.findViewById(R.id.llnoavailable);
            llbutton=itemView.findViewById(R.id.llbutton);
            // Taps on the row outside the button and panel reach the optional listener.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Looks up the current adapter position at tap time.
                ItemHistory p = lista.get(getAdapterPosition());
                listener.onItemClickListener(view, getAdapterPosition(), p);
            }
        }

    }

}
