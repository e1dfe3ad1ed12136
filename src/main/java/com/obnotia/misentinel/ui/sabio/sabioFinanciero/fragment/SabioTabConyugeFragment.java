/*
 * Shows the credit profile of the spouse document given in the arguments, using the same profile
 * layout as the client tab, and opens the product screen from it. onCreateView reads the spouse
 * document from the arguments and the client document from the host activity's intent, then
 * queries credit data through DataManager. A "0" result fills the views through mostrarDatos. The
 * select button takes the client's full name from the host's SabioCallback and fetches the
 * service's products. Both documents and the client's name parts, read from the host at that
 * moment, are then passed to SabioProductosActivity.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ConsultaCrediticia;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Productos;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.SabioCallback;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioProductosActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SabioTabConyugeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView imgFoto, imgVar, imgAct, imgPrev, img12;
    private TextView tvNombres, tvFecNac, tvApellidos, tvDni, tvMonto, tvEstado;
    private TextView tvDependencia, tvInitAct, tvCondicion, tvTipCont;

    private Button btnSelProd;
    private String tipoDocCony;
    private String tipoDocCli;
    private String nroDocCony;
    private String nroDocCli;
    private String nroServicio;
    private String nomReferido;

    private ConsultaCrediticia objConCredeticia;
    /**
     * Set in onAttach only when the host implements SabioCallback. The product path reads the
     * client's names from it.
     */
    private SabioCallback callback;

    public SabioTabConyugeFragment() {
    }

    public static SabioTabConyugeFragment newInstance(String numDocCony, String tipoDocCony, String nroServicio) {

        SabioTabConyugeFragment fragment = new SabioTabConyugeFragment();
        Bundle args = new Bundle();
        args.putString("num_doc_cony", numDocCony);
        args.putString("tipo_doc_cony", tipoDocCony);
        args.putString("nroServicio", nroServicio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SabioCallback) {
            callback = (SabioCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sabio_tabperfil, container, false);
        iniciar(view);
        Bundle bundle = getArguments();

        tipoDocCony = bundle.getString("tipo_doc_cony");
        nroDocCony = bundle.getString("num_doc_cony");
        nroServicio = bundle.getString("nroServicio");
        // The client document comes from the host activity's intent extras, not from the
        // arguments. Missing extras leave these null, and they go into the product bundle as null.
        tipoDocCli = getActivity().getIntent().getStringExtra("tipo_doc_cli");
        nroDocCli = getActivity().getIntent().getStringExtra("num_doc_cli");

        obtenerDatos(nroServicio, tipoDocCony, nroDocCony);

        btnSelProd.setOnClickListener(this);

        return view;
    }

    private void iniciar(View view) {

        tvNombres = view.findViewById(R.id.tvNombres);
        tvApellidos = view.findViewById(R.id.tvApellidos);
        tvDni = view.findViewById(R.id.tvDni);
        tvFecNac = view.findViewById(R.id.tvFecNac);
        tvMonto = view.findViewById(R.id.tvMonto);
        tvTipCont = view.findViewById(R.id.tvTipCont);
        tvEstado = view.findViewById(R.id.tvEstado);
        tvDependencia = view.findViewById(R.id.tvDependencia);
        tvInitAct = view.findViewById(R.id.tvInitAct);
        tvCondicion = view.findViewById(R.id.tvCondicion);
        imgFoto = view.findViewById(R.id.imgFoto);
        imgVar = view.findViewById(R.id.imgVar);
        imgAct = view.findViewById(R.id.imgAct);
        imgPrev = view.findViewById(R.id.imgPrev);
        img12 = view.findViewById(R.id.img12);

        btnSelProd = view.findViewById(R.id.btnSelProd);
    }

    private void obtnerProductos(final String servicio, final String nomReferido) {
        new DataManager(getContext()).obtenerProductoSabioFinanciero(servicio, new DataCallback<ArrayList<Productos>>() {
            @Override
            public void onSuccess(ArrayList<Productos> productos) {
                // The bundle carries both the client and the spouse documents. The client's name
                // parts are read from callback when the list arrives, so this path relies on
                // callback having been set.
                if (productos.size() >= 1) {
                    Bundle b = new Bundle();
                    b.putSerializable("BUNDLE_OBJECT", productos);
                    b.putString("nom", nomReferido);
                    b.putString("num_doc_cli", nroDocCli);
                    b.putString("tipo_doc_cli", tipoDocCli);
                    b.putString("num_doc_cony", nroDocCony);
                    b.putString("tipo_doc_cony", tipoDocCony);
                    b.putString("apePat", callback.obtenerApePatCliente());
                    b.putString("apeMat", callback.obtenerApeMatCliente());
                    b.putString("nombres", callback.obtenerNombreCliente());
                    b.putString("nomClie", nomReferido);
                    b.putString("nroServicio", nroServicio);

                    Intent intent = new Intent(getContext(), SabioProductosActivity.class);
                    intent.putExtra("BUNDLE_INTENT", b);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_hay_productos_disponibles), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorWs(String messageWs) {
                showApiErrorDialog(messageWs, false);
            }

            @Override
            public void onError(String messageError) {
                showMessageDialog(messageError);
            }
        });
    }

    private void obtenerDatos(String nroServicio, String tipoDocCony, String nroDocCony) {
        new DataManager(getContext()).obtenerConsultaCrediticia(nroServicio, tipoDocCony, nroDocCony, new DataCallback<ACConsultaCrediticiaResponse>() {
            @Override
            public void onSuccess(ACConsultaCrediticiaResponse response) {
                // If the code is not "0" or the fragment is detached, the views are left
                // untouched. This path opens no progress dialog, so none needs closing.
                if (response.getCodigoWS().equals("0") && getActivity() != null) {
                    mostrarDatos(response);
                }
            }

            @Override
            public void onErrorWs(String messageWs) {
                showApiErrorDialog(messageWs, false);
            }

            @Override
            public void onError(String messageError) {
                showMessageDialog(messageError);
            }
        });
    }

    private void mostrarDatos(ACConsultaCrediticiaResponse response) {
        objConCredeticia = response.getConsultaCrediticia();

        if (objConCredeticia != null) {
            //cargar imagen
            if (tipoDocCony.equals("R") && nroDocCony.substring(0, 2).equals("20")) {
                imgFoto.setImageResource(R.drawable.logo);
            } else {
                // getActivity is checked by the caller before this runs, so it is non-null here.
                if (!"".equals(objConCredeticia.getFoto()))
                    Picasso.with(getActivity().getApplicationContext()).load(objConCredeticia.getFoto()).into(imgFoto);
            }

            // Type "D" shows the given name, both surnames and the birth date. Other types show
            // the business name and hide the surname and birth-date views.
            if (tipoDocCony.equals("D")) {
                tvNombres.setText(objConCredeticia.getNombre());
                tvApellidos.setText(String.format("%s %s", objConCredeticia.getApePat(), objConCredeticia.getApeMat()));
                tvFecNac.setText(objConCredeticia.getFechaNac());
            } else {
                tvNombres.setText(objConCredeticia.getNombreRazonSocial());
                tvApellidos.setVisibility(View.GONE);
                tvFecNac.setVisibility(View.GONE);
            }
            tvDni.setText(String.format("%s %s", SentinelUtil.getTipoDoc(tipoDocCony), nroDocCony));
            tvMonto.setText(objConCredeticia.getDeudaTotal());

            tvEstado.setText(objConCredeticia.getEstContribuyente());
            tvDependencia.setText(objConCredeticia.getDependencia());
            tvInitAct.setText(objConCredeticia.getInicioAct());
            tvCondicion.setText(objConCredeticia.getCondicion());

            // A null or empty photo loads the user drawable; otherwise Picasso loads the response
            // URL into imgFoto.
            if (objConCredeticia.getFoto() == null || objConCredeticia.getFoto().length() == 0) {
                Picasso.with(getContext()).load(R.drawable.user).into(imgFoto);
            } else {
                Picasso.with(getContext()).load(objConCredeticia.getFoto()).into(imgFoto);
            }

            // Upper-cases the first character and lower-cases the rest, so "XY Z" becomes "Xy z".
            // A null or empty value clears the field.
            if (objConCredeticia.getTipoContribuyente() != null && objConCredeticia.getTipoContribuyente().length() > 0) {
                tvTipCont.setText(String.format("%s%s", objConCredeticia.getTipoContribuyente().substring(0, 1).toUpperCase(),
                        objConCredeticia.getTipoContribuyente().substring(1).toLowerCase()));
            } else {
                tvTipCont.setText("");
            }

            // Each indicator drawable is the one SentinelUtil maps from the matching response
            // code.
            imgVar.setImageResource(SentinelUtil.getImgVariable(objConCredeticia.getVarCod()));
            imgAct.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSemAct()));
            imgPrev.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSemPre()));
            img12.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSem12m()));
        }
    }

    @Override
    public void onClick(View v) {
        // Without a callback, nomReferido keeps its previous value, which is null on the first
        // tap, and the request still goes out. No check is made that the profile data has loaded.
        if (v == btnSelProd) {
            if (callback != null) {
                nomReferido = callback.obtenerCompletoCliente();
            }
            obtnerProductos(nroServicio, nomReferido);
        }
    }

}
