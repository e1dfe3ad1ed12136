/*
 * A dialog that lists Entidades items in a vertical RecyclerView, with a close icon. The list is
 * read once in onCreate from the "reactiva" argument. After ButterKnife binds the views, the list
 * is handed to a new ReactivaPeruAdapter. The close icon is wired by the generated binding class
 * to onViewClicked, which dismisses the dialog.
 */
package com.obnotia.misentinel.ui.reporte.view.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.Entidades;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;
import com.obnotia.misentinel.ui.reporte.adapter.ReactivaPeruAdapter;

import java.util.List;

public class ReactivaPeruDialog extends BaseDialogFragment {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.rcv_reactiva)
    RecyclerView rcvReactiva;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Read from the serializable "reactiva" argument. newInstance adds no such key, so the caller
     * must put the list into the arguments before onCreate runs, or this stays null.
     */
    private List<Entidades> entidades;

    ReactivaPeruAdapter adapter;

    public static ReactivaPeruDialog newInstance() {

        Bundle args = new Bundle();

        ReactivaPeruDialog f = new ReactivaPeruDialog();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Unchecked cast: the value is assumed to be a serialized List of Entidades.
            entidades = (List<Entidades>) bundle.getSerializable("reactiva");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reactiva_peru, container, false);
        // Must run before obtenerEntidades, because rcvReactiva is only assigned by the binding.
        ButterKnife.bind(this, view);

        obtenerEntidades();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same square-width, wrap-height window sizing as the other report dialogs,
        // and only when shown as a dialog.
        if (getShowsDialog()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            int smallest = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

            int width = smallest;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

    private void obtenerEntidades() {
        // A fresh adapter is built each time the view is created and receives the list exactly as
        // it came from the arguments.
        adapter = new ReactivaPeruAdapter();
        adapter.addList(entidades);
        rcvReactiva.setAdapter(adapter);
        rcvReactiva.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.imv_close)
    public void onViewClicked() {
        dismiss();
    }
}
