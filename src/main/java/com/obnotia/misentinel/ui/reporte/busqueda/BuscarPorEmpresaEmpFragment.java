/*
 * Shows a single free-text search field for a person's name or business name and opens the search
 * results screen with that text. On attach it takes the host activity as a BusquedaCallback, and
 * iniciar reads from it to decide whether the service counter card is shown and how it is filled.
 * onAttach must therefore run before onCreateView. The search button and the counter's cart icon
 * both send clicks to onClick. The search button leads to existeTipoPer, which validates the
 * trimmed text and starts ResultadoBusquedaActivity. The cart icon opens the store or shows a
 * purchase message, depending on the host's service type.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

public class BuscarPorEmpresaEmpFragment  extends BaseFragment implements View.OnClickListener {

    private EditText edOtros;
    /**
     * Assigned in onAttach only when the host implements BusquedaCallback; iniciar and onClick
     * read it without a further check.
     */
    private BusquedaCallback callback;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static BuscarPorEmpresaEmpFragment newInstance() {
        Bundle args = new Bundle();
        BuscarPorEmpresaEmpFragment fragment = new BuscarPorEmpresaEmpFragment();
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

    /**
     * Runs from onCreateView on each inflate, so every view reference and listener is rebound to
     * the new view hierarchy.
     */
    public  void iniciar(View view){
        // Declared final because the anonymous spinner listener below captures it to check the
        // premium state each time an item is selected.
        final DataManager dataManager = new DataManager(getContext());
        edOtros = view.findViewById(R.id.edOtros);
        // Solo se muestra el campo libre de busqueda
        view.findViewById(R.id.cvAutomatico).setVisibility(View.GONE);
        view.findViewById(R.id.btnBuscar).setOnClickListener(this);
        view.findViewById(R.id.llyPerNatural).setVisibility(View.GONE);
        view.findViewById(R.id.llyPerJuridica).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space this layout occupies, so the remaining fields
        // stay in the same place on screen.
        view.findViewById(R.id.linearLayout2).setVisibility(View.INVISIBLE);

        view.findViewById(R.id.llyOtros).setVisibility(View.VISIBLE);

        Spinner spnTipoEmp = view.findViewById(R.id.spnTipoEmp);
        Button btnBuscar = view.findViewById(R.id.btnBuscar);
        edOtros.setHint("Nombre o Razón social");
        // The counter card lives in the same inflated view; passing this fragment as its click
        // listener routes cart icon taps into onClick under R.id.ivCarrito.
        ContadorServicio contadorServicio = new ContadorServicio(getActivity(), view);
        contadorServicio.setOnClickListener(this);
        // The card is hidden when the host says it should not be visible or has no counter data
        // yet; otherwise the service type decides how the Serializable counter is cast and shown.
        if (!callback.contadorVisible() || callback.getContador() == null) {
            contadorServicio.ocultarContador();
        } else {
            contadorServicio.actualizarContadores(callback.getTipoServicio(), callback.getContador());
        }

        spnTipoEmp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The view parameter here is the selected spinner row, not the fragment's root
                // view, and it is cast to TextView to recolor the chosen text.
                TextView txtTipoEmp0 = (TextView) view;
                if (dataManager.esPremium()) {
                    txtTipoEmp0.setTextColor(ContextCompat.getColor(getContext(), R.color.premium));
                }
                else {
                    txtTipoEmp0.setTextColor(ContextCompat.getColor(getContext(), R.color.color_purple_experian));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The spinner underline takes the same premium or standard color as the selected text and
        // the search button.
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
                // Service types 0 and 14 both mark product 14 in TiendaSingleton and reopen
                // HomeActivity on menu button 3. Types 6 and 10 only show a purchase message, and
                // any other type does nothing.
                switch (callback.getTipoServicio()){
                    case 0:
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
                    case 14:
                        TiendaSingleton.getInstance().tipoProductoSeleccionado = 14;
                        intent = new Intent(getActivity(), HomeActivity.class);
                        intent.putExtra("menuButton", 3);
                        getActivity().startActivity(intent);
                        break;
                }
                break;
        }
    }


    public void existeTipoPer(){
        // The host activity's extras, when present, are copied into the results intent so the
        // results screen receives the same parameters this screen was opened with.
        Bundle bundle = getActivity().getIntent().getExtras();
        // Trimming first means input made only of spaces counts as empty. For example, "   "
        // becomes "", validation fails and the toast is shown.
        String otros = edOtros.getText().toString().trim();
        if (validarPerJur(otros)) {
            Intent intent = new Intent(getActivity(), ResultadoBusquedaActivity.class);
            if (bundle != null) intent.putExtras(bundle);
            // The free text travels in "nombre", with tipo_per and both surname extras sent as
            // empty strings.
            intent.putExtra("tipLista", 2);
            intent.putExtra("tipo_per", "");
            intent.putExtra("ape_pat", "");
            intent.putExtra("ape_mat", "");
            intent.putExtra("nombre", otros);
            startActivity(intent);
        }
        else Util.showToast(getActivity(), "Ingrese los datos mínimos requeridos.");

    }

    /**
     * True for any non-empty string; the caller always passes a trimmed, non-null value from
     * toString.
     */
    private boolean validarPerJur(String input) {
        if(!input.equals("")) return true;
        return  false;
    }
}
