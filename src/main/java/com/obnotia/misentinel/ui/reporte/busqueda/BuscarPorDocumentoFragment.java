/*
 * Lets the user pick a document type, enter a number and look up the holder's identity. It opens
 * ResultadoBusquedaActivity with the holder's names, tagged with isFromSabio. The host activity
 * must implement BusquedaCallback, which supplies the counter, the service type and a busqueda
 * mode that can fix the spinner to DNI or RUC. Colors of the spinner, its text and the search
 * button depend on whether the account is premium. Searching for one's own document is refused
 * with a toast. The search runs through DataManager.obtenerTitulares. The class also implements
 * BusquedaContract.View, whose onError, onErrorWs and showTitular build the same dialogs and
 * result intent.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.presenter.BusquedaContract;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

public class BuscarPorDocumentoFragment extends BaseFragment implements View.OnClickListener, BusquedaContract.View {

    private Spinner spnTipoDoc;
    private EditText edtNumeroDoc;
    /**
     * Set in onAttach only when the host implements BusquedaCallback; iniciar and onClick use it
     * without a null check.
     */
    private BusquedaCallback callback;
    private DataManager dataManager;
    /**
     * Same view as btnBuscar, kept so its color can be set by premium status at the end of
     * iniciar.
     */
    private Button btnSearch;

    public static BuscarPorDocumentoFragment newInstance() {
        Bundle b = new Bundle();
        BuscarPorDocumentoFragment fragment = new BuscarPorDocumentoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BusquedaCallback) {
            callback = (BusquedaCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_buscar_por_documento, container, false);
        iniciar(view);
        return view;
    }

    /**
     * Runs from onCreateView, after onAttach, so the callback is available for the counter, the
     * busqueda mode and the service type.
     */
    public void iniciar(View root) {
        spnTipoDoc = root.findViewById(R.id.spnTipoDoc);
        edtNumeroDoc = root.findViewById(R.id.edtNumeroDoc);
        root.findViewById(R.id.btnBuscar).setOnClickListener(this);
        btnSearch = root.findViewById(R.id.btnBuscar);
        dataManager = new DataManager(getActivity());
        spnTipoDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the spinner's selected row is a TextView; each selection restyles it at
                // 22sp bold.
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textView.setTypeface(Typeface.DEFAULT_BOLD);

                // Premium accounts get the premium color; all others get the purple color. The
                // same choice is made for the spinner tint below.
                if (dataManager.esPremium())
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.premium));
                else
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_purple_experian));
                // Cleared because the new length filter won't trim text already in the field.
                edtNumeroDoc.setText("");

                // Positions 3 and 4 fall into the default limit of 20 characters; obtenerTipoDoc
                // requires more than 3 for them.
                switch (position) {
                    case 0: //AUTO
                        edtNumeroDoc.setFilters(Util.setMaxLength(11));
                        break;
                    case 1: //DNI
                        edtNumeroDoc.setFilters(Util.setMaxLength(8));
                        break;
                    case 2: //RUC
                        edtNumeroDoc.setFilters(Util.setMaxLength(11));
                        break;
                    default:
                        edtNumeroDoc.setFilters(Util.setMaxLength(20));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The counter's clicks come back to onClick as ivCarrito. It is hidden unless the callback
        // reports it visible and has a non-null counter.
        ContadorServicio contador = new ContadorServicio(getActivity(), root);
        contador.setOnClickListener(this);
        if (callback.contadorVisible() && callback.getContador() != null)
            contador.actualizarContadores(callback.getTipoServicio(), callback.getContador());
        else
            contador.ocultarContador();

        // busqueda 1 fixes the spinner on DNI and 2 fixes it on RUC, disabling it so the user
        // can't change the type. Any other value leaves the spinner free. Selecting a position
        // fires the listener above, which then applies that position's length limit.
        switch (callback.getBusqueda()) {
            case 1:
                spnTipoDoc.setSelection(1);
                spnTipoDoc.setEnabled(false);
                break;
            case 2:
                spnTipoDoc.setSelection(2);
                spnTipoDoc.setEnabled(false);
                break;
        }

        if (dataManager.esPremium())
            spnTipoDoc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.premium)));
        else
            spnTipoDoc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_purple_experian)));
        SentinelUtil.changeColorButtonIsOrNotPremium(btnSearch,dataManager.esPremium());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBuscar:
                existeDoc();
                break;
            case R.id.ivCarrito:
                // Service types 0 and 20 behave like 14: they set the store's product type to 14
                // and open HomeActivity on menuButton 3. Types 10 and 6 show purchase messages;
                // others are ignored.
                switch (callback.getTipoServicio()) {
                    case 0:
                    case 20:
                        TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        intent.putExtra("menuButton", 3);
                        getActivity().startActivity(intent);
                        break;
                    case 10:
                        showMessageDialog(getString(R.string.compra_pro));
                        break;
                    case 6:
                        showMessageDialog(getString(R.string.compra_empresarial));
                        break;
                    case 14:
                        TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                        Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                        intent1.putExtra("menuButton", 3);
                        getActivity().startActivity(intent1);
                        break;
                }
                break;
        }
    }

    /**
     * Same rules as the employer fragment. Auto needs exactly 8 (→'D') or 11 (→'R') trimmed
     * characters; DNI needs 8 and RUC needs 11; positions 3 and 4 need more than 3 characters
     * (→'4', →'5'). On failure it shows a toast and returns null.
     */
    private Character obtenerTipoDoc() {
        switch (spnTipoDoc.getSelectedItemPosition()) {
            case 0: //AUTO
                if (edtNumeroDoc.getText().toString().trim().length() == 8)
                    return 'D';
                else if (edtNumeroDoc.getText().toString().trim().length() == 11)
                    return 'R';
                else
                    Util.showToast(getActivity(), "Número de documento no válido, la opción automático solo se aplica para DNI o RUC");
                break;
            case 1: //DNI
                if (edtNumeroDoc.getText().toString().trim().length() == 8)
                    return 'D';
                Util.showToast(getActivity(), "Número de documento no válido");
                break;
            case 2: //RUC
                if (edtNumeroDoc.getText().toString().trim().length() == 11)
                    return 'R';
                Util.showToast(getActivity(), "Número de documento no válido");
                break;
            case 3:
                if (edtNumeroDoc.getText().toString().trim().length() > 3)
                    return '4';
                Util.showToast(getActivity(), "Número de documento no válido");
                break;
            case 4:
                if (edtNumeroDoc.getText().toString().trim().length() > 3)
                    return '5';
                Util.showToast(getActivity(), "Número de documento no válido");
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * A null code means obtenerTipoDoc already showed its toast, so nothing else happens here. A
     * code and raw number equal to the logged-in user's stored ones is rejected, because this
     * screen doesn't search for oneself.
     */
    private void existeDoc() {
        User user = dataManager.obtenerDatosUsuario();
        Character tipoDoc = obtenerTipoDoc();
        if (tipoDoc != null) {
            if (user.getTDocusu().equals(tipoDoc.toString()) &&
                    edtNumeroDoc.getText().toString().equals(user.getNroDocusu())) {
                Util.showToast(getActivity(), "No se puede buscar a sí mismo.");
            } else {
                obtenerDatos(tipoDoc.toString(), edtNumeroDoc.getText().toString().trim());
            }
        }
    }

    /**
     * Unlike the employer variant, this lookup needs only type and number, with no tipBus or
     * service code. The DataManager is a local instance, separate from the field.
     */
    private void obtenerDatos(final String tipDoc, final String numDoc) {
        showProgressDialog(getString(R.string.cargando));
        DataManager data = new DataManager(getActivity());
        data.obtenerTitulares(tipDoc, numDoc, new DataCallback<Titular>() {
            @Override
            public void onSuccess(Titular data) {
                if (data != null) {
                    // Empty paternal surname and empty business name together mean the document
                    // wasn't found.
                    if (data.getApePat().isEmpty() && data.getNombreRazSoc().isEmpty()) {
                        showMessageDialog("Número de documento no encontrado.");
                    } else {
                        // The host intent's extras are read at response time and copied onto the
                        // result intent before the search-specific extras are added.
                        Bundle extras = getActivity().getIntent().getExtras();
                        Intent i = new Intent(getActivity(), ResultadoBusquedaActivity.class);
                        if (extras != null)
                            i.putExtras(extras);
                        i.putExtra("tipLista", 1);
                        i.putExtra("tipo_per", tipDoc);

                        // For a RUC the business name goes in ape_pat; no flag extra is sent from
                        // this screen.
                        if (tipDoc.equals("R"))
                            i.putExtra("ape_pat", data.getNombreRazSoc());
                        else {
                            i.putExtra("ape_pat", data.getApePat());
                        }

                        i.putExtra("ape_mat", data.getApeMat());
                        i.putExtra("nombre", data.getNombres());
                        i.putExtra("num_doc", numDoc);
                        // Indica que la búsqueda por documento proviene de Sabio
                        i.putExtra("isFromSabio", true);

                        startActivity(i);
                    }
                    hideProgressDialog();
                }

            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
                hideProgressDialog();
            }

            @Override
            public void onErrorWs(String code) {
                showApiErrorDialog(code, false);
                hideProgressDialog();
            }
        });
    }

    /**
     * BusquedaContract.View error callbacks, with the same handling as the inline DataCallback:
     * show the message or the API error dialog, then hide progress.
     */
    @Override
    public void onErrorWs(String code) {
        showApiErrorDialog(code, false);
        hideProgressDialog();
    }

    @Override
    public void onError(String error) {
        showMessageDialog(error);
        hideProgressDialog();
    }

    @Override
    public void showTitular(Titular titular, String tipDoc, String numDoc) {

        if (titular.getApePat().isEmpty() && titular.getNombreRazSoc().isEmpty()) {
            showMessageDialog("Número de documento no encontrado.");
        } else {
            Bundle extras = getActivity().getIntent().getExtras();
            Intent i = new Intent(getActivity(), ResultadoBusquedaActivity.class);
            if (extras != null)
                i.putExtras(extras);
            i.putExtra("tipLista", 1);
            i.putExtra("tipo_per", tipDoc);

            if (tipDoc.equals("R"))
                i.putExtra("ape_pat", titular.getNombreRazSoc());
            else {
                i.putExtra("ape_pat", titular.getApePat());
            }

            i.putExtra("ape_mat", titular.getApeMat());
            i.putExtra("nombre", titular.getNombres());
            i.putExtra("num_doc", numDoc);

            startActivity(i);
        }
        hideProgressDialog();
    }
}
