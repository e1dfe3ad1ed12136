/*
 * Provides a person-or-company search form in which a spinner picks one of three input groups:
 * names and surnames, business name, or free text. onItemSelected reacts to the spinner by storing
 * a person-type letter in TIPO_PER, showing the matching group and clearing every field.
 * existeTipoPer later reads the spinner position again to validate that same group and start
 * ResultadoBusquedaActivity with the entered values. The host activity, taken as a
 * BusquedaCallback in onAttach, can lock the spinner to one group and controls the service counter
 * card. The counter card's cart icon routes purchases through onClick.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

public class BuscarPorEmpresaFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * These fields are bound in iniciar; existeTipoPer and limpiarText read and clear them, so
     * they are only valid after onCreateView.
     */
    private EditText edtApeMaterno, edtApePaterno, edtName, edRazonSocial, edOtros;
    private Spinner spnTipoEmp;
    private LinearLayout llyPerNatural, llyPerJuridica, llyOtros, linearLayout2;
    private DataManager dataManager;
    /**
     * Starts empty and is overwritten by onItemSelected with "N", "J" or "O" for positions 0, 1
     * and 2. It is sent unchanged as the tipo_per extra.
     */
    private String TIPO_PER = "";
    private BusquedaCallback callback;


    public static BuscarPorEmpresaFragment newInstance() {
        Bundle args = new Bundle();
        BuscarPorEmpresaFragment fragment = new BuscarPorEmpresaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof BusquedaCallback){
            callback = ((BusquedaCallback) (context));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_buscar_por_empresa, container, false);
        iniciar(view);
        return view;
    }

    public  void iniciar(View view){
        dataManager = new DataManager(getContext());
        edtApeMaterno = view.findViewById(R.id.edtApeMaterno);
        edtApePaterno = view.findViewById(R.id.edtApePaterno);
        edtName = view.findViewById(R.id.edtName);
        edRazonSocial = view.findViewById(R.id.edRazonSocial);
        edOtros = view.findViewById(R.id.edOtros);
        spnTipoEmp = view.findViewById(R.id.spnTipoEmp);
        llyPerNatural = view.findViewById(R.id.llyPerNatural);
        llyPerJuridica =  view.findViewById(R.id.llyPerJuridica);
        llyOtros =  view.findViewById(R.id.llyOtros);
        linearLayout2 =  view.findViewById(R.id.linearLayout2);
        // Registered before the forced selection below, so that selection also goes through
        // onItemSelected, which sets TIPO_PER and the visible group.
        spnTipoEmp.setOnItemSelectedListener(this);
        view.findViewById(R.id.btnBuscar).setOnClickListener(this);
        Button btnBuscar = view.findViewById(R.id.btnBuscar);
        // The counter card is shown only when the host allows it and already holds counter data;
        // otherwise it is hidden.
        ContadorServicio contadorServicio = new ContadorServicio(getActivity(), view);
        contadorServicio.setOnClickListener(this);
        if (!callback.contadorVisible() || callback.getContador() == null) {
            contadorServicio.ocultarContador();
        } else {
            contadorServicio.actualizarContadores(callback.getTipoServicio(), callback.getContador());
        }

        //VISIBILIDAD SEGUN TIPO BUSQUEDA
        switch (callback.getBusqueda()){
            // Search mode 1 fixes the spinner on position 0 and mode 2 on position 1, disabling it
            // so the user cannot switch groups. Any other mode leaves the spinner free.
            case 1:
                spnTipoEmp.setSelection(0);
                spnTipoEmp.setEnabled(false);
                break;
            case 2:
                spnTipoEmp.setSelection(1);
                spnTipoEmp.setEnabled(false);
                break;
        }



        // The spinner tint follows the premium flag, matching the selected-item text color set in
        // onItemSelected and the search button color.
        if (dataManager.esPremium()) spnTipoEmp.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.premium)));
        else spnTipoEmp.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_purple_experian)));
        SentinelUtil.changeColorButtonIsOrNotPremium(btnBuscar, dataManager.esPremium());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBuscar:
                existeTipoPer();
                break;
            case R.id.ivCarrito:
                // Type 20 marks product 14 and opens HomeActivity on menu button 3, while 6 and 10
                // only show a purchase message. Types 0 and 14 store their own value as the
                // selected product before opening DetalleProductoActivity. Unlisted types do
                // nothing.
                switch (callback.getTipoServicio()){
                    case 20:
                        TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        intent.putExtra("menuButton", 3);
                        getActivity().startActivity(intent);
                        break;
                    case 6:
                        showMessageDialog(getString(R.string.compra_empresarial));
                        break;
                    case 10:
                        showMessageDialog(getString(R.string.compra_pro));
                        break;
                    case 0:
                    case 14:
                        // Stores the service type itself, so type 0 selects product 0 and type 14
                        // selects product 14.
                        TiendaSingleton.getInstance().tipoProductoSeleccionado = callback.getTipoServicio();
                        Intent detalleProducto = new Intent(getActivity(), DetalleProductoActivity.class);
                        getActivity().startActivity(detalleProducto);
                        break;
                }
                break;
        }
    }


    /**
     * The spinner position chosen here matches the group made visible by onItemSelected, so only
     * the fields the user can see are read.
     */
    public void existeTipoPer(){
        Bundle bundle = getActivity().getIntent().getExtras();
        int position = spnTipoEmp.getSelectedItemPosition();
        switch(position) {
            case 0:
                String name = edtName.getText().toString().trim();
                String apePat = edtApePaterno.getText().toString().trim();
                String apeMat = edtApeMaterno.getText().toString().trim();

                // A missing paternal surname, or a paternal surname with neither a name nor a
                // maternal surname, ends in the toast instead of a search.
                if (validarPerNat(apePat, apeMat, name)) {
                    Intent intent = new Intent(getActivity(), ResultadoBusquedaActivity.class);
                    if (bundle != null) intent.putExtras(bundle);
                    // Every branch sends tipLista 2 and the same set of keys; only where the typed
                    // values go differs.
                    intent.putExtra("tipLista", 2);
                    intent.putExtra("tipo_per", TIPO_PER);
                    intent.putExtra("ape_pat", apePat);
                    intent.putExtra("ape_mat", apeMat);
                    intent.putExtra("nombre", name);
                    startActivity(intent);
                }
                else Util.showToast(getActivity(), "Ingrese los datos mínimos requeridos.");
                break;
            case 1:
                String razon = edRazonSocial.getText().toString().trim();
                if (validarPerJur(razon)) {
                    Intent intent = new Intent(getActivity(), ResultadoBusquedaActivity.class);
                    if (bundle != null) intent.putExtras(bundle);
                    intent.putExtra("tipLista", 2);
                    intent.putExtra("tipo_per", TIPO_PER);
                    // For business name and free-text searches the single value travels in
                    // ape_pat, with ape_mat and nombre sent empty.
                    intent.putExtra("ape_pat", razon);
                    intent.putExtra("ape_mat", "");
                    intent.putExtra("nombre", "");
                    // The field is cleared before leaving, so returning to this screen shows an
                    // empty business-name box; the natural-person fields are not cleared on
                    // search.
                    edRazonSocial.setText("");
                    startActivity(intent);
                }
                else Util.showToast(getActivity(), "No ha ingresado datos.");
                break;
            case 2:
                String otros = edOtros.getText().toString().trim();
                if (validarPerJur(otros)) {
                    Intent intent = new Intent(getActivity(), ResultadoBusquedaActivity.class);
                    if (bundle != null) intent.putExtras(bundle);
                    intent.putExtra("tipLista", 2);
                    intent.putExtra("tipo_per", TIPO_PER);
                    intent.putExtra("ape_pat", otros);
                    intent.putExtra("ape_mat", "");
                    intent.putExtra("nombre", "");
                    edOtros.setText("");
                    startActivity(intent);
                }
                else Util.showToast(getActivity(), "No ha ingresado datos.");
                break;
        }
    }

    /**
     * The paternal surname is required in every accepted case, plus at least one of name or
     * maternal surname. For example, ("Rojas", "", "Ana") passes through the second condition,
     * while ("", "Diaz", "Ana") fails all three.
     */
    private boolean validarPerNat(String apePat, String apeMat, String name) {
        if (!apeMat.equals("") && !apePat.equals("") && !name.equals("")) return true;
        else if (!name.equals("") && !apePat.equals("")) return true;
        else if (!apeMat.equals("") && !apePat.equals("")) return true;
        return  false;
    }

    /**
     * True for any non-empty trimmed string.
     */
    private boolean validarPerJur(String input) {
        if(!input.equals("")) return true;
        return  false;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The selected row is cast to TextView and restyled at 22 with bold type so the chosen
        // option stands out in the premium or standard color.
        TextView txt = (TextView) view;
        txt.setTextSize(22);
        txt.setTypeface(Typeface.DEFAULT_BOLD);
        if (dataManager.esPremium()) {
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.premium));
        }
        else {
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_purple_experian));
        }
        // Each position sets one TIPO_PER letter and shows exactly one input group. linearLayout2
        // is visible only for position 0 and INVISIBLE otherwise, keeping its space. limpiarText
        // runs on every selection, so switching type discards anything typed.
        switch(i) {
            case 0:
                TIPO_PER = "N";
                llyPerNatural.setVisibility(View.VISIBLE);
                llyPerJuridica.setVisibility(View.GONE);
                llyOtros.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                limpiarText();
                break;
            case 1:
                TIPO_PER = "J";
                llyPerNatural.setVisibility(View.GONE);
                llyPerJuridica.setVisibility(View.VISIBLE);
                llyOtros.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.INVISIBLE);
                limpiarText();
                break;
            case 2:
                TIPO_PER = "O";
                llyPerNatural.setVisibility(View.GONE);
                llyPerJuridica.setVisibility(View.GONE);
                llyOtros.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.INVISIBLE);
                limpiarText();
                break;
            // Positions beyond 2 leave TIPO_PER, the visible groups and the fields unchanged.
            default:
                break;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}

    /**
     * Clears all five inputs, whichever group is visible, so hidden fields never carry stale text
     * into a later search.
     */
    public void limpiarText(){
        edtName.setText("");
        edtApePaterno.setText("");
        edtApeMaterno.setText("");
        edRazonSocial.setText("");
        edOtros.setText("");
    }

}
