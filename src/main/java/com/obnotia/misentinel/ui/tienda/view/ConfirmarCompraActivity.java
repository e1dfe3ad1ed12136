/*
 * Final confirmation step of a store purchase. Once the terms checkbox is ticked, it reads the
 * order held in the shared TiendaSingleton and picks a payment path from tipoPago. For 1 to 4 it
 * fetches a key by system code, turns the stored card data into a token, maps that token into a
 * payment request and, on code "0", opens CompraExitosaActivity. For 5 and 6 it requests a payment
 * URL, and for 7 it sends an OPagoEfectivo request; both pass the returned URL to
 * Util.openWebPage. The progress dialog shown on click is hidden in every result callback, and a
 * token failure sends the user back to DatosTarjetaActivity with the error.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obnotia.misentinel.R;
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
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;


public class ConfirmarCompraActivity extends UserActivity implements GenericView, View.OnClickListener {

    /**
     * Holds the string returned by validarCodigoSistema; it is then passed to obtenerToken as the
     * key for the Token.
     */
    String keyCulqiResponse;
    /**
     * System code sent to validarCodigoSistema; the value it returns becomes the token key.
     */
    String PAR_COD = "Z679";

    Button btnConfCompra;


    /**
     * Set from TiendaSingleton.getInstance() in onCreate. onRestoreInstanceState may replace it
     * with the object read from the bundle.
     */
    private TiendaSingleton tiendaSingleton;
    CheckBox cboAceptarTerminos;

    /**
     * Created in onCreate and created again in ObtenerUrl and procesarPago before their requests.
     */
    DataManager manager;
    /**
     * Kept as a field while the asynchronous createToken call runs.
     */
    Token token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmar_compra);
        enableEdgeToEdge(R.id.root_layout);
        // Must run before the premium colouring below, because it assigns btnConfCompra, which
        // that call reads.
        loadViews(null);

        tiendaSingleton = TiendaSingleton.getInstance();
        manager = new DataManager(this);
        SentinelUtil.changeColorButtonIsOrNotPremium(btnConfCompra,manager.esPremium());
        sendEvent("CompraTermsYCondiciones", true);
    }

    /**
     * This screen leaves the GenericView callbacks it does not use empty; request results arrive
     * through the DataCallback instances below.
     */
    @Override
    public void getIntents() {

    }

    @Override
    public void onErrorWs(String message) {

    }

    @Override
    public void onError(String mensaje) {

    }

    @Override
    public void itemSelecionadoAdapter(Object object, List list, int posicion, int tipo) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Object object, List list, int tipo) {

    }

    @Override
    public void showProgressDia(String mensaje) {
        showProgressDialog(mensaje);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void init() {

    }

    /**
     * The v argument is ignored; views are looked up in the activity's own layout.
     */
    @Override
    public void loadViews(View v) {
        cboAceptarTerminos = (CheckBox) findViewById(R.id.cboAceptarTerminos);
        btnConfCompra = (Button) findViewById(R.id.btnConfCompra);
        btnConfCompra.setOnClickListener(this);

    }

    /**
     * Reacts only to btnConfCompra and only once validar passes. The progress dialog is shown
     * before branching, so each result path has to hide it.
     */
    @Override
    public void onClick(View v) {
        if (v == btnConfCompra && validar()) {
            showProgressDia("Espere...");

            // Copies the account mail into the order before any payment path runs.
            tiendaSingleton.correoCP=manager.obtenerDatosUsuario().getMail();

            // Types 1 to 4 take the key-and-token path. Every other value goes to ObtenerUrl.
            if (tiendaSingleton.tipoPago == 1 || tiendaSingleton.tipoPago == 2
                    || tiendaSingleton.tipoPago == 4 || tiendaSingleton.tipoPago == 3) {
                obtenerLLave();
            } else {
                ObtenerUrl();
            }
        }
    }

    /**
     * Runs asynchronously. On success it chains into obtenerToken and leaves the progress dialog
     * visible. Both error callbacks hide the dialog and show the message; API errors are shown
     * with the non-critical flag false.
     */
    private void obtenerLLave() {

        manager.validarCodigoSistema(PAR_COD, new DataCallback<String>() {

            @Override
            public void onSuccess(String key) {
                keyCulqiResponse = key;

                obtenerToken(keyCulqiResponse);
            }

            @Override
            public void onError(String mensaje) {
                hideProgressDia();
                showMessageDialog(mensaje);
            }


            @Override
            public void onErrorWs(String message) {
                hideProgressDia();
                showApiErrorDialog(message, false);
            }
        });

    }

    /**
     * Only types 5, 6 and 7 send a request here. For any other value nothing is sent and the
     * progress dialog stays shown.
     */
    private void ObtenerUrl() {
        manager = new DataManager(this);

        if (tiendaSingleton.tipoPago == 5 || tiendaSingleton.tipoPago == 6) {

            // Integer.valueOf on FATarCod and cantidadConsulta throws NumberFormatException for
            // non-numeric text before the request goes out. The user's mail is passed in two
            // argument positions.
            manager.enviarPagoBySafetyPay(
                    tiendaSingleton.codigoBonif,
                    Integer.valueOf(tiendaSingleton.tiendaResponse.getFATarCod()),
                    tiendaSingleton.totalDescuento,
                    SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                    tiendaSingleton.tipoDocPago,
                    tiendaSingleton.nroRucPago,
                    manager.obtenerDatosUsuario().getMailUsuario(),
                    Integer.valueOf(tiendaSingleton.cantidadConsulta),
                    tiendaSingleton.codVendedor,
                    tiendaSingleton.descripcion,
                    tiendaSingleton.tiendaResponse.getFATarPerPag(),
                    manager.obtenerDatosUsuario().getMailUsuario(),
                    new DataCallback<MSPagoSafetyPayResponse>() {
                        @Override
                        public void onSuccess(MSPagoSafetyPayResponse response) {
                            hideProgressDia();
                            // A "0" code opens the returned URL. Any other code only shows
                            // getCodErrorSP as a toast, and the user stays on this screen.
                            if (response.getCodigoWS().equals("0")) {
                                abrirWebViewUrl(response);
                            } else {
                                Util.showToast(getApplicationContext(), response.getCodErrorSP());
                            }
                        }

                        @Override
                        public void onErrorWs(String message) {
                            hideProgressDia();
                            showApiErrorDialog(message, false);
                        }

                        @Override
                        public void onError(String mensaje) {
                            hideProgressDialog();
                            showMessageDialog(mensaje);
                        }
                    });
        } else if (tiendaSingleton.tipoPago == 7) {

            // The fixed values 7 and 8 are passed as they are. Integer.parseInt has the same
            // numeric precondition as in the branch above.
            OPagoEfectivo oPagoEfectivo = new OPagoEfectivo(manager.obtenerUsuario(),
                    manager.obtenerSession(),
                    manager.obtenerTipDoc(),
                    Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCod()),
                    tiendaSingleton.totalDescuento,
                    SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                    tiendaSingleton.tipoDocPago,
                    tiendaSingleton.nroRucPago,
                    manager.obtenerDatosUsuario().getMailUsuario(),
                    Integer.parseInt(tiendaSingleton.cantidadConsulta),
                    tiendaSingleton.codVendedor,
                    tiendaSingleton.descripcion,
                    7,
                    manager.obtenerDatosUsuario().getMailUsuario(),
                    8,
                    tiendaSingleton.codigoBonif,
                    tiendaSingleton.tiendaResponse.getFATarCabCod(),
                    tiendaSingleton.tiendaResponse.getFATipTarCod());


            // The response is handled the same way as in the type 5 and 6 branch.
            manager.enviarPagoEfectivo(oPagoEfectivo,new DataCallback<MSPagoSafetyPayResponse>() {
                @Override
                public void onErrorWs(String message) {
                    hideProgressDia();
                    showApiErrorDialog(message, false);
                }

                @Override
                public void onSuccess(MSPagoSafetyPayResponse response) {
                    hideProgressDia();
                    if (response.getCodigoWS().equals("0")) {
                        abrirWebViewUrl(response);
                    } else {
                        Util.showToast(getApplicationContext(), response.getCodErrorSP());
                    }

                }

                @Override
                public void onError(String mensaje) {
                    hideProgressDialog();
                    showMessageDialog(mensaje);
                }
            });


        }
    }

    private void abrirWebViewUrl(MSPagoSafetyPayResponse response) {
        Util.openWebPage(this, response.getURL());
    }

    /**
     * The Card is built from the number, security code, expiry month and year, and mail that
     * DatosTarjetaActivity stored in the singleton. On success the token goes straight to
     * procesarPago. On error this screen finishes and reopens DatosTarjetaActivity with an "error"
     * extra, which that activity's getIntents shows as a dialog.
     */
    private void obtenerToken(String keyCulqiResponse) {
        // Runs synchronously before the token request. Play services exceptions are caught inside,
        // so the token request always proceeds.
        updateAndroidSecurityProvider(this);
        final Card card = new Card(tiendaSingleton.numTarjeta, tiendaSingleton.codSegTarjeta, tiendaSingleton.mesExpTarjeta,
                tiendaSingleton.anioExpTarjeta, tiendaSingleton.correo);

        token = new Token(keyCulqiResponse);
        token.createToken(card, new TokenCallback() {
            @Override
            public void onSuccess(CulqiResponse token) {
                procesarPago(token);
            }

            @Override
            public void onError(Exception error) {
                hideProgressDialog();
                Intent i = new Intent(ConfirmarCompraActivity.this, DatosTarjetaActivity.class);
                i.putExtra("error",error.getMessage());
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Builds the customer from the singleton's address, city and phone plus the account mail. It
     * then copies the token fields one by one into the request token. token.iin, token.client and
     * token.iin.issuer are dereferenced directly, so each must be non-null.
     */
    private void procesarPago(CulqiResponse token) {
        OProcesarPagoCulqi.Customer customer = new OProcesarPagoCulqi.Customer();
        customer.address = tiendaSingleton.direccion;
        customer.addressCity = tiendaSingleton.ciudad;
        customer.email = manager.obtenerDatosUsuario().getMailUsuario();
        customer.phoneNumber = tiendaSingleton.celular;

        OProcesarPagoCulqi.Token tokenpeticion = new OProcesarPagoCulqi.Token();
        tokenpeticion.active = token.active;
        tokenpeticion.binVar = token.iin.bin;
        tokenpeticion.cardBrand = token.iin.card_brand;
        tokenpeticion.cardCategory = token.iin.card_category;
        tokenpeticion.cardType = token.iin.card_type;
        tokenpeticion.clientIp = token.client.ip;
        tokenpeticion.clientIpCountry = token.client.ip_country;
        tokenpeticion.clientIpCountryCode = token.client.ip_country_code;
        tokenpeticion.creationDate = token.creation_date;
        tokenpeticion.deviceType = token.client.device_type;
        tokenpeticion.issuerCountry = token.iin.issuer.country;
        tokenpeticion.issuerCountryCode = token.iin.issuer.country_code;
        tokenpeticion.issuerName = token.iin.issuer.name;
        tokenpeticion.lastFour = token.last_four;
        tokenpeticion.tokenId = token.id;
        tokenpeticion.type = token.type;
        tokenpeticion.email = token.email;
        tokenpeticion.issuerWebSite = token.iin.issuer.website;
        tokenpeticion.issuerPhoneNumber = token.iin.issuer.phone_number;
        tokenpeticion.clientBrowser = token.client.browser;
        tokenpeticion.fingerPrint = token.client.device_fingerprint;
        tokenpeticion.cardNumber = token.card_number;


        // Both tariff codes must be numeric strings, or parseInt throws before the request is
        // sent.
        int fatarcabcod = Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCabCod());
        int fatarcod = Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCod());

        manager = new DataManager(this);

        // The fixed value 8 is passed as it is.
        manager.obtenerResultPagoCulqi(
                tiendaSingleton.codigoBonif,
                fatarcabcod,
                Integer.valueOf(tiendaSingleton.cantidadConsulta),
                fatarcod,
                customer,
                tiendaSingleton.correo,
                tiendaSingleton.totalDescuento,
                tiendaSingleton.nroRucPago,
                tiendaSingleton.tipoDocPago,
                SentinelUtil.obtenerTipoTarjeta(tiendaSingleton.tipoPago),
                tiendaSingleton.tiendaResponse.getFATipTarCod(),
                tokenpeticion,
                tiendaSingleton.codVendedor,
                tiendaSingleton.descripcion,
                8,
                new DataCallback<ResultadoPagoCulqiResponse>() {
                    @Override
                    public void onSuccess(ResultadoPagoCulqiResponse response) {
                        hideProgressDia();
                        // On code "0" it opens CompraExitosaActivity with the result,
                        // tipoReporteDescripcion and the client message, then finishes so Back
                        // does not return here. Otherwise the client message is shown as a toast.
                        if (response.getCodigoWS().equals("0")) {

                            Intent i = new Intent(getApplicationContext(), CompraExitosaActivity.class);
                            i.putExtra("resultado", response.getResultado());
                            i.putExtra("descripcion", tiendaSingleton.tipoReporteDescripcion);
                            i.putExtra("MensajeCliente", response.getMensajeCliente());
                            startActivity(i);
                            finish();
                        } else {
                            Util.showToast(getApplicationContext(), response.getMensajeCliente());
                        }
                    }

                    @Override
                    public void onErrorWs(String message) {
                        hideProgressDia();
                        showApiErrorDialog(message, false);
                    }

                    @Override
                    public void onError(String mensaje) {
                        hideProgressDia();
                        showMessageDialog(mensaje);
                    }
                });
    }

    /**
     * The terms checkbox is the only condition checked.
     */
    private boolean validar() {
        if (!cboAceptarTerminos.isChecked()) {
            Util.showToast(this, "Para seguir con la compra lea y acepte los Términos y Condiciones del contrato.");
            return false;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires TiendaSingleton to be Serializable. The object is stored under
        // the key "Objeto" that onRestoreInstanceState reads.
        outState.putSerializable("Objeto", tiendaSingleton);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reassigns only this activity's field. TiendaSingleton.getInstance() is not touched.
        tiendaSingleton = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen. The method returns true for every item, so no item
        // reaches super.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Asks ProviderInstaller to update the security provider before the card token is requested.
     * The not-available case is ignored and the flow continues.
     */
    private void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            // Thrown when Google Play Services is not installed, up-to-date, or enabled
            // Show dialog to allow users to install, update, or otherwise enable Google Play services.
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0);
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

}
