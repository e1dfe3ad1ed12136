package com.obnotia.misentinel.ui.inicio.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.ComunicaMenu;

public class MenuFragment extends Fragment {

    /**
     * BOTONES, BOTONES_SELECT and BOTONES_SELECT_PREMIUM are parallel arrays: index i refers to
     * the same menu button in all three, so they must keep the same order and length.
     */
    private final int[] BOTONES = new int[]{
            R.id.ib_home,
            R.id.ib_consulta,
            R.id.ib_pyme,
            R.id.ib_report};

    private final int[] BOTONES_SELECT = new int[]{
            R.drawable.ic_new_home_sel,
            R.drawable.ic_new_consultas_sel,
            R.drawable.ic_new_pyme_sel,
            R.drawable.ic_new_myreports_sel};

    private final int[] BOTONES_SELECT_PREMIUM = new int[]{
            R.drawable.ic_home_premium_sel,
            R.drawable.ic_new_consultas_premium_sel,
            R.drawable.ic_new_pyme_premium_sel,
            R.drawable.ic_new_reports_premium_sel};

    /**
     * Index of the button to show as selected, read from the "BOTONPULSADO" argument.
     */
    private int boton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // With arguments present but no "BOTONPULSADO" key, getInt returns 0 and the first button
        // is highlighted.
        if (getArguments() != null) {
            boton = getArguments().getInt("BOTONPULSADO");
        } else {
            // 5 matches none of the indices 0 to 3, so with no arguments no button is highlighted.
            boton = 5;
        }
        // Sets the selected icon for only the button whose index matches boton and leaves the
        // others with their layout images. It wires every button's click to the host activity.
        for (int i = 0; i < BOTONES.length; i++) {
            ImageButton button = (ImageButton) view.findViewById(BOTONES[i]);
            if (boton == i) {
                // The premium check runs only for the matching button, choosing the premium or
                // standard selected icon at the same index.
                if (new DataManager(getActivity()).esPremium()) {
                    button.setImageResource(BOTONES_SELECT_PREMIUM[i]);
                } else {
                    button.setImageResource(BOTONES_SELECT[i]);
                }
            }

            // A final copy of the loop index lets the listener report which button was pressed.
            final int queBoton = i;
            // The host activity must implement ComunicaMenu, otherwise the cast inside the click
            // fails.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ComunicaMenu) getActivity()).menu(queBoton);
                }
            });
        }
        return view;
    }
}
