/*
 * Loads and shows the debt detail of the month selected in PymeSingleton: SBS debts, credit lines
 * and overdue debts, each in its own section with a list and totals. semaforoUpdated is the entry
 * point; it runs once when the view is built and again whenever the activity reports a month
 * change. It sends one request through DataManager, and a successful reply goes to configureView,
 * which refills the three lists, sets each section's visibility, rebuilds the adapters and writes
 * the totals. A failed request closes the hosting activity.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Vencido;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.model.data.api.response.reporte.LineaDeCredito;
import com.obnotia.misentinel.model.data.api.response.reporte.SbsMicrofinanza;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter.DeudaSBSAdapter;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter.DeudaVencidaAdapter;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter.LineaCredAdapter;
import com.obnotia.misentinel.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FastConsultaFragment extends BaseLoadFragment {

    RecyclerView recycler_deuda_sbs, recycler_linea_credito, recycler_deudas_vencidas;
    TextView total_deuda_sbs;
    RelativeLayout rl_deuda_sbs;
    /**
     * Shared state read on each load: the month list, the selected index, and the document type,
     * document number and servicio value sent in the request.
     */
    PymeSingleton pymeSingleton;

    //linea credito
    TextView tv_sum_linea_aprobada, tv_sum_linea_utilizada, tv_sum_porcentaje, tv_date_update_sbs, tv_date_update_linea, tv_date_update_vencidas;

    TextView tv_linea_utilizada;
    RelativeLayout rl_lineas_credito, rl_deudas_vencidas;

    //Vencidas
    TextView tv_sum_vencidas;

    //Listas
    List<SbsMicrofinanza> list_sbs;
    List<LineaDeCredito> list_linea_credito;
    List<Vencido> list_deudas_vencidas;

    //Adapter
    DeudaSBSAdapter adapterDeudaSBS;
    LineaCredAdapter adapterLineaCred;
    DeudaVencidaAdapter adapterDeudaVencida;

    public FastConsultaFragment() {
        // Required empty public constructor
    }

    public static FastConsultaFragment newInstance() {
        FastConsultaFragment fragment = new FastConsultaFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast_consulta, container, false);
        // Fetched before semaforoUpdated runs below, since that method reads every request field
        // from it.
        pymeSingleton = PymeSingleton.getInstance();


        //Deuda SBS
        recycler_deuda_sbs = view.findViewById(R.id.recycler_deuda_sbs);
        recycler_linea_credito = view.findViewById(R.id.recycler_linea_credito);
        recycler_deudas_vencidas = view.findViewById(R.id.recycler_deudas_vencidas);

        total_deuda_sbs = view.findViewById(R.id.total_deuda_sbs);
        rl_deuda_sbs = view.findViewById(R.id.rl_deuda_sbs);

        tv_sum_linea_aprobada = view.findViewById(R.id.tv_sum_linea_aprobada);
        tv_sum_linea_utilizada = view.findViewById(R.id.tv_sum_linea_utilizada);
        tv_sum_porcentaje = view.findViewById(R.id.tv_sum_porcentaje);

        rl_lineas_credito = view.findViewById(R.id.rl_lineas_credito);
        rl_deudas_vencidas = view.findViewById(R.id.rl_deudas_vencidas);

        tv_sum_vencidas = view.findViewById(R.id.tv_sum_vencidas);
        tv_date_update_sbs = view.findViewById(R.id.tv_date_update_sbs);

        tv_date_update_linea = view.findViewById(R.id.tv_date_update_linea);
        tv_date_update_vencidas = view.findViewById(R.id.tv_date_update_vencidas);

        tv_linea_utilizada = view.findViewById(R.id.tv_linea_utilizada);


        // The three lists are created once per view, then cleared and refilled in place by
        // configureView; the adapters are built over these same instances.
        list_sbs = new ArrayList<>();
        list_linea_credito = new ArrayList<>();
        list_deudas_vencidas = new ArrayList<>();

        // First load; it runs after every view is bound because the success callback writes into
        // them.
        semaforoUpdated();

        return view;
    }

    /**
     * Adds up the saldoDeuda strings of every item and returns the total formatted. A value that
     * does not parse is logged and skipped, e.g. "100.5", "abc" and "20" give 120.5 before
     * formatting. An empty list gives 0.
     */
    private String sumTotal(List<SbsMicrofinanza> list) {
        double SaldoDeuda = 0;


        for (SbsMicrofinanza sbs : list) {
            try {
                SaldoDeuda += Double.parseDouble(sbs.getSaldoDeuda());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String SaldoDeudaStr = Util.decimalFormatFromDouble(SaldoDeuda);
        return SaldoDeudaStr;
    }

    // El último elemento de la lista trae los totales
    private void sumTotalLinea(List<LineaDeCredito> list) {
        // An empty list returns at once and leaves the three total views as they were.
        if (list.isEmpty()) return;
        LineaDeCredito sumTotal = list.get(list.size() - 1);
        tv_sum_linea_aprobada.setText(sumTotal.getLinCred());
        tv_sum_linea_utilizada.setText(sumTotal.getLinUtil());
        // The used-line fields are hidden when the value is empty and shown again when a later
        // month has a value.
        if (sumTotal.getLinUtil().isEmpty() || sumTotal.getLinUtil().equals("")) {
            tv_sum_linea_utilizada.setVisibility(View.GONE);
            tv_linea_utilizada.setVisibility(View.GONE);
        } else {
            tv_sum_linea_utilizada.setVisibility(View.VISIBLE);
            tv_linea_utilizada.setVisibility(View.VISIBLE);
        }
        // The percentage is shown as the API sends it; nothing is calculated here.
        tv_sum_porcentaje.setText(sumTotal.getPorcLinUti());
    }

    /**
     * Uses the same parse-and-skip sum as sumTotal, over saldoDeuda values of the overdue items,
     * and shows the result in tv_sum_vencidas.
     */
    private void sumTotalVencida(List<Vencido> list) {
        double SaldoDeudaVen = 0.0;


        for (Vencido vencido : list) {
            try {
                SaldoDeudaVen += Double.parseDouble(vencido.getSaldoDeudaVen());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String SaldoDeudaVenStr = Util.decimalFormatFromDouble(SaldoDeudaVen);
        tv_sum_vencidas.setText(SaldoDeudaVenStr);

        // This hides the section after configureView made it visible, so a month whose overdue
        // amounts add up to exactly 0, which includes an empty list, shows no overdue section.
        // This call must therefore come after that visibility change.
        if (SaldoDeudaVen == 0.0) rl_deudas_vencidas.setVisibility(View.GONE);

    }

    public void semaforoUpdated() {
        Log.e("Mes", "Mes: " + pymeSingleton.currentMonth);
        // The request date is the raw "yyyy-MM-dd" string of the selected month; the index must
        // lie within the list, or get throws.
        String fecha = pymeSingleton.list.get(pymeSingleton.currentMonth).getAnio();

        String tDocApi = pymeSingleton.tipoDocConsultado;
        String nroDoc = pymeSingleton.nroDocConsultado;

        // The dialog is shown before the request and hidden in each of the three callbacks.
        showProgressDialog("Cargando...");

        DataManager dataManager = new DataManager(getActivity());
        dataManager.obtenerDetalleDeuda(14, String.valueOf(pymeSingleton.servicio),
                tDocApi, nroDoc, "D", fecha, new DataCallback<DetalleDeuda>() {
                    @Override
                    public void onErrorWs(String message) {
                        // Either failure callback finishes the whole hosting activity, not just
                        // this page; the null check covers a fragment that is already detached
                        // when the reply arrives.
                        if (getActivity() != null) getActivity().finish();
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(DetalleDeuda detalleDeuda) {
                        configureView(detalleDeuda);
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String message) {
                        if (getActivity() != null) getActivity().finish();
                        hideProgressDialog();
                    }
                });
    }

    /**
     * For each of the three response parts, a non-null list replaces the stored items and shows
     * the section with its update date, and null hides the section. The three RecyclerViews then
     * get new adapters and layout managers, and the totals are recomputed.
     */
    private void configureView(DetalleDeuda detalleDeuda) {
        // The input pattern parses the API dates; the output is fixed to Spanish, so the month
        // name reads the same whatever the device locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("d 'de' MMMM 'de' yyyy", new Locale("es", "ES"));

        if (detalleDeuda.getInfoSbs() != null) {
            list_sbs.clear();
            list_sbs.addAll(detalleDeuda.getInfoSbs());
            rl_deuda_sbs.setVisibility(View.VISIBLE);
            try {
                // The SBS date comes from the first item of the response, and an empty SBS list
                // leaves it blank; the other sections use the selected month date, e.g. "2023-11-01"
                // becomes "1 de noviembre de 2023".
                String outputDate = outputFormat.format(inputFormat.parse(detalleDeuda.getInfoSbs().get(0).getFechaReporte()));
                tv_date_update_sbs.setText("*Información actualizada al " + outputDate);
            } catch (ParseException | IndexOutOfBoundsException e) {
                tv_date_update_sbs.setText("");
            }

        } else rl_deuda_sbs.setVisibility(View.GONE);

        if (detalleDeuda.getLineaDeCreditos() != null) {
            list_linea_credito.clear();
            list_linea_credito.addAll(detalleDeuda.getLineaDeCreditos());
            rl_lineas_credito.setVisibility(View.VISIBLE);
            //fecha
            try {
                // The credit-line and overdue sections show the selected month's date rather than
                // a date from the response; if it fails to parse, the label is blank.
                String outputDate = outputFormat.format(inputFormat.parse(pymeSingleton.list.get(pymeSingleton.currentMonth).getAnio()));
                tv_date_update_linea.setText("*Información actualizada al " + outputDate);
            } catch (ParseException e) {
                tv_date_update_linea.setText("");
            }
        } else rl_lineas_credito.setVisibility(View.GONE);
        if (detalleDeuda.getVencidos() != null) {
            list_deudas_vencidas.clear();
            list_deudas_vencidas.addAll(detalleDeuda.getVencidos());
            rl_deudas_vencidas.setVisibility(View.VISIBLE);
            try {
                String outputDate = outputFormat.format(inputFormat.parse(pymeSingleton.list.get(pymeSingleton.currentMonth).getAnio()));
                tv_date_update_vencidas.setText("*Información actualizada al " + outputDate);
            } catch (ParseException e) {
                tv_date_update_vencidas.setText("");
            }
        } else rl_deudas_vencidas.setVisibility(View.GONE);


        //Deuda SBS
        adapterDeudaSBS = new DeudaSBSAdapter(list_sbs);
        // Each call replaces the layout manager and the adapter, so every month change starts each
        // list from a fresh adapter over the refilled list.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recycler_deuda_sbs.setLayoutManager(lm);
        recycler_deuda_sbs.setAdapter(adapterDeudaSBS);

        String sumTotal = sumTotal(list_sbs);
        total_deuda_sbs.setText(sumTotal);

        //Linea credito
        adapterLineaCred = new LineaCredAdapter(list_linea_credito);
        LinearLayoutManager lm2 = new LinearLayoutManager(getContext());
        recycler_linea_credito.setLayoutManager(lm2);
        recycler_linea_credito.setAdapter(adapterLineaCred);

        //Vencidas
        adapterDeudaVencida = new DeudaVencidaAdapter(list_deudas_vencidas);
        LinearLayoutManager lm3 = new LinearLayoutManager(getContext());
        recycler_deudas_vencidas.setLayoutManager(lm3);
        recycler_deudas_vencidas.setAdapter(adapterDeudaVencida);
        //Total
        sumTotalLinea(list_linea_credito);
        sumTotalVencida(list_deudas_vencidas);

    }

}
