/*
 * Sets up and drives the report screen. initializeValues stores the query and saves the document
 * type and number for the reactivation query. It then decides the page count, configures the
 * pager, title, tab color and profile code, and shows the profile. Later calls reuse that state:
 * verificarCodigo asks for the PDF to be emailed or opened, validarOpcionesTab shows the name and
 * document for certain tabs once setearReporte has supplied the report, and filtrarIndicador
 * selects a tab by page count.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.reporte.presenter.ReporteContract;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

public class ReporteInteractor implements ReporteContract.interactor {
    private ReporteContract.presenter presenter;

    private String tipDoc;
    private String numDoc;
    private String tipCon;
    private int tipSer;
    private String codSer;
    private String codSerConsulta;

    private static int OPCION_LINEA_CREDITO = 1;
    private static int OPCION_VIERON_MIREPORTE = 2;
    private static int OPCION_CREDITOS_INDICADORES = 3;

    private int codigoPerfil;
    /**
     * Starts at 2 pages; filtrarPagina raises it to 4 when the queried document is the user's own,
     * or to 3 for service type 14.
     */
    private int paginas = 2;

    private Reporte reporte;

    public ReporteInteractor(ReporteContract.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initializeValues(String tipoDoc, String numDoc, String tipCon, int tipSer, String codSer, String codSerConsulta) {
        this.tipDoc = tipoDoc;
        this.numDoc = numDoc;
        this.tipCon = tipCon;
        this.tipSer = tipSer;
        this.codSer = codSer;
        this.codSerConsulta = codSerConsulta;
        new DataManager(SentinelApplication.getAppContext()).saveTipDocConsultaReactiva(tipoDoc);
        new DataManager(SentinelApplication.getAppContext()).saveNumDoConsultaReactiva(numDoc);
        // The order matters: filtrarTipoServicio passes paginas to the pager, and
        // filtrarCodigoPerfil reads the codigoPerfil that filtrarTipoServicio sets.
        filtrarPagina();
        filtrarTipoServicio();
        filtrarCodigoPerfil();
    }

    @Override
    public void verificarCodigo(int resultado) {
        // A value of 2 shows the toast saying the report will arrive shortly and then emails it
        // (tipo 0); 0 asks for a PDF to open (tipo 1); other values are ignored.
        if (resultado == 2) {
            String mensaje = DataManager.obtenerRecursoString(R.string.en_breve_estara_llegando_reporte);
            Util.showToast(SentinelApplication.getAppContext(), mensaje);
            sendRequest(0);
        } else if (resultado == 0) {
            sendRequest(1);
        }
    }

    @Override
    public void filtrarTipoReporte(int itemId) {
        if (itemId == android.R.id.home) {
            presenter.finishAc();
        }
    }

    @Override
    public void filtrarIndicador() {

        // Maps page count to tab index: 4 pages select 3, 2 pages select 1, and any other count,
        // which filtrarPagina can only make 3, selects 2.
        int posicion = paginas == 4 ? 3 : paginas == 2 ? 1 : 2;
        presenter.setTabSelect(posicion);

    }

    @Override
    public int tipoServicio() {
        return tipSer;
    }

    @Override
    public int obtenercodigoPerfil() {
        return codigoPerfil;
    }

    @Override
    public void validarOpcionesTab(int posicion) {

        // Positions 1, 2 and 3 show the holder's name and a "type: number" line, and other
        // positions hide it. Before setearReporte is called, positions 1 to 3 neither show nor
        // hide anything.
        boolean flag = posicion == OPCION_LINEA_CREDITO;
        flag = posicion == OPCION_VIERON_MIREPORTE ? true : flag;

        if (posicion == OPCION_CREDITOS_INDICADORES || flag) {

            if (reporte != null) {
                String nombres = Util.PrimeraEnMayus(reporte.getInfoTitular().getSDTCPTMS().getNomRazSoc());
                String numeroDocumentoNombre = SentinelUtil.getTipoDoc(tipDoc);
                String nroDocumento = reporte.getInfoTitular().getSDTCPTMS().getNroDocumento();
                String documentoNombre = String.format("%s: %s", numeroDocumentoNombre, nroDocumento);
                presenter.showNameandDNI(nombres, documentoNombre);
            }

        } else presenter.hideNameandDNI();
    }

    private void filtrarPagina() {
        // The own-document check comes before the service type, so a user viewing their own report
        // under type 14 still gets 4 pages.
        if (new DataManager(SentinelApplication.getAppContext()).esUsuario(tipDoc, numDoc)) paginas = 4;
        else {
            if (tipSer == 14) {
                paginas = 3;
            }
        }
    }

    private void filtrarTipoServicio() {

        presenter.setConfigViewPager(paginas, tipSer, tipCon, codSerConsulta);
        // 3 stays for service types other than 0, 14 and 20, and those types also keep the generic
        // title.
        codigoPerfil = 3;
        String title = DataManager.obtenerRecursoString(R.string.repote);
        switch (tipSer) {
            case 0: {
                String tipoMensaje;
                if (new DataManager(SentinelApplication.getAppContext()).esPremium()) {
                    codigoPerfil = 0;
                } else  codigoPerfil = 1;

                tipoMensaje = SentinelUtil.getTipoDoc(tipDoc);
                title = String.format(DataManager.obtenerRecursoString(R.string.mi_reporte), tipoMensaje);
                break;
            }
            case 14: {
                if (tipCon.equals("R")) {
                    codigoPerfil = 2;
                    title = DataManager.obtenerRecursoString(R.string.repote_resumido);
                    presenter.showTabColor(R.color.color_text_tab_reporte);
                } else {
                    title = DataManager.obtenerRecursoString(R.string.repote_detallado);
                    codigoPerfil = 1;
                }
                break;
            }

            case 20:
                codigoPerfil = 2;
                title = DataManager.obtenerRecursoString(R.string.repote_flash);
                presenter.showTabColor(R.color.color_text_tab_reporte);
                break;
        }
        presenter.showTitle(title);
    }

    private void filtrarCodigoPerfil() {

        if (codigoPerfil != 3) {
            presenter.showPerfil(codigoPerfil);
            if (codigoPerfil == 0) presenter.showIconBack();
        } else {
            // For the fallback code, the profile shown depends on the plan: premium gives aux 1
            // and |1-1| = 0; otherwise aux is 0 and |0-1| = 1.
            int aux = new DataManager(SentinelApplication.getAppContext()).esPremium() ? 1 : 0;
            presenter.showPerfil(Math.abs(aux-1));
        }
    }


    private void sendRequest(final int tipo) {

        if (tipo == 1) {
            String message = DataManager.obtenerRecursoString(R.string.creando_pdf);
            presenter.showmessageDialog(message);
        }

        // tipo 0 sends flag "S" and only shows a toast on success; tipo 1 sends "N", shows the
        // creating-PDF dialog and opens the returned URL.
        String indicador = tipo == 0 ? "S" : "N";

        new DataManager(SentinelApplication.getAppContext()).enviarReportePdf(tipSer, codSer, tipDoc, numDoc,
                typeReport(), indicador, new DataCallback<String>() {
                    @Override
                    public void onErrorWs(String error) {
                        presenter.hideprogressDialog();
                        presenter.showapiErrorDialog(error, false);
                    }

                    @Override
                    public void onSuccess(String url) {
                        if (tipo == 1) presenter.goIntent(url);
                        else if (tipo == 0) {
                            String message = DataManager.obtenerRecursoString(R.string.reporte_enviado);
                            Util.showToast(SentinelApplication.getAppContext(), message);
                        }
                        presenter.hideprogressDialog();
                    }

                    @Override
                    public void onError(String idError) {
                        presenter.showmessageDialog(idError);
                        presenter.hideprogressDialog();
                    }

                });
    }

    @Override
    public void setearReporte(Reporte response) {
        this.reporte = response;
    }

    private String typeReport() {
        String tipoReporte = "";

        // "G" maps to "D" for premium users and to "R" otherwise; "R", "D" and "L" pass through
        // unchanged, and any other value leaves the type empty.
        switch (tipCon) {
            case "R":
                tipoReporte = "R";
                break;
            case "G":
                if (new DataManager(SentinelApplication.getAppContext()).esPremium()) tipoReporte = "D";
                else tipoReporte = "R";
                break;
            case "D":
                tipoReporte = "D";
                break;
            case "L":
                tipoReporte = "L";
                break;
        }

        return tipoReporte;
    }


}
