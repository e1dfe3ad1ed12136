/*
 * Shows a non-cancelable error dialog whose text is fetched by error code through
 * UsuarioApiHelper. A spinner stays visible until the lookup succeeds or fails. The code and a
 * close-screen flag travel in the fragment arguments and are read back in onCreate. Together they
 * decide which button value the single accept button reports to the listener.
 */
package com.obnotia.misentinel.ui.comun;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.UsuarioApiHelper;

public class MessageApiErrorDialog extends BaseDialogFragment {
	public static final int REQCOD_DIALOG_MENSAJE = 4;

	String codError;
	private TextView txtMensaje;
	private ProgressBar progressBar;
	boolean closeScreen;


	/**
	 * The arguments bundle is kept by the framework across fragment recreation, so the code and
	 * flag are stored there instead of being passed to a constructor.
	 */
	public static MessageApiErrorDialog newInstance(String id, boolean closeScreen) {
		Bundle args = new Bundle();
		args.putString("codError", id);
		args.putBoolean("closeScreen", closeScreen);
		MessageApiErrorDialog fragment = new MessageApiErrorDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codError = getArguments().getString("codError");
		closeScreen = getArguments().getBoolean("closeScreen");
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_apierror_layout, container, false);
		txtMensaje = view.findViewById(R.id.txtMensaje);
		progressBar = view.findViewById(R.id.progressBar);

		setCancelable(false);

		View btnAceptar = view.findViewById(R.id.btnAceptar);
		btnAceptar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Button values: code "99" reports 1; otherwise closeScreen true reports 0 and
				// false reports 2. For request code 4, UserActivity logs out on 1 and finishes the
				// screen on 0.
				if(listener != null){
					if(codError.equals("99")){
						listener.onClickDialogButton(getDialog(), getRequestCode(), 1, null);
					}else {
						if (closeScreen) {
							listener.onClickDialogButton(getDialog(), getRequestCode(), 0, null);
						} else {
							listener.onClickDialogButton(getDialog(), getRequestCode(), 2, null);
						}
					}
				}
			}
		});

		UsuarioApiHelper helper = new UsuarioApiHelper();
		// The views are looked up before this call because both callbacks write to txtMensaje and
		// progressBar. A failed lookup shows a fixed placeholder text instead of the server
		// message.
		helper.obtenerError(codError, new Callback<String>() {
			@Override
			public void onSuccess(String result) {
				txtMensaje.setText(result);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onError(String result) {
				txtMensaje.setText("No disponible.");
				progressBar.setVisibility(View.GONE);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the window width to the shorter screen side, so it stays the same across rotations.
		// For example, a 1080x2340 screen gives 1080 px in portrait and in landscape.
		if (getShowsDialog()) {
			DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
			int screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

			Window window = getDialog().getWindow();
			window.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}
}
