/*
 * Shows the results of a person search as a list and opens a report for the row the user confirms.
 * iniciar reads the search parameters that newInstance stored and the service data exposed by the
 * host through BusquedaCallback. It then fills the list in one of two ways: locally from the typed
 * fields when tipLista is 1, or by a remote search bound to the service. Tapping a row stores the
 * record and opens confirmation dialog 100, and accepting it opens ReporteActivity. The report's
 * extras depend on whether the record is the signed-in user. Cart clicks are routed by service
 * type.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.BusquedaCptServicioResponse;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultadoBusquedaEmpFragment extends BaseFragment implements RecyclerListener<SDTBusAlf>, View.OnClickListener{

    /**
     * Bundle keys written by newInstance and read back in iniciar, so both sides must use the same
     * constants.
     */
    public static final String TIP_LISTA = "tipLista",
            TIP_PERSONA = "tipo_per",
            APE_PAT = "ape_pat",
            APE_MAT = "ape_mat",
            NOMBRE = "nombre",
            NUM_DOC = "num_doc",
            BUSQUEDA = "busqueda";

    LinearLayout lnProgress;
    RecyclerView rcvResultBusqueda;
    TextView tvCantResumidos, tvCantDetallados;
    DataManager dataManager;

    int tipLista;
    String tipoPersona;
    String apellidoPat;
    String apellidoMat;
    String nombre;
    String numDoc;
    private String busqueda;
    private String sabio;
    private String codSer;
    private int tipSer;
    /**
     * Set by onItemClickListener and read later by onClickDialogButton once the dialog is
     * accepted.
     */
    private SDTBusAlf objBusqueda;
    /**
     * Set in onAttach only when the host activity implements BusquedaCallback; iniciar reads the
     * service type, code, sabio and counter from it.
     */
    private BusquedaCallback callback;
    private Serializable objContador;

    /**
     * Keeps every search parameter in the arguments Bundle rather than in fields, so the values
     * are still there when the framework recreates the fragment.
     */
    public static ResultadoBusquedaEmpFragment newInstance(int tipoLista, String tipPersona, String apellidoPat, String apellidoMat, String nombre, String numDoc, String busqueda){
        Bundle args = new Bundle();
        args.putInt(TIP_LISTA, tipoLista);
        args.putString(TIP_PERSONA, tipPersona);
        args.putString(APE_PAT, apellidoPat);
        args.putString(APE_MAT, apellidoMat);
        args.putString(NOMBRE, nombre);
        args.putString(NUM_DOC, numDoc);
        args.putString(BUSQUEDA, busqueda);
        ResultadoBusquedaEmpFragment fragment = new ResultadoBusquedaEmpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof guard means a host that does not implement the interface leaves callback
        // null instead of failing the cast.
        if(context instanceof BusquedaCallback){
            this.callback = (BusquedaCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_buscar_resultado, container, false);
        iniciar(view);
        return view;
    }

    public void iniciar(View view){
        lnProgress = view.findViewById(R.id.lnProgress);
        rcvResultBusqueda = view.findViewById(R.id.rcvResultadoBusqueda);
        rcvResultBusqueda.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvCantResumidos = (TextView) view.findViewById(R.id.tvCantResumidos);
        tvCantDetallados = (TextView) view.findViewById(R.id.tvCantDetallados);

        dataManager = new DataManager(getActivity());

        // Without arguments the fields keep their defaults: tipLista is 0, which selects the name
        // search, and the strings are null.
        if (getArguments() != null) {
            tipLista = getArguments().getInt(TIP_LISTA);
            tipoPersona = getArguments().getString(TIP_PERSONA);
            apellidoPat = getArguments().getString(APE_PAT);
            apellidoMat = getArguments().getString(APE_MAT);
            nombre = getArguments().getString(NOMBRE);
            numDoc = getArguments().getString(NUM_DOC);
            busqueda = getArguments().getString(BUSQUEDA);
        }

        // Copied from the host once, at view creation; comprarProductos and onClickDialogButton
        // later use these copies, not fresh values.
        tipSer = callback.getTipoServicio();
        codSer = callback.getCodigoServicio();
        sabio = callback.getSabio();
        objContador = callback.getContador();

        // Only tipLista 1 takes the document path, which builds its list without a request; any
        // other value, for example 2, runs buscarNombre with just the nombre argument as filter.
        if(tipLista == 1){
            buscarDocumento(tipoPersona, apellidoPat, apellidoMat, nombre, numDoc);
        }else{
            buscarNombre(nombre);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivCarrito:
                comprarProductos();
                break;
        }
    }

    /**
     * For tipSer 0 or 14, sets the store's selected product type to 14 and opens HomeActivity with
     * menuButton 3; 6 and 10 show different messages; any other value does nothing.
     */
    private void comprarProductos() {
        switch (tipSer){
            case 0:
            case 14:
                TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                Intent localIntent = new Intent(getActivity(), HomeActivity.class);
                localIntent.putExtra("menuButton", 3);
                getActivity().startActivity(localIntent);
                break;
            case 6:
                showMessageDialog(getString(R.string.compra_empresarial));
                break;
            case 10:
                showMessageDialog(getString(R.string.compra_pro));
                break;
        }
    }

    private void buscarNombre(String filtro) {

        // This local DataManager shadows the field; the request combines the busqueda argument,
        // the host's service code and the name filter.
        DataManager dataManager = new DataManager(getActivity());
        dataManager.obtenerBusquedaXServicio(busqueda, codSer, filtro, new DataCallback<BusquedaCptServicioResponse>() {
            @Override
            public void onSuccess(BusquedaCptServicioResponse result) {
                // The response wraps the rows, and only its SDTBusAlf list is passed on.
                actualizarDatosNom(result.getSDTBusAlf());
            }

            // The two failure kinds are shown differently: a plain message through
            // showMessageDialogAndClose, a web-service error through showApiErrorDialog.
            @Override
            public void onError(String msg) {
                showMessageDialogAndClose(msg);
            }

            @Override
            public void onErrorWs(String error) {
                showApiErrorDialog(error, true);
            }
        });
    }

    private void actualizarDatosNom(ArrayList<SDTBusAlf> result) {
        // With an empty list no adapter is set and the list stays blank; the progress panel is
        // hidden either way.
        if (result.size() > 0) {

            if(result.size() == 1){

            }else{
                if(result.size() > 100){
                }else{
                    String msg = "Hay " + result.size() + " coincidencias encontradas.";
                }
            }

            // The fragment is registered as the adapter's listener so that row taps come back to
            // it.
            AdpBusquedaPorNom adpBusquedaPorNom = new AdpBusquedaPorNom(result, tipoPersona);
            adpBusquedaPorNom.setOnClickListener(this);
            rcvResultBusqueda.setAdapter(adpBusquedaPorNom);
        }
        lnProgress.setVisibility(View.GONE);
    }

    /**
     * Builds the list from the typed search fields alone, with no request, so the progress panel
     * can be hidden at once.
     */
    private void buscarDocumento(String tipoPersona, String apellidoP, String apellidoM, String nombre, String numDoc) {
        AdpBusquedaPorDoc adp = new AdpBusquedaPorDoc(tipoPersona, apellidoP, apellidoM, nombre, numDoc);
        adp.setOnClickListener(this);
        rcvResultBusqueda.setAdapter(adp);
        lnProgress.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickListener(View itemView, int position, SDTBusAlf resultado) {
        objBusqueda = resultado;
        String textoDescripcion = String.format("¿Desea consultar a %s %s?",
                resultado.getNumdoc(), resultado.getDescripcion());
        showMessageDialog(getString(R.string.app_name), textoDescripcion, 100,
                "ACEPTAR", "CANCELAR");
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int dialogId, int option, Object arg) {
        // Only dialog 100 is handled here; option 2 starts the report, and any other option only
        // dismisses.
        if (dialogId == 100) {
            dialog.dismiss();
            if (option == 2) {
                Intent reporteIntent = new Intent(getActivity(), ReporteActivity.class);
                // For the signed-in user the report uses service type 0 and code "0", with tipCon
                // "D" when premium and "R" otherwise; anyone else gets the host's type, code and
                // sabio with tipCon always "R".
                if (dataManager.esUsuario(objBusqueda.getTipodoc(), objBusqueda.getNumdoc())) {
                    reporteIntent.putExtra("tipDoc", objBusqueda.getTipodoc());
                    reporteIntent.putExtra("numDoc", objBusqueda.getNumdoc());
                    reporteIntent.putExtra("tipSer", 0);
                    reporteIntent.putExtra("codSer", "0");
                    if (dataManager.esPremium()) {
                        reporteIntent.putExtra("tipCon", "D");
                    } else {
                        reporteIntent.putExtra("tipCon", "R");
                    }
                } else {
                    reporteIntent.putExtra("tipDoc", objBusqueda.getTipodoc());
                    reporteIntent.putExtra("numDoc", objBusqueda.getNumdoc());
                    reporteIntent.putExtra("tipSer", tipSer);
                    reporteIntent.putExtra("codSer", codSer);
                    reporteIntent.putExtra("tipCon", "R");
                    reporteIntent.putExtra("sabio", sabio);
                }
                startActivity(reporteIntent);
            }
        }
        // The base class receives the event afterwards for every dialog id, including 100.
        super.onClickDialogButton(dialog, dialogId, option, arg);
    }
}
