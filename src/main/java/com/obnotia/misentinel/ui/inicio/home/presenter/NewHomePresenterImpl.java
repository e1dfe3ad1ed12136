/*
 * Implements the home presenter contract without any view. Only initValues, obtenerServicios,
 * servicesSelected, cargarNavegador and obtenerUrlDireccionamiento do work, and each passes
 * straight to a HomeInteractor. Every other method, including all the result and error callbacks
 * the interactor invokes, has an empty body. Requests made through this class therefore run, but
 * their results and errors have no effect.
 */
package com.obnotia.misentinel.ui.inicio.home.presenter;

import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;
import com.obnotia.misentinel.ui.inicio.home.interactor.HomeInteractor;

import java.util.ArrayList;
import java.util.List;

public class NewHomePresenterImpl implements HomePresenter {

    /**
     * Created in the constructor with this instance as its callback target, so its responses land
     * in the empty methods of this class.
     */
    private final HomeInteractor interactor;

    /**
     * Takes no view, unlike the fragment-bound presenter, so there is nothing to hold or check for
     * null.
     */
    public NewHomePresenterImpl() {
        interactor = new HomeInteractor(this);
    }

    @Override
    public void esPremium() {

    }

    @Override
    public void visibleLnEmpresarial() {

    }

    @Override
    public void goneLnEmpresarial() {

    }

    @Override
    public void visibleCrdSabio() {

    }

    @Override
    public void goneCrdSabio() {

    }

    @Override
    public void actionConsultaDni() {

    }

    @Override
    public void actionConsultaSabio() {

    }

    @Override
    public void actionAnalisis() {

    }

    @Override
    public void actionResumen() {

    }

    @Override
    public void actionConsultaReporte() {

    }

    @Override
    public void actionConsultaFlash() {

    }

    /**
     * The shared interactor work runs here exactly as it does in the view-bound presenter.
     */
    @Override
    public void initValues() {
        interactor.initValues();
    }

    @Override
    public void obtenerServicios() {
        interactor.obtenerServicios();
    }

    @Override
    public void servicesSelected(Servicio service) {
        interactor.servicesSelected(service);
    }


    @Override
    public void actualizarbotones(Servicio servicioSelected) {
    }

    @Override
    public void getListButtonHome(List<HomeButton> homeButtonList) {

    }

    @Override
    public void notifyChangedAdapterHome() {

    }

    /**
     * The parameter is named encryptedTipoDocusu here but descargaNavegador in the interface; the
     * value is passed on unchanged either way.
     */
    @Override
    public void cargarNavegador(String email, String encryptedTipoDocusu) {
        interactor.cargarNavegador(email, encryptedTipoDocusu);
    }

    @Override
    public void setNavegador(String auth) {

    }

    @Override
    public void obtenerListaSlider(ArrayList<SliderHome> sliderHomes) {

    }

    @Override
    public void getObjectSlider(SliderHome sliderHome) {

    }

    @Override
    public void obtenerUsuarioPromo(ArrayList<SliderHome> sliderHomes) {

    }

    @Override
    public void setOfertasCredito(OfertasPreAprobadas ofertasPreAprobadas) {

    }

    @Override
    public void obtenerCreditosPreAprobados(String msg) {

    }

    @Override
    public void obtenerUrlDireccionamiento() {
        // The URL comes back through setUrlDireccionamiento, which does nothing in this class.
        interactor.obtenerUrl();
    }


    @Override
    public void setUrlDireccionamiento(String urlDireccionamiento) {

    }

    @Override
    public void onErrorWs(String msg) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showPoPap() {

    }

    @Override
    public void setServicios(ArrayList<Servicio> servicios) {

    }

    @Override
    public void showProgress() {

    }
}
