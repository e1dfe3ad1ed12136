/*
 * Loads the balance counters for one service and wires two report buttons, one opening
 * BuscarPorDocumentoActivity and one opening BuscarPorEmpresaActivity. onCreate reads the service
 * type, service code and flags from the arguments. iniciar binds the views and, when the counter
 * is visible, calls obtenerDatos, whose success callbacks store the balance in objSaldo and only
 * then attach the two report buttons' listeners. onClick weighs objSaldo, the service code and two
 * mutually exclusive check boxes to choose between abrirActivity, which forwards everything to the
 * search screen, and comprarProductos, which sends the user to buy more.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SDTDatosservicio;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabBusquedaFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View view;
    /**
     * Forwarded unchanged to the search screens; the five-argument factory always stores 0 here.
     */
    private int busqueda;
    private CardView btnRptNomEmp, btnRptNroDoc;
    private CheckBox chkServicio, chkHistorial;
    private int tipSer;
    private String codSer;
    /**
     * When false, no counters are loaded, the title is hidden and both report buttons open their
     * screens directly with an empty search type. When true, the buttons are wired only after a
     * balance is known.
     */
    private boolean conVisible;
    private ContadorServicio contadorServicio;
    private DataManager dataManager;
    /**
     * Holds a SaldoServicio for types 0, 14 and 20, or an SDTDatosservicio for any other type,
     * once obtenerDatos succeeds. It stays null until then, and onClick treats null as having
     * nothing to spend.
     */
    private Serializable objSaldo;
    private String sabio;
    private TextView tvTitulo;
    private TextView textNombre;
    private TextView textDocumento;
    private TextView tvDescripcion;
    private CardView btnAviCobranza;
    private RelativeLayout rl1Progress;
    private String codSerConsulta;
    private ProgressBar progressBar;
    private TextView tvCountAvisos;
    /**
     * Taken from the "visible" argument; decides whether onCreateView binds the views at once.
     */
    boolean visibleView = false;

    public TabBusquedaFragment() {
        // Required empty public constructor
    }

    /**
     * Fixes busqueda at 0 and conVisible at true whatever the caller wants, so this variant always
     * loads counters. It is the only factory that stores codSerConsulta.
     */
    public static TabBusquedaFragment newInstance(int tipSer, String codSer, String sabio, String codSerConsulta, boolean visible) {
        Bundle args = new Bundle();
        args.putInt("busqueda", 0);
        args.putInt("tipSer", tipSer);
        args.putString("codSer", codSer);
        args.putString("sabio", sabio);
        args.putBoolean("conVisible", true);
        args.putString("codSerConsulta", codSerConsulta);
        args.putBoolean("visible", visible);

        TabBusquedaFragment fragment = new TabBusquedaFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Lets the caller choose busqueda and conVisible. codSerConsulta is not stored, so onCreate
     * reads null for it and abrirActivity forwards that null.
     */
    public static TabBusquedaFragment newInstance(int busqueda, Boolean conVisible, int tipSer, String codSer, String sabio, boolean visible) {
        Bundle args = new Bundle();

        args.putInt("busqueda", busqueda);
        args.putInt("tipSer", tipSer);
        args.putString("codSer", codSer);
        args.putString("sabio", sabio);
        args.putBoolean("conVisible", conVisible);
        TabBusquedaFragment fragment = new TabBusquedaFragment();
        args.putBoolean("visible", visible);

        fragment.setArguments(args);

        return fragment;
    }
  
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in iniciar because iniciar, obtenerDatos and the premium checks
        // all depend on it.
        dataManager = new DataManager(getActivity());
        if (getArguments() != null) {
            busqueda = getArguments().getInt("busqueda");
            tipSer = getArguments().getInt("tipSer");
            codSer = getArguments().getString("codSer");
            conVisible = getArguments().getBoolean("conVisible");
            sabio = getArguments().getString("sabio");
            codSerConsulta = getArguments().getString("codSerConsulta");
            visibleView = getArguments().getBoolean("visible");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tab_consultas, container, false);
        // Without the visible flag only the layout is inflated, and every view field stays null
        // until iniciar is called. Clicks, check changes and loads can therefore only start after
        // iniciar has run.
        if (visibleView) {
            iniciar();
        }
        return view;
    }

    public void iniciar() {

        // Registers this fragment as the counter helper's click listener, so the helper's clicks
        // arrive in onClick next to the button clicks.
        contadorServicio = new ContadorServicio(getActivity(), view);
        contadorServicio.setOnClickListener(this);

        chkServicio = view.findViewById(R.id.chkServicio);
        chkHistorial = view.findViewById(R.id.chkHistorial);
        tvTitulo = view.findViewById(R.id.tvTitulo);

        textNombre = view.findViewById(R.id.textNombre);
        textDocumento = view.findViewById(R.id.textDocumento);
        tvDescripcion = view.findViewById(R.id.tvDescripcion);
        btnAviCobranza = view.findViewById(R.id.btnAviCobranza);
        chkServicio.setOnCheckedChangeListener(this);
        chkHistorial.setOnCheckedChangeListener(this);


        btnRptNroDoc = view.findViewById(R.id.btnRptNroDoc);
        btnRptNomEmp = view.findViewById(R.id.btnRptNomEmp);
        rl1Progress = (RelativeLayout) view.findViewById(R.id.rl1Progress);
        progressBar = view.findViewById(R.id.progressBar);
        tvCountAvisos = view.findViewById(R.id.tvCountAvisos);

        // The overlay is shown before any load; obtenerDatos hides it once a balance is known or a
        // request fails.
        rl1Progress.setVisibility(View.VISIBLE);

        // The spinner tint depends on the premium flag; the same flag recolours the name and
        // document labels below.
        if (dataManager.esPremium()) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.premium)));
        } else {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_purple_experian)));
        }

        if (getActivity() != null) {
            if (dataManager.esPremium()) {
                textDocumento.setTextColor(getActivity().getResources().getColor(R.color.premiun_ends));
                textNombre.setTextColor(getActivity().getResources().getColor(R.color.premiun_ends));
            }
        }

        btnAviCobranza.setOnClickListener(this);
        // With a visible counter the report buttons get no listener here, because obtenerDatos
        // attaches them only after a balance arrives. Taps made while loading, or after a failed
        // load, do nothing.
        if (!conVisible) {
            btnRptNomEmp.setOnClickListener(this);
            btnRptNroDoc.setOnClickListener(this);
        } else {
            obtenerDatos();
        }

        // Only type 6 shows the two check boxes. For any other type they are hidden and forced
        // unchecked, so onClick's search type ends up as an empty string.
        if (tipSer == 6) {
            chkHistorial.setVisibility(View.VISIBLE);
            chkServicio.setVisibility(View.VISIBLE);
        } else {
            chkHistorial.setVisibility(View.GONE);
            chkServicio.setVisibility(View.GONE);
            chkHistorial.setChecked(false);
            chkServicio.setChecked(false);
        }

        modificarDescripcion();
    }

    /**
     * Hides the title when the counter is not shown; with a visible counter, only type 20 changes
     * its text.
     */
    private void modificarDescripcion() {
        if (!conVisible) {
            tvTitulo.setVisibility(View.INVISIBLE);
        } else {
            if (tipSer == 20) {
                tvTitulo.setText(getString(R.string.reportes_flash_ilimitados));
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Default search type. It is kept when the history box is checked, replaced by DOC or NOM
        // when the service box is checked, and replaced by an empty string when neither box is
        // checked.
        String tipBus = "CON";
        switch (v.getId()) {
            case R.id.ivCarrito:
                comprarProductos();
                break;

            // With a visible counter, the purchase path runs when the code is "0" or empty, the
            // type is 0, no balance has loaded, or a type 14 balance has both DispDet and DispRes
            // at "0". The cast to SaldoServicio is reached only for type 14, which obtenerDatos
            // loads as a SaldoServicio. Example: type 14 with code "0" gets a zero balance and
            // goes to comprarProductos; type 20 on this path only shows a toast.
            case R.id.btnRptNroDoc:
                if (!conVisible) {
                    abrirActivity(new Intent(getActivity(), BuscarPorDocumentoActivity.class), "");
                } else if (codSer.equals("0") || codSer.equals("")
                        || tipSer == 0 || (objSaldo != null && tipSer == 14 && ((SaldoServicio) objSaldo).getDispDet().equals("0") && ((SaldoServicio) objSaldo).getDispRes().equals("0"))
                        || objSaldo == null) {
                    if (tipSer == 20) {
                        Toast.makeText(getActivity(), "Servicio Invalido",
                                Toast.LENGTH_LONG).show();
                    } else {
                        comprarProductos();
                    }
                } else {
                    if (chkServicio.isChecked()) {
                        tipBus = "DOC";
                    } else if (chkHistorial.isChecked()) {
                    } else {
                        tipBus = "";
                    }


                    abrirActivity(new Intent(getActivity(), BuscarPorDocumentoActivity.class), tipBus);
                }
                break;

            // Same decision as the document button, but it opens BuscarPorEmpresaActivity and the
            // service box sets NOM.
            case R.id.btnRptNomEmp:
                if (!conVisible) {
                    abrirActivity(new Intent(getActivity(), BuscarPorEmpresaActivity.class), "");
                } else if (codSer.equals("0") || codSer.equals("")
                        || tipSer == 0 || (objSaldo != null && tipSer == 14 && ((SaldoServicio) objSaldo).getDispDet().equals("0") && ((SaldoServicio) objSaldo).getDispRes().equals("0"))
                        || objSaldo == null) {
                    if (tipSer == 20) {
                        Toast.makeText(getActivity(), "Servicio Invalido",
                                Toast.LENGTH_LONG).show();
                    } else {
                        comprarProductos();
                    }
                } else {
                    if (chkServicio.isChecked()) {
                        tipBus = "NOM";
                    } else if (chkHistorial.isChecked()) {
                    } else {
                        tipBus = "";
                    }

                    abrirActivity(new Intent(getActivity(), BuscarPorEmpresaActivity.class), tipBus);
                }
                break;

        }
    }

    /**
     * Types 0 and 14 select product type 14 and open the report purchase screen. Types 6 and 10
     * only show a message dialog. Type 20 selects product type 14 and reopens HomeActivity with
     * menuButton 3. Any other type does nothing.
     */
    private void comprarProductos() {
        if (tipSer == 0) {
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
            Intent intent = new Intent(getActivity(), ContainerCompraReportesActivity.class);
            startActivity(intent);
        } else if (tipSer == 6) {
            showMessageDialog(getString(R.string.compra_empresarial));
        } else if (tipSer == 14) {
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
            Intent intent = new Intent(getActivity(), ContainerCompraReportesActivity.class);
            startActivity(intent);
        } else if (tipSer == 10) {
            showMessageDialog(getString(R.string.compra_pro));
        } else if (tipSer == 20) {
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("menuButton", 3);
            getActivity().startActivity(intent);
        }

    }


    private void transformData(ObjetoTiendaResponse objetoTiendaResponse) {

        List<TiendaResponse> tiendaResponses = new ArrayList<>();
        for (int i = 0; i < objetoTiendaResponse.getTarifario().size(); i++) {
            if (objetoTiendaResponse.getTarifario().get(i).getFaTarDes().equalsIgnoreCase("Sentinel Flash Compra Libre")) {
                tiendaResponses.add(objetoTiendaResponse.getTarifario().get(i));

                TiendaSingleton.getInstance().tiendaResponse = objetoTiendaResponse.getTarifario().get(i);
            }

        }

        TiendaSingleton.getInstance().tipoProd = "20";

        TiendaSingleton.getInstance().tiendaResponses = tiendaResponses;

        TiendaSingleton.getInstance().tipoReporteDescripcion = "Recarga Reportes";

    }


    /**
     * Forwards the fragment's arguments, plus the loaded balance under "contador". With conVisible
     * false no load has run, so the search screen receives null there.
     */
    private void abrirActivity(Intent intent, String tipBus) {
        intent.putExtra("busqueda", busqueda);
        intent.putExtra("contador", objSaldo);
        intent.putExtra("tipSer", tipSer);
        intent.putExtra("codSer", codSer);
        intent.putExtra("tipBus", tipBus);
        intent.putExtra("sabio", sabio);
        intent.putExtra("conVisible", conVisible);
        intent.putExtra("codSerConsulta", codSerConsulta);
        startActivity(intent);
    }

    /**
     * Keeps at most one box checked. Unchecking the other box fires this method again with
     * isChecked false, which changes nothing, so the calls do not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chkServicio:
                if (isChecked) {
                    chkHistorial.setChecked(false);
                }
                break;
            case R.id.chkHistorial:
                if (isChecked) {
                    chkServicio.setChecked(false);
                }
                break;
        }
    }

    /**
     * Types 0, 14 and 20 request the personal service balance; every other type requests
     * enterprise service data. Both success paths store objSaldo, refresh the counters, attach the
     * report buttons and hide the overlay.
     */
    private void obtenerDatos() {
        if (!conVisible) {
            contadorServicio.ocultarContador();
        } else if (tipSer == 0 || tipSer == 14 || tipSer == 20) {

            // Type 20 ignores the argument's code and asks the hosting HomeActivity for its
            // current service number, so this type needs a HomeActivity host.
            String codSerTemp = codSer;
            if (tipSer == 20) {
                codSerTemp = ((HomeActivity) getActivity()).obtenerServicio().getNroServicio();
            }


            // A code of "0" means no service to query. A zero balance is built locally, no request
            // is sent, and the buttons are wired at once.
            if (codSerTemp.equalsIgnoreCase("0")) {
                btnRptNomEmp.setOnClickListener(this);
                btnRptNroDoc.setOnClickListener(this);

                SaldoServicio saldoServicio = new SaldoServicio("0", "0");
                objSaldo = saldoServicio;

                contadorServicio.actualizarContadores(tipSer, saldoServicio);

                rl1Progress.setVisibility(View.GONE);
                // The host activity receives the same balance so other screens hosted by it can
                // read it.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setSaldoServicio(new SaldoServicio("0", "0"));
                }
            } else {
                dataManager.obtenerDatosServicio(codSerTemp, new DataCallback<SaldoServicio>() {
                    @Override
                    public void onSuccess(SaldoServicio saldoServicio) {
                        objSaldo = saldoServicio;

                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).setSaldoServicio(saldoServicio);
                        }
                        contadorServicio.actualizarContadores(tipSer, objSaldo);
                        btnRptNomEmp.setOnClickListener(TabBusquedaFragment.this);
                        btnRptNroDoc.setOnClickListener(TabBusquedaFragment.this);
                        rl1Progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        Util.showToast(getActivity(), message);
                        rl1Progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onErrorWs(String message) {
                        // Only code "99" opens the API error dialog here; any other code just
                        // hides the overlay.
                        if (message.equals("99"))
                            showApiErrorDialog(message, true);
                        rl1Progress.setVisibility(View.GONE);
                    }
                });
            }

        } else {
            // Every type other than 0, 14 or 20 asks for the enterprise service data using the
            // argument's codSer.
            dataManager.obtenerDatosServicioEmp(tipSer, codSer, new DataCallback<SDTDatosservicio>() {
                @Override
                public void onSuccess(SDTDatosservicio response) {
                    objSaldo = response;

                    contadorServicio.actualizarContadores(tipSer, objSaldo);
                    btnRptNomEmp.setOnClickListener(TabBusquedaFragment.this);
                    btnRptNroDoc.setOnClickListener(TabBusquedaFragment.this);
                    rl1Progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(String message) {
                    Util.showToast(getActivity(), message);
                    rl1Progress.setVisibility(View.GONE);
                }

                @Override
                public void onErrorWs(String message) {
                    // Unlike the balance request, every enterprise error code opens the dialog,
                    // with true passed only for "99".
                    if (message.equals("99"))
                        showApiErrorDialog(message, true);
                    else
                        showApiErrorDialog(message, false);
                    rl1Progress.setVisibility(View.GONE);
                }
            });
        }
    }
}
