/*
 * Drives the store's product-detail screen from a numeric product type code, handling codes 14,
 * 31, 56 and 65. cargarTipoProductoVistas inflates the detail layout and picks the title, text,
 * image and visible panels, and consultaProductos adds session and user data to the request and
 * starts that type's loads. Results reach the activity through its onSuccess, whose third argument
 * picks the destination: 0 for the main list, or the activity's typeTiendaFlash value. The
 * detalleProductos row list is shared by both methods and the debt-report callbacks, and for types
 * 14 and 31 it is cleared only in cargarTipoProductoVistas, so that method has to run first to
 * keep rows from piling up.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.tienda.adapter.DetalleProductoInterface;
import com.obnotia.misentinel.ui.tienda.adapter.model.DetalleProducto;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetalleProductoPresenter implements DetalleProcPresenter {

    /**
     * Most callbacks check this for null before use, so results that arrive after the activity is
     * gone are dropped.
     */
    private WeakReference<DetalleProductoActivity> weakReference;
    private TiendaInteractor tiendaInteractor;
    private DataManager dataManager;
    private DetalleProductoInterface detalleProductoInterface;
    /**
     * Rows for the detail list; the layout step resets it, and the load callbacks and
     * inicializatePyme append to it.
     */
    private List<DetalleProducto> detalleProductos = new ArrayList<>();


    public DetalleProductoPresenter(DetalleProductoActivity mainView, TiendaInteractor tiendaInteractor, DataManager dataManager, DetalleProductoInterface interfaceDetalleProducto) {
        this.tiendaInteractor = tiendaInteractor;
        this.dataManager = dataManager;
        this.weakReference = new WeakReference<>(mainView);
        this.detalleProductoInterface = interfaceDetalleProducto;
    }

    @Override
    public void cargarTipoProductoVistas(ViewStub viewStub, ImageView ivBack, int tipoProducto, TextView tv1) {


        // Stay empty for type 65 (no detail text) and for unknown codes (no title or text).
        String textoTitulo = "";
        String textoDetalle = "";

        // Visibility values for the two panels: 0 is View.VISIBLE and 8 is View.GONE, so type 14
        // shows ln1 only, type 65 shows lnl2 only, and types 31 and 56 hide both.
        int intLN1;
        int intLN2;
        int imagenRecursos = 0;

        switch (tipoProducto) {
            case 14:
                detalleProductos.clear();
                detalleProductos.add(new DetalleProducto("Reporte Resumido y Detallado", "Comparar"));
                textoDetalle = weakReference.get().getString(R.string.detalle_reporte_deuda);
                textoTitulo = weakReference.get().getString(R.string.reporte_deudas);
                imagenRecursos = R.drawable.prod_deudas;
                intLN1 = 0;
                intLN2 = 8;
                break;
            case 31:
                detalleProductos.clear();
                detalleProductos.add(new DetalleProducto("Beneficios", "Comparar"));
                textoDetalle = weakReference.get().getString(R.string.detalle_pyme);
                textoTitulo = weakReference.get().getString(R.string.pyme);
                imagenRecursos = R.drawable.prod_pyme;
                intLN1 = 8;
                intLN2 = 8;
                break;
            // Unlike 14 and 31, this case leaves detalleProductos untouched.
            case 56:
                intLN1 = 8;
                intLN2 = 8;
                textoDetalle = weakReference.get().getString(R.string.detalle_premium);
                textoTitulo = weakReference.get().getString(R.string.premium);
                imagenRecursos = R.drawable.prod_premium;
                break;
            case 65:
                intLN1 = 8;
                intLN2 = 0;
                textoTitulo = weakReference.get().getString(R.string.promociones);
                imagenRecursos = R.drawable.prod_prom;
                break;
            default:
                intLN1 = 0;
                intLN2 = 8;
                break;
        }

        // Unknown codes keep whatever image ivBack already has.
        if (imagenRecursos != 0) {
            ivBack.setImageResource(imagenRecursos);
        }
        viewStub.setLayoutResource(R.layout.detalle_reporte_viewstub);
        // A ViewStub can be inflated only once, so this method works once per stub.
        View inflated = viewStub.inflate();
        TextView tv = inflated.findViewById(R.id.tvDetalle);
        LinearLayout ln = inflated.findViewById(R.id.ln1);
        LinearLayout lnl2 = inflated.findViewById(R.id.lnl2);
        ln.setVisibility(intLN1);
        lnl2.setVisibility(intLN2);
        tv.setText(textoDetalle);
        tv1.setText(textoTitulo);
    }

    @Override
    public void consultaProductos(int tipoProducto, TarifarioRequest request) {

        weakReference.get().showProgressBar();
        // Writes into the caller's request object, which each loader below then changes further by
        // setting its own tariff code.
        request.setSesionId(dataManager.obtenerSession());
        request.setUsuario(dataManager.obtenerUsuario());

        // Type 14 fires the detailed and summary loads at once, each changing codTarifa on the
        // same request, and shows the report panel before either answers; any code outside these
        // four starts no load.
        switch (tipoProducto) {
            case 14:
                obtenerReporteDeudaDetallado(request);
                obtenerReporteDeudaResumido(request);
                detalleProductoInterface.showReporte(true);
                break;
            case 56:
                obtenerPremium(request);
                break;
            case 31:
                inicializatePyme();
                break;
            case 65:
                detalleProductoInterface.showReporte(false);
                obtenerPromociones(request);
                break;
        }
    }

    //region  consultas al interactor

    @Override
    public void validateViso() {
        // Only an exact "N" sends the user to viso validation; any other value goes straight to
        // the purchase screen.
        if (dataManager.obtenerDatosUsuario().getFlgViso().equals("N")) {
            weakReference.get().showValidateVisoActiviy();
        } else {
            weakReference.get().showCompraActivity();
        }
    }

    private void obtenerPremium(TarifarioRequest reporteRequest) {

        reporteRequest.setCodTarifa("56");

        tiendaInteractor.obtenerPremiun(new DataCallback() {
            @Override
            public void onErrorWs(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onErrorWs(mensaje);
            }

            @Override
            public void onSuccess(Object object) {
                detalleProductoInterface.showReporte(false);
                // A synthetic "Comparar" row is inserted at index 0 of the returned tariff list,
                // so the activity receives it first.
                ObjetoTiendaResponse response = (ObjetoTiendaResponse) object;
                TiendaResponse tiendaResponse = new TiendaResponse();
                tiendaResponse.setTitulo("Comparar");
                tiendaResponse.setSubtitulo("Sentinel Gratuito y Premium");
                response.getTarifario().add(0, tiendaResponse);
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onSuccess(object, null, 0);
            }

            @Override
            public void onError(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onError(mensaje);
            }
        }, reporteRequest);

    }

    private void obtenerReporteDeudaDetallado(TarifarioRequest reporteRequest) {
        boolean flagPremium = dataManager.esPremium();
        // Premium users get tariff 58 for the detailed report, and everyone else gets 10.
        reporteRequest.setCodTarifa(flagPremium ? "58" : "10");
        tiendaInteractor.obtenerReporteDeudasDetallado(new DataCallback() {

            @Override
            public void onErrorWs(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onErrorWs(mensaje);
            }

            @Override
            public void onSuccess(Object object) {
                // The final true marks this as the detailed result, so it is stored with
                // setTiendaDetallada and can match typeTiendaFlash 1.
                transformeData(object, "Detallado", "Adquirir Reporte de Deudas", true);
            }

            @Override
            public void onError(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onError(mensaje);
            }
        }, reporteRequest);
    }

    private void obtenerReporteDeudaResumido(TarifarioRequest reporteRequest) {
        boolean flagPremium = dataManager.esPremium();
        // Premium users get tariff 59 for the summary report, and everyone else gets 57.
        reporteRequest.setCodTarifa(flagPremium ? "59" : "57");
        tiendaInteractor.obtenerReporteDeudasResumido(new DataCallback() {

            @Override
            public void onErrorWs(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onErrorWs(mensaje);
            }

            @Override
            public void onSuccess(Object object) {
                transformeData(object, "Resumido", "Adquirir Reporte de Deudas", false);
            }

            @Override
            public void onError(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onError(mensaje);
            }
        }, reporteRequest);
    }

    private void obtenerPromociones(TarifarioRequest reporteRequest) {
        reporteRequest.setCodTarifa("65");
        tiendaInteractor.obtenerPromociones(new DataCallback() {

            @Override
            public void onErrorWs(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onErrorWs(mensaje);
            }

            @Override
            public void onSuccess(Object object) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onSuccess(object, null, 0);
            }

            @Override
            public void onError(String mensaje) {
                DetalleProductoActivity activity = weakReference.get();
                if (activity != null) activity.onError(mensaje);
            }
        }, reporteRequest);
    }

    //endregion

    // region Funciones Propias

    private void transformeData(Object object, String tipoReporte, String titulo, Boolean addcomparar) {
        // With the activity gone, the result is dropped and no row is added.
        DetalleProductoActivity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        DetalleProducto detalleReporte = new DetalleProducto();
        ObjetoTiendaResponse otd = (ObjetoTiendaResponse) object;
        otd.getTarifario().size();

        detalleReporte.setTitulo(titulo);
        // Needs at least one tariff; with a first total of "25.00", the detailed report's subtitle
        // reads "Detallado S/25.00".
        detalleReporte.setSubtitulo(String.format("%s S/%s", tipoReporte, otd.getTarifario().get(0).getFATarMonTotal()));

        // For type 14 the list ends with three rows: the header added at layout time, plus one per
        // response in whichever order the two responses arrive.
        detalleProductos.add(detalleReporte);

        if (addcomparar) {
            detalleProductoInterface.setTiendaDetallada(otd.getTarifario());
        } else {
            detalleProductoInterface.setTiendaResumida(otd.getTarifario());
        }

        // A matching typeTiendaFlash (1 with the detailed list, 2 with the summary list) gets an
        // extra delivery of that stored list, on top of the call with 0 below.
        if (activity.typeTiendaFlash == 1 && addcomparar) {
            activity.onSuccess(object, detalleProductoInterface.getTiendaDetallada(), activity.typeTiendaFlash);
        } else if (activity.typeTiendaFlash == 2 && !addcomparar) {
            activity.onSuccess(object, detalleProductoInterface.getTiendaResumida(), activity.typeTiendaFlash);
        }

        ((ObjetoTiendaResponse) object).setTarifario(moveItemAtTheTop(otd.getTarifario()));

        // Sent on every response, so with type 14 the activity receives the growing row list
        // twice.
        activity.onSuccess(object, detalleProductos, 0);

    }

    /**
     * Scans every item and keeps the last "Comparar" match, then moves it to the front of the same
     * list; for example, [A, Comparar, B] becomes [Comparar, A, B], and a list with no match comes
     * back unchanged.
     */
    private List<TiendaResponse> moveItemAtTheTop(List<TiendaResponse> tienda) {
        int index = -1;
        TiendaResponse tiendaResponse = new TiendaResponse();
        for (int i = 0; i < tienda.size(); i++) {
            if (tienda.get(i).getTitulo().equals("Comparar")) {
                tiendaResponse = tienda.get(i);
                index = i;
            }
        }

        if (index != -1) {
            tienda.remove(index);
            tienda.add(0, tiendaResponse);
        }

        return tienda;
    }

    /**
     * Type 31 makes no network call: it appends a local "Comprar" row and sends the rows with a
     * null response object.
     */
    private void inicializatePyme() {

        detalleProductoInterface.showReporte(false);
        detalleProductos.add(new DetalleProducto("Comprar", "Comparar"));

        weakReference.get().onSuccess(null, detalleProductos, 0);
    }

    //endregion

}
