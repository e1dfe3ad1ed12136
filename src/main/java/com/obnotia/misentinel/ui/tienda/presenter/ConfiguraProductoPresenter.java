/*
 * Supports the product configuration screen. It checks the quantity the user typed and prices it
 * against the rate ranges held in TiendaSingleton. The total is written into a TextView, and the
 * matched range and a product description are stored back into the singleton. Errors are shown
 * through the activity's onError. validateViso picks the next screen from the user data that
 * DataManager returns.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import android.widget.EditText;
import android.widget.TextView;

import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.tienda.view.ConfiguraProductoActivity;
import com.obnotia.misentinel.util.Util;

import java.lang.ref.WeakReference;

public class ConfiguraProductoPresenter implements ConfiguraProdPresenter {

    /**
     * Held weakly so the presenter does not keep the activity alive; the methods call get()
     * directly and assume the activity still exists.
     */
    WeakReference<ConfiguraProductoActivity> genericView;
    DataManager dataManager;

    public ConfiguraProductoPresenter(ConfiguraProductoActivity genericView, DataManager dataManager) {
        this.genericView = new WeakReference<ConfiguraProductoActivity>(genericView);
        this.dataManager = dataManager;
    }

    @Override
    public Boolean validar(TiendaSingleton tiendaSingleton, EditText etCantidad, String err) {
        // Empty text or zero is rejected with a message. Text that is not an integer makes
        // parseInt throw instead of returning false.
        if (etCantidad.getText().toString().isEmpty() || Integer.parseInt(etCantidad.getText().toString())==0) {
            genericView.get().onError("ingrese una cantidad");
            return false;
        }
        return true;
    }

    @Override
    public Double validarCalculo(int numLlamadaRes, TiendaSingleton tiendaSingleton, TextView tvFATarMonTotal) {
        String total = "0";
        double dTotal = 0;

        // Quantities above 999 only show an error and leave the TextView unchanged.
        if (numLlamadaRes <= 999) {
            try {
                // Uses the first range whose inclusive limits contain the quantity. The total is
                // that range's FATarMonTotal times the quantity, for example 2.5 × 4 = 10,
                // formatted by Util.decimalFormat. If no range matches, the field shows "0" and 0
                // is returned.
                for (TiendaResponse r : tiendaSingleton.tiendaResponses) {
                    if (Integer.parseInt(r.getFATarLimIni()) <= numLlamadaRes && numLlamadaRes <= Integer.parseInt(r.getFATarLimFin())) {
                        total = Util.decimalFormat(Double.parseDouble(r.getFATarMonTotal()) * numLlamadaRes);
                        dTotal = Double.parseDouble(total);
                        // Stores the matched range in the singleton for use beyond this method.
                        tiendaSingleton.tiendaResponse = r;
                        break;
                    }
                }
            } catch (Exception e) {
                genericView.get().onError(e.getMessage());
            }
            tvFATarMonTotal.setText(total);
        } else {
            genericView.get().onError("Debe ingresar un numero menor o igual al permitido");
        }

        return dTotal;
    }

    @Override
    public void calcularFlash(TiendaSingleton tiendaSingleton, String s, TextView tvFATarMonTotal) {
        // Shows the given text as the total unchanged and rebuilds the description from the same
        // text.
        tvFATarMonTotal.setText(s);
        tiendaSingleton.descripcion = cargarDescripcion(tiendaSingleton.tipoProd, s);

    }

    @Override
    public String cargarDescripcion(String tipoProd, String input) {
        String descripcion = "";
        // tipoProd must be an integer string or parseInt throws. Codes other than the five listed
        // give an empty description, and code 20 ignores the input.
        switch (Integer.parseInt(tipoProd)) {
            case 14:
                descripcion = "Sentinel Consulta a terceros detallado " + input + " reportes";
                break;
            case 20:
                descripcion = "Recarga Flash";
                break;
            case 55:
                descripcion = "Sentinel Consulta a terceros detallado premiun " + input + " reportes";
                break;
            case 56:
                descripcion = "Sentinel premiun mensual " + input + " reportes";
                break;
            case 57:
                descripcion = "Sentinel Consulta a terceros resumido " + input + " reportes";
                break;
        }
        return descripcion;
    }

    @Override
    public void validateViso() {
        // A flag of exactly "N" sends the user to the validation screen; any other value goes
        // straight to the purchase screen.
        if (dataManager.obtenerDatosUsuario().getFlgViso().equals("N")) {
            genericView.get().showValidateVisoActiviy();
        } else {
            genericView.get().showCompraActivity();
        }
    }

    @Override
    public void obtenerDatos() {

    }
}
