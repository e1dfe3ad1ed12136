/*
 * Connects the home tab fragment to a HomeInteractor. Requests from the fragment go straight to
 * the interactor. Results come back through the interface callbacks, and this class turns them
 * into view calls such as onSuccess, showSlider, showButtonsHome and the navigate methods. The
 * fragment is held through a WeakReference so the presenter does not keep it alive. Some callbacks
 * check for a collected view and do nothing in that case, while others call get() directly. Slider
 * taps are routed by product type, and the chosen type is stored in TiendaSingleton before any
 * navigation that does not open the user's own report.
 */
package com.obnotia.misentinel.ui.inicio.home.presenter;

import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;
import com.obnotia.misentinel.ui.inicio.home.interactor.HomeInteractor;
import com.obnotia.misentinel.ui.inicio.home.view.TabHomeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter {
    /**
     * get() returns null once the fragment has been collected, so a callback that does not check
     * that and arrives after it throws NullPointerException.
     */
    private final WeakReference<TabHomeFragment> genericView;
    /**
     * The interactor is built with this presenter, so every result it produces returns through the
     * methods below.
     */
    private final HomeInteractor interactor;

    public HomePresenterImpl(TabHomeFragment view) {
        genericView = new WeakReference<>(view);
        // genericView is assigned first, so a callback that the interactor's constructor might
        // trigger already finds a view reference.
        interactor = new HomeInteractor(this);
    }

    @Override
    public void esPremium() {
        genericView.get().showTextColorSpnPremium();
    }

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
        genericView.get().actualizarbotones(servicioSelected);
    }


    @Override
    public void visibleLnEmpresarial() {
        genericView.get().visibleLnEmpresarial();
    }

    @Override
    public void goneLnEmpresarial() {
        genericView.get().goneLnEmpresarial();
    }

    @Override
    public void visibleCrdSabio() {
        genericView.get().visibleCrdSabio();
    }

    @Override
    public void goneCrdSabio() {
        genericView.get().goneCrdSabio();
    }

    @Override
    public void actionConsultaDni() {
        // Reads the stored user from the interactor and opens the report for that user's own
        // document type and number.
        User user = interactor.obtenerDatosUsuario();
        genericView.get().navigateToReporteActivity(user.getTDocusu(), user.getNroDocusu());
    }

    @Override
    public void actionConsultaSabio() {
        genericView.get().navigateToSabioBusquedaActivity();
    }

    @Override
    public void actionAnalisis() {
        genericView.get().analisis();
    }

    @Override
    public void actionResumen() {
        genericView.get().resumen();
    }

    @Override
    public void actionConsultaReporte() {
        genericView.get().consultaReporte();
    }

    @Override
    public void actionConsultaFlash() {
        genericView.get().consultaFlash();
    }

    @Override
    public void cargarNavegador(String email, String encryptedTipoDocusu) {
        interactor.cargarNavegador(email, encryptedTipoDocusu);
    }

    @Override
    public void setNavegador(String auth) {
        TabHomeFragment view = genericView.get();
        // onSuccess takes one payload slot per kind of result, and the int selects the kind: 1
        // carries auth here, 0 carries the services list in setServicios, and 3 carries the
        // redirect URL in setUrlDireccionamiento.
        if (view != null) view.onSuccess(auth, null, 1);
    }

    @Override
    public void obtenerListaSlider(ArrayList<SliderHome> sliderHomes) {
        genericView.get().showSlider(sliderHomes);
    }

    @Override
    public void getObjectSlider(SliderHome sliderHome) {
        // Product type 56 goes directly to the user's own report only when the interactor reports
        // a premium user. Every other case falls to the else branch. For example, 56 for a
        // non-premium user opens goToPremium, 14 opens goToReporteTerceros, and any other value
        // opens the product detail screen.
        if (sliderHome.getTipoProd() == 56 && interactor.esPremium()) {
            User user = interactor.obtenerDatosUsuario();
            genericView.get().navigateToReporteActivity(user.getTDocusu(), user.getNroDocusu());
        } else {
            // The type is stored in the shared singleton before the three-way choice, so it is set
            // whichever of those screens opens.
            TiendaSingleton.getInstance().tipoProductoSeleccionado = sliderHome.getTipoProd();
            if (sliderHome.getTipoProd() == 56) {
                genericView.get().goToPremium();
            } else if (sliderHome.getTipoProd() == 14) {
                genericView.get().goToReporteTerceros();
            } else {
                genericView.get().navigateToDetalleProductoActivity();
            }
        }

    }

    @Override
    public void obtenerUsuarioPromo(ArrayList<SliderHome> sliderHomes) {
        TabHomeFragment view = genericView.get();
        if (view != null) {
            // The slider list is set first and the adapter is notified afterwards, so the adapter
            // redraws with the new list.
            view.showSlider(sliderHomes);
            view.notifyChangeAdapterSlider();
        }
    }

    @Override
    public void setOfertasCredito(OfertasPreAprobadas ofertasPreAprobadas) {
        TabHomeFragment view = genericView.get();
        // The offers object is not read here; the only effect is a refresh of the home adapter.
        if (view != null) view.notifyChangedAdapterHome();
    }

    @Override
    public void obtenerCreditosPreAprobados(String msg) {
        TabHomeFragment view = genericView.get();
        if (view != null) view.showCreditosPreAprobadosDialog(msg);
    }

    @Override
    public void obtenerUrlDireccionamiento() {
        interactor.obtenerUrl();
    }

    @Override
    public void setUrlDireccionamiento(String urlDireccionamiento) {
        TabHomeFragment view = genericView.get();
        if (view != null) view.onSuccess(urlDireccionamiento, null, 3);
    }

    @Override
    public void onErrorWs(String msg) {
        TabHomeFragment view = genericView.get();
        if (view != null) view.onErrorWs(msg);
    }

    @Override
    public void onError(String msg) {
        TabHomeFragment view = genericView.get();
        if (view != null) view.onError(msg);
    }

    @Override
    public void showPoPap() {
        TabHomeFragment view = genericView.get();
        if (view != null) view.showPoPap();
    }

    @Override
    public void setServicios(ArrayList<Servicio> servicios) {
        TabHomeFragment view = genericView.get();
        if (view != null) {
            // The services go in the second slot with kind 0, and the string slot is left null.
            view.onSuccess(null, servicios, 0);
        }
    }
    @Override
    public void getListButtonHome(List<HomeButton> homeButtonList) {
        TabHomeFragment view = genericView.get();
        if (view != null) view.showButtonsHome(homeButtonList);
    }

    @Override
    public void notifyChangedAdapterHome() {
        TabHomeFragment view = genericView.get();
        if (view != null) view.notifyChangedAdapterHome();
    }

    @Override
    public void showProgress() {
        genericView.get().showContentProgress();
    }
}
