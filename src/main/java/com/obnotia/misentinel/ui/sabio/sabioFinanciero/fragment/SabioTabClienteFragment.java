/*
 * Shows the credit profile of the client document given in the arguments and opens the product
 * screen for it. onCreateView binds the views, reads the service number and document, and starts
 * an asynchronous credit query through DataManager. On a "0" result, mostrarDatos stores the
 * returned ConsultaCrediticia, fills the views and reports the client's name to the host through
 * SabioCallback. Once that data has arrived, tapping the select button fetches the service's
 * products and starts SabioProductosActivity with the list and client details in a bundle.
 * objConCredeticia and the name fields are written by mostrarDatos and read later by the click
 * path.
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
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter.SabioTabClienteContract;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SabioTabClienteFragment extends BaseFragment implements
        View.OnClickListener,
        SabioTabClienteContract.View {

    private ImageView imgFoto, imgVar, imgAct, imgPrev, img12;

    private TextView tvNombres, tvFecNac, tvApellidos, tvDni, tvMonto, tvEstado;
    private TextView tvDependencia, tvInitAct, tvCondicion, tvTipCont, tvFechaNTexview;
    private Button btnSelProd;
    /**
     * Null until a successful query has been shown. onClick ignores the button while it stays
     * null.
     */
    private ConsultaCrediticia objConCredeticia;
    private String tipoDocCli;
    private String nroServicio;
    private String nomReferido;
    private String nroDocCli;
    /**
     * Filled from the same "tipo_doc_cli" argument as tipoDocCli, and sent onward under
     * "tipo_doc_cli" in the product bundle.
     */
    private String docRefereido;
    private SabioCallback callback;

    /**
     * Set only for document type "D". For any other type these stay null and go into the product
     * bundle as null.
     */
    private String apePat;
    private String apeMat;
    private String nombre;

    public SabioTabClienteFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys written here are the ones onCreateView reads back. Renaming a key on only
     * one side leaves the matching field null.
     */
    public static SabioTabClienteFragment newInstance(String numDocCliente, String tipoDocCliente, String nroServicio) {

        SabioTabClienteFragment fragment = new SabioTabClienteFragment();
        Bundle args = new Bundle();
        args.putString("num_doc_cli", numDocCliente);
        args.putString("tipo_doc_cli", tipoDocCliente);
        args.putString("nroServicio", nroServicio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement SabioCallback, callback stays null and mostrarDatos skips
        // the name update.
        if (context instanceof SabioCallback) {
            callback = (SabioCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sabio_tabperfil, container, false);
        iniciar(view);
        // Assumes the fragment was made through newInstance. Without arguments the bundle is null
        // and the reads below throw.
        Bundle bundle = getArguments();

        tipoDocCli = bundle.getString("tipo_doc_cli");
        nroDocCli = bundle.getString("num_doc_cli");
        docRefereido = bundle.getString("tipo_doc_cli");
        nroServicio = bundle.getString("nroServicio");
        obtenerDatos(nroServicio, tipoDocCli, nroDocCli);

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
        tvFechaNTexview = view.findViewById(R.id.tvFechaNTexview);
        imgFoto = view.findViewById(R.id.imgFoto);
        imgVar = view.findViewById(R.id.imgVar);
        imgAct = view.findViewById(R.id.imgAct);
        imgPrev = view.findViewById(R.id.imgPrev);
        img12 = view.findViewById(R.id.img12);

        btnSelProd = view.findViewById(R.id.btnSelProd);
    }

    private void obtenerDatos(String nroServicio, String tipoDocCli, String nroDocCli) {
        showProgressDialog("");
        new DataManager(getContext()).obtenerConsultaCrediticia(nroServicio, tipoDocCli, nroDocCli, new DataCallback<ACConsultaCrediticiaResponse>() {
            @Override
            public void onSuccess(ACConsultaCrediticiaResponse response) {
                hideProgressDialog();
                // If the code is not "0" or the fragment is detached, the method ends here with
                // the dialog hidden and the views unchanged. Checking getActivity keeps view
                // updates from running after the host is gone.
                if (response.getCodigoWS().equals("0") && getActivity() != null) {
                    mostrarDatos(response);
                }
            }

            @Override
            public void onErrorWs(String messageWs) {
                hideProgressDialog();
                showApiErrorDialog(messageWs, false);
            }

            @Override
            public void onError(String messageError) {
                hideProgressDialog();
                showMessageDialog(messageError);
            }
        });
    }

    private void mostrarDatos(ACConsultaCrediticiaResponse response) {
        objConCredeticia = response.getConsultaCrediticia();
        if (objConCredeticia != null) {

            if (callback != null) {
                // For type "D" the full name joins nombre, apePat and apeMat with single spaces,
                // so "A", "B", "C" gives "A B C". Other types use the business name and pass empty
                // parts.
                if (tipoDocCli.equals("D")) {
                    nomReferido = String.format("%s %s %s", objConCredeticia.getNombre(), objConCredeticia.getApePat(), objConCredeticia.getApeMat());
                    callback.actualizarCliente(objConCredeticia.getNombre(), objConCredeticia.getApePat(), objConCredeticia.getApeMat(), nomReferido);
                } else {
                    nomReferido = objConCredeticia.getNombreRazonSocial();
                    callback.actualizarCliente("", "", "", nomReferido);
                }
            }

            //cargar imagen
            if (tipoDocCli.equals("R") && nroDocCli.substring(0, 2).equals("20")) {
                imgFoto.setImageResource(R.drawable.logo);
            } else {
                // An empty photo string skips this load. getActivity is checked again because this
                // runs from the asynchronous callback.
                if (getActivity() != null && !"".equals(objConCredeticia.getFoto()))
                    Picasso.with(getActivity().getApplicationContext()).load(objConCredeticia.getFoto()).into(imgFoto);
            }

            if (tipoDocCli.equals("D")) {
                tvNombres.setText(objConCredeticia.getNombre());
                tvApellidos.setText(String.format("%s %s", objConCredeticia.getApePat(), objConCredeticia.getApeMat()));
                tvFecNac.setText(objConCredeticia.getFechaNac());

                apePat = objConCredeticia.getApePat();
                apeMat = objConCredeticia.getApeMat();
                nombre = objConCredeticia.getNombre();

            } else {
                tvNombres.setText(objConCredeticia.getNombreRazonSocial());
                tvApellidos.setVisibility(View.GONE);
                tvFecNac.setVisibility(View.GONE);
                tvFechaNTexview.setVisibility(View.GONE);
            }
            // Prefixes the number with the label that SentinelUtil.getTipoDoc gives for the type
            // code.
            tvDni.setText(String.format("%s %s", SentinelUtil.getTipoDoc(tipoDocCli), nroDocCli));
            tvMonto.setText(Util.decimalFormat(objConCredeticia.getDeudaTotal()));
            tvEstado.setText(objConCredeticia.getEstContribuyente());
            tvDependencia.setText(objConCredeticia.getDependencia());
            tvInitAct.setText(objConCredeticia.getInicioAct());
            tvCondicion.setText(objConCredeticia.getCondicion());

            // A null or empty photo falls back to the user drawable; otherwise the URL from the
            // response is loaded.
            if (objConCredeticia.getFoto() == null || objConCredeticia.getFoto().length() == 0) {
                Picasso.with(getContext()).load(R.drawable.user).into(imgFoto);
            } else {
                Picasso.with(getContext()).load(objConCredeticia.getFoto()).into(imgFoto);
            }

            // Upper-cases the first character and lower-cases the rest, so "ABC DEF" becomes "Abc
            // def". A null or empty value clears the text.
            if (objConCredeticia.getTipoContribuyente() != null && objConCredeticia.getTipoContribuyente().length() > 0) {
                tvTipCont.setText(String.format("%s%s", objConCredeticia.getTipoContribuyente().substring(0, 1).toUpperCase(),
                        objConCredeticia.getTipoContribuyente().substring(1).toLowerCase()));
            } else {
                tvTipCont.setText("");
            }

            // Each indicator image is the drawable id that SentinelUtil maps from the matching
            // response code.
            imgVar.setImageResource(SentinelUtil.getImgVariable(objConCredeticia.getVarCod()));
            imgAct.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSemAct()));
            imgPrev.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSemPre()));
            img12.setImageResource(SentinelUtil.getImgSemaforo(objConCredeticia.getSem12m()));
        }
    }


    @Override
    public void onClick(View v) {

        if (v == btnSelProd && objConCredeticia != null) {
            // The name is rebuilt here the same way mostrarDatos builds it. That way the product
            // screen still gets a name when mostrarDatos skipped the callback branch.
            if (tipoDocCli.equals("D")) {
                nomReferido = String.format("%s %s %s", objConCredeticia.getNombre(), objConCredeticia.getApePat(), objConCredeticia.getApeMat());
            } else {
                nomReferido = objConCredeticia.getNombreRazonSocial();
            }
            obtnerProductos(nroServicio, nomReferido);
        }
    }

    private void obtnerProductos(final String servicio, final String nomReferido) {
        new DataManager(getContext()).obtenerProductoSabioFinanciero(servicio, new DataCallback<ArrayList<Productos>>() {
            @Override
            public void onSuccess(ArrayList<Productos> productos) {
                // An empty list only shows a toast. Otherwise the whole list goes in as a
                // Serializable under "BUNDLE_OBJECT", together with the client fields, and the
                // activity receives this bundle under "BUNDLE_INTENT".
                if (productos.size() >= 1) {
                    Bundle b = new Bundle();
                    b.putSerializable("BUNDLE_OBJECT", productos);
                    b.putString("nom", nomReferido);
                    b.putString("num_doc_cli", nroDocCli);
                    b.putString("apePat", apePat);
                    b.putString("apeMat", apeMat);
                    b.putString("nombres", nombre);
                    b.putString("nomClie", nomReferido);
                    b.putString("nroServicio", nroServicio);
                    b.putString("tipo_doc_cli", docRefereido);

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

    private void pasarDatosIntent(Intent intent, int idProducto, String producto) {
        intent.putExtra("nom", nomReferido);
        intent.putExtra("tipo_doc_cli", docRefereido);
        intent.putExtra("idProducto", idProducto);
        intent.putExtra("prod", producto);
    }

    @Override
    public void mostrarProgressDialog() {

    }

    @Override
    public void ocultarProgressDialog() {

    }

    @Override
    public void mostrarApiErrorDialog(String msgApiError, boolean isClose) {

    }

    @Override
    public void mostrarMessageDialog(String message) {

    }
}
