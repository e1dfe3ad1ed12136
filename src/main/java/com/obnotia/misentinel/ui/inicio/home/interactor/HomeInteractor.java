/*
 * Supplies the home screen's data: the home cards, the slider list and the layout that depends on
 * the selected service. It loads remote data through DataManager callbacks and pushes every result
 * to HomePresenter. Cards live in an insertion-ordered map keyed by card id, and each change
 * rebuilds the whole list from the map and asks the presenter to refresh its adapter. Errors from
 * each request go to presenter.onErrorWs or presenter.onError, by callback kind.
 */
package com.obnotia.misentinel.ui.inicio.home.interactor;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.credito.Direccionamiento;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;
import com.obnotia.misentinel.ui.inicio.home.presenter.HomePresenter;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeInteractor implements HomeInteractorImpl {

    /**
     * Keyed by card id, so adding a card with an existing id replaces it in place. Iteration
     * follows first insertion: 0 then 4, then 1 or 2 when the offer response arrives.
     */
    private final LinkedHashMap<Integer, HomeButton> mapButtonHome = new LinkedHashMap<>();
    HomePresenter presenter;
    private final DataManager dataManager;
    /**
     * Holds the offer text until getDataButtons(1) builds the offer card.
     */
    String descOffer;
    /**
     * obtenerListaSlider replaces this list, and the promo callback inserts into whichever list is
     * current when it arrives.
     */
    private ArrayList<SliderHome> listSlider;

    /**
     * Constructor de HomeInteractor
     */
    public HomeInteractor(HomePresenter presenter) {
        this.presenter = presenter;
        dataManager = new DataManager(SentinelApplication.getAppContext());
        listSlider = new ArrayList<>();
    }

    @Override
    public void initValues() {
        getListHome();
        premium();
        obtenerListaSlider();
        obtenerUsuarioPromo();
        getPopap();
        obtenerOfertas();

        // Progress is shown after the remote requests have been started; their callbacks may
        // arrive later.
        presenter.showProgress();
    }

    @Override
    public void premium() {
        // Only premium users trigger a presenter call; otherwise nothing happens.
        if (dataManager.esPremium()) {
            presenter.esPremium();
        }
    }

    @Override
    public boolean esPremium() {
        return dataManager.esPremium();
    }

    @Override
    public User obtenerDatosUsuario() {
        return dataManager.obtenerDatosUsuario();
    }

    @Override
    public void obtenerServicios(){

        dataManager.obtenerServicios(new DataCallback<ArrayList<Servicio>>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(ArrayList<Servicio> services) {
                presenter.setServicios(services);
                // The services are handed to the presenter and then stored for the combo.
                dataManager.guardarServiciosCombo(services);
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });

    }

    @Override
    public void servicesSelected(Servicio servicio) {

        // Premium o sin BC
        if (servicio.getTipServ() == 0 || servicio.getTipServ() == 14) {

            // Color segun sea premium o estandar
            SentinelUtil.codigoColor = !dataManager.esPremium() ? 1 : 0;
            presenter.goneLnEmpresarial();

            // Re-adds the greeting card. If it was removed earlier it goes to the end: map 0,4,1,
            // minus 0, gives 4,1, and re-adding gives 4,1,0.
            getDataButtons(0);

        } else {

            // Static SentinelUtil.codigoColor is shared with the color helpers. It is 3 here,
            // while the other branch sets 0 for premium and 1 for standard users.
            SentinelUtil.codigoColor = 3;

            //LimpiarPantalla
            deleteElementMap(0);
            // The list is rebuilt and refreshed right away so the greeting card disappears from
            // the screen.
            presenter.getListButtonHome(saveElements(mapButtonHome));
            presenter.notifyChangedAdapterHome();

            presenter.visibleLnEmpresarial();

            // Sabio se muestra solo para los servicios con flag F o C
            if (servicio.getFlgSabio().equals("F") || servicio.getFlgSabio().equals("C")) {
                presenter.visibleCrdSabio();
            } else {
                presenter.goneCrdSabio();
            }
        }

        // Runs for both branches, after the layout has been switched.
        presenter.actualizarbotones(servicio);
    }

    @Override
    public void cargarNavegador(String url, String destroy) {
        dataManager.obtenerUsuarioWebHome(new DataCallback<String>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(String enlace) {
                presenter.setNavegador(enlace);
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        }, url, destroy);
    }

    @Override
    public void obtenerUsuarioPromo() {
        dataManager.obtenerPromoUsuario("6", "0", new DataCallback<MultipleResponse>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(MultipleResponse multipleResponse) {
                // The promo slide is added only when the response has at least one promo entry. It
                // goes to index 0, ahead of the premium slide if one is present.
                if (multipleResponse.getRWSMSPromoUsuario() != null && multipleResponse.getRWSMSPromoUsuario().size() > 0) {
                    listSlider.add(0, SliderHome.promociones());
                    presenter.obtenerUsuarioPromo(listSlider);
                }
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

    @Override
    public void obtenerOfertas() {
        dataManager.obtenerOfertasCredito(new DataCallback<OfertasPreAprobadas>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(OfertasPreAprobadas ofertasPreAprobadas) {
                if (ofertasPreAprobadas.getTieneOfertas().equals("S")) {
                    descOffer = ofertasPreAprobadas.getDscOferta();
                    // descOffer is set first because building card 1 reads it.
                    getDataButtons(1);
                    presenter.setOfertasCredito(ofertasPreAprobadas);

                    // The pre-approved credit prompt is requested only when the stored offer state
                    // is not 1.
                    if (dataManager.getStateOfer() != 1) {
                        presenter.obtenerCreditosPreAprobados(ofertasPreAprobadas.getDscOferta());
                    }

                } else {
                    // Without offers, card 2 is shown instead of the offer card.
                    getDataButtons(2);
                }
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

    @Override
    public void obtenerUrl() {
        dataManager.obtenerUrlDireccionamiento(new DataCallback<Direccionamiento>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Direccionamiento url) {
                presenter.setUrlDireccionamiento(url.getURLRedirect());
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

    @Override
    public void obtenerListaSlider() {
        // Copies the returned list so the index-0 inserts change only this copy.
        listSlider = new ArrayList<>(SliderHome.getListaSlider());
        // Non-premium users see the premium slide first.
        if (!dataManager.esPremium()) listSlider.add(0, SliderHome.premiun());
        presenter.obtenerListaSlider(listSlider);
    }

    @Override
    public void getPopap() {

        dataManager.obtenerPopap("GET", new DataCallback<Popap>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Popap popap) {
                // The popup is shown only when the flag is "S".
                if (popap.getMostrarPopUp().equals("S")) presenter.showPoPap();
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

    @Override
    public void getListHome() {
        // Greeting first, then the query card, so the map order starts 0, 4.
        getDataButtons(0);
        getDataButtons(4);
    }

    /**
     * Builds the card for one of positions 0 to 4 and stores it. Any other value throws.
     */
    private void getDataButtons(int position) {
        HomeButton button = new HomeButton();
        int id = 0;

        switch (position) {
            case 0:
                id = 0;
                button.setId(0);
                button.setName(String.format("%s %s%s", "Hola", StringUtils.capitalize(dataManager.obtenerDatosUsuario().getNombres()), ","));
                button.setDescription(DataManager.obtenerRecursoString(R.string.revisa_tu_reporte_deuda));
                button.setSemAct(dataManager.obtenerDatosUsuario().getSemAct());
                break;
            case 1:
                id = 1;
                button.setId(1);
                button.setDescription(descOffer);
                break;
            case 2:
                id = 2;
                button.setId(2);
                button.setDescription(DataManager.obtenerRecursoString(R.string.btn_description_sin_bc));
                break;
            case 3:
                // For non-premium users no field is set and id stays 0.
                if (dataManager.esPremium()) {
                    id = 3;
                    button.setId(3);
                    button.setName(DataManager.obtenerRecursoString(R.string.flash_query));
                    button.setDescription(DataManager.obtenerRecursoString(R.string.flash_unlimited_report));
                }
                break;
            case 4:
                id = 4;
                button.setId(4);
                button.setDescription(DataManager.obtenerRecursoString(R.string.quieres_consultar_reporte));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }

        // Cards with an empty description are not stored; a card with the same id replaces the
        // earlier one.
        if (!button.getDescription().isEmpty()) mapButtonHome.put(id, button);
        // The presenter gets a fresh list on every call, so later map changes don't alter the list
        // it already holds.
        presenter.getListButtonHome(saveElements(mapButtonHome));

        presenter.notifyChangedAdapterHome();
    }

    /**
     * The LinkedHashMap passed here makes the list follow the map's insertion order.
     */
    private ArrayList<HomeButton> saveElements(HashMap<Integer, HomeButton> hashMap) {

        ArrayList<HomeButton> lstElementos = new ArrayList<>();

        for (Map.Entry<Integer, HomeButton> entry : hashMap.entrySet()) {
            lstElementos.add(entry.getValue());
        }

        return lstElementos;
    }

    private void deleteElementMap(int ids) {

        // Stopping right after the removal avoids continuing over a map changed mid-iteration,
        // which would throw ConcurrentModificationException.
        for (Map.Entry entry : mapButtonHome.entrySet()) {
            if (entry.getKey().equals(ids)) {
                mapButtonHome.remove(entry.getKey());
                break;
            }
        }
    }

}
