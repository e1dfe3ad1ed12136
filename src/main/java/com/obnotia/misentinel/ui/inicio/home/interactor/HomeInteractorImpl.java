package com.obnotia.misentinel.ui.inicio.home.interactor;

import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;

public interface HomeInteractorImpl {

    /**
     * Starts every home request at once; each reports back to the presenter on its own.
     */
    void initValues();

    void premium();

    boolean esPremium();

    User obtenerDatosUsuario();

    // Servicios del combo
    void obtenerServicios();

    // Economico - bancario - empresa privada (servicios)
    void servicesSelected(Servicio servicio);

    /**
     * Success passes the link returned by the web call to the presenter, not the url that was
     * given.
     */
    void cargarNavegador(String url, String destroy);

    // Obtener promocion de usuario
    void obtenerUsuarioPromo();

    void obtenerListaSlider();

    // Obtenemos oferta preaprobada
    void obtenerOfertas();

    // Obtener url de direccionamiento
    void obtenerUrl();

    // Consultamos si se muestra un popap al cargar home
    void getPopap();

    // Obtenemos los botones del home
    void getListHome();
}
