/*
 * Shows a report-type choice and passes the user's pick to the host through the callback and
 * request code kept by BaseDialogFragment. Cancelling closes the dialog without calling the host.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

/**
 * Asks which report to consult: detailed answers button 2, summary answers button 0.
 */
public class EscogeReporteDialog extends BaseDialogFragment {

    /**
     * Attaches an empty arguments bundle. The dialog itself reads no arguments.
     */
    public static EscogeReporteDialog newInstance() {
        EscogeReporteDialog fragment = new EscogeReporteDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_escoge_reporte, container, false);
        // The dialog stays open after a choice. The host receives the dialog and decides whether
        // to dismiss it.
        view.findViewById(R.id.btnDetallado).setOnClickListener(v -> getCallback().onClickDialogButton(getDialog(), getRequestCode(), 2, null));
        view.findViewById(R.id.btnResumido).setOnClickListener(v -> getCallback().onClickDialogButton(getDialog(), getRequestCode(), 0, null));
        // Cancel dismisses without notifying the host, so the host gets no result at all.
        view.findViewById(R.id.btnCancelar).setOnClickListener(v -> dismiss());
        return view;
    }
}
