/*
 * Shows the free-tier debt report for one document, taking the document type, number and query
 * parameters from the host activity's intent in onCreate. After the layout is inflated,
 * obtenerReporte fetches the report and fills the name header. The report's process date is then
 * passed to obtenerDatos, which fetches the debt detail for that date and hands it to mostrarDatos
 * to fill the SBS and overdue lists. The identifier fields must be set in onCreate before
 * onActivityCreated sends any request. Both premium buttons open the plans screen, and each
 * onResume refreshes the messaging token and logs an analytics event.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.Vencido;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.model.data.api.response.reporte.SbsMicrofinanza;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.adapter.SbsMicrofinanzasAdapter;
import com.obnotia.misentinel.ui.reporte.adapter.VencidosAdapter;
import com.obnotia.misentinel.util.Util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class DetalleDeudasFreemiumFragment extends BaseLoadFragment {

    DataManager dataManager;

    @BindView(R.id.rvDeudasSbs)
    RecyclerView rvDeudasSbs;
    @BindView(R.id.rvVencidos)
    RecyclerView rvVencidos;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dni)
    TextView tv_dni;
    @BindView(R.id.tv_monty_year)
    TextView tv_monty_year;
    @BindView(R.id.btn_see_premium)
    Button btn_see_premium;
    public static DetalleDeudasFreemiumFragment newInstance() {
        return new DetalleDeudasFreemiumFragment();
    }
    @BindView(R.id.btn_see_premium2)
    Button btn_see_premium2;
    /**
     * tipDoc, numDoc, tipCon and codSer are copied from intent extras in onCreate; tipSer defaults
     * to 0 when its extra is absent. The report request and the debt-detail request both use these
     * values unchanged.
     */
    String tipDoc, numDoc, tipCon, fecha,codSer;
    int tipSer;
    @BindView(R.id.img_freemium)
    ImageView imageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent() != null) {
            tipDoc = getActivity().getIntent().getStringExtra("tipDoc");
            numDoc = getActivity().getIntent().getStringExtra("numDoc");
            tipSer = getActivity().getIntent().getIntExtra("tipSer", 0);
            codSer = getActivity().getIntent().getStringExtra("codSer");
            tipCon = getActivity().getIntent().getStringExtra("tipCon");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is inflated here rather than in onCreateView, so the ButterKnife bind and
        // setView must follow it before any bound view is touched.
        View view = inflateView(R.layout.fragment_detalle_freemium, (ViewGroup) getView());
        ButterKnife.bind(this, view);
        dataManager = new DataManager(getActivity());

        rvDeudasSbs.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVencidos.setLayoutManager(new LinearLayoutManager(getActivity()));

        setView(view);
        setNombreUser();
        // Starts the request chain: report, then its process date, then the debt detail for that
        // date. The document label below is set immediately and does not wait for these responses.
        obtenerReporte();

        // A document type of "R" shows the RUC label and the company icon; any other value shows
        // the DNI label and the person icon.
        if(tipDoc.equals("R")){
            tv_dni.setText("RUC: "+numDoc);
            imageView.setImageResource(R.drawable.ic_empresa);

        }else{
            tv_dni.setText("DNI: "+numDoc);
            imageView.setImageResource(R.drawable.ic_user_person);
        }
        btn_see_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremiumPlans();
            }
        });
        btn_see_premium2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremiumPlans();
            }
        });
    }
    /**
     * Finishing the host removes it from the back stack, so pressing Back on the plans screen does
     * not return to this report.
     */
    private void goToPremiumPlans() {
        startActivity(new Intent(getActivity(), PlanesPremiumActivity.class));
        getActivity().finish();
    }
    private void setNombreUser() {
        User user = dataManager.obtenerDatosUsuario();

        String nombreCompleto = user.getNombres() + " " + user.getUsuApePat();

        String[] palabras = nombreCompleto.split(" ");
        StringBuilder nombreCapitalizado = new StringBuilder();


        for (String palabra : palabras) {
            if (palabra.length() > 0) {
                nombreCapitalizado.append(palabra.substring(0, 1).toUpperCase())
                        .append(palabra.substring(1).toLowerCase()).append(" ");
            }
        }
    }

    /**
     * Sets the month and year header from the same date string that keys the request, so the
     * header always names the period the lists come from.
     */
    public void obtenerDatos(String fechaProceso) {
        tv_monty_year.setText(obtenerMesYAnioEnEspanol(fechaProceso));
        dataManager.obtenerDetalleDeuda(tipSer, codSer, tipDoc, numDoc, tipCon, fechaProceso, new DataCallback<DetalleDeuda>() {

            @Override
            public void onErrorWs(String msgError) {
                // A web-service error goes to the API error dialog and does not call
                // setContentShown, unlike the generic error path below, which reveals the content
                // first.
                showApiErrorDialog(msgError, true);
            }

            @Override
            public void onSuccess(DetalleDeuda detalleDeuda) {

                setContentShown(true);
                mostrarDatos(detalleDeuda);
            }

            @Override
            public void onError(String error) {
                setContentShown(true);
                showMessageDialog(error);
            }
        });
    }
    public void obtenerReporte() {
        dataManager.obtenerReporte(tipSer, codSer, tipDoc, numDoc, tipCon, new DataCallback<Reporte>() {

            @Override
            public void onErrorWs(String msgError) {
                showMessageDialog(msgError);
            }

            @Override
            public void onSuccess(Reporte reporte) {
                // The process date is read from the report's holder data and becomes the only link
                // between the two requests; the debt detail is never requested without a report.
                String valorFecha = reporte.getInfoTitular().getSDTCPTMS().getFechaProceso();
                obtenerDatos(valorFecha);
                // For a RUC, the single business-name field is capitalised; otherwise the given
                // name and the two surnames are capitalised separately and joined with spaces.
                if (tipDoc.equals("R")) {

                    String userNombre = reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc();
                    tv_name.setText(Util.PrimeraEnMayus(userNombre));

                } else {

                    String nombre = reporte.getInfoTitular().getSDTCPTMS().getNombre();
                    String apellido = reporte.getInfoTitular().getSDTCPTMS().getApePaterno()+" "+reporte.getInfoTitular().getSDTCPTMS().getApeMaterno();
                    tv_name.setText(Util.PrimeraEnMayus(nombre)+" "+Util.PrimeraEnMayus(apellido));

                }
            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
            }
        });
    }

    public void mostrarDatos(DetalleDeuda detalleDeuda) {

        // Entries with entity rating 77 are dropped from the list
        if (detalleDeuda.getInfoSbs() != null) {

            // The loop runs from the last index down, so removing entry i never shifts an entry
            // that has not been checked yet. With five entries where index 3 is rated 77, only
            // index 4 moves down, and it has already been visited.
            for (int i = detalleDeuda.getInfoSbs().size() - 1; i >= 0; i--) {
                if (detalleDeuda.getInfoSbs().get(i).getCalifEnt() != 77) {
                    double total = Double.parseDouble(detalleDeuda.getInfoSbs().get(i).getSaldoDeuda());
                } else {
                    detalleDeuda.getInfoSbs().remove(i);
                }
            }
        }

        if (detalleDeuda.getVencidos() != null) {
            for (Vencido vencido : detalleDeuda.getVencidos()) {
                double total = Double.parseDouble(vencido.getSaldoDeudaVen());
            }
        }

        if (detalleDeuda.getInfoSbs() != null) {


            // The sort runs in place on the response's own list after filtering, using the
            // elements' natural ordering, so the adapter receives the filtered, ordered list.
            Collections.sort(detalleDeuda.getInfoSbs());
            rvDeudasSbs.setAdapter(new SbsMicrofinanzasAdapter(detalleDeuda.getInfoSbs()));
        }

        // This adapter is attached even when the overdue list is null, whereas the SBS adapter
        // above is only set when its list exists.
        rvVencidos.setAdapter(new VencidosAdapter(detalleDeuda.getVencidos()));

    }



    /**
     * Converts year-month-day text into the Spanish month name followed by the four-digit year.
     * Text that cannot be parsed returns the fixed invalid-date label instead of throwing.
     */
    private String obtenerMesYAnioEnEspanol(String fecha) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(fecha);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", new DateFormatSymbols(new Locale("es", "ES")));
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String month = monthFormat.format(date);
            String year = yearFormat.format(date);
            // The first letter is upper-cased and the rest lower-cased, so the lower-case Spanish
            // month name is displayed with a leading capital.
            String capitalizedMonth = month.substring(0, 1).toUpperCase() + month.substring(1).toLowerCase();
            return capitalizedMonth + " " + year;
        } catch (ParseException e) {
            e.printStackTrace();
            return "Fecha no válida";
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // The current messaging token is fetched on every resume and passed to a newly created
        // FirebaseServicesToken, which handles it through its onNewToken.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                FirebaseServicesToken service = new FirebaseServicesToken();
                service.onNewToken(token);
            }
        });

        // Each resume logs one report-view event, with the platform as its only parameter.
        Bundle bundle = new Bundle();
        bundle.putString("Plataforma", "Android");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("VerReportePersonal",bundle);
    }






}
