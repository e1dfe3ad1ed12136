/*
 * Wraps the platform indeterminate ProgressDialog in a non-cancelable dialog fragment. Its text
 * comes from the arguments and can be changed while it shows through updateMessage.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;
import android.os.Bundle;

public class ProgressDialog extends BaseDialogFragment{
	public static final int REQCOD_DIALOG_PROGRESS = 1;

	String mensaje;

	public ProgressDialog() { }

	public static ProgressDialog newInstance(String mensaje) {
		Bundle args = new Bundle();
		args.putString("mensaje", mensaje);
		ProgressDialog fragment = new ProgressDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mensaje = getArguments().getString("mensaje");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		android.app.ProgressDialog pDialog;
		pDialog = new android.app.ProgressDialog(getActivity());
		pDialog.setIndeterminate(true);
		// A null or empty message leaves the dialog with only the spinner.
		if (mensaje != null && !mensaje.equals("")) {
			pDialog.setMessage(mensaje);
		}
		setCancelable(false);
		return pDialog;
	}

	/**
	 * Stores the text for the next onCreateDialog and updates the dialog at once if it already
	 * exists. Before creation getDialog is null, so only the field changes.
	 */
	public void updateMessage(String message){
		mensaje = message;
		Dialog dialog = getDialog();
		if (dialog instanceof android.app.ProgressDialog) {
			((android.app.ProgressDialog) dialog).setMessage(message);
		}

	}

}
