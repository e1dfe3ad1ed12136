/*
 * Builds a non-cancelable AlertDialog in the AlertDialogCustom style from a title, message and
 * button labels kept in the fragment arguments. The positive button reports value 2 to the
 * listener and the optional negative button reports 1, each with the request code from the base
 * class.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.obnotia.misentinel.R;

public class MessageDialog extends BaseDialogFragment{

	public final static int REQCOD_DIALOG_MESSAGE = 2;
	public final static int REQCOD_DIALOG_MESSAGE_CLOSE = 3;
	public static final int ERROR_FAIL_CODE_VALIDATION = 6;

	String title;
	String message;
	String buttonPositive;
	String buttonNegative;


	public MessageDialog() { }

	/**
	 * Passes an empty negative label, so dialogs built this way have only the positive button.
	 */
	public static MessageDialog newInstance(String title, String message, String buttonPositive) {
		return newInstance(title, message, buttonPositive, "");
	}

	public static MessageDialog newInstance(String title, String message, String buttonPositive, String buttonNegative) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putString("buttonPositive", buttonPositive);
		args.putString("buttonNegative", buttonNegative);
		MessageDialog fragment = new MessageDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getArguments().getString("title");
		message  = getArguments().getString("message");
		buttonPositive = getArguments().getString("buttonPositive");
		buttonNegative = getArguments().getString("buttonNegative");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
		builder.setTitle(title);
		builder.setMessage(message);
		// With cancel off, back presses and outside taps cannot close the dialog, so it only
		// closes through a button that reports a value to the listener.
		setCancelable(false);

		builder.setPositiveButton(buttonPositive,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (listener != null) {
					listener.onClickDialogButton(getDialog(), getRequestCode(), 2, null);
				}
			}
		});

		// Only a non-empty label adds the negative button. For example, newInstance(t, m, "OK",
		// "No") gives two buttons, while newInstance(t, m, "OK") gives one.
		if(!buttonNegative.equals("")){
			builder.setNegativeButton(buttonNegative,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (listener != null) {
						listener.onClickDialogButton(getDialog(), getRequestCode(), 1, null);
					}
				}
			});
		}
		return builder.create();
	}

	/**
	 * Adds no behaviour beyond the base call.
	 */
	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}
}
