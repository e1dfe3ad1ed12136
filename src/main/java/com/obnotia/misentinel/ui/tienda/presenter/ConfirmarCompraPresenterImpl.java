/*
 * Runs the checkout for a store purchase, reading every order detail from the shared
 * TiendaSingleton, which must already be filled before confirmarCompra is called. Card payment
 * types 1 to 4 take a three-step asynchronous chain: obtenerLLave asks the backend for a key,
 * obtenerToken uses it to turn the card data into a Culqi token, and procesarPago copies that
 * token into a request and submits the charge. Types 5, 6 and 7 instead go through obtenerUrl,
 * which asks the backend for a payment page that the view opens, and any other tipoPago value
 * makes no request. Each finished request hides the progress indicator and reports a success, a
 * purchase error or an API error to the view.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.culqi.OPagoEfectivo;
import com.obnotia.misentinel.model.data.api.request.culqi.OProcesarPagoCulqi;
import com.obnotia.misentinel.model.data.api.response.culqi.MSPagoSafetyPayResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.ResultadoPagoCulqiResponse;
import com.obnotia.misentinel.model.data.culqi.Card;
import com.obnotia.misentinel.model.data.culqi.CulqiResponse;
import com.obnotia.misentinel.model.data.culqi.Token;
import com.obnotia.misentinel.model.data.culqi.TokenCallback;
import com.obnotia.misentinel.util.SentinelUtil;

import java.lang.ref.WeakReference;

public class ConfirmarCompraPresenterImpl implements ConfirmarCompraPresenter.Presenter {

    /**
     * Held weakly so the presenter does not keep the screen from being garbage-collected; each use
     * dereferences it with get().
     */
    private WeakReference<ConfirmarCompraPresenter.View> view;
    private DataManager dataManager;
    private TiendaSingleton tiendaSingleton;
    /**
     * System code sent to validarCodigoSistema; the string it returns is the key used for card
     * tokenization.
     */
    private String PAR_COD = "Z679";
    /**
     * Set only by the key lookup, then handed straight to obtenerToken.
     */
    private String keyCulqiResponse;

    /**
     * The singleton is fetched once and read again at purchase time, so later changes other
     * screens make to it are still seen here.
     */
    public ConfirmarCompraPresenterImpl(ConfirmarCompraPresenter.View view, DataManager dataManager) {
        this.view = new WeakReference<>(view);
        this.dataManager = dataManager;
        tiendaSingleton = TiendaSingleton.getInstance();
    }

//  region Método Presentado
    @Override
    public void confirmarCompra() {
        // Shown before any branching; every terminal callback below hides it again.
        view.get().showPurchaseProgress("Espere...");
        // The receipt e-mail typed on the summary screen is kept; otherwise the user's mail is used.
        if (tiendaSingleton.correoCP == null || tiendaSingleton.correoCP.isEmpty()) tiendaSingleton.correoCP = dataManager.obtenerDatosUsuario().getMail();

        // Card types 1 to 4 need a token first, so tipoPago 3 goes to obtenerLLave while tipoPago
        // 5 goes to obtenerUrl.
        if (tiendaSingleton.tipoPago == 1 || tiendaSingleton.tipoPago == 2 || tiendaSingleton.tipoPago == 4 || tiendaSingleton.tipoPago == 3) {
            obtenerLLave();
        } else {
            obtenerUrl();
        }
    }
    // endregion

    private void obtenerLLave() {
        // Asynchronous; the key is stored in the field and also passed on, so tokenization starts
        // only after the lookup succeeds.
        dataManager.validarCodigoSistema(PAR_COD, new DataCallback<String>() {
            @Override
            public void onSuccess(String object) {
                keyCulqiResponse = object;
                obtenerToken(keyCulqiResponse);
            }

            @Override
            public void onError(String mensaje) {
                // onError means the service answered with a business failure and is shown as a
                // purchase error; onErrorWs below reports a transport or API failure through
                // onApiError instead.
                view.get().hidePurchaseProgress();
                view.get().onCompraError(mensaje);
            }

            @Override
            public void onErrorWs(String mensaje) {
                view.get().hidePurchaseProgress();
                view.get().onApiError(mensaje, false);
            }
        });
    }

    private void obtenerUrl() {

        // The screen may already be gone when this runs; without it there is nowhere to report the
        // result, so nothing is sent.
        if (view.get() == null) {
            return;
        }

        // Types 5 and 6 share the SafetyPay request; FATarCod and cantidadConsulta are parsed
        // here, and a non-numeric value throws NumberFormatException before any request is made.
        if (tiendaSingleton.tipoPago == 5 || tiendaSingleton.tipoPago == 6) {
            dataManager.enviarPagoBySafetyPay(tiendaSingleton.codigoBonif,
                    Integer.valueOf(tiendaSingleton.tiendaResponse.getFATarCod()),
                    tiendaSingleton.totalDescuento,
                    SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                    tiendaSingleton.tipoDocPago,
                    tiendaSingleton.nroRucPago,
                    tiendaSingleton.correoCP,
                    Integer.valueOf(tiendaSingleton.cantidadConsulta),
                    tiendaSingleton.codVendedor,
                    tiendaSingleton.descripcion,
                    tiendaSingleton.tiendaResponse.getFATarPerPag(),
                    dataManager.obtenerDatosUsuario().getMailUsuario(),
                    new DataCallback<MSPagoSafetyPayResponse>() {
                        @Override
                        public void onSuccess(MSPagoSafetyPayResponse object) {
                            view.get().hidePurchaseProgress();

                            // A codigoWS of "0" means the backend returned a page to open; any
                            // other code shows the SafetyPay error code to the user.
                            if (object.getCodigoWS().equals("0")) {
                                view.get().openWebPage(object.getURL());
                            } else {
                                view.get().onCompraError(object.getCodErrorSP());
                            }
                        }

                        @Override
                        public void onErrorWs(String mensaje) {
                            view.get().hidePurchaseProgress();
                            view.get().onApiError(mensaje, false);
                        }

                        @Override
                        public void onError(String mensaje) {
                            view.get().hidePurchaseProgress();
                            view.get().onCompraError(mensaje);
                        }
                    });
        } else if (tiendaSingleton.tipoPago == 7) {
            // Type 7 builds an OPagoEfectivo that carries the stored user, session and document
            // type, and also the header and card-type codes of the selected tariff, which the
            // SafetyPay call does not receive.
            OPagoEfectivo request = new OPagoEfectivo(dataManager.obtenerUsuario(),
                    dataManager.obtenerSession(), dataManager.obtenerTipDoc(),
                    Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCod()),
                    tiendaSingleton.totalDescuento,
                    SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                    tiendaSingleton.tipoDocPago,
                    tiendaSingleton.nroRucPago,
                    tiendaSingleton.correoCP,
                    Integer.parseInt(tiendaSingleton.cantidadConsulta),
                    tiendaSingleton.codVendedor,
                    tiendaSingleton.descripcion,
                    7, dataManager.obtenerDatosUsuario().getMailUsuario(),
                    8, tiendaSingleton.codigoBonif,
                    tiendaSingleton.tiendaResponse.getFATarCabCod(),
                    tiendaSingleton.tiendaResponse.getFATipTarCod());

            // The response is handled exactly as in the SafetyPay branch: a codigoWS of "0" opens
            // the returned URL, and anything else shows the error code.
            dataManager.enviarPagoEfectivo(request, new DataCallback<MSPagoSafetyPayResponse>() {
                @Override
                public void onSuccess(MSPagoSafetyPayResponse object) {
                    view.get().hidePurchaseProgress();

                    if (object.getCodigoWS().equals("0")) {
                        view.get().openWebPage(object.getURL());
                    } else {
                        view.get().onCompraError(object.getCodErrorSP());
                    }
                }

                @Override
                public void onErrorWs(String mensaje) {
                    view.get().hidePurchaseProgress();
                    view.get().onApiError(mensaje, false);
                }

                @Override
                public void onError(String mensaje) {
                    view.get().hidePurchaseProgress();
                    view.get().onCompraError(mensaje);
                }
            });
        }
    }

    private void obtenerToken(String keyCulqi) {
        // Runs before tokenization so the HTTPS call uses an up-to-date provider; if the install
        // fails, the error goes to the view, but token creation still goes ahead.
        updateAndroidSecurityProvider();

        // The card e-mail comes from tiendaSingleton.correo, not from the receipt address correoCP
        // filled in confirmarCompra.
        Card card = new Card(tiendaSingleton.numTarjeta,
                tiendaSingleton.codSegTarjeta, tiendaSingleton.mesExpTarjeta,
                tiendaSingleton.anioExpTarjeta, tiendaSingleton.correo);
        Token token = new Token(keyCulqi);
        // On success the chain continues into procesarPago; on failure the user is sent back to
        // the card-data screen along with the tokenizer's message.
        token.createToken(card, new TokenCallback() {
            @Override
            public void onSuccess(CulqiResponse token) {
                procesarPago(token);
            }

            @Override
            public void onError(Exception error) {
                view.get().hidePurchaseProgress();
                view.get().navigateToDatosTarjetaWithError(error.getMessage());
            }
        });
    }

    /**
     * Flattens the nested CulqiResponse into the backend's request shape; tokenResponse.iin,
     * iin.issuer and client must all be present, or the field copies below throw.
     */
    public void procesarPago(CulqiResponse tokenResponse) {

        if (view.get() == null) {
            return;
        }

        OProcesarPagoCulqi.Customer customer = new OProcesarPagoCulqi.Customer();
        customer.address = tiendaSingleton.direccion;
        customer.addressCity = tiendaSingleton.ciudad;
        // The customer e-mail is the logged-in user's address, while tiendaSingleton.correo is
        // sent separately in the payment call.
        customer.email = dataManager.obtenerDatosUsuario().getMailUsuario();
        customer.phoneNumber = tiendaSingleton.celular;

        OProcesarPagoCulqi.Token token = new OProcesarPagoCulqi.Token();
        token.active = tokenResponse.active;
        token.binVar = tokenResponse.iin.bin;
        token.cardBrand = tokenResponse.iin.card_brand;
        token.cardCategory = tokenResponse.iin.card_category;
        token.cardType = tokenResponse.iin.card_type;
        token.clientIp = tokenResponse.client.ip;
        token.clientIpCountry = tokenResponse.client.ip_country;
        token.clientIpCountryCode = tokenResponse.client.ip_country_code;
        token.creationDate = tokenResponse.creation_date;
        token.deviceType = tokenResponse.client.device_type;
        token.issuerCountry = tokenResponse.iin.issuer.country;
        token.issuerCountryCode = tokenResponse.iin.issuer.country_code;
        token.issuerName = tokenResponse.iin.issuer.name;
        token.lastFour = tokenResponse.last_four;
        token.tokenId = tokenResponse.id;
        token.type = tokenResponse.type;
        token.email = tokenResponse.email;
        token.issuerWebSite = tokenResponse.iin.issuer.website;
        token.issuerPhoneNumber = tokenResponse.iin.issuer.phone_number;
        token.clientBrowser = tokenResponse.client.browser;
        token.fingerPrint = tokenResponse.client.device_fingerprint;
        token.cardNumber = tokenResponse.card_number;

        // Both tariff codes arrive as strings and must be numeric, otherwise parseInt throws
        // before the charge is sent.
        int codigoCabecera = Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCabCod());
        int codigoTarifa = Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCod());

        dataManager.obtenerResultPagoCulqi(tiendaSingleton.codigoBonif,
                codigoCabecera,
                Integer.valueOf(tiendaSingleton.cantidadConsulta),
                codigoTarifa,
                customer,
                tiendaSingleton.correo,
                tiendaSingleton.totalDescuento,
                tiendaSingleton.nroRucPago,
                tiendaSingleton.tipoDocPago,
                SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                tiendaSingleton.tiendaResponse.getFATipTarCod(),
                token,
                tiendaSingleton.codVendedor, tiendaSingleton.descripcion, 8,
                new DataCallback<ResultadoPagoCulqiResponse>() {
                    @Override
                    public void onSuccess(ResultadoPagoCulqiResponse object) {
                        view.get().hidePurchaseProgress();

                        // A codigoWS of "0" confirms the charge and opens the success screen with
                        // the result, the report description and the client message; otherwise the
                        // client message is shown as the error.
                        if (object.getCodigoWS().equals("0")) {
                            view.get().navigateToCompraExitosa(object.getResultado(), tiendaSingleton.tipoReporteDescripcion, object.getMensajeCliente());
                        } else {
                            view.get().onCompraError(object.getMensajeCliente());
                        }
                    }

                    @Override
                    public void onErrorWs(String mensaje) {
                        view.get().hidePurchaseProgress();
                        view.get().onApiError(mensaje, false);
                    }

                    @Override
                    public void onError(String mensaje) {
                        view.get().hidePurchaseProgress();
                        view.get().onCompraError(mensaje);
                    }
                });
    }

    /**
     * installIfNeeded runs synchronously on the calling thread, and it needs the view's Context,
     * so the view must still be alive here.
     */
    private void updateAndroidSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(view.get().getContext());
        } catch (GooglePlayServicesRepairableException e) {
            // A repairable failure is passed to the view so it can offer the user a way to fix
            // Play Services; an unavailable service is reported as a purchase error.
            view.get().handlePlayServicesError(e);
        } catch (GooglePlayServicesNotAvailableException e) {
            view.get().onCompraError("Google Play Services no disponible");
        }
    }

}
