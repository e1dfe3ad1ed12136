/*
 * Lets the user pick a document type, enter a document number and search for it within a paid
 * service. The host activity must implement BusquedaCallback, because iniciar and onClick read the
 * counter, service type and service code from it. On search, obtenerTipoDoc turns the spinner
 * position and the trimmed length into a one-letter type code, and existeDoc branches on it. When
 * the code and number match the logged-in user's own document, the user's own report opens
 * directly in ReporteActivity. Otherwise obtenerDatos runs a service search using the host
 * intent's tipBus extra and opens ResultadoBusquedaActivity with the person found.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.BusquedaCptServicioResponse;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.Util;

public class BuscarPorDocumentoEmpFragment extends BaseFragment implements View.OnClickListener {

    private Spinner spnTipoDoc;
    private EditText edtNumeroDoc;
    /**
     * Last code returned by obtenerTipoDoc ('D', 'R', '4' or '5'), or null when the entered number
     * was rejected.
     */
    private Character tipoDoc;
    /**
     * Set in onAttach only when the host context implements BusquedaCallback; iniciar and onClick
     * dereference it without a check.
     */
    private BusquedaCallback callback;
    private DataManager dataManager;


    /**
     * Arguments are an empty Bundle; all search parameters come from the callback and the host
     * activity's intent instead.
     */
    public static BuscarPorDocumentoEmpFragment newInstance() {
        Bundle b = new Bundle();
        BuscarPorDocumentoEmpFragment fragment = new BuscarPorDocumentoEmpFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BusquedaCallback)
            callback = (BusquedaCallback) context;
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
     * Called from onCreateView, which runs after onAttach in the fragment lifecycle, so the
     * callback is already set when the counter block below reads it.
     */
    public void iniciar(View root) {
        spnTipoDoc = root.findViewById(R.id.spnTipoDoc);
        edtNumeroDoc = root.findViewById(R.id.edtNumeroDoc);
        root.findViewById(R.id.btnBuscar).setOnClickListener(this);
        dataManager = new DataManager(getActivity());
        spnTipoDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected spinner row view is cast straight to TextView, so the item layout
                // must be a TextView.
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // The number is cleared first because InputFilter length limits only affect later
                // edits, not text already present. For example, an 11-digit RUC would otherwise
                // stay in the field after switching to DNI (limit 8).
                edtNumeroDoc.setText("");
                // Limits follow the expected length per position: 0 (auto) and 2 (RUC) allow 11,
                // which also covers an 8-digit DNI in auto; 1 (DNI) allows 8; anything else allows
                // 20.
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
                    case 3:
                        edtNumeroDoc.setFilters(Util.setMaxLength(20));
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
        // The counter's click listener is this fragment, so taps on its ivCarrito view arrive in
        // onClick. It is filled only when the callback reports it visible and supplies a non-null
        // counter; otherwise it is hidden.
        ContadorServicio contador = new ContadorServicio(getActivity(), root);
        contador.setOnClickListener(this);
        if (callback.contadorVisible() && callback.getContador() != null)
            contador.actualizarContadores(callback.getTipoServicio(), callback.getContador());
        else
            contador.ocultarContador();
    }

    @Override
    public void onClick(View v) {
        // btnBuscar starts the search. ivCarrito reacts to the callback's service type: 0 and 14
        // set the store's selected product type to 14 and open HomeActivity with menuButton 3; 10
        // and 6 show a purchase message; any other type does nothing.
        switch (v.getId()) {
            case R.id.btnBuscar:
                existeDoc();
                break;
            case R.id.ivCarrito:
                switch (callback.getTipoServicio()) {
                    case 0:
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
     * Returns null after a toast when the number doesn't fit the chosen position. In auto,
     * "12345678" (8 characters) gives 'D', an 11-character number gives 'R', and 9 characters is
     * rejected. Positions 3 and 4 need more than 3 characters and give '4' and '5'. A position
     * above 4 returns null with no toast.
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
     * The user's stored type and number are compared with the derived code and the raw field text.
     * A match opens the user's own report; a mismatch goes to the remote search.
     */
    private void existeDoc() {
        User user = dataManager.obtenerDatosUsuario();
        tipoDoc = obtenerTipoDoc();
        if (tipoDoc != null) {
            if (user.getTDocusu().equals(tipoDoc.toString()) &&
                    edtNumeroDoc.getText().toString().equals(user.getNroDocusu())) {


                // The user's own report opens with service type 0 and code "0". tipCon is "D" for
                // premium accounts and "R" otherwise.
                Intent it = new Intent(getActivity(), ReporteActivity.class);
                it.putExtra("tipDoc", user.getTDocusu());
                it.putExtra("numDoc", user.getNroDocusu());
                it.putExtra("tipSer", 0);
                it.putExtra("codSer", "0");
                if (dataManager.esPremium())
                    it.putExtra("tipCon", "D");
                else
                    it.putExtra("tipCon", "R");

                // The field is emptied before the new activity starts, so it is blank on return.
                edtNumeroDoc.getText().clear();

                startActivity(it);


            } else {
                obtenerDatos(tipoDoc.toString(), edtNumeroDoc.getText().toString().trim());
            }
        }
    }

    /**
     * A progress dialog is shown, and the search parameters are read from the host activity's
     * intent (tipBus) and from the callback (service code). Each of the three result callbacks
     * hides the dialog.
     */
    private void obtenerDatos(final String tipDoc, final String numDoc) {
        showProgressDialog("Cargando...");
        DataManager dataManager = new DataManager(getActivity());
        // Captured as final so the anonymous callback can forward these same extras to the result
        // screen.
        final Bundle extras = getActivity().getIntent().getExtras();


        dataManager.obtenerBusquedaXServicio(extras.getString("tipBus"),
                callback.getCodigoServicio(),
                tipDoc,
                numDoc,
                new DataCallback<BusquedaCptServicioResponse>() {
                    @Override
                    public void onSuccess(BusquedaCptServicioResponse data) {
                        // A response with both paternal surname and business name empty counts as
                        // "not found" rather than as an error.
                        if (data.getApePat().isEmpty() && data.getNombreRazSoc().isEmpty()) {
                            showMessageDialog("Número de documento no encontrado.");
                        } else {
                            // The result screen receives every extra of the host intent, plus
                            // tipLista 1, the type code, names and the trimmed number.
                            Intent i = new Intent(getActivity(), ResultadoBusquedaActivity.class);
                            if (extras != null)
                                i.putExtras(extras);
                            i.putExtra("tipLista", 1);
                            i.putExtra("tipo_per", tipDoc);

                            // For a RUC the business name goes in the ape_pat slot, and the
                            // response flag is added; for other types the paternal surname goes
                            // there.
                            if (tipDoc.equals("R")) {
                                i.putExtra("ape_pat", data.getNombreRazSoc());
                                i.putExtra("flag", data.getFlag());
                            } else {
                                i.putExtra("ape_pat", data.getApePat());
                            }

                            i.putExtra("ape_mat", data.getApeMat());
                            i.putExtra("nombre", data.getNombres());
                            i.putExtra("num_doc", numDoc);

                            startActivity(i);
                            edtNumeroDoc.getText().clear();

                        }
                        hideProgressDialog();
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

}
