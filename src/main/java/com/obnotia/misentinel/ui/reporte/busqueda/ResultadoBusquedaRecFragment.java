/*
 * Shows the results of a person search and routes a tapped result to a report or to the store.
 * When the view is created, iniciar reads the search criteria from the arguments and the service
 * data from the host's BusquedaCallback. It then either builds a single document-based row locally
 * or asks DataManager for name matches. A row tap stores the chosen SDTBusAlf in objBusqueda,
 * which the dialog handlers later read to fill the ReporteActivity intent. Dialog 100 can lead to
 * dialog 101 when the service type is 14.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Both the row adapters and the dialogs report back to this fragment: the adapters call
 * onItemClickListener and the dialogs call onClickDialogButton.
 */
public class ResultadoBusquedaRecFragment extends BaseFragment implements RecyclerListener<SDTBusAlf>, View.OnClickListener {

    /**
     * Bundle keys shared by newInstance when writing the arguments and by iniciar when reading
     * them back.
     */
    private static final String TIP_LISTA = "tipLista";
    private static final String TIP_PERSONA = "tipo_per";
    private static final String APE_PAT = "ape_pat";
    private static final String APE_MAT = "ape_mat";
    private static final String NOMBRE = "nombre";
    private static final String NUM_DOC = "num_doc";
    private static final String FLAG = "flag";

    private RecyclerView rcvResultBusqueda;
    private LinearLayout lnProgress;
    private int tipLista;
    private String tipoPersona;
    private String apellidoPat;
    private String apellidoMat;
    private String nombre;
    private String numDoc;
    private String flag;
    private DataManager dataManager;

    /**
     * Set in onAttach only when the host Context implements BusquedaCallback; iniciar reads it
     * without a null check, so the host must implement it.
     */
    private BusquedaCallback callback;
    /**
     * Copied from the callback in iniciar; tipSer selects the branch in comprarProductos and in
     * dialog 100.
     */
    private int tipSer;
    private String codSer;
    private String sabio;
    /**
     * Only ever cast to SaldoServicio, in dialog 101, to check the remaining balances.
     */
    private Serializable objContador;
    /**
     * Set on each row tap and read by verMiReporte and by both dialog cases, so a tap must come
     * before any of them.
     */
    private SDTBusAlf objBusqueda;

    /**
     * The tipBus value is stored under a literal key that iniciar never reads back.
     */
    public static ResultadoBusquedaRecFragment newInstance(int tipLista, String tipoPersona, String apePat, String apeMat, String nombre, String numDoc, String tipBus, String flag) {
        Bundle args = new Bundle();
        args.putInt(TIP_LISTA, tipLista);
        args.putString(TIP_PERSONA, tipoPersona);
        args.putString(APE_PAT, apePat);
        args.putString(APE_MAT, apeMat);
        args.putString(NOMBRE, nombre);
        args.putString(NUM_DOC, numDoc);
        args.putString(APE_MAT, apeMat);
        args.putString(FLAG, apeMat);
        args.putString("tipBus", tipBus);
        ResultadoBusquedaRecFragment fragment = new ResultadoBusquedaRecFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures the host as the source of service type, service code, sabio and counter data.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BusquedaCallback) {
            this.callback = (BusquedaCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflating the view also starts the search, because iniciar runs here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_buscar_resultado, container, false);
        iniciar(view);
        return view;
    }

    /**
     * Only the cart view is handled; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.ivCarrito:
                comprarProductos();
                break;
        }
    }

    private void iniciar(View view) {
        rcvResultBusqueda = (RecyclerView) view.findViewById(R.id.rcvResultadoBusqueda);
        rcvResultBusqueda.setLayoutManager(new LinearLayoutManager(getActivity()));
        lnProgress = (LinearLayout) view.findViewById(R.id.lnProgress);
        this.dataManager = new DataManager(getActivity());

        // Without arguments the fields keep their defaults; tipLista 0 then takes the name-search
        // branch.
        if (getArguments() != null) {
            tipLista = getArguments().getInt(TIP_LISTA);
            tipoPersona = getArguments().getString(TIP_PERSONA);
            apellidoPat = getArguments().getString(APE_PAT);
            apellidoMat = getArguments().getString(APE_MAT);
            nombre = getArguments().getString(NOMBRE);
            numDoc = getArguments().getString(NUM_DOC);
            flag = getArguments().getString(FLAG);
        }

        tipSer = callback.getTipoServicio();
        codSer = callback.getCodigoServicio();
        sabio = callback.getSabio();
        objContador = callback.getContador();

        // A tipLista of 1 shows the entered document data directly, and any other value runs a
        // remote name search under a fresh random id.
        if (tipLista == 1) {
            buscarDocumento(tipoPersona, apellidoPat, apellidoMat, nombre, numDoc);
        } else {
            buscarNombre(generarIdAleatorio(), tipoPersona, apellidoPat, apellidoMat, nombre);
        }
    }

    /**
     * Service types 0 and 14 select store product 14 and open HomeActivity on menu button 3, while
     * types 6 and 10 only show an explanatory message. Any other type does nothing.
     */
    private void comprarProductos() {
        switch (tipSer) {
            case 0:
            case 14:
                TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("menuButton", 3);
                getActivity().startActivity(intent);
                break;
            case 6:
                showMessageDialog(getString(R.string.compra_empresarial));
                break;
            case 10:
                showMessageDialog(getString(R.string.compra_pro));
                break;
        }
    }

    /**
     * The progress bar stays visible until one of the three callbacks hides it, and each path
     * hides it before showing anything else.
     */
    private void buscarNombre(String idBus, String tipoPersona, String apellidoPat, String apellidoMat, String nombre) {
        dataManager.obtenerBusquedaXNombre(idBus, tipoPersona, apellidoPat, apellidoMat, nombre,
                new DataCallback<ArrayList<SDTBusAlf>>() {
                    @Override
                    public void onSuccess(ArrayList<SDTBusAlf> data) {
                        actualizarDatosNom(data);

                        new Gson();

                        lnProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        lnProgress.setVisibility(View.GONE);
                        showMessageDialogAndClose(message);
                    }

                    @Override
                    public void onErrorWs(String message) {
                        lnProgress.setVisibility(View.GONE);
                        showApiErrorDialog(message, true);
                    }
                });
    }

    /**
     * Chooses the summary text by count: 1 gives the single-match string, and 37 gives "Hay 37
     * coincidencias encontradas.". Any count above 100 gives the over-100 string.
     */
    private void actualizarDatosNom(ArrayList<SDTBusAlf> data) {
        String textoResultado = "";
        if (data.size() > 0) {
            if (data.size() == 1) {
                textoResultado = getString(R.string.hay_1coincidencia_encontrada);
            } else if (data.size() <= 100) {
                textoResultado = "Hay " + data.size() + " coincidencias encontradas.";
            } else {
                textoResultado = getString(R.string.hay_masde100coincidencias_encontradas);
            }

            // The adapter is attached only for a non-empty list, so with zero matches the list
            // shows no rows.
            AdpBusquedaPorNomRec adpResultado = new AdpBusquedaPorNomRec(data, tipoPersona);
            adpResultado.setOnClickListener(this);
            rcvResultBusqueda.setAdapter(adpResultado);
        } else {
            textoResultado = getString(R.string.nose_encontraron_coincidencias);
        }
    }

    /**
     * No network call is made here, so the progress bar is hidden at once and the adapter shows
     * the entered criteria as one result.
     */
    private void buscarDocumento(String tipoPersona, String apellidoPat, String apellidoMat, String nombre, String numDoc) {
        getString(R.string.hay_1coincidencia_encontrada);
        lnProgress.setVisibility(View.GONE);

        AdpBusquedaPorDocRec adpResultado = new AdpBusquedaPorDocRec(tipoPersona, apellidoPat, apellidoMat, nombre, numDoc);
        adpResultado.setOnClickListener(this);
        rcvResultBusqueda.setAdapter(adpResultado);
    }

    private String generarIdAleatorio() {
        SecureRandom random = new SecureRandom();
        // nextInt(899999) returns 0 to 899998, so the id is always six digits, from 100000 to
        // 999998.
        int num = random.nextInt(899999) + 100000;
        return String.valueOf(num);
    }

    @Override
    public void onItemClickListener(View v, int pos, SDTBusAlf data) {
        objBusqueda = data;
        // If the tapped person matches the signed-in user's document, their own report opens with
        // no confirmation. Otherwise a dialog with id 100 is shown only while the callback reports
        // the counter as visible, and if it is not visible the tap does nothing.
        if (dataManager.esUsuario(objBusqueda.getTipodoc(), objBusqueda.getNumdoc())) {
            verMiReporte();
        } else if (callback.contadorVisible()) {
            String mensaje = String.format("¿Desea %s a %s %s?", getString(R.string.consultar), data.getNumdoc(), data.getDescripcion());
            showMessageDialog(getString(R.string.app_name),
                    mensaje,
                    100,
                    getString(R.string.aceptar),
                    getString(R.string.cancelar));
        }
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int dialogId, int buttonId, Object data) {
        switch (dialogId) {
            case 100:
                dialog.dismiss();
                // Only button 2 continues; any other button just closes the dialog.
                if (buttonId == 2) {
                    // For service type 14 the user first picks a report kind in dialog 101. Every
                    // other type opens ReporteActivity directly with consultation type R.
                    if (tipSer == 14) {
                        EscogeReporteDialog.newInstance()
                                .showForResult(this, 101);
                    } else {
                        Intent intent = new Intent(getActivity(), ReporteActivity.class);
                        intent.putExtra("tipDoc", objBusqueda.getTipodoc());
                        intent.putExtra("numDoc", objBusqueda.getNumdoc());
                        intent.putExtra("tipSer", tipSer);
                        intent.putExtra("codSer", codSer);
                        intent.putExtra("tipCon", "R");
                        intent.putExtra("sabio", sabio);
                        startActivity(intent);
                    }
                }
                break;
            case 101:
                dialog.dismiss();
                // Assumes the host's counter is a SaldoServicio.
                SaldoServicio saldo = (SaldoServicio) objContador;
                // Button 2 needs a non-"0" DispDet and opens consultation type D, and button 0
                // needs a non-"0" DispRes and opens type R. For example, button 2 with DispDet "0"
                // goes to comprarProductos.
                if ((buttonId == 2 && !saldo.getDispDet().equals("0")) ||
                        (buttonId == 0 && !saldo.getDispRes().equals("0"))) {
                    Intent intent = new Intent(getActivity(), ReporteActivity.class);
                    intent.putExtra("tipDoc", objBusqueda.getTipodoc());
                    intent.putExtra("numDoc", objBusqueda.getNumdoc());
                    intent.putExtra("tipSer", tipSer);
                    intent.putExtra("codSer", codSer);
                    intent.putExtra("sabio", sabio);
                    if (buttonId == 2) {
                        intent.putExtra("tipCon", "D");
                    } else {

                        intent.putExtra("tipCon", "R");
                    }
                    startActivity(intent);
                } else {
                    comprarProductos();
                }
                break;
        }

        // The base class is notified after every case, including dialog ids not handled here.
        super.onClickDialogButton(dialog, dialogId, buttonId, data);
    }

    /**
     * Opens the user's own report with service type 0 and code "0" instead of the values from the
     * callback. Premium users get the detailed consultation type D and others get type R.
     */
    private void verMiReporte() {
        Intent intent = new Intent(getActivity(), ReporteActivity.class);
        intent.putExtra("tipDoc", objBusqueda.getTipodoc());
        intent.putExtra("numDoc", objBusqueda.getNumdoc());
        intent.putExtra("tipSer", 0);
        intent.putExtra("codSer", "0");
        // doy acceso a mi reporte
        if (dataManager.esPremium()) {
            intent.putExtra("tipCon", "D");
        } else {
            intent.putExtra("tipCon", "R");
        }
        startActivity(intent);
    }
}
