/*
 * Shows a fixed menu whose row count is the length of the tab_menu string array; each row has a
 * header, a description and an icon chosen by its position. Rows 0 and 1 show a new-alert or
 * new-message counter taken from MenuAlertaResponse, and fall back to the static tab_menu_detalle
 * text when there is no count. The parent fragment is held through a weak reference; it pushes
 * counters in through loadData, which redraws the list and hides GenericView's progress dialog. A
 * row tap sends only its position back to the fragment's itemSelecionadoAdapter.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.MenuAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.ListadoAlertasPersonales;
import com.obnotia.misentinel.ui.AdapterInterface;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.TabMenuFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabMenuAdapter extends RecyclerView.Adapter<TabMenuAdapter.CustomViewHolder> implements AdapterInterface {


    /**
     * Every use calls get() with no null check, so the fragment and its activity must still exist
     * when the adapter is built, inflates a row, binds a row, or handles a click.
     */
    private WeakReference<TabMenuFragment> weakReference;
    /**
     * Headers from tab_menu; their count sets getItemCount, and descripcion must have at least
     * four entries, because rows 0–3 index it.
     */
    private String [] cabecaraString;
    private String[] descripcion;
    private GenericView genericView;

    /**
     * Null until loadData runs; while it is null, rows 0 and 1 show their static descriptions.
     */
    private MenuAlertaResponse menuAlertaResponse;
    ArrayList<Mensaje> listMensaje;
    List<ListadoAlertasPersonales> listAlertasP;


    public TabMenuAdapter(TabMenuFragment tabMenuFragment,GenericView genericView){
        this.weakReference=new WeakReference<>(tabMenuFragment);
        this.genericView=genericView;

        // Both string arrays are read once, here, so a later resource change does not show until a
        // new adapter is made.
        cabecaraString = weakReference.get().getActivity().getResources().getStringArray(R.array.tab_menu);
        descripcion = weakReference.get().getActivity().getResources().getStringArray(R.array.tab_menu_detalle);
        listMensaje = new ArrayList<>();
        listAlertasP= new ArrayList<>();

    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater =(LayoutInflater) weakReference.get().getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_tab_menu, parent,false);


        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        String description;


        int drawable;
        // Rows 0 to 3 each have their own icon; any further row gets bar5_1 and an empty
        // description.
        switch (position){

            case 0:
                // Example: getAlePer() returning 3 gives "3 alerta nueva" with the badge shown; 0,
                // or no response yet, gives descripcion[0] with the badge hidden.
                if(menuAlertaResponse!=null && menuAlertaResponse.getAlePer()!=0){
                    description=String.format("%s alerta nueva", menuAlertaResponse.getAlePer());
                    // The badge visibility is set in both branches because a recycled holder may
                    // still show the previous row's state.
                    holder.ivAlerta.setVisibility(View.VISIBLE);
                }else {
                    description=descripcion[position];
                    holder.ivAlerta.setVisibility(View.GONE);
                }

                drawable = R.drawable.bar5_3;
                break;
            case 1:
                if(menuAlertaResponse!=null && menuAlertaResponse.getMens()!=0){
                    description=String.format("%s mensaje nuevo", menuAlertaResponse.getMens());
                    holder.ivAlerta.setVisibility(View.VISIBLE);
                }else {
                    description=descripcion[position];
                    holder.ivAlerta.setVisibility(View.GONE);
                }
                drawable = R.drawable.bar5_4;
                break;
            case 2:
                description=descripcion[position];
                drawable = R.drawable.bar5_5;
                break;
            case 3:
                description=descripcion[position];
                drawable = R.drawable.bar5_6;
                break;
            default:
                drawable = R.drawable.bar5_1;
                description="";
                break;
        }

        // Safe indexing, because getItemCount equals cabecaraString.length.
        holder.tvCabecera.setText(cabecaraString[position]);
        holder.tvDescribicion.setText(description);
        holder.ivImg.setImageDrawable(weakReference.get().getActivity().getResources().getDrawable(drawable));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is meaningful here; the other arguments are fixed as null,
                // null and 0.
                weakReference.get().itemSelecionadoAdapter(null,null,position,0);

            }
        });
    }

    @Override
    public int getItemCount() {
        return cabecaraString.length;
    }

    @Override
    public void loadData(List list, Object data, int tipoLista) {
        //Recibe data de padre
       menuAlertaResponse = (MenuAlertaResponse) data;
       notifyDataSetChanged();
       genericView.hideProgressDia();
        notifyDataSetChanged();
        genericView.hideProgressDia();

    }

    @Override
    public void removeItem(int position) {

    }

    class CustomViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout lnalerta;
        private TextView tvDescribicion;
        private TextView tvAlerta;
        private ImageView ivImg;
        private TextView tvCabecera;
        private View ivAlerta;

        public CustomViewHolder(View itemView){
            super(itemView);
            lnalerta=itemView.findViewById(R.id.lnalerta);
            tvDescribicion=itemView.findViewById(R.id.tvDescribicion);
            tvAlerta=itemView.findViewById(R.id.tvAlerta);
            ivImg=itemView.findViewById(R.id.ivImg);
            tvCabecera=itemView.findViewById(R.id.tvCabecera);
            ivAlerta=itemView.findViewById(R.id.ivAlerta);
        }
    }
}
