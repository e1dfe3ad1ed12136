/*
 * Builds the store tab as a vertical list of product cards and sends a tap on a card to the next
 * store screen. onCreateView fills listaProductos with four-slot Object arrays chosen by the
 * user's premium status and stored promotions, hands that list to ProductosAdapter, and themes the
 * toolbar. The adapter binds each array to a card, and a tap writes the card's type code into the
 * shared TiendaSingleton before an activity starts. Code 20 takes its own path: it first loads the
 * tariff list from the backend and stores a filtered copy in the same singleton, then opens the
 * configuration screen.
 */
package com.obnotia.misentinel.ui.inicio.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.view.ConfiguraProductoActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TabTiendaFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView rcvProducts;
    /**
     * Cards in display order. Each array holds a drawable id at 0, a title at 1, a subtitle at 2
     * and the product type code at 3, which is the layout ProductosAdapter casts against.
     */
    ArrayList<Object[]> listaProductos;

    public TabTiendaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_productos, container, false);
        Toolbar mTopToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        mTopToolbar.setTitle("Productos");
        // This is static SentinelUtil state, so the value outlives this fragment and is written
        // again each time the view is created.
        SentinelUtil.paginaInicial = 3;
        rcvProducts = v.findViewById(R.id.rcvProducts);
        rcvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        listaProductos = new ArrayList<>();
        DataManager dataManager = new DataManager(getActivity());
        // The cast requires the hosting activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        Boolean validaRecuper = ((HomeActivity) getActivity()).validaRecuper;

        // Premium users get two or three cards (optional promotions, debts, PyME). Other users
        // also get the premium offer, which gives them three or four cards.
        if (dataManager.esPremium()) {
            // The promotions card is added first, and only when the stored promotion list exists
            // and has at least one entry; a null or empty list skips it.
            if (dataManager.obtnerPromoUsuaro() != null) {
                if (dataManager.obtnerPromoUsuaro().size() > 0) {
                    Object[] values3 = new Object[4];
                    values3[0] = R.drawable.prod_promociones;
                    values3[1] = "Promociones";
                    values3[2] = "Aprovecha todo el poder de la App Sentinel";
                    values3[3] = 65;
                    listaProductos.add(values3);
                }
            }
            Object[] values = new Object[4];
            values[0] = R.drawable.prod_deudas;
            values[1] = "Reporte de Deudas\nPersonas/Empresas";
            values[2] = "Toma las mejores decisiones.";
            values[3] = 14;
            listaProductos.add(values);
            Object[] values1 = new Object[4];
            values1[0] = R.drawable.prod_pyme;
            values1[1] = "Sentinel\nPyME";
            values1[2] = "Tu negocio crece en tus manos.";
            values1[3] = 31;
            listaProductos.add(values1);
        } else {
            if (dataManager.obtnerPromoUsuaro() != null) {
                if (dataManager.obtnerPromoUsuaro().size() > 0) {
                    Object[] values3 = new Object[4];
                    values3[0] = R.drawable.prod_promociones;
                    values3[1] = "Promociones";
                    values3[2] = "Aprovecha todo el poder de la App Sentinel";
                    values3[3] = 65;
                    listaProductos.add(values3);
                }
            }
            Object[] values = new Object[4];
            values[0] = R.drawable.prod_premium;
            values[1] = "Sentinel\nPremium";
            values[2] = "Todo el poder de Sentinel a tu alcance.";
            values[3] = 56;
            listaProductos.add(values);
            Object[] values1 = new Object[4];
            values1[0] = R.drawable.prod_deudas;
            values1[1] = "Reporte de Deudas\nPersonas/Empresas";
            values1[2] = "Toma las mejores decisiones.";
            values1[3] = 14;
            listaProductos.add(values1);
            Object[] values2 = new Object[4];
            values2[0] = R.drawable.prod_pyme;
            values2[1] = "Sentinel\nPyME";
            values2[2] = "Tu negocio crece en tus manos.";
            values2[3] = 31;
            listaProductos.add(values2);
        }
        // The adapter keeps this same list instance, so later changes to listaProductos reach the
        // screen only after the adapter is notified.
        rcvProducts.setAdapter(new ProductosAdapter(listaProductos));

        // A stored color code other than 3 goes straight to setPerfil, and only code 0 also
        // recolors the title. With code 3 the value is derived from the plan, so a premium user
        // gets 0 and any other user gets 1.
        if (SentinelUtil.codigoColor.intValue() != 3) {
            Util.setPerfil(null, SentinelUtil.codigoColor.intValue(), getActivity(), mTopToolbar);
            if (SentinelUtil.codigoColor.intValue() == 0) {
                mTopToolbar.setTitleTextColor(getResources().getColor(R.color.color_title_tb_tienda));
            }
        } else {
            Util.setPerfil(null, !(new DataManager(getActivity()).esPremium()) ? 1 : 0, getActivity(), mTopToolbar);
        }

        return v;
    }

    @Override
    public void onClick(View v) {
    }

    public class ProductosAdapter extends RecyclerView.Adapter<ProductosAdapter.ViewHolder> {

        ArrayList<Object[]> lista;

        public ProductosAdapter(ArrayList<Object[]> lista) {
            this.lista = lista;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productos, parent, false);
            return new ViewHolder(vista);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Slots are cast to Integer, String, String and Integer in that order, so a card built
            // with another layout fails with ClassCastException at bind time.
            final Object[] item = lista.get(position);
            holder.imgProducto.setImageResource((Integer) item[0]);
            holder.txtProducto.setText((String) item[1]);
            holder.txtDescripcion.setText((String) item[2]);
            // A new listener is set on each bind, so a recycled card always acts on the item now
            // at its position.
            holder.crdProducto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intents below carry no extras, so this singleton field is the only
                    // record of which product was tapped.
                    TiendaSingleton.getInstance().tipoProductoSeleccionado = (Integer) item[3];
                    if (TiendaSingleton.getInstance().tipoProductoSeleccionado != 20) {
                        Intent intent = new Intent(getActivity(), DetalleProductoActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        // For code 20 the progress dialog stays up until a callback hides it.
                        // onError closes it silently, while onErrorWs also shows the backend
                        // message.
                        showProgressDialog("Cargando....");
                        TarifarioRequest request = new TarifarioRequest();
                        DataManager dataManager = new DataManager(getActivity());
                        request.setUsuario(dataManager.obtenerUsuario());
                        request.setSesionId(dataManager.obtenerSession());
                        // The request sends the stored user, the session id and the tariff code as
                        // the string "20".
                        request.setCodTarifa(String.valueOf(20));
                        TiendaInteractor interactor = new TiendaInteractor(new TarifarioApiHelper());
                        interactor.obtenerReporteDeudasDetallado(new DataCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                ObjetoTiendaResponse obj = (ObjetoTiendaResponse) response;
                                transformData(obj);
                                TiendaSingleton.getInstance().tipoProductoSeleccionado = 20;
                                // transformData runs before the activity starts, so the singleton
                                // already holds the filtered tariffs when the activity is
                                // launched.
                                startActivity(new Intent(getActivity(), ConfiguraProductoActivity.class));
                                hideProgressDialog();
                            }

                            @Override
                            public void onError(String message) {
                                hideProgressDialog();
                            }

                            @Override
                            public void onErrorWs(String message) {
                                hideProgressDialog();
                                showApiErrorDialog(message, false);
                            }
                        }, request);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lista.size();
        }

        /**
         * Keeps only tariff entries whose description matches the flash-purchase name, ignoring
         * case. If entries 0 and 2 match, the list gets both and tiendaResponse ends as entry 2.
         * If none match, the list is empty and tiendaResponse keeps whatever it held before.
         */
        private void transformData(ObjetoTiendaResponse obj) {

            List<TiendaResponse> tiendaResponses = new ArrayList<>();
            for (int i = 0; i < obj.getTarifario().size(); i++) {
                if (obj.getTarifario().get(i).getFaTarDes().equalsIgnoreCase("Sentinel Flash Compra Libre")) {
                    tiendaResponses.add(obj.getTarifario().get(i));
                    TiendaSingleton.getInstance().tiendaResponse = obj.getTarifario().get(i);
                }
            }
            TiendaSingleton.getInstance().tipoProd = "20";
            TiendaSingleton.getInstance().tiendaResponses = tiendaResponses;
            TiendaSingleton.getInstance().tipoReporteDescripcion = "Recarga Reportes";
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtProducto, txtDescripcion;
            ImageView imgProducto;
            Button btnVer;
            CardView crdProducto;
            /**
             * Field initializers run after super() and before the constructor body, so this
             * manager exists for the button coloring below. A new one is built from the fragment's
             * context for each holder.
             */
            DataManager dataManager = new DataManager(getContext());

            public ViewHolder(View itemView) {
                super(itemView);
                txtProducto = (TextView) itemView.findViewById(R.id.txtProducto);
                txtDescripcion = (TextView) itemView.findViewById(R.id.txtDescripcion);
                btnVer = (Button) itemView.findViewById(R.id.btnVer);
                imgProducto = (ImageView) itemView.findViewById(R.id.imgProducto);
                crdProducto = (CardView) itemView.findViewById(R.id.crdProducto);
                // The button color reflects the premium flag at holder creation; a recycled holder
                // is not recolored on bind.
                SentinelUtil.changeColorButtonIsOrNotPremium(btnVer, dataManager.esPremium());
            }

        }
    }
}
