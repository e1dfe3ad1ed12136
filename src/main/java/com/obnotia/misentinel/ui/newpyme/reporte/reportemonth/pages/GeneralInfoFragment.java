/*
 * Shows the general registration details for the company whose document type and number are stored
 * in PymeSingleton. When the view is created it reads those two values, asks DataManager for the
 * general information, and fills eight text views from the response's getInfoGeneral() block.
 * Blank or missing fields appear as "-". If either error callback fires, the host activity is
 * closed.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseInformacion;

public class GeneralInfoFragment extends Fragment {

    TextView tv_razon_social;
    TextView tv_nombre_comercial;
    TextView tv_tipo_cont;
    TextView tv_state_cont;
    TextView tv_condicion_cont;
    TextView tv_dependencia;
    TextView tv_ciiu;
    TextView tv_actividades_inicio;
    String tipoDocConsultado;
    String nroDocConsultado = "";

    public static GeneralInfoFragment newInstance() {
        return new GeneralInfoFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_info, container, false);

        tv_razon_social = view.findViewById(R.id.tv_razon_social);
        tv_nombre_comercial = view.findViewById(R.id.tv_nombre_comercial);
        tv_tipo_cont = view.findViewById(R.id.tv_tipo_cont);
        tv_state_cont = view.findViewById(R.id.tv_state_cont);
        tv_condicion_cont = view.findViewById(R.id.tv_condicion_cont);
        tv_dependencia = view.findViewById(R.id.tv_dependencia);
        tv_ciiu = view.findViewById(R.id.tv_ciiu);
        tv_actividades_inicio = view.findViewById(R.id.tv_actividades_inicio);
        // The document type and number are read from the singleton each time the view is created,
        // so they must be set before this page is shown. The request below also runs again
        // whenever the view is rebuilt.
        tipoDocConsultado = PymeSingleton.getInstance().tipoDocConsultado;
        nroDocConsultado = PymeSingleton.getInstance().nroDocConsultado;


        new DataManager(getActivity()).getGeneralInformation(tipoDocConsultado, nroDocConsultado, new DataCallback<ItemResponseInformacion>() {
            @Override
            public void onErrorWs(String message) {
                // Both error callbacks close the whole host activity instead of showing a message
                // here. The null check covers the case where the fragment was detached before the
                // response arrived.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess(ItemResponseInformacion object) {
                // Every value is passed through getValueOrPlaceholder, so a null or blank field
                // from the service shows "-" rather than an empty line.
                tv_razon_social.setText(getValueOrPlaceholder(object.getInfoGeneral().getNombre()));
                tv_nombre_comercial.setText(getValueOrPlaceholder(object.getInfoGeneral().getNombreComercial()));
                tv_tipo_cont.setText(getValueOrPlaceholder(object.getInfoGeneral().getTipoContribuyente()));
                tv_state_cont.setText(getValueOrPlaceholder(object.getInfoGeneral().getEstadoContribuyente()));
                tv_condicion_cont.setText(getValueOrPlaceholder(object.getInfoGeneral().getCondicionDomicilio()));
                tv_dependencia.setText(getValueOrPlaceholder(object.getInfoGeneral().getDeudaDependencia()));
                tv_ciiu.setText(getValueOrPlaceholder(object.getInfoGeneral().getActividadEconomica()));
                tv_actividades_inicio.setText(getValueOrPlaceholder(object.getInfoGeneral().getFechaInicioActividades()));
            }

            @Override
            public void onError(String message) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        return view;
    }

    /**
     * Returns "-" for null, "" or whitespace-only input. Any other value is returned unchanged,
     * not trimmed: "  ACME " is displayed with its spaces, while "   " becomes "-".
     */
    private String getValueOrPlaceholder(String value) {
        return (value == null || value.trim().isEmpty()) ? "-" : value;
    }
}
