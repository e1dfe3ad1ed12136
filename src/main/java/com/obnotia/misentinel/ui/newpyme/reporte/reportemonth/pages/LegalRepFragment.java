/*
 * Lists the legal representatives of the company identified by the document type and number in
 * PymeSingleton. The view first binds a RecyclerView to an empty list through RepLegalAdapter,
 * then asks DataManager for the representatives. On success it refills that same list and notifies
 * the adapter. On either error it closes the host activity.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemReprLegal;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseRepLegal;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.adapter.RepLegalAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegalRepFragment extends Fragment {

    RecyclerView recycler_replegal;
    List<ItemReprLegal> list;
    RepLegalAdapter adapter;

    String tipoDocConsultado, nroDocConsultado = "";

    public static LegalRepFragment newInstance() {
        return new LegalRepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legal_rep, container, false);
        recycler_replegal = view.findViewById(R.id.recycler_replegal);
        // This list object is shared by reference with the adapter. It is filled in place later,
        // so it must never be replaced by a new instance.
        list = new ArrayList<>();
        adapter = new RepLegalAdapter(list, getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_replegal.setLayoutManager(linearLayoutManager);
        recycler_replegal.setAdapter(adapter);

        tipoDocConsultado = PymeSingleton.getInstance().tipoDocConsultado;
        nroDocConsultado = PymeSingleton.getInstance().nroDocConsultado;

        new DataManager(getActivity()).getRepLegal(tipoDocConsultado, nroDocConsultado, new DataCallback<ItemResponseRepLegal>() {
            @Override
            public void onErrorWs(String message) {
                // The null check guards against a response that arrives after the fragment has
                // lost its activity.
                if (getActivity() != null) getActivity().finish();
            }

            @Override
            public void onSuccess(ItemResponseRepLegal object) {
                // Clearing and re-adding keeps the adapter's list reference valid.
                // notifyDataSetChanged must follow, or the RecyclerView keeps showing the old
                // rows.
                list.clear();
                Collections.addAll(list, object.getRepLegal());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                if (getActivity() != null) getActivity().finish();
            }
        });

        return view;
    }
}
