package com.obnotia.misentinel.ui.reporte.busqueda;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.historial.ItemHistory;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogErrorClass;

import java.util.ArrayList;

public class TabNewHistorialFragment extends BaseLoadFragment {

    private RecyclerView rvHistorial;
    private TextView tvMensaje;
    /**
     * Full unfiltered history from the last successful load; while it is null, mostrarDatos
     * renders nothing.
     */
    ArrayList<ItemHistory> completedData;
    private TextView tvRecientes;
    private TextView tvTodos;
    private RelativeLayout rlRecientes;
    private RelativeLayout rlTodos;
    private RelativeLayout rlfilters;
    private LinearLayout llRecientes;
    private LinearLayout llTodos;
    private LinearLayout llchecksperson;
    private LinearLayout llchecksreports;
    private View view;
    private DataManager dataManager;
    private PreferencesHelper.Session prefSession;
    Button btnfilter, btnclean, btnsetFilters;
    ImageView btnHideFilter, btnHideFilter2, icon_section_report, icon_section_person;
    Servicio servicio;
    private boolean filtrandoRecientes = true; // Empezamos filtrando "recientes"
    CheckBox check_detallado, check_resumido, check_personas, check_empresas;
    /**
     * Balance of the first service, stored before the history request is made so the adapter
     * receives it together with servicio.
     */
    private SaldoServicio saldoServicio;
    /**
     * Filter flags copied from the four checkboxes; within each pair, all false lets every entry
     * through.
     */
    private boolean showReportesDetallados;
    private boolean showReportesResumidos;

    private boolean showReportesPersonas;
    private boolean showReportesEmpresas;

    /**
     * Collapse state of each checkbox section: true means its checkboxes are hidden and the
     * chevron points down.
     */
    private boolean showingChecksPerson = false;
    private boolean showingChecksReports = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view = inflateView(R.layout.fragment_tab_new_historial, (ViewGroup) getView());
        setView(view);
        prefSession = new PreferencesHelper.Session(getContext());
        llRecientes = (LinearLayout) view.findViewById(R.id.llRecientes);
        llTodos = (LinearLayout) view.findViewById(R.id.llTodos);
        tvRecientes = (TextView) view.findViewById(R.id.tvRecientes);
        tvTodos = (TextView) view.findViewById(R.id.tvTodos);
        rlRecientes = (RelativeLayout) view.findViewById(R.id.rlRecientes);
        rlTodos = (RelativeLayout) view.findViewById(R.id.rlTodos);
        rlfilters = (RelativeLayout) view.findViewById(R.id.rlfilters);
        btnfilter = (Button) view.findViewById(R.id.btnfilter);
        btnHideFilter = (ImageView) view.findViewById(R.id.btnHideFilter);
        btnHideFilter2 = (ImageView) view.findViewById(R.id.btnHideFilter2);
        icon_section_report = view.findViewById(R.id.icon_section_report);
        btnsetFilters = (Button) view.findViewById(R.id.btnsetFilters);
        btnclean = (Button) view.findViewById(R.id.btnclean);
        check_detallado = (CheckBox) view.findViewById(R.id.check_detallado);
        check_resumido = (CheckBox) view.findViewById(R.id.check_resumido);
        check_personas = (CheckBox) view.findViewById(R.id.check_personas);
        check_empresas = (CheckBox) view.findViewById(R.id.check_empresas);
        icon_section_person = view.findViewById(R.id.icon_section_person);
        llchecksperson = (LinearLayout) view.findViewById(R.id.llchecksperson);
        llchecksreports = (LinearLayout) view.findViewById(R.id.llchecksreports);

        // Tapping a section header toggles its checkboxes between hidden and shown; their checked
        // states are kept while hidden.
        llchecksperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showingChecksPerson = !showingChecksPerson;
                if (showingChecksPerson) {
                    check_personas.setVisibility(View.GONE);
                    check_empresas.setVisibility(View.GONE);
                    icon_section_person.setImageDrawable(
                            ContextCompat.getDrawable(getContext(),
                                    R.drawable.chevron_down_svg));
                } else {
                    check_personas.setVisibility(View.VISIBLE);
                    check_empresas.setVisibility(View.VISIBLE);
                    icon_section_person.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.chevron_up));
                }
            }
        });

        llchecksreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showingChecksReports = !showingChecksReports;
                if (showingChecksReports) {
                    check_resumido.setVisibility(View.GONE);
                    check_detallado.setVisibility(View.GONE);
                    icon_section_report.setImageDrawable(
                            ContextCompat.getDrawable(getContext(),
                                    R.drawable.chevron_down_svg));
                } else {
                    check_resumido.setVisibility(View.VISIBLE);
                    check_detallado.setVisibility(View.VISIBLE);
                    icon_section_report.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.chevron_up));
                }
            }
        });

        Typeface font_bold = ResourcesCompat.getFont(getContext(), R.font.roboto_bold);
        Typeface font_regular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

        // Initial state: filter panel hidden, Recientes tab highlighted, and the apply button
        // disabled because no flag is set yet.
        rlfilters.setVisibility(View.GONE);
        tvTodos.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_unselected_text));
        tvRecientes.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_selected_text));
        actualizarBotonFiltros();
        rlTodos.setVisibility(View.INVISIBLE);
        rlRecientes.setVisibility(View.VISIBLE);
        tvTodos.setTypeface(font_regular);
        tvRecientes.setTypeface(font_bold);

        llRecientes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTodos.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_unselected_text));
                tvRecientes.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.blue_selected_text));
                rlTodos.setVisibility(View.INVISIBLE);
                rlRecientes.setVisibility(View.VISIBLE);
                tvTodos.setTypeface(font_regular);
                tvRecientes.setTypeface(font_bold);
                // Picking a tab only switches filtrandoRecientes; clearFilters then resets every
                // checkbox and re-renders completedData under the new tab.
                if (!filtrandoRecientes) {
                    filtrandoRecientes = true;
                }
                clearFilters();
            }
        });

        llTodos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTodos.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_selected_text));
                tvRecientes.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.gray_unselected_text));
                rlTodos.setVisibility(View.VISIBLE);
                rlRecientes.setVisibility(View.INVISIBLE);
                tvTodos.setTypeface(font_bold);
                tvRecientes.setTypeface(font_regular);
                if (filtrandoRecientes) {
                    filtrandoRecientes = false;
                }
                clearFilters();
            }
        });

        // Only shows the panel; the list changes when btnsetFilters or btnclean is pressed.
        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlfilters.setVisibility(View.VISIBLE);
            }
        });

        btnHideFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlfilters.setVisibility(View.GONE);
            }
        });
        btnHideFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlfilters.setVisibility(View.GONE);
            }
        });
        btnclean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilters();
            }
        });
        btnsetFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // completedData is null until the first history load succeeds; applying before
                // then leaves the list as it is.
                mostrarDatos(completedData);
                rlfilters.setVisibility(View.GONE);
            }
        });
        // Each checkbox handler copies its checked state into a flag and refreshes the apply
        // button, without re-rendering the list.
        check_detallado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_detallado.isChecked()) {
                    showReportesDetallados = true;
                } else {
                    showReportesDetallados = false;
                }
                actualizarBotonFiltros();
            }
        });
        check_resumido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_resumido.isChecked()) {
                    showReportesResumidos = true;
                } else {
                    showReportesResumidos = false;
                }
                actualizarBotonFiltros();
            }
        });
        check_empresas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_empresas.isChecked()) {
                    showReportesEmpresas = true;
                } else {
                    showReportesEmpresas = false;
                }
                actualizarBotonFiltros();
            }
        });
        check_personas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_personas.isChecked()) {
                    showReportesPersonas = true;
                } else {
                    showReportesPersonas = false;
                }
                actualizarBotonFiltros();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because loading runs in onResume, the whole service, balance and history chain repeats
        // every time the fragment resumes.
        iniciar();
    }

    /**
     * Resets checkboxes and flags, disables the apply button, hides the panel and re-renders the
     * stored history, after which only the tab filter still applies.
     */
    private void clearFilters() {
        check_detallado.setChecked(false);
        check_resumido.setChecked(false);
        check_personas.setChecked(false);
        check_empresas.setChecked(false);
        showReportesPersonas = false;
        showReportesDetallados = false;
        showReportesEmpresas = false;
        showReportesResumidos = false;
        btnsetFilters.setEnabled(false);
        rlfilters.setVisibility(View.GONE);
        mostrarDatos(completedData);
    }

    /**
     * Enables the apply button when at least one filter flag is set and colors its text white when
     * enabled, gray otherwise.
     */
    private void actualizarBotonFiltros() {
        // Habilitar el botón si alguna casilla está seleccionada
        btnsetFilters.setEnabled(showReportesDetallados
                || showReportesResumidos
                || showReportesPersonas
                || showReportesEmpresas);
        String hexColor = "#828588";
        int color = Color.parseColor(hexColor);
        if (btnsetFilters.isEnabled()) {
            btnsetFilters.setTextColor(Color.WHITE);
        } else {
            btnsetFilters.setTextColor(color);
        }
    }

    /**
     * Builds a new list of the entries that pass the tab, personas/empresas and report-type
     * checks; the input list is left as it is.
     */
    private ArrayList<ItemHistory> filtrarItems(ArrayList<ItemHistory> items) {
        ArrayList<ItemHistory> filteredItems = new ArrayList<>();
        for (ItemHistory item : items) {
            boolean cumpleFiltros = false;
            // Validación para mostrar solo los reportes que son reciente o todos.
            boolean estadoReporte = !filtrandoRecientes || item.getFlagReciente().equals("S");
            // Validación para mostrar solo los que tienen el tipo de estado que el usuario eligio.
            if ((!showReportesPersonas || item.getFlagPersona().equals("S") || showReportesEmpresas)
                    && (!showReportesEmpresas || item.getFlagPersona().equals("N")
                    || showReportesPersonas)) {
                // Each pair passes everything when none or both of its checkboxes are set. With
                // only personas set, an entry with flagPersona "N" gives !true, false and false,
                // so the first clause is false and cumpleFiltros stays false. With only empresas
                // set, only "N" entries pass.
                cumpleFiltros = estadoReporte;
            }
            // Validación para mostrar solo los reportes que tienen el tipo de reporte (Detallado o
            // resumido).
            if ((showReportesDetallados && showReportesResumidos) || (
                    !showReportesDetallados || item.getTipoReporte().equals(
                            "D")) && (
                    !showReportesResumidos || item.getTipoReporte().equals(
                            "R"))) {
                // El tipo de reporte cumple; se mantiene el resultado anterior
            } else {
                // With only detallado set, entries must have tipoReporte "D"; with only resumido,
                // "R"; with none or both, all pass. Failing here overrides a pass from the earlier
                // checks.
                cumpleFiltros = false;
            }
            // Agregar el elemento a la lista filtrada si cumple todos los filtros
            if (cumpleFiltros) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    /**
     * Re-binds the list and message views and starts the request chain; a new layout manager is
     * set on every call.
     */
    public void iniciar() {
        rvHistorial = (RecyclerView) view.findViewById(R.id.rvHistorial);
        rvHistorial.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvMensaje = (TextView) view.findViewById(R.id.tvMensaje);

        obtenerServicios();
    }

    /**
     * First step of the chain. Both error callbacks only show CustomDialogErrorClass without
     * revealing content, so the chain stops there.
     */
    private void obtenerServicios() {
        dataManager.obtenerServicios(new DataCallback<ArrayList<Servicio>>() {
            @Override
            public void onSuccess(ArrayList<Servicio> data) {
                // Only the first service is used. An empty list stops the chain here.
                if (data.isEmpty()) {
                    setContentShown(true);
                    return;
                }
                servicio = data.get(0);
                obtenerDatosServicio(servicio.getNroServicio());
            }

            @Override
            public void onError(String message) {
                CustomDialogErrorClass errormsg = new CustomDialogErrorClass(getActivity());
                errormsg.show();
            }

            @Override
            public void onErrorWs(String codeError) {
                CustomDialogErrorClass errormsg = new CustomDialogErrorClass(getActivity());
                errormsg.show();
            }
        });
    }

    /**
     * Last step of the chain. The progress dialog is hidden in every callback, but a null list
     * leaves completedData and the shown list unchanged.
     */
    private void obtenerDatos() {
        showProgressDialog("Cargando...");
        dataManager.obtenerNewHistorial(new DataCallback<ArrayList<ItemHistory>>() {
            @Override
            public void onSuccess(ArrayList<ItemHistory> data) {
                if (data != null) {
                    setContentShown(true);
                    // Stored before rendering so that later tab or filter actions reuse this list.
                    completedData = data;
                    mostrarDatos(data);
                }
                hideProgressDialog();
            }

            @Override
            public void onError(String response) {
                setContentShown(true);
                Util.showToast(getActivity(), response);
                hideProgressDialog();
            }

            @Override
            public void onErrorWs(String codeError) {
                // Code "99" closes the screen through its dialog; other codes show the content and
                // their message.
                if (codeError.equals("99")) {
                    showApiErrorDialog(codeError, true);
                } else {
                    setContentShown(true);
                    showApiErrorDialog(codeError, false);
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Second step: stores the balance and only then requests the history, so servicio and
     * saldoServicio are both set when the adapter is built. A plain error only shows a toast and
     * ends the chain.
     */
    private void obtenerDatosServicio(String codSer) {
        dataManager.obtenerDatosServicio(codSer, new DataCallback<SaldoServicio>() {
            @Override
            public void onSuccess(SaldoServicio data) {
                saldoServicio = data;
                obtenerDatos();
            }

            @Override
            public void onError(String response) {
                Util.showToast(getActivity(), response);
            }

            @Override
            public void onErrorWs(String codeError) {
                if (codeError.equals("99")) {
                    showApiErrorDialog(codeError, true);
                } else {
                    setContentShown(true);
                    showApiErrorDialog(codeError, false);
                }
            }
        });
    }

    private void mostrarDatos(final ArrayList<ItemHistory> data) {
        if (data == null) {
            return;
        }
        // Filtering works on a fresh copy, so completedData keeps every entry for later
        // re-renders.
        ArrayList<ItemHistory> filteredData = filtrarItems(data);
        ArrayList<ItemHistory> finalItems = new ArrayList<>();
        int i;
        for (i = 0; i < filteredData.size(); i++) {
            // After the filters, entries whose document number equals dataManager.obtenerUsuario()
            // are left out.
            if (!filteredData.get(i).getNumeroDocumento().equals(dataManager.obtenerUsuario())) {
                finalItems.add(filteredData.get(i));
            }
        }
        // The message depends on the final list, so it also appears when filters or the user
        // exclusion remove every entry.
        if (finalItems.isEmpty()) {
            tvMensaje.setVisibility(View.VISIBLE);
        } else {
            tvMensaje.setVisibility(View.GONE);
        }
        // A new adapter is built on every render with the current servicio and saldoServicio.
        NewHistorialAdapter adapter =
                new NewHistorialAdapter(finalItems, dataManager, servicio, saldoServicio,
                        getActivity());
        rvHistorial.setAdapter(adapter);
    }
}
