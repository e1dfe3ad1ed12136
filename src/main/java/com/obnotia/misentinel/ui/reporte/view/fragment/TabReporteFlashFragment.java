/*
 * Shows a quick credit report for one document: the person's or company's identity, the current
 * and earlier traffic-light states, the debt text and the indicators, plus buttons to open a
 * detailed or summary report. The inputs come from the host activity's intent in onCreate.
 * onActivityCreated then inflates and binds the layout and labels the buttons from the
 * SaldoServicio balance. obtenerDatos fetches the Reporte through DataManager and hands it to
 * mostrarDatos, which fills the views and then calls colocarSemaforosMeses to build the monthly
 * list. A button tap records the query type and shows a confirmation dialog; onClickDialogButton
 * then opens ReporteActivity with that type.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.DialogsInterface;
import com.obnotia.misentinel.ui.reporte.ReporteCallback;
import com.obnotia.misentinel.ui.reporte.adapter.IndocadoresAdapter;
import com.obnotia.misentinel.ui.reporte.adapter.SemaforosAdapter;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.dialog.AdquierePremiumDialog;
import com.obnotia.misentinel.ui.widget.CircleImageView;
import com.obnotia.misentinel.util.DownloadImageTask;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;

public class TabReporteFlashFragment extends BaseLoadFragment implements DialogsInterface {

    @BindView(R.id.imgFoto)
    CircleImageView imgFoto;
    @BindView(R.id.tvApellidos)
    TextView tvApellidos;
    @BindView(R.id.tvNombres)
    TextView tvNombres;
    @BindView(R.id.tvFecNac)
    TextView tvFecNac;
    @BindView(R.id.lnlFechaNac)
    LinearLayout lnlFechaNac;
    @BindView(R.id.tvDocumento)
    TextView tvDocumento;
    @BindView(R.id.imgSemActual)
    ImageView imgSemActual;
    @BindView(R.id.tvDeuda)
    TextView tvDeuda;
    @BindView(R.id.ivSem12)
    ImageView ivSem12;
    @BindView(R.id.tvIndicadores)
    TextView tvIndicadores;
    @BindView(R.id.rvIndicadores)
    RecyclerView rvIndicadores;
    @BindView(R.id.rvSemaforos)
    RecyclerView rvSemaforos;

    @BindView(R.id.btnVerRepCompleto)
    Button btnVerRepCompleto;
    @BindView(R.id.btnVerRepSimple)
    Button btnVerRepSimple;
    @BindView(R.id.tvDetallado)
    TextView tvDetallado;
    @BindView(R.id.tvResumido)
    TextView tvResumido;
    Unbinder unbinder;


    DataManager dataManager;

    /**
     * Last report passed to mostrarDatos.
     */
    private Reporte reporte;
    /**
     * Host activity when it implements ReporteCallback, otherwise null; set in onAttach and
     * cleared in onDestroy.
     */
    ReporteCallback callback;

    String tipDoc, numDoc, tipCon, codSer, codSerConsulta;
    /**
     * Service type from the intent, 0 when absent; colocarSemaforosMeses uses 0 to choose the
     * premium dialog over opening the store.
     */
    int tipSer;
    /**
     * nombre and documento are filled by mostrarDatos and passed to SemaforosAdapter;
     * tipo_consulta is "D" or "R", set by onViewClicked before the confirmation dialog appears.
     */
    private String nombre, documento,tipo_consulta;
    private SaldoServicio objSaldoServicio;

    /**
     * The arguments bundle stays empty because every input is read from the activity's intent in
     * onCreate.
     */
    public static TabReporteFlashFragment newInstance() {
        Bundle args = new Bundle();
        TabReporteFlashFragment fragment = new TabReporteFlashFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement ReporteCallback leaves callback null, so the indicator
        // updates in mostrarDatos are skipped.
        if (context instanceof ReporteCallback) {
            callback = (ReporteCallback) context;
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tipCon is fixed to "F" whatever the intent holds. objSaldoServicio must be present,
        // because mostrarBotones and onViewClicked call methods on it.
        if (getActivity().getIntent() != null) {
            tipDoc =getActivity().getIntent().getStringExtra("tipDoc");
            numDoc = getActivity().getIntent().getStringExtra("numDoc");
            tipSer = getActivity().getIntent().getIntExtra("tipSer", 0);
            codSer = getActivity().getIntent().getStringExtra("codSer");
            tipCon="F";
            codSerConsulta = getActivity().getIntent().getStringExtra("codSerConsulta");
            objSaldoServicio=(SaldoServicio) getActivity().getIntent().getSerializableExtra("objeto");
        }
        dataManager = new DataManager(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding has to come before the layout-manager setup and mostrarBotones, since both use
        // the bound views.
        View v = inflateView(R.layout.fragment_rep_tab_reporte_flash, (ViewGroup) getView());
        ButterKnife.bind(this,v);


        rvSemaforos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvIndicadores.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        setView(v);

        mostrarBotones();

        // Each button's colour depends on whether the stored account is premium; a new DataManager
        // is read for each button.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnVerRepCompleto, new DataManager(getContext()).esPremium());
        SentinelUtil.changeColorButtonIsOrNotPremium(btnVerRepSimple, new DataManager(getContext()).esPremium());


    }

    /**
     * Loads the report for the intent's service, document and query type "F", fills the views, and
     * passes the same Reporte to callBack.
     */
    public void obtenerDatos(CallBackReporteDetalladoFragment callBack) {

        DataManager dataManager = new DataManager(getActivity());

        dataManager.obtenerReporte(tipSer, codSer, tipDoc, numDoc, tipCon, new DataCallback<Reporte>() {
            @Override
            public void onErrorWs(String error) {
                showApiErrorDialog(error,true);
            }

            @Override
            public void onSuccess(Reporte reporte) {
                // The request may finish after the fragment has detached, so views are touched
                // only while an activity is present.
                if (getActivity() != null) {
                    setContentShown(true);
                    mostrarDatos(reporte);
                    callBack.objectReporte(reporte);
                }
            }

            @Override
            public void onError(String error) {
                // The loading state ends before the attachment check, but the message is shown
                // only while attached.
                setContentShown(true);
                if (getActivity() != null)
                    showMessageDialog(error);
            }
        });
    }

    public void mostrarDatos(Reporte reporte) {
        this.reporte = reporte;


        // The host gets the indicator list before any view is filled.
        if (callback != null) {
            callback.actualizarIndicadores(reporte.getInfoTitular().getSDTIndicadoresCPT());
        }


        // DATOS
        if (tipDoc.equals("R")) {
            tvFecNac.setVisibility(View.GONE);
            imgFoto.setImageResource(R.drawable.ic_empresa);
            tvNombres.setVisibility(View.GONE);
            tvApellidos.setText(Util.PrimeraEnMayus(reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc()));

            nombre = Util.PrimeraEnMayus(reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc());

            lnlFechaNac.setVisibility(View.GONE);

        } else {

            String nombres = reporte.getInfoTitular().getSDTCPTMS().getNombre();
            String apellidos = reporte.getInfoTitular().getSDTCPTMS().getApePaterno() + " " +
                    reporte.getInfoTitular().getSDTCPTMS().getApeMaterno();

            tvNombres.setText(Util.PrimeraEnMayus(nombres));
            tvApellidos.setText(Util.PrimeraEnMayus(apellidos));

            // Unlike the company case, nombre keeps the raw, uncapitalised text, joined as first
            // names then surnames.
            nombre = nombres + " " + apellidos;

            // The photo URL is lower-cased before the asynchronous download into imgFoto.
            String urlFoto = reporte.getInfoTitular().getURLFoto().toLowerCase();

            new DownloadImageTask(imgFoto).execute(urlFoto);

            lnlFechaNac.setVisibility(View.VISIBLE);

        }

        // documento holds the same text shown in tvDocumento; it is kept for SemaforosAdapter.
        documento = String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc),
                reporte.getInfoTitular().getSDTCPTMS().getNroDocumento());

        tvDocumento.setText(String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc),
                reporte.getInfoTitular().getSDTCPTMS().getNroDocumento()));

        // Colocar Fecha Nacimiento
        if (reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento().length() != 0 &&
                !reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento().equalsIgnoreCase("0000-00-00")) {
            tvFecNac.setText(reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento());
        } else {
            lnlFechaNac.setVisibility(View.GONE);
        }

        // SEMAFORO ACTUAL
        imgSemActual.setImageResource(SentinelUtil.getImgSemaforo(reporte.getInfoTitular().getSDTCPTMS().getSemActual()));
        // The second light comes from getSemMit; the debt text is coloured from the current light,
        // not from this one.
        ivSem12.setImageResource(SentinelUtil.getImgSemaforo(reporte.getInfoTitular().getSDTCPTMS().getSemMit()));

        tvDeuda.setText(reporte.getInfoTitular().getSDTCPTMS().getDscDeuda());
        tvDeuda.setTextColor(SentinelUtil.getTxtColor(getActivity(), reporte.getInfoTitular().getSDTCPTMS().getSemActual()));

        // SEMAFOROS
        colocarSemaforosMeses(reporte.getInfoTitular().getSDTCPTMS().getSemaforos(), reporte.getInfoTitular().getSDTCPTMS().getFechaProceso());

        //INDICADORES
        if (reporte.getInfoTitular().getSDTIndicadoresCPT() != null && !reporte.getInfoTitular().getSDTIndicadoresCPT().isEmpty()) {
            IndocadoresAdapter indocadoresAdapter = new IndocadoresAdapter(reporte.getInfoTitular().getSDTIndicadoresCPT());
            rvIndicadores.setAdapter(indocadoresAdapter);
            indocadoresAdapter.setOnClickListener(new IndocadoresAdapter.RecyclerListener() {
                @Override
                public void onItemClick() {
                    // A tap on an indicator is forwarded to the host.
                    callback.verIndicadores();
                }
            });
        } else {
            // With no indicators, the list is hidden and tvIndicadores is shown in its place.
            rvIndicadores.setVisibility(View.GONE);
            tvIndicadores.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds three entries of {state char, date} for the last three months. Example: fechaHoy
     * 2024-05-15 gives 2024-03-31, 2024-04-30 and, for the third entry, 2024-05-15 itself.
     */
    public void colocarSemaforosMeses(String semaforos, String fechaHoy) {

        // Only the first three characters are read, so a non-empty string needs at least three. An
        // empty one is replaced by grey states.
        if (semaforos.isEmpty()) {
            // Parche para que muestre semáforos grises y no se caiga el app.
            semaforos = "GGGGGGGGGGGG";
        }
        ArrayList<String[]> listInfoSemaforos = new ArrayList<>();
        Calendar calendarHoy = Util.getCalendar(fechaHoy, "yyyy-MM-dd");
        // A second calendar is parsed so that moving it by months leaves calendarHoy unchanged.
        Calendar calendarMenosTresMeses = Util.getCalendar(fechaHoy, "yyyy-MM-dd");
        calendarMenosTresMeses.add(Calendar.MONTH, -2);
        calendarMenosTresMeses.set(Calendar.DAY_OF_MONTH, calendarMenosTresMeses.getActualMaximum(Calendar.DATE));

        String[] infoSemaforos;
        for (int i = 0; i < 3; i++) {
            // Only slots 0 (the state character) and 1 (the date) are filled.
            infoSemaforos = new String[4];
            infoSemaforos[0] = String.valueOf(semaforos.charAt(i));
            infoSemaforos[1] = Util.dateFormat(calendarMenosTresMeses, "yyyy-MM-dd");
            if (i == 2) {
                infoSemaforos[1] = Util.dateFormat(calendarHoy, "yyyy-MM-dd");
            }
            listInfoSemaforos.add(infoSemaforos);
            calendarMenosTresMeses.add(Calendar.MONTH, 1);
            // After the month step, the day is moved to the month's last day, because adding a
            // month to a 31st can fall on the 30th.
            calendarMenosTresMeses.set(Calendar.DAY_OF_MONTH, calendarMenosTresMeses.getActualMaximum(Calendar.DATE));
        }

        // The adapter receives the activity extras, tipCon, this fragment as DialogsInterface, and
        // the names built in mostrarDatos.
        SemaforosAdapter semaforosAdapter = new SemaforosAdapter(listInfoSemaforos, getActivity().getIntent().getExtras(), tipCon, this, nombre, documento, tipSer);
        rvSemaforos.setAdapter(semaforosAdapter);
        semaforosAdapter.setOnClickListener(new SemaforosAdapter.RecyclerListener() {
            @Override
            public void mostrarCompra() {

                // tipSer 0 means the purchase dialog is shown, with its result sent back to this
                // fragment under request code 100.
                if(tipSer==0){
                    AdquierePremiumDialog dialog = (AdquierePremiumDialog) getFragmentManager().findFragmentByTag("AdquierePremiumDialog");
                    dialog = AdquierePremiumDialog.newInstance();
                    dialog.showForResult(TabReporteFlashFragment.this, 100);
                }else{
                    // For paid services the store product is preselected and the store is opened.
                    TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                    Intent intent = new Intent(getActivity(), HomeActivity.class);

                    intent.putExtra("menuButton", 3);
                    getActivity().startActivity(intent);
                    TiendaSingleton.getInstance().pantallaDistinta=true;
                }

            }
        });

        // Ends the loading state once the list is attached.
        setContentShown(true);
    }

    /**
     * Hides the view for the all-zero placeholder. Otherwise it turns the year-month-day text into
     * day/month/year and appends it to the view's current text.
     */
    public void colocarFechaNacimiento(TextView tvFecNac, String fecNac) {

        if (fecNac.equals("0000-00-00")){
            tvFecNac.setVisibility(View.GONE);
        }else {
            String anio = fecNac.split("-")[0];
            String mes = fecNac.split("-")[1];
            String dia = fecNac.split("-")[2];
            fecNac = dia + "/" + mes + "/" + anio;

            tvFecNac.setText(tvFecNac.getText() + " " + fecNac);
        }

    }

    @OnClick({R.id.btnVerRepCompleto, R.id.btnVerRepSimple})
    public void onViewClicked(View view) {
        // The store product is preselected before either branch, so it is set even when a
        // confirmation dialog follows.
        TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
        switch (view.getId()) {
            case R.id.btnVerRepCompleto:

                //VER REPORTE DETALLADO

                if (!objSaldoServicio.getDispDet().equalsIgnoreCase("0")) {
                    tipo_consulta="D";
                    showMessageDialog("","Al consultar se le descontará un disponible", 2,"ACEPTAR","CANCELAR");
                }
                else{
                    //adquirir r.detallado
                    TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                    Intent intent = new Intent(getActivity(), HomeActivity.class);

                    // menuButton 3 is passed to HomeActivity when there is no balance left.
                    intent.putExtra("menuButton", 3);
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.btnVerRepSimple:

                if (!objSaldoServicio.getDispRes().equalsIgnoreCase("0")) {
                    tipo_consulta="R";
                    showMessageDialog("","Al consultar se le descontará un disponible", 2,"ACEPTAR","CANCELAR");

                } else {
                    //adquirir r.resumido
                    TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                    Intent intent = new Intent(getActivity(), HomeActivity.class);

                    intent.putExtra("menuButton", 3);
                    getActivity().startActivity(intent);
                    // Only the summary branch also sets pantallaDistinta.
                    TiendaSingleton.getInstance().pantallaDistinta=true;

                }
                break;
        }
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int button, Object returnData) {
        super.onClickDialogButton(dialog,requestCode,button,returnData);

        // Button code 2 opens ReporteActivity with service type 14, the consultation service code
        // and the query type chosen in onViewClicked. Any other button does nothing beyond the
        // base handling.
        if(button==2){
            Intent intent = new Intent(getActivity(), ReporteActivity.class);
            intent.putExtra("tipDoc", tipDoc);
            intent.putExtra("numDoc", numDoc);
            intent.putExtra("tipSer", 14);
            intent.putExtra("codSer", codSerConsulta);
            intent.putExtra("tipCon", tipo_consulta);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
        // Uses the shared progress indicator in Util, not a view owned by this fragment.
        Util.showProgress(getActivity(), getString(R.string.cargando));
    }

    @Override
    public void hideProgress() {
        Util.hideProgress();
    }


    /**
     * Receives the Reporte from obtenerDatos after the views have been filled.
     */
    public interface CallBackReporteDetalladoFragment {
        void objectReporte(Reporte reporte);
    }


    /**
     * Both buttons are always made visible. Each is labelled "Ver" with its remaining count when
     * its balance is not "0", or "Adquirir" otherwise. The count text is set only in the first
     * case.
     */
    public void mostrarBotones(){
        btnVerRepCompleto.setVisibility(View.VISIBLE);
        btnVerRepSimple.setVisibility(View.VISIBLE);

        if (!objSaldoServicio.getDispDet().equalsIgnoreCase("0")) {
            btnVerRepCompleto.setText(String.format("%s ","Ver Reporte" + "\n Detallado"));
            tvDetallado.setText(String.format("%s Disponibles",objSaldoServicio.getDispDet()));
        }else{
            btnVerRepCompleto.setText("Adquirir Reporte" + "\n Detallado");
        }

        if (!objSaldoServicio.getDispRes().equalsIgnoreCase("0")) {
            btnVerRepSimple.setText(String.format("%s ","Ver Reporte" + "\n Resumido"));
            tvResumido.setText(String.format("%s Disponibles",objSaldoServicio.getDispRes()));
        }else{
            btnVerRepSimple.setText("Adquirir Reporte" + "\n Resumido");
        }
    }
}
