/*
 * Drives the actions on the debt-detail report. initalizeData stores the query parameters and
 * creates the DataManager. sendRequest then asks the backend for a PDF, either to be emailed ("S")
 * or to be opened ("N"), and comprobarResultado reports the outcome through the presenter. The
 * other methods read the stored parameters to pick the report label, expose the name and document,
 * and map service type and plan to a tab code. initalizeData must run first, because manager and
 * tipCon are set only there.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.ui.reporte.presenter.DetalleDeudasContact;

import java.util.ArrayList;

public class DetalleDeudasInteractor implements DetalleDeudasContact.interactor {

    private String tipDoc;
    private String numDoc;
    private String codSer;
    private String tipCon;
    private String nombre;
    private String documento;
    private int tipSer;

    private DetalleDeudasContact.presenter presenter;
    private DataManager manager;

    private static final String url = "http://docs.google.com/viewer?url=";
    private static final int RESULTADO_POSITIVO = 0;
    private static final int RESULTADO_NEUTRAL = 1;

    /**
     * Only the presenter is kept here; manager stays null until initalizeData runs.
     */
    public DetalleDeudasInteractor(DetalleDeudasContact.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initalizeData(String tipDoc, String numDoc, String codSer, String tipCon, String nombre, String documento, int tipoCliente) {
        this.tipDoc = tipDoc;
        this.numDoc = numDoc;
        this.codSer = codSer;
        this.tipCon = tipCon;
        this.nombre = nombre;
        this.documento = documento;
        this.tipSer = tipoCliente;
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    /**
     * A value of 2 shows the toast saying the report will arrive shortly and then emails it
     * (enviar(0)); 0 creates a PDF to open (enviar(1)); any other value does nothing.
     */
    public void sendRequest(int resultado) {
        if (resultado == 2) {
            String message = DataManager.obtenerRecursoString(R.string.en_breve_estara_llegando_reporte);
            presenter.showToast(message);
            enviar(0);
        } else if (resultado == 0) {
            enviar(1);
        }
    }

    /**
     * Here 0 means email and 1 means open, and only the open path shows the progress message. The
     * callback captures the same int, so onSuccess can branch on it.
     */
    private void enviar(final int resultado) {

        if (resultado == 1) presenter.showProgress(DataManager.obtenerRecursoString(R.string.creando_pdf));
        String envio = resultado == 0 ? "S" : "N";

        manager.enviarReportePdf(tipSer, codSer, tipDoc, numDoc, tipCon, envio, new DataCallback<String>() {
            @Override
            public void onErrorWs(String error) {
                presenter.showOnErrorWs(error,false);
            }

            @Override
            public void onSuccess(String url) {

                presenter.hideProgress();
                comprobarResultado(resultado, url);
            }

            @Override
            public void onError(String idError) {
                presenter.hideProgress();
            }
        });
    }

    /**
     * For 1, the returned URL and the viewer prefix constant go to the presenter for a browser
     * intent; for 0, only the 'report sent' toast is shown.
     */
    public void comprobarResultado(int resultado, String url) {
        if (resultado == 1) {
            presenter.goIntentbrowser(url, DetalleDeudasInteractor.url);
        } else if (resultado == 0) {
            String message = DataManager.obtenerRecursoString(R.string.reporte_enviado);
            presenter.showToast(message);
        }

    }

    public String obtenerTipoReporte() {
        // tipCon "R" gives the summary PDF label and any other value gives the detailed one.
        String tipoReporte = tipCon.equals("R") ? DataManager.obtenerRecursoString(R.string.reporte_resumido_pdf) : DataManager.obtenerRecursoString(R.string.reporte_detalllado_pdf);
        return tipoReporte;
    }

    @Override
    public boolean isNombreNullorEmpty() {
        return nombre != null && !nombre.isEmpty();
    }

    public String fecthnameUser() {
        return nombre;
    }

    @Override
    public boolean isDocumentoNullorEmpty() {
        return documento != null && !documento.isEmpty();
    }


    public String fecthdocumento() {
        return documento;
    }

    @Override
    public boolean isListDistinct(ArrayList<String[]> listExternalCodes) {
        return listExternalCodes.size() != 12;
    }

    @Override
    public int filtrarCodigo() {
        // 3 is the fallback for service types other than 0 and 14, which also ask the presenter to
        // set the tab text colors. Example: tipSer 14 with tipCon "D" gives 1; tipSer 0 for a
        // premium user gives 0.
        int codigo = 3;
        switch (tipSer) {

            case 0: {
                if (manager.esPremium()) codigo = 0;
                else codigo = 1;
                break;
            }

            case 14: {
                if (tipCon.equals("R")) {
                    codigo = 2;
                } else {
                    codigo = 1;
                }
                break;
            }
            default:
                presenter.showsetTabTextColors();
                break;
        }

        return codigo;
    }
}
