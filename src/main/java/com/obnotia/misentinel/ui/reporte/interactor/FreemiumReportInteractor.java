/*
 * Meets the freemium report interactor contract without storing any query data. Every method
 * ignores its arguments, the setters do nothing, and the queries return fixed values: false for
 * the checks, null for texts and 0 from filtrarCodigo. Only the presenter passed to the
 * constructor is kept.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.ui.reporte.presenter.FreemiumReportContact;

import java.util.ArrayList;

public class FreemiumReportInteractor implements FreemiumReportContact.interactor {

    private FreemiumReportContact.presenter presenter;

    @Override
    public void initalizeData(String tipDoc, String numDoc, String codSer, String tipCon, String nombre, String documento, int tipSer) {

    }

    @Override
    public void sendRequest(int resultado) {

    }

    @Override
    public void comprobarResultado(int resultado, String url) {

    }

    @Override
    public String obtenerTipoReporte() {
        return null;
    }

    @Override
    public boolean isNombreNullorEmpty() {
        return false;
    }

    @Override
    public String fecthnameUser() {
        return null;
    }

    @Override
    public boolean isDocumentoNullorEmpty() {
        return false;
    }

    public String fecthdocumento() {
        return null;
    }

    @Override
    public boolean isListDistinct(ArrayList<String[]> listExternalCodes) {
        return false;
    }

    public FreemiumReportInteractor(FreemiumReportContact.presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A constant 0 is returned whatever the service type or plan.
     */
    @Override
    public int filtrarCodigo() {
        return 0;
    }

}
