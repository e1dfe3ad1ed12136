/*
 * Loads the detailed report (type "D") for the stored document through DataManager and pushes the
 * result to the presenter. On success it fills the name, document, birth date, score, a
 * twelve-month traffic-light history, the indicators and the related-document button.
 * initalizeData must run before obtenerReporte, because the request is built from the fields it
 * stores. getTipoDocumento and getNumeroDocumento read the report kept by onSuccess, so they need
 * a successful fetch first. Inside onSuccess, nombre and documento are assigned before
 * colocarSemaforosMeses, which passes them on to the adapter.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import android.view.View;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.ExclusionScore;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.reporte.presenter.TabReporteDetalladoContract;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteDetalladoFragment;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class TabReporteDetalladoInteractor implements TabReporteDetalladoContract.Interactor {
    private static final String TAG = "TabReporteDetalladoInte";

    private TabReporteDetalladoContract.Presenter presenter;
    private DataManager manager;
    /**
     * Assigned only in onSuccess and read by the two getters; it stays null until a fetch
     * succeeds.
     */
    private Reporte objReporte;

    /**
     * Built in onSuccess and later forwarded by colocarSemaforosMeses to setSemaforosAdapter
     * together with documento.
     */
    private String nombre;
    private String documento;
    private int tipSer;
    private String codSer;
    private String tipDoc;
    private String numDoc;
    private String tipCon;

    public TabReporteDetalladoInteractor(TabReporteDetalladoContract.Presenter presenter) {
        this.presenter = presenter;
        this.manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void initalizeData(int tipSer, String codSer, String tipDoc, String numDoc, String tipCon) {
        this.tipSer = tipSer;
        this.codSer = codSer;
        this.tipDoc = tipDoc;
        this.numDoc = numDoc;
        this.tipCon = tipCon;
    }

    @Override
    public void obtenerReporte(TabReporteDetalladoFragment.CallBackReporteDetalladoFragment callback) {

        // The report type is fixed to "D" here; tipCon is not sent in the request and is only
        // forwarded to the presenter.
        manager.obtenerReporte(tipSer,codSer, tipDoc, numDoc, "D", new DataCallback<Reporte>() {

            @Override
            public void onErrorWs(String errorMsg) {
                presenter.getErrorWS(errorMsg);
            }

            @Override
            public void onSuccess(Reporte obj) {
                // The fragment callback receives the raw report before any presenter update runs.
                callback.objectReporte(obj);
                objReporte = obj;

                presenter.setUpdateIndicadors(obj.getInfoTitular().getSDTIndicadoresCPT());

                // For document type "R" the business name is shown as one capitalized string;
                // other types split it into a given name and two surnames.
                if(tipDoc.equals("R")){
                    presenter.isRuc();
                    presenter.getTextApellido(Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc()));
                    nombre = Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc());
                }else{
                    String nombreInformacion = obj.getInfoTitular().getSDTCPTMS().getNombre();
                    String apeInformacion=obj.getInfoTitular().getSDTCPTMS().getApePaterno()+" "+obj.getInfoTitular().getSDTCPTMS().getApeMaterno();

                    // An empty given name falls back to the capitalized business name, so the
                    // header still shows text.
                    if( nombreInformacion.equals("")){
                        nombreInformacion = Util.PrimeraEnMayus(obj.getInfoTitular().getSDTCPTMS().getNomRazSoc());
                    }

                    // The display strings sent to setFullName are capitalized, but the stored
                    // nombre keeps the surnames as received.
                    nombre = nombreInformacion + " " + apeInformacion;

                    presenter.setFullName(Util.PrimeraEnMayus(nombreInformacion), Util.PrimeraEnMayus(apeInformacion), obj.getInfoTitular().getURLFoto().toLowerCase());
                }

                // The text is the label from SentinelUtil.getTipoDoc, a space, and the document
                // number, for example "<label> 12345678"; the same string is also sent to the
                // view.
                documento = String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), obj.getInfoTitular().getSDTCPTMS().getNroDocumento());
                presenter.getTextDocumento(String.format("%s %s", SentinelUtil.getTipoDoc(tipDoc), obj.getInfoTitular().getSDTCPTMS().getNroDocumento()));


                colocarFechaNacimiento(obj.getInfoTitular().getSDTCPTMS().getFechaNacimiento());

                // The same text colour is computed twice from the current traffic light, once for
                // each colour argument.
                presenter.setInfoScore(obj.getInfoTitular().getScoreSentinel(),
                        SentinelUtil.getImgSemaforo(obj.getInfoTitular().getSDTCPTMS().getSemActual()),
                        SentinelUtil.getTxtColor(SentinelApplication.getAppContext(),
                                obj.getInfoTitular().getSDTCPTMS().getSemActual()),
                        Util.decimalFormat(obj.getInfoTitular().getSDTCPTMS().getDeudaTotal()),
                        SentinelUtil.getTxtColor(SentinelApplication.getAppContext(),
                                obj.getInfoTitular().getSDTCPTMS().getSemActual()),
                        obj.getInfoTitular().getMostrarScore(),
                        manager.esPremium(),
                        tipCon);

                colocarSemaforosMeses( obj.getInfoTitular().getSDTCPTMS().getSemaforos(),
                                       obj.getInfoTitular().getSDTCPTMS().getFechaProceso());


                // A null or empty indicator list shows section 1 and hides section 2 instead of
                // filling the list.
                if (obj.getInfoTitular().getSDTIndicadoresCPT()== null || obj.getInfoTitular().getSDTIndicadoresCPT().isEmpty()){
                    presenter.setVisibility(View.VISIBLE, 1);
                    presenter.setVisibility(View.GONE, 2);
                }else{
                    presenter.setListaIndicadores(obj.getInfoTitular().getSDTIndicadoresCPT());
                }

                // The label is set when manager.esUsuario returns false for this document;
                // otherwise the thermometer is hidden.
                if(!manager.esUsuario(tipDoc,numDoc)){
                    presenter.setTextSemaForoAct(DataManager.obtenerRecursoString(R.string.su_semaforo_actual_es));
                }else{
                    presenter.hideThermometer();
                }


                // With tipSer 0 or no related document type, index 3 is hidden. Otherwise index 4
                // is shown with "ver reporte" plus the related type's label.
                if(tipSer == 0 || obj.getInfoTitular().getSDTCPTMS().getTDocRel().isEmpty()){
                    presenter.setVisibility(View.GONE,3);
                }else{
                    presenter.setVisibility(View.VISIBLE, 4);
                    presenter.setTextBtnVerRuc(String.format("%s %s", DataManager.obtenerRecursoString(R.string.ver_reporte),SentinelUtil.getTipoDoc(obj.getInfoTitular().getSDTCPTMS().getTDocRel())) );
                }

                // This runs after the block above, so index 4 ends up visible only when that block
                // showed it and the related type is "R".
                if(objReporte.getInfoTitular().getSDTCPTMS().getTDocRel().equals("R")){
                    // muestra btn ruc
                }else{
                    // oculta btn ruc
                    presenter.setVisibility(View.GONE,4);
                }

//              implementación de score para mostrar disclaimer de acuerdo a exclusion
                ExclusionScore score = obj.getInfoTitular().getExclusionScore();
                // The disclaimer appears only when an exclusion score exists and its code is
                // anything other than "99".
                if( score != null && !Objects.equals(score.getExclusion(), "99")) {
                    presenter.showRucDisclaimer(score.getGlosa());
                }
            }

            @Override
            public void onError(String errorMsg) {
                presenter.getError(errorMsg);
            }
        });
    }

    @Override
    public String getTipoDocumento() {
        return objReporte.getInfoTitular().getSDTCPTMS().getTDocRel();
    }

    @Override
    public String getNumeroDocumento() {
        return objReporte.getInfoTitular().getSDTCPTMS().getNDocRel().trim();
    }

    /**
     * An empty history defaults to twelve "G" characters. With a process date of 2023-12-15, desde
     * becomes 2023-01-31, and the entries run 2023-01-31, 2023-02-28, and so on to 2023-11-30,
     * with the process date itself as the twelfth.
     */
    public void colocarSemaforosMeses(String semaforos, String _fchIni) {
        String sem = semaforos.isEmpty() ? "GGGGGGGGGGGG" : semaforos;
        ArrayList<String[]> later = new ArrayList<>();

        Calendar hasta = Util.getCalendar(_fchIni, "yyyy-MM-dd");
        Calendar desde = Util.getCalendar(_fchIni, "yyyy-MM-dd");

        // RESTAR 11 MESES

        desde.add(Calendar.MONTH, -11);
        // Snapping to the month's last day makes every entry a month end, except the final one,
        // which uses hasta.
        desde.set(Calendar.DATE, desde.getActualMaximum(Calendar.DATE));

        transformarListaSemaforo(sem, desde, hasta, later);
        presenter.setSemaforosAdapter(later, tipCon,nombre,documento);
    }



    private ArrayList<String[]> transformarListaSemaforo(String semaforos,
                                                        Calendar desde,
                                                        Calendar hasta,
                                                        ArrayList<String[]> later){

        // The history string needs at least 12 characters or charAt throws; character i is paired
        // with the i-th month, oldest first. Only slots 0 and 1 of each array are filled.
        for(int i=0; i<12; i++){
            String[] map = new String[4];
            map[0] = String.valueOf(semaforos.charAt(i));
            map[1] = Util.dateFormat(desde, "yyyy-MM-dd");

            if (i == 11){
                map[1] = Util.dateFormat(hasta, "yyyy-MM-dd");
            }

            later.add(map);

            desde.add(Calendar.MONTH, 1);
            // Re-snapping after each add is needed because adding a month to Jan 31 gives Feb 28,
            // and the next add would then give Mar 28 instead of Mar 31.
            desde.set(Calendar.DATE, desde.getActualMaximum(Calendar.DATE));
        }

        return later;
    }


    /**
     * An empty date or "0000-00-00" hides view 0 instead of showing it.
     */
    private void colocarFechaNacimiento(String coFecCli){
        if(coFecCli.length()==0 || coFecCli.equals("0000-00-00")){
            presenter.setVisibility(View.GONE,0);
        }else{
            presenter.getTextFechaNac(coFecCli);
        }
    }


}
