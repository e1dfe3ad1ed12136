/*
 * Mirrors BaseActivity's dialog helpers for fragments. Dialogs are added to the child fragment
 * manager, so their answers come back to this fragment's onClickDialogButton. Each helper first
 * checks isAdded, so a call made while the fragment is detached, such as from a late callback,
 * does nothing.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.obnotia.misentinel.R;

/**
 * Fragment with the same dialogs and progress as BaseActivity; its dialogs report to the fragment.
 */
public class BaseFragment extends Fragment implements BaseDialogFragment.OnDialogButtonListener {

    /**
     * Kept per fragment and separate from the activity's own progress dialog; a second show only
     * updates the message.
     */
    private ProgressDialog progressDialog;

    public void showProgressDialog(String mensaje) {
        if (!isAdded()) return;
        if (progressDialog != null) {
            progressDialog.updateMessage(mensaje);
            return;
        }
        progressDialog = ProgressDialog.newInstance(mensaje);
        progressDialog.showForResult(this, ProgressDialog.REQCOD_DIALOG_PROGRESS);
    }

    public void hideProgressDialog() {
        if (progressDialog == null || !isAdded()) return;
        getChildFragmentManager().beginTransaction().remove(progressDialog).commitAllowingStateLoss();
        progressDialog = null;
    }

    public void showMessageDialog(String mensaje) {
        if (!isAdded()) return;
        showMessageDialog(getString(R.string.app_name), mensaje, MessageDialog.REQCOD_DIALOG_MESSAGE, getString(R.string.aceptar), "");
    }

    public void showMessageDialog(String titulo, String mensaje, int requestCode, String positivo, String negativo) {
        if (!isAdded()) return;
        MessageDialog.newInstance(titulo, mensaje, positivo, negativo).showForResult(this, requestCode);
    }

    /** Message whose accept button closes the screen. */
    public void showMessageDialogAndClose(String mensaje) {
        if (!isAdded()) return;
        showMessageDialog(getString(R.string.app_name), mensaje, MessageDialog.REQCOD_DIALOG_MESSAGE_CLOSE, getString(R.string.aceptar), "");
    }

    public void showApiErrorDialog(String codigo, boolean cerrarPantalla) {
        if (!isAdded()) return;
        MessageApiErrorDialog.newInstance(codigo, cerrarPantalla).showForResult(this, MessageApiErrorDialog.REQCOD_DIALOG_MENSAJE);
    }

    /** Closing and session-expiry answers are the screen's business: they go on to the activity. */
    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int button, Object data) {
        // Every other request code stops here, so plain message dialogs need no handling.
        if (requestCode != MessageDialog.REQCOD_DIALOG_MESSAGE_CLOSE && requestCode != MessageApiErrorDialog.REQCOD_DIALOG_MENSAJE) return;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onClickDialogButton(dialog, requestCode, button, data);
        } else if (getActivity() != null) {
            if (dialog != null) dialog.dismiss();
            if (requestCode == MessageDialog.REQCOD_DIALOG_MESSAGE_CLOSE || button == 0) getActivity().finish();
        }
    }
}
