/*
 * Lets a dialog report button presses to whoever showed it. showForResult records a request code
 * and adds the dialog to the target's fragment manager. onAttach then takes the parent fragment,
 * or else the activity, as listener when it implements OnDialogButtonListener. The request code
 * survives recreation through the saved state, while the listener is looked up again on every
 * attach.
 */
package com.obnotia.misentinel.ui.comun;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog that reports its buttons to the fragment or activity that showed it, with a request code.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface OnDialogButtonListener {
        void onClickDialogButton(Dialog dialog, int requestCode, int button, Object data);
    }

    protected OnDialogButtonListener listener;
    private int requestCode;

    public void showForResult(Fragment target, int requestCode) {
        mostrar(target.getChildFragmentManager(), requestCode);
    }

    public void showForResult(FragmentActivity target, int requestCode) {
        mostrar(target.getSupportFragmentManager(), requestCode);
    }

    private void mostrar(FragmentManager fm, int requestCode) {
        this.requestCode = requestCode;
        // Allowing state loss lets a late network callback still show its dialog.
        fm.beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A dialog added through a fragment's child manager has that fragment as its parent, so
        // fragment-shown dialogs report to the fragment and activity-shown ones to the activity; a
        // target without the interface leaves listener null.
        Object target = getParentFragment() != null ? getParentFragment() : getActivity();
        listener = target instanceof OnDialogButtonListener ? (OnDialogButtonListener) target : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) requestCode = savedInstanceState.getInt("requestCode");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode", requestCode);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public OnDialogButtonListener getCallback() {
        return listener;
    }
}
