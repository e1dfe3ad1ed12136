/*
 * Spinner adapter for a list of integers, such as the available periods. The closed view and the
 * drop-down rows are both built from the framework's drop-down row, show the number as text and
 * use black text.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PeriodsComboAdapter extends ArrayAdapter<Integer> {
    private final ArrayList<Integer> list;
    public PeriodsComboAdapter (Context context,ArrayList<Integer> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        this.list=list;
    }
    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    private View getCustomView (int position, View convertView, ViewGroup parent) {
        // The closed view also uses the drop-down row, so both states look the same.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Writes the number's plain text over the framework's default text; for example, 12 is
        // shown as "12".
        view.setText(String.valueOf(list.get(position).intValue()));
        view.setTextColor(Color.BLACK);
        return view;
    }
}
