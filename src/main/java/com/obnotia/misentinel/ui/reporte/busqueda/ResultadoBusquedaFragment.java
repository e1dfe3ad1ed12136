/*
 * Shows the results of a person search and opens a report on the chosen row, with a report type
 * taken from a separately loaded service. iniciar reads the arguments and host data, then either
 * builds the list locally (tipLista 1) or runs a name search under a random six-digit query id. An
 * empty name result closes the activity. getData loads the services in parallel and sets servicio,
 * which the confirmation step needs. A tap on the user's own document only shows a toast. A tap on
 * the signed-in user's record opens that report directly. Any other tap asks for confirmation, but
 * only when the host says its counter is visible.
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
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogErrorClass;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogInvalid;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;

public class ResultadoBusquedaFragment extends BaseFragment implements RecyclerListener<SDTBusAlf>, View.OnClickListener {

    public static final String TIP_LISTA = "tipLista",
            TIP_PERSONA = "tipo_per",
            APE_PAT = "ape_pat",
            APE_MAT = "ape_mat",
            NOMBRE = "nombre",
            NUM_DOC = "num_doc",
            FLAG = "flag";
    /**
     * Starts true, but iniciar overwrites it whenever arguments exist; it picks tipCon "D" or "R"
     * for reports on other people.
     */
    boolean isDetailedReport = true;

    private PreferencesHelper.Session prefSession;
    private LinearLayout lnProgress;
    private RecyclerView rcvResultBusqueda;
    private DataManager dataManager;
    private int tipLista;
    private String tipoPersona;
    private String apellidoPat;
    private String apellidoMat;
    private String nombre;
    private String numDoc;
    private String sabio;
    private String codSer;
    private int tipSer;
    /**
     * Chooses the source of the report code: false takes dataManager.obtenerServicioCT(), true
     * takes the loaded service's number.
     */
    private boolean isFromSabio = false;
    private BusquedaCallback callback;
    private Serializable objContador;
    private SDTBusAlf objBusqueda;
    private String codSerConsulta;

    /**
     * Set only in getData's success callback, so it stays null until the request returns, or for
     * good if the list is empty; onClickDialogButton opens no report while it is null.
     */
    Servicio servicio;

    /**
     * Besides the constant keys, three values go under literal keys ("isFromSabio",
     * "isDetailedReport", "tipBus"), which readers must spell the same way.
     */
    public static ResultadoBusquedaFragment newInstance(int tipoLista,
                                                        String tipPersona,
                                                        String apellidoPat,
                                                        String apellidoMat,
                                                        String nombre,
                                                        String numDoc,
                                                        String tipoBusqueda,
                                                        boolean isDetailedReport,
                                                        boolean isFromSabio) {
        Bundle args = new Bundle();
        args.putInt(TIP_LISTA, tipoLista);
        args.putString(TIP_PERSONA, tipPersona);
        args.putString(APE_PAT, apellidoPat);
        args.putString(APE_MAT, apellidoMat);
        args.putString(NOMBRE, nombre);
        args.putString(NUM_DOC, numDoc);
        args.putString(APE_MAT, apellidoMat);
        args.putBoolean("isFromSabio", isFromSabio);
        args.putBoolean("isDetailedReport", isDetailedReport);
        args.putString("tipBus", tipoBusqueda);
        ResultadoBusquedaFragment fragment = new ResultadoBusquedaFragment();
        fragment.setArguments(args);

        return fragment;
    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.activity_buscar_resultado, container, false);
        iniciar(itemView);
        // Read from the host after iniciar, under the same requirement as the other callback
        // reads: onAttach must have found a BusquedaCallback host.
        codSerConsulta = callback.getcodSerConsulta();

        return itemView;
    }

    private void iniciar(View itemView) {
        // Session preferences hold the stored service position that getData reads and writes back.
        prefSession = new PreferencesHelper.Session(getContext());
        lnProgress = itemView.findViewById(R.id.lnProgress);
        rcvResultBusqueda = itemView.findViewById(R.id.rcvResultadoBusqueda);
        rcvResultBusqueda.setLayoutManager(new LinearLayoutManager(getActivity()));

        dataManager = new DataManager(getActivity());
        if (getArguments() != null) {
            tipLista = getArguments().getInt(TIP_LISTA);
            tipoPersona = getArguments().getString(TIP_PERSONA);
            apellidoPat = getArguments().getString(APE_PAT);
            apellidoMat = getArguments().getString(APE_MAT);
            nombre = getArguments().getString(NOMBRE);
            numDoc = getArguments().getString(NUM_DOC);
            // Bundle.getBoolean returns false for a missing key, so arguments without this key
            // turn the field's default true into false.
            isDetailedReport = getArguments().getBoolean("isDetailedReport");
            isFromSabio = getArguments().getBoolean("isFromSabio");
        }

        tipSer = callback.getTipoServicio();
        codSer = callback.getCodigoServicio();
        sabio = callback.getSabio();
        objContador = callback.getContador();

        // tipLista 1 builds the list locally; any other value queries by name with a fresh random
        // id and all four name parts.
        if (tipLista == 1) {
            buscarDocumento(tipoPersona, apellidoPat, apellidoMat, nombre, numDoc);
        } else {
            buscarNombre(generarIdAleatorio(), tipoPersona, apellidoPat, apellidoMat, nombre);
        }
        // getData runs independently of the search. A row confirmed before the services arrive
        // finds servicio null, and no report opens.
        getData();
    }

    /**
     * Fetches the service list and picks the one used for reports. With a single service it always
     * takes index 0. With more than one it takes the stored position. The chosen index is saved
     * back, and the whole list is stored for the combo. Example: with 3 services and a stored
     * position of 2, the third service is used. A stored index past the end of the list takes
     * index 0, and an empty list selects no service.
     */
    private void getData() {
        dataManager.obtenerServicios(new DataCallback<ArrayList<Servicio>>() {
            @Override
            public void onSuccess(ArrayList<Servicio> response) {
                int servicesPosition = 0;
                if (response.size() > 1 && prefSession.getServicesPosition() < response.size())
                {
                    servicesPosition = prefSession.getServicesPosition();
                }
                if (!response.isEmpty())
                    servicio = response.get(servicesPosition);
                // Writing the position back even after a fallback replaces a stale out-of-range
                // value with 0 for later reads.
                prefSession.saveServicesPosition(servicesPosition);
                dataManager.guardarServiciosCombo(response);
            }

            @Override
            public void onError(String error) {
                // Both error paths show the same generic dialog and leave servicio null.
                new CustomDialogErrorClass(getActivity()).show();
            }

            @Override
            public void onErrorWs(String error) {
                new CustomDialogErrorClass(getActivity()).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCarrito:
                comprarProductos();
                break;
        }
    }

    /**
     * tipSer 20 does exactly what 0 and 14 do: it sets product type 14 and opens HomeActivity with
     * menuButton 3. 6 and 10 show messages, and other values do nothing.
     */
    private void comprarProductos() {
        switch (tipSer) {
            case 20:
                TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                Intent inten = new Intent(getActivity(), HomeActivity.class);
                inten.putExtra("menuButton", 3);
                getActivity().startActivity(inten);
                break;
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

    private void buscarNombre(String idConsulta, String persona, String paterno, String materno, String nombres) {
        // Each fragment creation sends a new random id with the person type and name parts.
        dataManager.obtenerBusquedaXNombre(idConsulta, persona, paterno, materno, nombres, new DataCallback<ArrayList<SDTBusAlf>>() {
            @Override
            public void onSuccess(ArrayList<SDTBusAlf> result) {
                actualizarDatosNom(result);
                new Gson();
            }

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
        // An empty result finishes the host activity and then shows CustomDialogInvalid built on
        // that activity; the progress panel is hidden in both branches.
        if (result.size() > 0) {
            AdpBusquedaPorNom adpBusquedaPorNom = new AdpBusquedaPorNom(result, tipoPersona );
            adpBusquedaPorNom.setOnClickListener(this);
            rcvResultBusqueda.setAdapter(adpBusquedaPorNom);
        } else {
            getActivity().finish();
            new CustomDialogInvalid(getActivity()).show();
        }
        lnProgress.setVisibility(View.GONE);

    }


    /**
     * Builds the list from the typed fields alone, with no request, so progress is hidden
     * immediately.
     */
    private void buscarDocumento(String personType, String paterno, String materno, String names, String document) {
        AdpBusquedaPorDoc adp = new AdpBusquedaPorDoc(personType, paterno, materno, names, document);
        adp.setOnClickListener(this);
        rcvResultBusqueda.setAdapter(adp);
        lnProgress.setVisibility(View.GONE);
    }

    // Six-digit random query id (100000..999998)
    private String generarIdAleatorio() {
        int limite = 899999;
        int comienzo = 100000;
        SecureRandom aleatorio = new SecureRandom();
        // A new SecureRandom is made on each call; for example, a draw of 0 gives "100000" and the
        // largest draw gives "999998".
        return String.valueOf(aleatorio.nextInt(limite) + comienzo);
    }

    @Override
    public void onItemClickListener(View itemView, int position, SDTBusAlf resultado) {

        // Checks run in order: a document number equal to the signed-in user's, ignoring case,
        // only shows a toast; a record that esUsuario accepts opens the user's own report without
        // asking; otherwise dialog 100 appears only when the host reports its counter visible, and
        // if not the tap does nothing.
        objBusqueda = resultado;
        if (dataManager.obtenerDatosUsuario().getNroDocusu().equalsIgnoreCase(objBusqueda.getNumdoc())) {
            Util.showToast(getActivity(), "No se puede buscar a sí mismo.");
        } else {
            if (dataManager.esUsuario(objBusqueda.getTipodoc(), objBusqueda.getNumdoc())) {
                verMiReporte();
            } else {
                if (callback.contadorVisible())
                {
                    String textoDescripcion = String.format("¿Desea %s a %s %s?", "consultar",
                            resultado.getNumdoc(), resultado.getDescripcion());
                    showMessageDialog(getString(R.string.app_name), textoDescripcion, 100,
                            "ACEPTAR", "CANCELAR");
                }
            }
        }


    }

    @Override
    public void onClickDialogButton(Dialog dialog, int dialogId, int option, Object arg) {
        if (dialogId == 100) {
            dialog.dismiss();
            // Option 2 proceeds only once a service is loaded. servicio always supplies tipSer,
            // while the code comes from obtenerServicioCT or from the service number, depending on
            // isFromSabio.
            if (option == 2 && servicio != null) {
                String codSerReporte;
                if (!isFromSabio) {
                    codSerReporte = dataManager.obtenerServicioCT();
                } else {
                    codSerReporte = servicio.getNroServicio();
                }
                Intent reporteIntent = new Intent(getActivity(), ReporteActivity.class);
                reporteIntent.putExtra("tipDoc", objBusqueda.getTipodoc());
                reporteIntent.putExtra("numDoc", objBusqueda.getNumdoc());
                reporteIntent.putExtra("tipSer", servicio.getTipServ());
                reporteIntent.putExtra("codSer", codSerReporte);
                reporteIntent.putExtra("sabio", sabio);
                // The host's counter object is passed on under "objeto" along with sabio.
                reporteIntent.putExtra("objeto", objContador);
                // For example, a fragment created with isDetailedReport false always sends tipCon
                // "R" here.
                if (isDetailedReport) {
                    reporteIntent.putExtra("tipCon", "D");
                } else {
                    reporteIntent.putExtra("tipCon", "R");
                }

                startActivity(reporteIntent);
            }
        }
        // The base class receives every dialog event after this handling.
        super.onClickDialogButton(dialog, dialogId, option, arg);
    }


    /**
     * Opens the stored record's report with service type 0 and code "0", tipCon "D" for premium
     * users and "R" otherwise; unlike the confirmed path, it sends neither sabio nor the counter.
     */
    private void verMiReporte() {
        Intent reporteIntent = new Intent(getActivity(), ReporteActivity.class);
        reporteIntent.putExtra("tipDoc", objBusqueda.getTipodoc());
        reporteIntent.putExtra("numDoc", objBusqueda.getNumdoc());
        reporteIntent.putExtra("tipSer", 0);
        reporteIntent.putExtra("codSer", "0");
        if (dataManager.esPremium()) {
            reporteIntent.putExtra("tipCon", "D");
        } else {
            reporteIntent.putExtra("tipCon", "R");
        }
        startActivity(reporteIntent);
    }
}
