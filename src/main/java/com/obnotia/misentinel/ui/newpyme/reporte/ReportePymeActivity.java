/*
 * Shows a credit report for one document. onCreate reads the consulted document type and number
 * from the launching intent, and getData fetches the report header; its success callback runs
 * configureView. configureView fills the score wheel, current traffic light, total debt and a
 * twelve-month traffic-light strip, then calls setRucOrDniPage, which picks which of the DNI and
 * RUC tabs exist and calls configureConsultado. configureConsultado decides which document is
 * being consulted, stores it in tipoDocConsultado and nroDocConsultado, reloads the monthly
 * summary through setCurrentMonth and copies the selection into PymeSingleton. Tapping a month
 * reloads that month's summary, and the detail, PDF and email actions all send the document
 * currently held in those two fields.
 */
package com.obnotia.misentinel.ui.newpyme.reporte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.ExclusionScore;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseEncabezado;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResumenPyme;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemSemaforoPyme;
import com.obnotia.misentinel.model.data.api.response.reporte.SDTCPTMS;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.newpyme.reporte.adapter.SemaforoPymeAdapter;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.MonthReporteActivity;
import com.obnotia.misentinel.ui.sendreport.SendReportEmailActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the strip's click callback so month taps reach setCurrentMonth.
 */
public class ReportePymeActivity extends UserActivity implements SemaforoPymeAdapter.OnSemaforoClickListener {

    RelativeLayout rl_boton_reporte_dni;
    RelativeLayout rl_boton_reporte_ruc;
    RelativeLayout rl_indicator_dni;
    RelativeLayout rl_indicator_ruc;
    TextView tv_reporte_dni;
    TextView tv_reporte_ruc;
    TextView scoreNumber;
    TextView disclaimer_text;
    Button go_detail;
    TextView tv_score_text;
    ImageView wheel;
    ImageView iv_semaforo;
    SemaforoPymeAdapter adapter;
    /**
     * Twelve months, oldest first, built by colocarSemaforosMeses and null until the header
     * arrives. Indices 0 to 11 are the positions passed to setCurrentMonth and stored in
     * currentMonth.
     */
    ArrayList<ItemSemaforoPyme> list;
    RecyclerView recycler_semaforo;
    /**
     * Report header from getData. The getters below and configureConsultado all read through it,
     * so they need it loaded first.
     */
    ItemResponseEncabezado itemResponseEncabezado;
    private static final String TIPO_DOCUMENTO_RUC = "R";
    TextView tvDeudaTotal;
    RelativeLayout velocimetro_pyme;
    ConstraintLayout tercero_ruc_disclaimer;


    TextView tv_name;
    TextView tv_tipodoc;
    RelativeLayout btn_downloadpdf;
    RelativeLayout btn_send_email;

    TextView tv_variacion;
    ImageView iv_variacion;

    /**
     * True while the DNI tab is selected. The DNI click handler sets it and
     * configureDniInactiveState clears it.
     */
    Boolean isReporteDNI = true;

    /**
     * Document sent with every request after load. It starts as the intent extra and
     * configureConsultado replaces it with either the main or the related document.
     */
    String tipoDocConsultado;
    String nroDocConsultado = "";

    TextView tv_title_info;
    /**
     * Index into list of the month whose summary is shown; 11 is the last entry, the month of the
     * processing date.
     */
    int currentMonth = 11;

    /**
     * Set from the header's name in configureView and forwarded to the month detail screen.
     */
    String nameConsultado = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_reporte_pyme);
        enableEdgeToEdge(R.id.main);

        // Pads the root by the system bar insets so content drawn edge to edge stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        findViewById(R.id.image_back).setOnClickListener(view -> finish());

        rl_boton_reporte_dni = (RelativeLayout)findViewById(R.id.rl_boton_reporte_dni);
        rl_boton_reporte_ruc = (RelativeLayout)findViewById(R.id.rl_boton_reporte_ruc);

        rl_indicator_dni = (RelativeLayout)findViewById(R.id.rl_indicator_dni);
        rl_indicator_ruc = (RelativeLayout)findViewById(R.id.rl_indicator_ruc);
        tv_score_text = (TextView)findViewById(R.id.tv_score_text);


        tv_reporte_dni = (TextView)findViewById(R.id.tv_reporte_dni);
        tv_reporte_ruc = (TextView)findViewById(R.id.tv_reporte_ruc);

        disclaimer_text = (TextView)findViewById(R.id.disclaimer_text);

        recycler_semaforo = findViewById(R.id.recycler_semaforo);


        velocimetro_pyme = (RelativeLayout)findViewById(R.id.velocimetro_pyme);
        tercero_ruc_disclaimer = (ConstraintLayout) findViewById(R.id.tercero_ruc_disclaimer);

        go_detail = (Button)findViewById(R.id.go_detail_month);
        scoreNumber = (TextView)findViewById(R.id.scoreNumber);

        wheel = (ImageView)findViewById(R.id.wheel);
        iv_semaforo = (ImageView)findViewById(R.id.iv_semaforo);


        btn_downloadpdf = (RelativeLayout)findViewById(R.id.btn_downloadpdf);
        btn_send_email = (RelativeLayout)findViewById(R.id.btn_send_email);

        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_tipodoc = (TextView)findViewById(R.id.tv_tipodoc);

        tv_variacion = (TextView)findViewById(R.id.tv_variacion);
        iv_variacion = (ImageView)findViewById(R.id.iv_variacion);


        tv_title_info = (TextView)findViewById(R.id.tv_title_info);

        tv_deuda_sbs = (TextView)findViewById(R.id.tv_deuda_sbs);

        tv_utilizacion_credito = (TextView)findViewById(R.id.tv_utilizacion_credito);
        tv_deuda_vencida = (TextView)findViewById(R.id.tv_deuda_vencida);

        // Selects the DNI tab with the mirror styling of configureDniInactiveState, then
        // recomputes the consulted document, which also reloads the month summary.
        rl_boton_reporte_dni.setOnClickListener(view -> {

            isReporteDNI = true;
            rl_indicator_dni.setVisibility(View.VISIBLE);
            rl_indicator_ruc.setVisibility(View.INVISIBLE);

            rl_boton_reporte_dni.setBackgroundColor(getResources().getColor(R.color.light_white));
            rl_boton_reporte_ruc.setBackgroundColor(getResources().getColor(R.color.white));

            tv_reporte_ruc.setTextColor(getResources().getColor(R.color.gray_unselected_text));
            tv_reporte_dni.setTextColor(getResources().getColor(R.color.black));

            configureConsultado(isReporteDNI);

        });
        
        setPerfil(6);

        // Selecting RUC recomputes the document with the flag false, so configureConsultado uses
        // the related document whenever the main one is not a RUC.
        rl_boton_reporte_ruc.setOnClickListener(view -> {
            configureDniInactiveState();
            configureConsultado(false);

        });

        // Passes the twelve-month list and the selected index so the detail screen opens on the
        // same month and document.
        go_detail.setOnClickListener(view -> {
            Intent intent = new Intent(this, MonthReporteActivity.class);
            intent.putExtra("currentMonth", currentMonth);
            intent.putParcelableArrayListExtra("listaSemaforo", list);
            intent.putExtra("tipoDocConsultado", tipoDocConsultado);
            intent.putExtra("nroDocConsultado", nroDocConsultado);
            intent.putExtra("nameConsultado", nameConsultado);
            startActivity(intent);
        });

        // Read before getData, which sends these two values as the query.
        tipoDocConsultado = getIntent().getStringExtra("tipoDocConsultado");
        nroDocConsultado = getIntent().getStringExtra("nroDocConsultado");
        tvDeudaTotal = (TextView) findViewById(R.id.tv_deuda_total);

        getData();

        btn_downloadpdf.setOnClickListener(view -> sendRequestPDf());
        btn_send_email.setOnClickListener(view -> sendEmail());

    }

    /**
     * Opens the email screen for the currently selected document, so after switching to the RUC
     * tab the related document is what gets sent.
     */
    private void sendEmail() {
        Intent intent = new Intent(this, SendReportEmailActivity.class);
        intent.putExtra("tipSer", 0);
        intent.putExtra("codSer", String.valueOf(PymeSingleton.getInstance().servicio));
        intent.putExtra("tipDoc", tipoDocConsultado);
        intent.putExtra("numDoc", nroDocConsultado);
        startActivity(intent);
    }

    /**
     * Requests the report PDF for the current document and treats the success payload as an
     * address to open in the browser. The onErrorWs path only closes the dialog, while onError
     * shows the message first.
     */
    private void sendRequestPDf() {
        showMessageDialog("Creando PDF");


        DataManager dataManager = new DataManager(this);

        dataManager.enviarReportePdf(0,String.valueOf(PymeSingleton.getInstance().servicio),tipoDocConsultado,nroDocConsultado,"D", "N",new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {

                openPDF(response);
                hideProgressDialog();
            }

            @Override
            public void onErrorWs(String message) {

                hideProgressDialog();
            }

            @Override
            public void onError(String message) {

                showMessageDialog(message);
                hideProgressDialog();
            }
        });

    }

    /**
     * Monthly summary fields filled by getResumen and set to empty when that request fails.
     */
    TextView tv_deuda_sbs;

    TextView tv_utilizacion_credito;
    TextView tv_deuda_vencida;

    private void openPDF(String response) {
        Util.openUrlInBrowser(this,response);
    }

    /**
     * Takes the main document when the DNI tab is selected and the main type is not R, showing
     * surnames and given name. Otherwise it takes the related document when the main type is not
     * R, or the main RUC itself, showing the company name. For example, main type D with the RUC
     * tab selected yields TDocRel and NDocRel. It then reloads the summary for the same month and
     * updates the singleton, so the header must already be loaded.
     */
    private void configureConsultado(Boolean isReporteDNI) {
        if (!(isReporteDNI && !itemResponseEncabezado.getSDTCONSULTACPT().
                getSDTCPTMS().getTipoDocumento().equals(TIPO_DOCUMENTO_RUC))) {
            if (!itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTipoDocumento().equals(TIPO_DOCUMENTO_RUC)) {
                tipoDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTDocRel();
                nroDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNDocRel();
            } else {
                tipoDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTipoDocumento();
                nroDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNroDocumento();
            }
            tv_name.setText(itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNomRazSoc());
            tv_tipodoc.setText(formatTipoDocumento(tipoDocConsultado) + ": " + nroDocConsultado);

        } else {
            tipoDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTipoDocumento();
            nroDocConsultado = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNroDocumento();
            tv_name.setText(itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getApePaterno() + " "+itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getApeMaterno() + " "+itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNombre());
            tv_tipodoc.setText(formatTipoDocumento(tipoDocConsultado) + ": " + nroDocConsultado);
        }

        // Refetches the summary for the selected month because the document may have just changed.
        setCurrentMonth(currentMonth);
        updateData();
    }

    /**
     * Copies the selection into the shared PymeSingleton on each configureConsultado run, keeping
     * it in step with what this screen shows.
     */
    private void updateData() {
        PymeSingleton pymeSingleton =PymeSingleton.getInstance();
        pymeSingleton.currentMonth = currentMonth;
        pymeSingleton.tipoDocConsultado = tipoDocConsultado;
        pymeSingleton.nroDocConsultado = nroDocConsultado;
    }

    /**
     * Loads the header for the intent's document. Both error callbacks close the screen, since
     * nothing here can render without the header.
     */
    private void getData() {
        showProgressDialog("Cargando...");

        DataManager dataManager = new DataManager(this);

        dataManager.getDataPymeConsultado(tipoDocConsultado, nroDocConsultado, new DataCallback<ItemResponseEncabezado>() {
            @Override
            public void onSuccess(ItemResponseEncabezado response) {

                // Stored before configureView because every getter it calls reads this field.
                itemResponseEncabezado = response;
                configureView();

                hideProgressDialog();
            }

            @Override
            public void onErrorWs(String message) {

                hideProgressDialog();
                finish();


            }

            @Override
            public void onError(String message) {

                finish();
                hideProgressDialog();
            }
        });

    }

    /**
     * Order matters here. tv_name and tv_tipodoc set here are overwritten by configureConsultado
     * inside setRucOrDniPage. colocarSemaforosMeses must also build list before that call reaches
     * setCurrentMonth and list.get.
     */
    private void configureView() {
        configureImageColor(getScoreColor(), wheel);
        scoreNumber.setText(String.valueOf(getScore()));
        iv_semaforo.setImageResource(SentinelUtil.getImgSemaforo(getSemaforoActual()));
        tvDeudaTotal.setText(formatCurrency(getDeudaTotal()));
        colocarSemaforosMeses(getSemaforos(), getFechaProceso());
        SentinelUtil.setVariacion(getVariacionCodigo(), tv_variacion, iv_variacion);
        String riesgo = getRiesgo();
        tv_score_text.setText(riesgo);
        tv_name.setText(getNombreRazSoc());
        String tipoDocumento = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTipoDocumento();
        String documento = getDocumento();
        tv_tipodoc.setText(documento);
        // The first tab is labelled by the main document type, giving Reporte RUC when that type
        // is R.
        tv_reporte_dni.setText("Reporte " + formatTipoDocumento(tipoDocumento));
        nameConsultado = getNombreRazSoc();

        setRucOrDniPage();
    }

    private String getScoreColor() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getScoreSentinel().getColorScore();
    }

    private long getScore() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getScoreSentinel().getScore();
    }

    private String getSemaforoActual() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getSemActual();
    }

    private String getDeudaTotal() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getDeudaTotal();
    }

    private String getSemaforos() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getSemaforos();
    }

    private String getFechaProceso() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getFechaProceso();
    }

    private String getVariacionCodigo() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getVarCod();
    }

    private String getRiesgo() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getScoreSentinel().getRiesgo();
    }

    private String getNombreRazSoc() {
        return itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNomRazSoc();
    }

    /**
     * Falls back to the related type and number when the main number is null or empty, so a header
     * with only a related document still shows a label.
     */
    private String getDocumento() {
        String nroDocumento = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNroDocumento();
        String tipoDocumento = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTipoDocumento();

        if (TextUtils.isEmpty(nroDocumento)) {
            nroDocumento = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getNDocRel();
            tipoDocumento = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS().getTDocRel();
        }

        return formatTipoDocumento(tipoDocumento) + ": " + nroDocumento;
    }

    /**
     * Maps the one-character type codes to labels. Any other code gives an empty label, so the
     * line reads ": " followed by the number.
     */
    private String formatTipoDocumento(String tipoDocumento) {
        switch (tipoDocumento) {
            case "D": return "DNI";
            case "R": return "RUC";
            case "4": return "CE";
            default: return "";
        }
    }

    /**
     * Only prefixes S/; the amount string is used as received, so 1500 becomes S/1500.
     */
    private String formatCurrency(String importe) {
        return "S/" + importe;
    }

    /**
     * Shows the RUC tab only when isRucValid holds, and hides the DNI tab and switches to the RUC
     * state when isDniValid fails. Main type R gives only RUC. Type D with both related fields
     * gives both tabs with DNI selected. Type D without them gives only DNI.
     */
    private void setRucOrDniPage() {
        SDTCPTMS sdtcptms = itemResponseEncabezado.getSDTCONSULTACPT().getSDTCPTMS();
        ExclusionScore exclusionScore = itemResponseEncabezado.getSDTCONSULTACPT().getExclusionScore();

        String nroDocumento = sdtcptms.getNroDocumento();
        String tipoDocumento = sdtcptms.getTipoDocumento();
        String nDocRel = sdtcptms.getNDocRel();
        String tDocRel = sdtcptms.getTDocRel();

        boolean isDNIValid = isDniValid(nroDocumento, tipoDocumento);
        boolean isRUCValid = isRucValid(tipoDocumento, nDocRel, tDocRel);

        rl_boton_reporte_ruc.setVisibility(isRUCValid ? View.VISIBLE : View.GONE);

        if (!isDNIValid) {
            rl_boton_reporte_dni.setVisibility(View.GONE);
            configureDniInactiveState();
            configureConsultado(false);
        } else {
            configureConsultado(true);
        }

        setRucDisclaimer(exclusionScore);
    }

    /**
     * Exclusion code 99 shows the score gauge. Any other value, null included through
     * Objects.equals, hides the gauge and shows the header's glosa text instead.
     */
    private void setRucDisclaimer(ExclusionScore exclusionScore) {
        if (!Objects.equals(exclusionScore.getExclusion(), "99")) {
            disclaimer_text.setText(exclusionScore.getGlosa());
            tercero_ruc_disclaimer.setVisibility(View.VISIBLE);
            velocimetro_pyme.setVisibility(View.GONE);
        } else {
            tercero_ruc_disclaimer.setVisibility(View.GONE);
            velocimetro_pyme.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a non-empty number and type, and a type other than R.
     */
    private boolean isDniValid(String nroDocumento, String tipoDocumento) {
        return nroDocumento != null && !nroDocumento.isEmpty() &&
                tipoDocumento != null && !tipoDocumento.isEmpty() &&
                !TIPO_DOCUMENTO_RUC.equals(tipoDocumento);
    }

    /**
     * && binds before ||, so this is true for a main RUC, or for any main type whose related type
     * and number are both non-empty.
     */
    private boolean isRucValid(String tipoDocumento, String nDocRel, String tDocRel) {
        return TIPO_DOCUMENTO_RUC.equals(tipoDocumento) ||
                (nDocRel != null && !nDocRel.isEmpty()) &&
                        (tDocRel != null && !tDocRel.isEmpty());
    }

    /**
     * Selects the RUC tab visually and clears isReporteDNI. It does not change the consulted
     * document; callers do that by calling configureConsultado(false) next.
     */
    private void configureDniInactiveState() {
        isReporteDNI = false;
        rl_indicator_dni.setVisibility(View.INVISIBLE);
        rl_indicator_ruc.setVisibility(View.VISIBLE);

        rl_boton_reporte_ruc.setBackgroundColor(getResources().getColor(R.color.light_white));
        rl_boton_reporte_dni.setBackgroundColor(getResources().getColor(R.color.white));

        tv_reporte_ruc.setTextColor(getResources().getColor(R.color.black));
        tv_reporte_dni.setTextColor(getResources().getColor(R.color.gray_unselected_text));
    }

    /**
     * Position comes from the adapter and indexes list, 0 for the oldest month and 11 for the
     * newest.
     */
    @Override
    public void onSemaforoClick(int position) {
        setCurrentMonth(position);
    }

    /**
     * Fetches the summary and sets the title from the item's getAnio value, which
     * setTextCurrentMonth parses as yyyy-MM-dd, then records the index. Position must lie within
     * list, 0 to 11.
     */
    private void setCurrentMonth(int position) {
        ItemSemaforoPyme item = list.get(position);
        getResumen(item.getAnio());
        setTextCurrentMonth(item.getAnio());
        currentMonth = position;
    }

    /**
     * Uses the consulted document at call time. Success fills the three amounts; failure blanks
     * them so figures from another month or document are not left on screen.
     */
    private void getResumen(String anio) {

        DataManager dataManager = new DataManager(this);

        dataManager.getResumenPyme(tipoDocConsultado, nroDocConsultado, anio, new DataCallback<ItemResumenPyme>() {
            @Override
            public void onSuccess(ItemResumenPyme response) {

                hideProgressDialog();

                tv_deuda_sbs.setText("S/" + SentinelUtil.intercambiarPuntos(response.getInfoMes().getDeuSBS()));
                tv_utilizacion_credito.setText("S/" + SentinelUtil.intercambiarPuntos(response.getInfoMes().getLinCred()));
                tv_deuda_vencida.setText("S/" + SentinelUtil.intercambiarPuntos(response.getInfoMes().getDeuVenc()));

            }

            @Override
            public void onErrorWs(String message) {
                hideProgressDialog();
                tv_deuda_sbs.setText("");
                tv_utilizacion_credito.setText("");
                tv_deuda_vencida.setText("");

            }

            @Override
            public void onError(String message) {

                hideProgressDialog();
                tv_deuda_sbs.setText("");
                tv_utilizacion_credito.setText("");
                tv_deuda_vencida.setText("");
            }
        });


    }

    /**
     * Formats with the standalone month pattern LLLL in Spanish, so a date in March gives marzo
     * plus the year. It then upper-cases the first character to give Marzo.
     */
    private void setTextCurrentMonth(String anio) {
        LocalDate fecha = LocalDate.parse(anio,
                DateTimeFormatter.ofPattern("yyyy-MM-dd"));

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("LLLL yyyy", new Locale("es", "ES"));
        String fechaFormateada = fecha.format(formatter);

        // Capitalizar la primera letra
        fechaFormateada = fechaFormateada.substring(0, 1).toUpperCase() + fechaFormateada.substring(1);
        tv_title_info.setText("Información de " + fechaFormateada);

    }

    /**
     * Matches the exact rgb strings with no spaces. Anything else, including the same colour
     * written with spaces, falls back to the green wheel.
     */
    public void configureImageColor(String color, ImageView img_wheel) {
        switch (color) {
            case "rgb(255,0,0)":
                img_wheel.setImageResource(R.drawable.wheelred);
                break;
            case "rgb(253,118,8)":
                img_wheel.setImageResource(R.drawable.wheelorange);
                break;
            case "rgb(255,192,0)":
                img_wheel.setImageResource(R.drawable.wheelyellow);
                break;
            case "rgb(146,208,80)":
                img_wheel.setImageResource(R.drawable.wheelgreenlight);
                break;
            case "rgb(0,176,80)":
                img_wheel.setImageResource(R.drawable.wheelgreen);
                break;
            default:
                img_wheel.setImageResource(R.drawable.wheelgreen);
                break;
        }
    }

    /**
     * An empty string becomes twelve G codes. The window runs from the last day of the month
     * eleven months before fechaProceso up to fechaProceso itself, then list is rebuilt and the
     * strip's adapter replaced.
     */
    public void colocarSemaforosMeses(String semaforos, String fechaProceso) {
        if(semaforos.isEmpty()){
            semaforos = "GGGGGGGGGGGG";
        }

        ArrayList<String[]> listaSemaforosCompleta = new ArrayList<>();

        Calendar calendarioFin = Util.getCalendar(fechaProceso, "yyyy-MM-dd");

        Calendar calendarioInicio = Util.getCalendar(fechaProceso,"yyyy-MM-dd");

        // Steps back eleven months and moves to that month's last day, so twelve forward steps end
        // on the processing month.
        calendarioInicio.add(Calendar.MONTH, -11);
        calendarioInicio.set(Calendar.DAY_OF_MONTH, calendarioInicio.getActualMaximum(Calendar.DAY_OF_MONTH));
        transformarListaSemaforo(semaforos, calendarioInicio, calendarioFin, listaSemaforosCompleta);

        // objeto para usar en el momento de nuestro detalle de mes
        list = transformArray(listaSemaforosCompleta);

        setSemaforosAdapter();


    }

    /**
     * Converts each pair, slot 0 being the colour code and slot 1 the date, into an item, keeping
     * the oldest-first order.
     */
    private ArrayList<ItemSemaforoPyme> transformArray(ArrayList<String[]>list) {
        ArrayList<ItemSemaforoPyme> lista = new ArrayList<>();

        for(String[] element: list){
            String color = element[0];
            String fecha = element[1];
            lista.add(new ItemSemaforoPyme(fecha,color));
        }

        return lista;

    }

    private void setSemaforosAdapter() {

        // Scrolling to 11 brings the newest month into view at the right end of the horizontal
        // strip.
        adapter = new SemaforoPymeAdapter(list, this, 11);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_semaforo.setLayoutManager(layoutManager);
        recycler_semaforo.setAdapter(adapter);

        adapter.setOnSemaforoClickListener(this);
        layoutManager.scrollToPosition(11);
    }

    /**
     * Character i of the code string is month i, oldest first. Entries 0 to 10 carry month-end
     * dates; entry 11 carries fechaProceso as given, so a processing date on the 15th stays the
     * 15th. Mutates calendarioInicio and appends into listaResultado, which is also returned.
     */
    private ArrayList<String[]> transformarListaSemaforo(String palabra, Calendar calendarioInicio, Calendar calendarioFin, ArrayList<String[]> listaResultado) {

        for (int i = 0; i<12; i++){
            String[] pair = new String[4];
            pair[0] = String.valueOf(palabra.charAt(i));
            pair[1] = Util.dateFormat(calendarioInicio, "yyyy-MM-dd");

            if(i==11){
                pair[1] = Util.dateFormat(calendarioFin, "yyyy-MM-dd");
            }

            listaResultado.add(pair);

            // Resetting the day after each add keeps month ends. The 28th of February plus one
            // month is the 28th of March, which this moves to the 31st.
            calendarioInicio.add(Calendar.MONTH, 1);
            calendarioInicio.set(Calendar.DAY_OF_MONTH, calendarioInicio.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        return listaResultado;
    }


}
