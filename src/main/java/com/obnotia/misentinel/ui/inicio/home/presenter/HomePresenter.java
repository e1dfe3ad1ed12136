/*
 * Declares the calls the home screen's presenter must handle, in two directions. The view calls
 * user actions and loading requests such as initValues, obtenerServicios, servicesSelected,
 * cargarNavegador and obtenerUrlDireccionamiento. The other calls deliver results, errors and
 * visibility changes that the presenter passes on to the view. The view-holding implementation
 * shows this split: the first group goes to a HomeInteractor, and the second is relayed to the
 * fragment.
 */
package com.obnotia.misentinel.ui.inicio.home.presenter;

import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;

import java.util.ArrayList;
import java.util.List;

public interface HomePresenter {

    void esPremium();

    void visibleLnEmpresarial();

    void goneLnEmpresarial();

    void visibleCrdSabio();

    void goneCrdSabio();

    void actionConsultaDni();

    void actionConsultaSabio();

    void actionAnalisis();

    void actionResumen();

    void actionConsultaReporte();

    void actionConsultaFlash();

    void initValues();

    void obtenerServicios();

    /**
     * Forwards the chosen service for processing; its outcome returns through actualizarbotones.
     */
    void servicesSelected(Servicio service);

    void getListButtonHome(List<HomeButton> homeButtonList);

    void notifyChangedAdapterHome();

    void cargarNavegador(String email, String descargaNavegador);

    void setNavegador(String auth);

    void obtenerListaSlider(ArrayList<SliderHome> sliderHomes);

    void getObjectSlider(SliderHome sliderHome);

    void obtenerUsuarioPromo(ArrayList<SliderHome> sliderHomes);

    void setOfertasCredito(OfertasPreAprobadas ofertasPreAprobadas);

    void obtenerCreditosPreAprobados(String msg);

    void obtenerUrlDireccionamiento();

    void setUrlDireccionamiento(String urlDireccionamiento);

    /**
     * onErrorWs and onError are separate channels, and each implementation relays them to the
     * view's methods of the same name.
     */
    void onErrorWs(String msg);

    void onError(String msg);

    void showPoPap();

    void setServicios(ArrayList<Servicio> servicios);

    void actualizarbotones(Servicio servicioSelected);

    void showProgress();
}
