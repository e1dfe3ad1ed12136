/*
 * Drives the flash report tab. It fetches a report using tipCon as the report type and fills the
 * presenter with the name, document, birth date, two traffic lights, a three-month history and the
 * indicators. setBotones sets the two action buttons from the counts in SaldoServicio.
 * navigateResumido and navigateDetallado either open a confirmation dialog with alert type 2 and
 * remember the requested type, or send the user to the store product screen. onClickDialogButton
 * then starts ReporteActivity for alert type 2 using the stored document, the consult code and
 * that remembered type. initalizeData must be called first, and one of the navigate methods must
 * run before the dialog click so that tipo_consulta is set.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.reporte.presenter.TabReporteFlashContract;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class TabReporteFlashInteractor implements TabReporteFlashContract.Interactor {

    private TabReporteFlashContract.Presenter presenter;
    private DataManager dataManager;

    private String documento;
    private String nombre;
    private String tipDoc;
    private String numDoc;

    private String tipCon;
    private String codSer;
    private String codSerConsulta;
    private int tipSer;
    /**
     * Cast from the Serializable argument; setBotones and both navigate methods read its counts,
     * so it must be present before they run.
     */
    private SaldoServicio objSaldoServicio;

    /**
     * Set to "R" or "D" only by navigateResumido or navigateDetallado, and read when the dialog
     * button starts the report activity.
     */
    private String tipo_consulta;
    private String codSerConsul;

    public TabReporteFlashInteractor(TabReporteFlashContract.Presenter presenter) {
        this.presenter = presenter;
        this.dataManager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void initalizeData(int tipSer, String codSer, String tipDoc, String numDoc, String tipCon, String codSerConsul, Serializable objSaldoServicio) {
        this.tipSer = tipSer;
        this.codSer = codSer;
        this.tipDoc = tipDoc;
        this.numDoc = numDoc;
        this.tipCon = tipCon;
        this.codSerConsul = codSerConsul;
        this.codSerConsulta = codSerConsul;
        // codSerConsul is stored, and onClickDialogButton sends it as codSerConsulta.
        this.objSaldoServicio = (SaldoServicio)objSaldoServicio;
    }

    @Override
    public void obtenerReporte() {
        // Unlike the detailed tab, this request sends tipCon as the report type.
        dataManager.obtenerReporte(tipSer, codSer, tipDoc, numDoc, tipCon, new DataCallback<Reporte>() {

            @Override
            public void onSuccess(Reporte obj) {
                presenter.setUpdateIndicadors(obj.getInfoTitular().getSDTIndicadoresCPT());

                if(tipDoc.equals("R")){
                    presenter.isRuc();
                    presenter.getTextApellido(Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc()));
                    nombre = Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc());
                }else{
                    String nombreInformacion = obj.getInfoTitular().getSDTCPTMS().getNombre();
                    String apeInformacion=obj.getInfoTitular().getSDTCPTMS().getApePaterno()+" "+obj.getInfoTitular().getSDTCPTMS().getApeMaterno();

                    if( nombreInformacion.equals("")){
                        nombreInformacion = Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc());
                    }

                    nombre = nombreInformacion + " " + apeInformacion;

                    presenter.setFullName(Util.PrimeraEnMayus(nombreInformacion), Util.PrimeraEnMayus(apeInformacion), obj.getInfoTitular().getURLFoto().toLowerCase());
                }



                // nombre and documento are stored before colocarSemaforosMeses runs below, because
                // that method hands both to the adapter.
                documento = String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), obj.getInfoTitular().getSDTCPTMS().getNroDocumento());
                presenter.getTextDocumento(String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), obj.getInfoTitular().getSDTCPTMS().getNroDocumento()));


                colocarFechaNacimiento(obj.getInfoTitular().getSDTCPTMS().getFechaNacimiento());

                // The first image comes from the current traffic light and the second from SemMit;
                // the debt text is passed as received, and its colour follows the current light.
                presenter.setInfoScore(SentinelUtil.getImgSemaforo(obj.getInfoTitular().getSDTCPTMS().getSemActual()),
                                       SentinelUtil.getImgSemaforo(obj.getInfoTitular().getSDTCPTMS().getSemMit()),
                                       obj.getInfoTitular().getSDTCPTMS().getDscDeuda(),
                                       SentinelUtil.getTxtColor(SentinelApplication.getAppContext(),
                                               obj.getInfoTitular().getSDTCPTMS().getSemActual()));

                colocarSemaforosMeses( obj.getInfoTitular().getSDTCPTMS().getSemaforos(),
                        obj.getInfoTitular().getSDTCPTMS().getFechaProceso());


                // A null or empty indicator list hides section 3 and shows section 4.
                if (obj.getInfoTitular().getSDTIndicadoresCPT()== null || obj.getInfoTitular().getSDTIndicadoresCPT().isEmpty()){
                    presenter.setVisibility(View.GONE,3);
                    presenter.setVisibility(View.VISIBLE,4);
                }else{
                    presenter.setListaIndicadores(obj.getInfoTitular().getSDTIndicadoresCPT());
                }
            }

            @Override
            public void onErrorWs(String errorMsg) {
                presenter.getErrorWS(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                presenter.getError(errorMsg);
            }
        });
    }

    @Override
    public void setBotones() {
        // Both views 0 and 1 are made visible before their texts are chosen.
        presenter.setVisibility(View.VISIBLE, 0);
        presenter.setVisibility(View.VISIBLE, 1);
        // Counts arrive as strings and are compared with "0". A count of "3", for example, labels
        // the button with "ver reporte det" and puts 3 into the "disponibles" text; a count of "0"
        // shows the purchase text instead.
        if(!objSaldoServicio.getDispDet().equalsIgnoreCase("0")){
            presenter.setBtnCompleto( String.format("%s ", DataManager.obtenerRecursoString(R.string.ver_reporte_det )));
            presenter.setTvDetallado(String.format(DataManager.obtenerRecursoString(R.string.reporte_disponibles), objSaldoServicio.getDispDet()));
        }else{
            presenter.setBtnCompleto(DataManager.obtenerRecursoString(R.string.reporte_adquirir_det));
        }

        // Both branches give the simple button the same purchase text; only a non-zero count also
        // fills the summary count label.
        if(!objSaldoServicio.getDispRes().equalsIgnoreCase("0")){
            presenter.setBtnSimple( DataManager.obtenerRecursoString(R.string.reporte_adquirir_res));
            presenter.setTvResumido(String.format(DataManager.obtenerRecursoString(R.string.reporte_disponibles), objSaldoServicio.getDispRes()));
        }else{
            presenter.setBtnSimple( DataManager.obtenerRecursoString(R.string.reporte_adquirir_res));
        }
    }

    @Override
    public void eventosFb() {

    }

    @Override
    public void onClickDialogButton(Dialog dialog, int which, int TIPO_ALERTA, Object object) {
        // Only alert type 2, the type used by both navigate methods for their dialog, starts a
        // report; other types do nothing.
        if(TIPO_ALERTA == 2) {
            Intent intentReporte = new Intent(SentinelApplication.getAppContext(), ReporteActivity.class);
            intentReporte.putExtra("tipDoc", tipDoc);
            intentReporte.putExtra("numDoc", numDoc);
            // The service type is always 14 here, whatever tipSer was given.
            intentReporte.putExtra("tipSer", 14);
            intentReporte.putExtra("codSer", codSerConsulta);
            intentReporte.putExtra("tipCon", tipo_consulta);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
            // application context rather than from an Activity.
            intentReporte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SentinelApplication.getAppContext().startActivity(intentReporte);
        }
    }

    @Override
    public void navigateResumido() {
        // With a summary count other than "0", the method records "R" and asks for confirmation.
        // With zero, it marks product 14 in TiendaSingleton, navigates to the product screen and
        // then sets pantallaDistinta.
        if(!objSaldoServicio.getDispRes().equalsIgnoreCase("0")) {
            tipo_consulta = "R";
            presenter.setMessageDialog("", DataManager.obtenerRecursoString(R.string.reporte_mensaje_dialog), 2, "ACEPTAR", "CANCELAR");
        }else{
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
            presenter.navigateToDetalleProducto("R");
            TiendaSingleton.getInstance().pantallaDistinta = true;
        }
    }

    @Override
    public void navigateDetallado() {
        // Same flow as navigateResumido, using the detailed count and the type "D".
        if(!objSaldoServicio.getDispDet().equalsIgnoreCase("0")) {
            tipo_consulta = "D";
            presenter.setMessageDialog("", DataManager.obtenerRecursoString(R.string.reporte_mensaje_dialog), 2, "ACEPTAR", "CANCELAR");
        }else{
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
            presenter.navigateToDetalleProducto("D");
            TiendaSingleton.getInstance().pantallaDistinta = true;
        }
    }

    public void colocarSemaforosMeses(String semaforos, String _fchIni) {
        // An empty history defaults to "G" characters. Only the first three are read, so any
        // supplied history needs at least three characters.
        String sem = semaforos.isEmpty() ? "GGGGGGGGGGGG" : semaforos;

        ArrayList<String[]> later = new ArrayList<>();

        Calendar hasta = Util.getCalendar(_fchIni, "yyyy-MM-dd");
        Calendar desde = Util.getCalendar(_fchIni, "yyyy-MM-dd");

        // RESTAR 2 MESES

        desde.add(Calendar.MONTH, -2);
        // For example, with 2023-12-15 the date goes back 2 months to 2023-10-15 and becomes
        // 2023-10-31. The entries are then 2023-10-31, 2023-11-30, and 2023-12-15.
        desde.set(Calendar.DATE, desde.getActualMaximum(Calendar.DATE));

        // The first two entries are month ends, and the third is the process date itself.
        for(int i=0; i<3; i++){
            String[] map = new String[4];
            map[0] = String.valueOf(sem.charAt(i));
            map[1] = Util.dateFormat(desde, "yyyy-MM-dd");

            if (i == 2){
                map[1] = Util.dateFormat(hasta, "yyyy-MM-dd");
            }

            later.add(map);

            desde.add(Calendar.MONTH, 1);
            desde.set(Calendar.DATE, desde.getActualMaximum(Calendar.DATE));
        }

        String nombreInformacion = nombre;
        presenter.setSemaforosAdapter(later, tipCon, nombreInformacion, documento);
    }

    /**
     * An empty date or "0000-00-00" hides view 0; any other text is passed through as the birth
     * date.
     */
    public void colocarFechaNacimiento(String coFecCli){
        if(coFecCli.length()==0 || coFecCli.equals("0000-00-00")){
            presenter.setVisibility(View.GONE,0);
        }else{
            presenter.getTextFechaNac(coFecCli);
        }
    }
}
