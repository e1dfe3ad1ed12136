/*
 * Shows the summary tab of a report for the document named in the host activity's Intent. onCreate
 * copies the extras into fields, onActivityCreated inflates and binds the layout, and obtenerDatos
 * fetches a Reporte through DataManager and hands it to mostrarDatos and then to the caller's
 * listener. mostrarDatos fills the header, debt and indicator views, then calls
 * colocarSemaforosMeses to build the twelve-entry semaforo list; that list reads the nombres and
 * documento values set earlier in mostrarDatos. Button taps go through onViewClicked, and dialog
 * answers come back through onClickDialogButton by request id.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.DialogsInterface;
import com.obnotia.misentinel.ui.reporte.ReporteCallback;
import com.obnotia.misentinel.ui.reporte.adapter.IndocadoresAdapter;
import com.obnotia.misentinel.ui.reporte.adapter.SemaforosAdapter;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.dialog.AdquierePremiumDialog;
import com.obnotia.misentinel.ui.sabio.SabioBusquedaActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.ui.widget.CircleImageView;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Extends BaseLoadFragment, whose setView, setContentShown and dialog helpers this class uses for
 * its loading and content states.
 */
public class TabReporteFragment extends BaseLoadFragment implements DialogsInterface {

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
    @BindView(R.id.tvSemaforoActual)
    TextView tvSemaforoActual;
    @BindView(R.id.imgSemActual)
    ImageView imgSemActual;
    @BindView(R.id.tvMoneda)
    TextView tvMoneda;
    @BindView(R.id.tvDeuda)
    TextView tvDeuda;
    @BindView(R.id.tvIndicadores)
    TextView tvIndicadores;
    @BindView(R.id.rvIndicadores)
    RecyclerView rvIndicadores;
    @BindView(R.id.rvSemaforos)
    RecyclerView rvSemaforos;
    @BindView(R.id.lnLoQuiero)
    LinearLayout lnLoQuiero;

    @BindView(R.id.btnVerRuc)
    Button btnVerRuc;
    @BindView(R.id.btnSabio)
    Button btnSabio;
    @BindView(R.id.btnWeb)
    Button btnWeb;
    @BindView(R.id.btnLoQuiero)
    Button btnLoQuiero;

    /**
     * Request parameters copied from the activity Intent in onCreate; a missing extra leaves a
     * String field null and tipSer at 0.
     */
    int tipSer;
    String tipDoc, numDoc, codSer, tipCon, sabio;
    /**
     * Host activity as ReporteCallback, set in onAttach only when the activity implements it and
     * cleared in onDestroy, so it may be null.
     */
    ReporteCallback callback;
    /**
     * Last report shown, kept so onViewClicked can read the related document for btnVerRuc.
     */
    private Reporte reporte;
    /**
     * Display strings built in mostrarDatos and passed to SemaforosAdapter; null until
     * mostrarDatos runs.
     */
    private String documento;
    private String nombres;
    /**
     * Created in onCreate and used for the user and premium checks and the web-user request.
     */
    DataManager dataManager;

    public TabReporteFragment() {
    }

    /**
     * The arguments bundle stays empty because the fragment reads its inputs from the host
     * activity's Intent instead.
     */
    public static TabReporteFragment newInstance() {

        Bundle args = new Bundle();
        TabReporteFragment fragment = new TabReporteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // The extras come from the activity Intent, so the activity must already be attached at
        // this point.
        if (getActivity().getIntent() != null) {
            tipDoc = getActivity().getIntent().getStringExtra("tipDoc");
            numDoc = getActivity().getIntent().getStringExtra("numDoc");
            tipSer = getActivity().getIntent().getIntExtra("tipSer", 0);
            codSer = getActivity().getIntent().getStringExtra("codSer");
            tipCon = getActivity().getIntent().getStringExtra("tipCon");
            sabio = getActivity().getIntent().getStringExtra("sabio");
        }

        dataManager = new DataManager(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflates into the fragment's root view and binds the annotated fields; the recycler
        // views and buttons can only be touched after this bind.
        View view = inflateView(R.layout.fragment_rep_tab_reporte, (ViewGroup) getView());
        ButterKnife.bind(this, view);
        rvSemaforos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvIndicadores.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Each button is recoloured from the current premium status, with a new DataManager built
        // for each check.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnVerRuc, new DataManager(getContext()).esPremium());
        SentinelUtil.changeColorButtonIsOrNotPremium(btnSabio, new DataManager(getContext()).esPremium());
        SentinelUtil.changeColorButtonIsOrNotPremium(btnLoQuiero, new DataManager(getContext()).esPremium());

        setView(view);
    }

    /**
     * Fetches the report asynchronously with the Intent parameters; on success it shows the report
     * and then passes it to calllback, on failure it shows a message. Success and onError do
     * nothing once the fragment has no activity, so no view is touched after detach.
     */
    public void obtenerDatos(CallBackReporteDetalladoFragment calllback) {
        new DataManager(getActivity()).obtenerReporte(tipSer, codSer, tipDoc, numDoc, tipCon, new DataCallback<Reporte>() {
            @Override
            public void onErrorWs(String mensaje) {
                showApiErrorDialog(mensaje, true);
            }

            @Override
            public void onSuccess(Reporte object) {
                if (getActivity() != null) {
                    setContentShown(true);
                    mostrarDatos(object);
                    calllback.objectReporte(object);
                }
            }

            @Override
            public void onError(String mensaje) {
                if (getActivity() != null) {
                    setContentShown(true);
                    showMessageDialog(mensaje);
                }
            }
        });
    }

    /**
     * Fills the views from a Reporte. tipDoc must be non-null because it is compared with equals;
     * "R" selects the company layout (business name only, company icon, birth-date row and
     * btnVerRuc hidden), any other value the person layout.
     */
    public void mostrarDatos(Reporte reporte) {
        this.reporte = reporte;

        if (null != callback) {
            callback.actualizarIndicadores(reporte.getInfoTitular().getSDTIndicadoresCPT());
        }

        if (tipDoc.equals("R")) {
            btnVerRuc.setVisibility(View.GONE);
            tvFecNac.setVisibility(View.GONE);
            imgFoto.setImageResource(R.drawable.ic_empresa);
            tvNombres.setVisibility(View.GONE);
            tvApellidos.setText(Util.PrimeraEnMayus(reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc()));
            nombres = Util.PrimeraEnMayus(reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc());
            lnlFechaNac.setVisibility(View.GONE);
        } else {
            String nombre = reporte.getInfoTitular().getSDTCPTMS().getNombre();
            // An empty first name falls back to the business name field.
            if (nombre.equals("")) {
                nombre = reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc();
            }
            String apellido = reporte.getInfoTitular().getSDTCPTMS().getApePaterno()
                    + " " + reporte.getInfoTitular().getSDTCPTMS().getApeMaterno();
            nombres = nombre + " " + apellido;
            tvNombres.setText(Util.PrimeraEnMayus(nombre));
            tvApellidos.setText(Util.PrimeraEnMayus(apellido));
            if (getActivity() != null) {
                lnlFechaNac.setVisibility(View.VISIBLE);
            }
        }

        documento = String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), reporte.getInfoTitular().getSDTCPTMS().getNroDocumento());
        tvDocumento.setText(String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), reporte.getInfoTitular().getSDTCPTMS().getNroDocumento()));

        // Hides the birth-date row when the date is empty or all zeros, even if the person branch
        // just made it visible.
        if ((reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento().length() == 0)
                || reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento().equalsIgnoreCase("0000-00-00")) {
            lnlFechaNac.setVisibility(View.GONE);
        } else {
            tvFecNac.setText(reporte.getInfoTitular().getSDTCPTMS().getFechaNacimiento());
        }

        imgSemActual.setImageResource(SentinelUtil.getImgSemaforo(reporte.getInfoTitular().getSDTCPTMS().getSemActual()));
        tvMoneda.setTextColor(SentinelUtil.getTxtColor(getActivity(), reporte.getInfoTitular().getSDTCPTMS().getSemActual()));
        tvDeuda.setText(Util.decimalFormat(reporte.getInfoTitular().getSDTCPTMS().getDeudaTotal()));
        tvDeuda.setTextColor(SentinelUtil.getTxtColor(getActivity(), reporte.getInfoTitular().getSDTCPTMS().getSemActual()));
        colocarSemaforosMeses(reporte.getInfoTitular().getSDTCPTMS().getSemaforos(), reporte.getInfoTitular().getSDTCPTMS().getFechaProceso());
        // With indicators present, the list shows them and each click asks the host to open its
        // indicators view; otherwise the tvIndicadores text replaces the list.
        if (reporte.getInfoTitular().getSDTIndicadoresCPT() != null && !reporte.getInfoTitular().getSDTIndicadoresCPT().isEmpty()) {
            IndocadoresAdapter indocadoresAdapter = new IndocadoresAdapter(reporte.getInfoTitular().getSDTIndicadoresCPT());
            indocadoresAdapter.setOnClickListener(new IndocadoresAdapter.RecyclerListener() {
                @Override
                public void onItemClick() {
                    callback.verIndicadores();
                }
            });
            rvIndicadores.setAdapter(indocadoresAdapter);
        } else {
            tvIndicadores.setVisibility(View.VISIBLE);
            rvIndicadores.setVisibility(View.GONE);

        }

        // The current-semaforo label is changed only when dataManager.esUsuario rejects this
        // tipDoc and numDoc pair.
        if (!dataManager.esUsuario(tipDoc, numDoc)) {
            tvSemaforoActual.setText(getString(R.string.su_semaforo_actual_es));
        }

        // Buttons by service: tipSer 14 with a related document shows btnVerRuc and hides the web
        // and sabio buttons; tipSer 6 shows btnWeb and hides btnSabio only when the sabio extra is
        // empty; any other value hides all three.
        if (tipSer == 14 && !reporte.getInfoTitular().getSDTCPTMS().getTDocRel().isEmpty()) {
            btnVerRuc.setVisibility(View.VISIBLE);
            btnVerRuc.setText(String.format("%s %s", getString(R.string.ver_reporte), SentinelUtil.getTipoDoc(reporte.getInfoTitular().getSDTCPTMS().getTDocRel())));
            btnWeb.setVisibility(View.GONE);
            btnSabio.setVisibility(View.GONE);
        } else {
            btnVerRuc.setVisibility(View.GONE);
            if (tipSer == 6) {
                btnWeb.setVisibility(View.VISIBLE);
                if (sabio.isEmpty()) {
                    btnSabio.setVisibility(View.GONE);
                }
            } else {
                btnWeb.setVisibility(View.GONE);
                btnSabio.setVisibility(View.GONE);
            }
        }

        // The purchase row appears only for tipSer 0 when the user is not premium.
        if (tipSer == 0 && !dataManager.esPremium()) {
            lnLoQuiero.setVisibility(View.VISIBLE);
        } else {
            lnLoQuiero.setVisibility(View.GONE);
        }

        // Applied last, this overrides the choice above: btnVerRuc stays visible only when the
        // related document type is "R".
        if (!reporte.getInfoTitular().getSDTCPTMS().getTDocRel().equals("R")) {
            btnVerRuc.setVisibility(View.GONE);
        }

    }


    /**
     * Builds twelve four-slot arrays, filling only slot 0 (one character of semaforos) and slot 1
     * (a yyyy-MM-dd date), and gives them to SemaforosAdapter. semaforos needs at least twelve
     * characters, or charAt throws.
     */
    public void colocarSemaforosMeses(String semaforos, String fechaProcesoReporte) {
        if (semaforos.isEmpty()) {
            // An empty string is replaced by twelve identical characters so the loop can still
            // index 0 to 11.
            semaforos = "GGGGGGGGGGGG";
        }

        ArrayList<String[]> arrayList = new ArrayList<>();

        // Both calendars start from the process date: calendar keeps it unchanged, calendar1 walks
        // forward month by month from eleven months earlier.
        Calendar calendar = Util.getCalendar(fechaProcesoReporte, "yyyy-MM-dd");
        Calendar calendar1 = Util.getCalendar(fechaProcesoReporte, "yyyy-MM-dd");
        // Example: a process date in month M gives calendar1 the last day of M-11, so entries 0 to
        // 10 get the month ends of M-11 through M-1.
        calendar1.add(Calendar.MONTH, -11);
        calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));

        for (int i = 0; i < 12; i++) {
            String[] semaforo = new String[4];
            semaforo[0] = String.valueOf(semaforos.charAt(i));
            semaforo[1] = Util.dateFormat(calendar1, "yyyy-MM-dd");
            // The newest entry uses the process date itself rather than its month end.
            if (i == 11) {
                semaforo[1] = Util.dateFormat(calendar, "yyyy-MM-dd");
            }
            arrayList.add(semaforo);
            calendar1.add(Calendar.MONTH, 1);
            // Re-pinning is needed because adding a month keeps the day: a 28-day month end plus
            // one month lands on day 28 of a 31-day month, and this moves it to day 31.
            calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));

        }
        // tipSer 6 forces tipCon to "D", so the trimming below does not apply to it; for other
        // services tipCon must be non-null.
        if (tipSer == 6) {
            tipCon = "D";
        }
        // For "R" the first nine entries are removed, leaving the three newest (indexes 9 to 11),
        // and the list width shrinks to fit them.
        if (tipCon.equalsIgnoreCase("R")) {
            arrayList.subList(0, 9).clear();
            ViewGroup.LayoutParams layoutParams = rvSemaforos.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rvSemaforos.setLayoutParams(layoutParams);
        }

        // The adapter receives the activity extras, this fragment as DialogsInterface, and the
        // nombres and documento built in mostrarDatos.
        SemaforosAdapter semaforosAdapter = new SemaforosAdapter(arrayList, getActivity().getIntent().getExtras(), tipCon, this, nombres, documento, tipSer);
        semaforosAdapter.setOnClickListener(new SemaforosAdapter.RecyclerListener() {
            @Override
            public void mostrarCompra() {
                // For tipSer 0 shows AdquierePremiumDialog with request 100, whose answer arrives
                // in onClickDialogButton; otherwise the host is cast to HomeActivity and asked for
                // menu 3.
                if (tipSer == 0) {
                    AdquierePremiumDialog newReportDialog = (AdquierePremiumDialog) getFragmentManager().findFragmentByTag(AdquierePremiumDialog.class.getSimpleName());
                    AdquierePremiumDialog.newInstance().showForResult(TabReporteFragment.this, 100);
                } else {
                    ((HomeActivity) getActivity()).menu(3);
                }
            }
        });
        rvSemaforos.setAdapter(semaforosAdapter);
        ((LinearLayoutManager) rvSemaforos.getLayoutManager()).scrollToPosition(11);

        setContentShown(true);
    }

    /**
     * Turns a yyyy-MM-dd date into dd/MM/yyyy and appends it, after a space, to the TextView's
     * current text: splitting "Y-M-D" on "-" gives [Y, M, D], read back as D/M/Y. The all-zeros
     * value hides the view instead; input with fewer than three parts throws.
     */
    public void colocarFechaNacimiento(TextView tvFecha, String fechaNacimiento) {
        if (fechaNacimiento.equals("0000-00-00")) {
            tvFecha.setVisibility(View.GONE);
        } else {
            String fecha = fechaNacimiento.split("-")[2] + "/" + fechaNacimiento.split("-")[1] + '/' + fechaNacimiento.split("-")[0];
            tvFecha.setText(tvFecha.getText() + " " + fecha);
        }
    }


    @OnClick({R.id.btnVerRuc, R.id.btnSabio, R.id.btnWeb, R.id.btnLoQuiero})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerRuc:
                // Opens a report for the related document: the current extras are copied first so
                // the two putExtra calls replace tipDoc and numDoc, and this activity then
                // finishes.
                Intent intentRepRuc = new Intent(getActivity(), ReporteActivity.class);
                Bundle bundle = Objects.requireNonNull(getActivity()).getIntent().getExtras();
                if (bundle != null) {
                    intentRepRuc.putExtras(bundle);
                }
                intentRepRuc.putExtra("tipDoc", reporte.getInfoTitular().getSDTCPTMS().getTDocRel());
                intentRepRuc.putExtra("numDoc", reporte.getInfoTitular().getSDTCPTMS().getNDocRel().trim());
                startActivity(intentRepRuc);
                getActivity().finish();
                break;
            case R.id.btnSabio:
                Intent intentSabio = new Intent(getActivity(), SabioBusquedaActivity.class);
                intentSabio.putExtra("codigo", callback.obtenerCodigoPerfil());
                intentSabio.putExtra("nroServicio", codSer);
                // sabioTipo is true only when sabio is "F", ignoring case.
                intentSabio.putExtra("sabioTipo", sabio.equalsIgnoreCase("F"));
                intentSabio.putExtra("num_doc_cli", numDoc);
                intentSabio.putExtra("tipo_doc_cli", tipDoc);
                startActivity(intentSabio);
                break;
            case R.id.btnWeb:
                // Confirmation with request id 101; the user's choice arrives in
                // onClickDialogButton.
                showMessageDialog(getString(R.string.app_name), getString(R.string.sera_redireccionado), 101, getString(R.string.aceptar), getString(R.string.cancelar));
                break;
            case R.id.btnLoQuiero:
                // The product type is stored in the shared TiendaSingleton before
                // DetalleProductoActivity starts, so it is already set when that screen opens.
                TiendaSingleton.getInstance().tipoProductoSeleccionado = 56;
                Intent intent = new Intent(getActivity(), DetalleProductoActivity.class);
                Objects.requireNonNull(getActivity()).startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestId, int buttonId, Object info) {
        if (requestId == 100) {
            dialog.dismiss();
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 56;
            Intent intent = new Intent(getActivity(), DetalleProductoActivity.class);
            getActivity().startActivity(intent);
        } else {
            if (requestId == 101) {
                if (buttonId == 2) {
                    dataManager.obtenerUsuarioWeb(new DataCallback<String>() {
                        @Override
                        public void onErrorWs(String mensaje) {
                            showApiErrorDialog(mensaje, false);
                        }

                        @Override
                        public void onSuccess(String object) {
                            if (getActivity() != null) {
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(object));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(i);
                                } catch (Exception e) {
                                    Log.e("TAGS", "onSuccess: " + e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String mensaje) {
                            showMessageDialog(mensaje);
                        }
                    }, codSer, "CR", tipDoc, numDoc);
                }
            }
        }
        super.onClickDialogButton(dialog, requestId, buttonId, info);
    }

    @Override
    public void showProgress() {
        Util.showProgress(getActivity(), getString(R.string.cargando));
    }

    @Override
    public void hideProgress() {
        Util.hideProgress();
    }

    /**
     * Receives the Reporte from obtenerDatos after it has been shown.
     */
    public interface CallBackReporteDetalladoFragment {
        void objectReporte(Reporte reporte);
    }
}
