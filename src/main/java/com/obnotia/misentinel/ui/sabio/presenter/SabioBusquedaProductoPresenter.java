/*
 * Presenter for the search screen: it checks the client and spouse document numbers typed in, asks
 * the interactor for titulares or the product list, and hands the results to the activity's
 * onSuccess, onError or onErrorWs. The activity is held only through a WeakReference. onSuccess
 * receives an action code that tells which result arrived: 1 for products, 2 for a titular, 3 for
 * a passed validation. The tipoSabio flag decides whether the spouse card takes part.
 */
package com.obnotia.misentinel.ui.sabio.presenter;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.ui.sabio.SabioBusquedaActivity;
import com.obnotia.misentinel.ui.sabio.interactor.SabioBusquedarInteractor;
import com.obnotia.misentinel.util.Util;

import java.lang.ref.WeakReference;

public class SabioBusquedaProductoPresenter implements SabioBusquedaProductoPresenterImpl {

    SabioBusquedarInteractor sabioBusquedarInteractor;
    Boolean tipoSabio;
    WeakReference<SabioBusquedaActivity> weakReference;

    /**
     * tipoCredito is kept as tipoSabio; when it is true the spouse card is shown and its
     * visibility follows the chosen client document type.
     */
    public SabioBusquedaProductoPresenter(SabioBusquedaActivity sabioBusquedaActivity, SabioBusquedarInteractor sabioBusquedarInteractor, Boolean tipoCredito) {
        this.tipoSabio = tipoCredito;
        this.sabioBusquedarInteractor = sabioBusquedarInteractor;
        weakReference = new WeakReference<>(sabioBusquedaActivity);

    }

    @Override
    public void validarTitulares(String edtNroDocumento, String tipoDocumento) {
        sabioBusquedarInteractor.obtenerCliente(new DataCallback<Titular>() {
            @Override
            public void onErrorWs(String msgerror) {
                // get() returns null once the activity is collected, so each call checks it
                // first.
                SabioBusquedaActivity activity = weakReference.get();
                if (activity != null) {
                    activity.onErrorWs(msgerror);
                }
            }

            @Override
            public void onSuccess(Titular response) {
                SabioBusquedaActivity activity = weakReference.get();
                if (activity != null) {
                    // Action code 2 marks a titular result; the second argument is always null
                    // here.
                    activity.onSuccess(response, null, 2);
                }
            }

            @Override
            public void onError(String message) {
                SabioBusquedaActivity activity = weakReference.get();
                if (activity != null) {
                    activity.onError(message);
                }
            }
        }, edtNroDocumento, tipoDocumento);
    }


    @Override
    public void cargarListaProductos(ODatoServicio oDatoServicio) {
        sabioBusquedarInteractor.obtenerListaProductos(new DataCallback<ProductoListaResponse>() {
            @Override
            public void onSuccess(ProductoListaResponse response) {
                SabioBusquedaActivity activity = weakReference.get();
                if (activity == null) {
                    return;
                }
                // A null or empty product list is turned into an error message instead of a
                // success, so action 1 always carries at least one product.
                if (response.getProductos() != null && !response.getProductos().isEmpty()) {
                    activity.onSuccess(response, null, 1);
                } else {
                    activity.onError("No Tiene productos");
                }

            }
            @Override
            public void onError(String msg) {
                SabioBusquedaActivity activity = weakReference.get();
                if (activity != null) {
                    activity.onError(msg);
                }
            }

            @Override
            public void onErrorWs(String msgerror) {
                SabioBusquedaActivity activity = weakReference.get();
                if (activity != null) {
                    activity.onErrorWs(msgerror);
                }
            }
        }, oDatoServicio);
    }

    /**
     * Order matters: an empty client number stops first, the spouse number is checked only while
     * its card is on screen, and the client format is checked last. Each failure sends one message
     * through onError and returns; only when every check passes does the activity get action 3.
     */
    @Override
    public void validarBusqueda(EditText edtNroCliente, EditText edtNroConyuge, CardView cvCony) {
        String nroCliente = edtNroCliente.getText().toString();
        if (nroCliente.isEmpty()) {
            weakReference.get().onError("Debe ingresar el número de documento del Cliente");
            return;
        }
        if (cvCony.isShown()) {
            String nroConyuge = edtNroConyuge.getText().toString();
            if (!validarDatosIngresados("Número de documento no válido conyuge", weakReference.get().spnTipoDocCony.getSelectedItemPosition(), edtNroConyuge, 1)) {
                return;
            }
            // The comparison ignores case, so for example "abc123" and "ABC123" count as the same
            // document.
            if (nroConyuge.equalsIgnoreCase(nroCliente)) {
                weakReference.get().onError("El documento del cliente y conyuge no pueden ser los mismos");
                return;
            }
        }
        if (!validarDatosIngresados("Número de documento no válido", weakReference.get().spnTipoDocClie.getSelectedItemPosition(), edtNroCliente, 0)) {
            return;
        }
        weakReference.get().onSuccess(null, null, 3);
    }

    /**
     * Returns true when the text length suits the document type at positionTipoPersona; code 1
     * marks the spouse field and 0 the client field. Position 0 needs exactly 8 characters.
     * Position 1 needs exactly 11 for the client but more than 3 for the spouse. Position 2 needs
     * more than 3. Any other position returns false without sending a message.
     */
    private Boolean validarDatosIngresados(String mensaje, int positionTipoPersona, EditText editText, int code) {
        Boolean flag = false;
        // El documento del conyuge es opcional
        if (code == 1) {
            if (editText.getText().length() == 0) {
                return true;
            }
        }
        switch (positionTipoPersona) {
            case 0:
                if (editText.getText().length() != 8) {
                    weakReference.get().onError(mensaje);
                    return flag;
                }
                break;
            case 1:
                if (code == 1) {
                    // For example a 4-character spouse number passes here, while 3 characters
                    // fail.
                    if (editText.getText().length() > 3) {
                        flag =true;
                    } else {
                        weakReference.get().onError(mensaje);
                        return flag;
                    }
                } else {
                    if (editText.getText().length() != 11) {
                        weakReference.get().onError(mensaje);
                        return flag;
                    }
                }
                break;
            case 2:
                if (editText.getText().length() <= 3) {
                    weakReference.get().onError(mensaje);
                    return flag;
                }
                break;
            default:
                return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Called when the client document type changes: it stores the type in TIPO_PER, clears the
     * field and caps its length at size. The spouse card's visibility changes only when tipoSabio
     * is true.
     */
    public void validarItemSeleccionadoCliente(String tipoPer, int size, int visibility) {
        weakReference.get().TIPO_PER = tipoPer;
        weakReference.get().edtNroCliente.setText("");
        weakReference.get().edtNroCliente.setFilters(Util.setMaxLength(size));
        if (tipoSabio) {
            weakReference.get().cvCony.setVisibility(visibility);
        }
    }

    /**
     * Clears the spouse field and caps its length at size, so no text typed for the previous type
     * remains.
     */
    public void validarItemSeleccionadoConyuge(int size) {
        weakReference.get().edtNroConyuge.setText("");
        weakReference.get().edtNroConyuge.setFilters(Util.setMaxLength(size));
    }

    /**
     * The spouse card is visible only when tipoSabio is true; otherwise it is GONE and takes no
     * space.
     */
    public void validarTipoSabio() {
        weakReference.get().cvCony.setVisibility(tipoSabio ? View.VISIBLE : View.GONE);
    }

    public void cleanText() {
        weakReference.get().edtNroConyuge.setText("");
        weakReference.get().edtNroCliente.setText("");
    }
}
