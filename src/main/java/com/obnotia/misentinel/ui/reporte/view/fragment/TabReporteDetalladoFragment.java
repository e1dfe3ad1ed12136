/*
 * Shows the detailed credit report tab. Once the host activity exists, it inflates its layout and
 * reads the service and document identifiers from the activity's intent.
 * TabReporteDetalladoPresenter then pushes names, score, debt, traffic-light history and
 * indicators back through the View contract methods. User actions leave the tab in three ways: a
 * PDF request whose URL opens in the browser, an intent to SendReportEmailActivity, or navigation
 * to another ReporteActivity or the store. The presenter exists from onCreate, but views are bound
 * only in onActivityCreated, so presenter calls that touch views must come after that point.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.model.data.api.response.reporte.ScoreSentinel;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.DialogsInterface;
import com.obnotia.misentinel.ui.reporte.ReporteCallback;
import com.obnotia.misentinel.ui.reporte.adapter.IndocadoresAdapter;
import com.obnotia.misentinel.ui.reporte.adapter.SemaforosAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.TabReporteDetalladoContract;
import com.obnotia.misentinel.ui.reporte.presenter.TabReporteDetalladoPresenter;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.dialog.AdquierePremiumDialog;
import com.obnotia.misentinel.ui.sendreport.SendReportEmailActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class TabReporteDetalladoFragment extends BaseLoadFragment implements DialogsInterface, TabReporteDetalladoContract.View {
    private static final String TAG = "TabReporteDetalladoFrag";

    /**
     * Receives the loaded Reporte; obtenerDatos hands an implementation of it to the presenter's
     * initializeValues.
     */
    public interface CallBackReporteDetalladoFragment {
        void objectReporte(Reporte reporte);
    }

    /**
     * Created in onCreate with this fragment as its view, before any views are bound.
     */
    TabReporteDetalladoContract.Presenter presenter;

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
    @BindView(R.id.txtRiesgo)
    TextView txtRiesgo;
    @BindView(R.id.scoreNumber)
    TextView scoreNumber;
    @BindView(R.id.tvIndicadores)
    TextView tvIndicadores;
    @BindView(R.id.rvIndicadores)
    RecyclerView rvIndicadores;
    @BindView(R.id.rvSemaforos)
    RecyclerView rvSemaforos;
    @BindView(R.id.btnVerRuc)
    Button btnVerRuc;
    @BindView(R.id.lnl_light_debts)
    LinearLayout lnlLightDebts;
    @BindView(R.id.btn_downloadpdf)
    Button btn_downloadpdf;
    @BindView(R.id.btn_send_correo)
    Button btn_send_correo;
    @BindView(R.id.velocimetro)
    CardView velocimetro;
    @BindView(R.id.tercero_ruc_disclaimer)
    ConstraintLayout rucDisclaimer;
    @BindView(R.id.disclaimer_text)
    TextView disclaimerText;
    @BindView(R.id.information_container)
    ConstraintLayout velocimetroRucContainer;
    @BindView(R.id.wheel)
    ImageView wheel;
    /**
     * Set in onAttach only when the host implements ReporteCallback, otherwise left null; cleared
     * in onDestroy, so later uses see null.
     */
    ReporteCallback callback;

    /**
     * Copied from the host intent in onActivityCreated. tipSer falls back to 0 when the extra is
     * missing, while the three strings become null when absent, which also replaces the empty
     * default of numDoc.
     */
    private int tipSer = 0;
    private String codSer;
    private String tipDoc;
    private String numDoc = "";

    /**
     * The argument bundle stays empty; every input comes from the host activity's intent instead.
     */
    public static TabReporteDetalladoFragment newInstance() {

        Bundle args = new Bundle();

        TabReporteDetalladoFragment fragment = new TabReporteDetalladoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReporteCallback) {
            this.callback = (ReporteCallback) context;
        }
    }

    @Override
    public void onDestroy() {
        this.callback = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TabReporteDetalladoPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is inflated with the current root view as parent, and ButterKnife then fills
        // every @BindView field from it, so none of those fields is usable before this step.
        View root = inflateView(R.layout.fragment_rep_tab_reporte_detallado, (ViewGroup) getView());
        ButterKnife.bind(this, root);
        tipSer = this.getActivity().getIntent().getIntExtra("tipSer", 0);
        codSer = this.getActivity().getIntent().getStringExtra("codSer");
        tipDoc = this.getActivity().getIntent().getStringExtra("tipDoc");
        numDoc = this.getActivity().getIntent().getStringExtra("numDoc");

        // Both lists scroll horizontally and are not reversed; showSemaforosAdapter later relies
        // on this manager being a LinearLayoutManager.
        rvSemaforos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvIndicadores.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Restyles btnVerRuc according to the premium flag that DataManager reports.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnVerRuc, new DataManager(getContext()).esPremium());

        setView(root);
        btn_downloadpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        btn_send_correo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A codSer of "0" is replaced with DataManager.obtenerServicioCT before sending.
                // Because the field itself is overwritten, later PDF requests also use the
                // replaced value.
                if (codSer.equals("0")) {
                    codSer = new DataManager(getContext()).obtenerServicioCT();
                }

                // All four identifiers are forwarded under the same extra keys this tab read them
                // from.
                Intent intent = new Intent(getActivity(), SendReportEmailActivity.class);
                intent.putExtra("tipSer", tipSer);
                intent.putExtra("codSer", codSer);
                intent.putExtra("tipDoc", tipDoc);
                intent.putExtra("numDoc", numDoc);
                startActivity(intent);
            }
        });
    }


    /**
     * Shows a progress dialog and asks DataManager for the PDF of the current report; on success
     * the returned URL opens in the browser. Each of the three callback paths hides the dialog.
     * onErrorWs routes the message to the API error dialog, while onError shows a plain message
     * dialog.
     */
    private void sendRequest() {
        showProgressDialog("Creando PDF");
        new DataManager(this.getContext()).enviarReportePdf(tipSer, codSer, tipDoc, numDoc, "D", "N", new DataCallback<String>() {

            @Override
            public void onErrorWs(String message) {
                hideProgressDialog();
                showErrorWS(message);
            }

            @Override
            public void onSuccess(String url) {
                // The browser is opened only if the fragment is still attached when the response
                // arrives.
                hideProgressDialog();
                Context context = getContext();
                if (context != null) {
                    Util.openUrlInBrowser(context, url);
                }
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
                hideProgressDialog();
            }
        });
    }

    /**
     * Wired by the generated binding through a debouncing listener; the switch has a single case,
     * so only btnVerRuc reaches the presenter.
     */
    @OnClick(R.id.btnVerRuc)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerRuc:
                presenter.navigateToReporteActiviy();
                break;
        }
    }

    /**
     * Uses Util's progress helper, separate from the showProgressDialog that sendRequest uses.
     */
    @Override
    public void showProgress() {
        Util.showProgress(getActivity(), getString(R.string.cargando));
    }

    @Override
    public void hideProgress() {
        Util.hideProgress();
    }

    /**
     * Both intent readers let the presenter read extras through the view. They dereference
     * getActivity() directly, so the fragment must be attached.
     */
    @Override
    public String getIntentToString(String key) {
        return getActivity().getIntent().getStringExtra(key);
    }

    @Override
    public int getIntentToInt(String key, int deffault) {
        return getActivity().getIntent().getIntExtra(key, deffault);
    }

    /**
     * The dialog is shown only while attached; a detached fragment drops the message.
     */
    @Override
    public void showErrorWS(String error) {
        if (getActivity() != null) {
            showApiErrorDialog(error, true);
        }
    }

    @Override
    public void showError(String error) {
        if (getActivity() != null) {
            setContentShown(true);
            showMessageDialog(error);
        }
    }

    @Override
    public void showUpdateIndicadors(ArrayList<Indicador> indicadors) {
        if (getActivity() != null) {
            setContentShown(true);
        }
    }

    /**
     * For this case the first names, birth date and birth date row are hidden. showTextApellido
     * and showFullName make that row visible again, so call order decides what ends up shown.
     */
    @Override
    public void isRuc() {
        tvFecNac.setVisibility(View.GONE);
        tvNombres.setVisibility(View.GONE);
        lnlFechaNac.setVisibility(View.GONE);
    }

    @Override
    public void showTextApellido(String text) {
        tvApellidos.setText(text);
        lnlFechaNac.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTextDocumento(String text) {
        tvDocumento.setText(text);
    }

    @Override
    public void showTextFechaNac(String text) {
        tvFecNac.setText(text);
    }

    @Override
    public void showFullName(String nombres, String apellidoPaterno, String apellidoMaterno) {
        tvNombres.setText(nombres);
        tvApellidos.setText(apellidoPaterno);
        lnlFechaNac.setVisibility(View.VISIBLE);
    }


    /**
     * Picks the debt area layout from codEstado and indIndCrd. With codEstado "S", indIndCrd "D"
     * always shows the gauge and "G" shows it only when deudaIndirecta is true; both turn the debt
     * row vertical. Any other indIndCrd leaves the gauge and orientation untouched. Any codEstado
     * other than "S" hides gauge and disclaimer and lays the row out horizontally. Example: "S",
     * "G", deudaIndirecta false changes neither.
     */
    @Override
    public void showInfoScore(ScoreSentinel scoreSentinel, int colorId, int clrMoneda, String deuda, int clrDeuda, String codEstado, boolean deudaIndirecta, String indIndCrd) {
        Util.parseColor(scoreSentinel.getColorScore());

        if (codEstado.equals("S")) {
            if (indIndCrd.equals("D")) {
                showVelocimetro(scoreSentinel.getColorScore());
                lnlLightDebts.setOrientation(LinearLayout.VERTICAL);
            }

            if (indIndCrd.equals("G") && deudaIndirecta) {
                showVelocimetro(scoreSentinel.getColorScore());
                lnlLightDebts.setOrientation(LinearLayout.VERTICAL);
            }
        } else {
            hideVelocimetroAndDisclaimer();
            lnlLightDebts.setOrientation(LinearLayout.HORIZONTAL);
        }

        // Appending an empty string turns the score into a String before setText.
        scoreNumber.setText(scoreSentinel.getScore() + "");
        txtRiesgo.setText(scoreSentinel.getRiesgo());

        // colorId is a drawable resource, while clrMoneda and clrDeuda are color values applied
        // directly as text colors.
        imgSemActual.setImageResource(colorId);
        tvMoneda.setTextColor(clrMoneda);
        tvDeuda.setText(deuda);
        tvDeuda.setTextColor(clrDeuda);
    }

    /**
     * Forwards the list to the host first when one is attached, then shows it in a new adapter;
     * tapping an indicator asks the host to open its indicators view.
     */
    @Override
    public void showListaIndicadores(ArrayList<Indicador> indicadores) {
        if (callback != null) {
            callback.actualizarIndicadores(indicadores);
        }
        IndocadoresAdapter adapter = new IndocadoresAdapter(indicadores);
        rvIndicadores.setAdapter(adapter);
        adapter.setOnClickListener(() -> callback.verIndicadores());
    }

    @Override
    public void showSemaforosAdapter(ArrayList<String[]> semaforos,
                                     String semaforo, String feciEtp, String feciCrd) {
        // Skipped entirely when detached, which also leaves the content hidden. The adapter
        // receives the host intent's extras, this fragment and tipSer.
        if (getActivity() != null) {
            SemaforosAdapter adapterSemaforo =
                    new SemaforosAdapter(semaforos,
                            getActivity().getIntent().getExtras(),
                            semaforo, this,
                            feciEtp, feciCrd, tipSer);
            rvSemaforos.setAdapter(adapterSemaforo);
            adapterSemaforo.setOnClickListener(() -> {
                // With tipSer 0, a tap opens a premium dialog whose request code 100 is handled in
                // onClickDialogButton. Otherwise it sets the store's selected product type to 14,
                // opens HomeActivity with menuButton 3, and sets pantallaDistinta only after
                // startActivity.
                if (tipSer == 0) {
                    AdquierePremiumDialog dialogPremium =
                            AdquierePremiumDialog.newInstance();
                    dialogPremium.showForResult(this, 100);
                } else {
                    TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("menuButton", 3);
                    getActivity().startActivity(intent);
                    TiendaSingleton.getInstance().pantallaDistinta = true;
                }
            });
            // The null check only matters if this runs before onActivityCreated set the manager;
            // the list then starts scrolled to position 11.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvSemaforos.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(11);
            }
            setContentShown(true);
        }
    }

    @Override
    public void showTextSemaForoAct(String text) {
        tvSemaforoActual.setText(text);
    }

    @Override
    public void hideThermometer() {
        hideVelocimetroAndDisclaimer();
    }

    @Override
    public void showTextBtnVerRuc(String text) {
        btnVerRuc.setText(text);
    }

    /**
     * Copies every extra of the current intent and then overrides tipDoc and numDoc with the given
     * document. It finishes the current activity, so the new report takes its place.
     */
    @Override
    public void navigateToReporteActiviy(String tipDoc, String numDoc) {
        Intent reporteIntent = new Intent(getActivity(), ReporteActivity.class);
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            reporteIntent.putExtras(extras);
        }
        reporteIntent.putExtra("tipDoc", tipDoc);
        reporteIntent.putExtra("numDoc", numDoc);
        startActivity(reporteIntent);
        getActivity().finish();
    }

    /**
     * item selects the view: 0 is the birth date row, 1 the indicators title, 2 the indicators
     * list and 4 btnVerRuc; any other value, including 3, changes nothing.
     */
    @Override
    public void showVisibility(int visibility, int item) {
        switch (item) {
            case 0:
                lnlFechaNac.setVisibility(visibility);
                break;
            case 1:
                tvIndicadores.setVisibility(visibility);
                break;
            case 2:
                rvIndicadores.setVisibility(visibility);
                break;
            case 4:
                btnVerRuc.setVisibility(visibility);
                break;
        }
    }

    /**
     * Shows the shared container with the disclaimer in place of the gauge; showVelocimetro and
     * hideVelocimetroAndDisclaimer set the other two states of the same three views.
     */
    @Override
    public void showRucDisclaimer(String text) {
        velocimetro.setVisibility(View.GONE);
        velocimetroRucContainer.setVisibility(View.VISIBLE);
        rucDisclaimer.setVisibility(View.VISIBLE);
        disclaimerText.setText(text);
    }

    public void showVelocimetro(String color){
        configureImageColor(color, wheel);
        velocimetro.setVisibility(View.VISIBLE);
        rucDisclaimer.setVisibility(View.GONE);
        velocimetroRucContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the score's rgb string to a wheel drawable by exact text. A differently spaced string
     * or any unknown color gets the green wheel.
     */
    public void configureImageColor(String color, ImageView image) {
        switch (color) {
            case "rgb(0,176,80)":
                image.setImageResource(R.drawable.wheelgreen);
                break;
            case "rgb(146,208,80)":
                image.setImageResource(R.drawable.wheelgreenlight);
                break;
            case "rgb(255,192,0)":
                image.setImageResource(R.drawable.wheelyellow);
                break;
            case "rgb(253,118,8)":
                image.setImageResource(R.drawable.wheelorange);
                break;
            case "rgb(255,0,0)":
                image.setImageResource(R.drawable.wheelred);
                break;
            default:
                image.setImageResource(R.drawable.wheelgreen);
        }
    }

    public void hideVelocimetroAndDisclaimer() {
        velocimetro.setVisibility(View.GONE);
        rucDisclaimer.setVisibility(View.GONE);
        velocimetroRucContainer.setVisibility(View.GONE);
    }

    /**
     * Starts loading by handing the callback to the presenter's initializeValues; the views must
     * already be bound by then.
     */
    public void obtenerDatos(CallBackReporteDetalladoFragment callBackReporteDetalladoFragment) {
        presenter.initializeValues(callBackReporteDetalladoFragment);
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int resultCode, Object data) {
        // Only request code 100 from the premium dialog is handled here: it closes the dialog,
        // selects product type 56 and opens DetalleProductoActivity. Every code still reaches the
        // base handler afterwards.
        if (requestCode == 100) {
            dialog.dismiss();
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 56;
            Intent intent = new Intent(getActivity(), DetalleProductoActivity.class);
            getActivity().startActivity(intent);
        }
        super.onClickDialogButton(dialog, requestCode, resultCode, data);
    }
}
