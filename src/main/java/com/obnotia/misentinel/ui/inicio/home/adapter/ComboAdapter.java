/*
 * Spinner adapter for the service list. It shows each Servicio's description, colors the closed
 * view by service type and user profile, and draws drop-down rows in black. It keeps the same list
 * handed to ArrayAdapter, so one position indexes both.
 */
package com.obnotia.misentinel.ui.inicio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;

public class ComboAdapter extends ArrayAdapter<Servicio> {
    private ArrayList<Servicio> lstServicio;

    public ComboAdapter(Context context, ArrayList<Servicio> servicio) {
        super(context, android.R.layout.simple_spinner_item, servicio);
        lstServicio = servicio;
    }

    /**
     * The row comes from simple_spinner_item, whose root is a TextView, which is what makes the
     * cast below hold.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        TextView label = (TextView) row;
        label.setText(lstServicio.get(position).getDscServicio());

        // Los servicios que no son premium ni sin BC se muestran con otro color
        if (lstServicio.get(position).getTipServ() != 0 && lstServicio.get(position).getTipServ() != 14) {
            label.setTextColor(getContext().getResources().getColor(R.color.premium));
        } else {
            // A DataManager is built on each binding to read the premium flag, so the color
            // follows the current profile whenever the row is redrawn.
            boolean esPremium = new DataManager(getContext()).esPremium();
            label.setTextColor(ContextCompat.getColor(getContext(), SentinelUtil.getColorPerfilUsuario(esPremium)));
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View row = super.getDropDownView(position, convertView, parent);
        TextView label = (TextView) row;
        // Drop-down rows use black for every service type, unlike the closed view.
        label.setTextColor(parent.getResources().getColor(R.color.negro));
        label.setText(lstServicio.get(position).getDscServicio());

        return row;
    }
}
