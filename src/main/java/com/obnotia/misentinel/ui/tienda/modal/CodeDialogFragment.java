/*
 * Shows a dialog with three single-character inputs and reports their joined text to a listener.
 * Typing one character in the first or second field moves focus to the next field. A one-character
 * value in the third field calls the listener with the concatenation of all three fields, then
 * closes the dialog 800 ms later. The listener must be set before the third field is filled; if it
 * is null, nothing is reported and the dialog stays open until the close button is pressed.
 */
package com.obnotia.misentinel.ui.tienda.modal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.obnotia.misentinel.R;

public class CodeDialogFragment extends DialogFragment {
    private EditText digitOne, digitTwo, digitThree;
    private ImageView btn_close;
    /**
     * Optional, set through setOnCodeEnteredListener; a null value suppresses both the callback
     * and the automatic close.
     */
    private OnCodeEnteredListener listener;

    public void setOnCodeEnteredListener(OnCodeEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog below supplies the container through
        // setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_code, null);

        digitOne = view.findViewById(R.id.digitOne);
        digitTwo = view.findViewById(R.id.digitTwo);
        digitThree = view.findViewById(R.id.digitThree);
        btn_close = view.findViewById(R.id.btn_close);

        // Chains focus from the first field to the second and from the second to the third; the
        // third field gets its own watcher below instead of a focus move.
        moveFocusOnInput(digitOne, digitTwo);
        moveFocusOnInput(digitTwo, digitThree);

        // Listener for 3rd digit to trigger callback
        digitThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the field holds exactly one character, so clearing it does not
                // report. For example, entries 4, 7 and 2 produce the code "472".
                if (s.length() == 1) {
                    // Assuming all 3 digits have been entered
                    if (listener != null) {
                        String code = digitOne.getText().toString() +
                                digitTwo.getText().toString() +
                                digitThree.getText().toString();
                        listener.onCodeEntered(code);  // Call the listener
                        // Delay before dismissing dialog
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();  // Close the dialog, even after the screen has stopped
                            }
                        }, 800); // Adjust the delay (in ms) as needed
                    }
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener.
                dismiss();
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    // Helper method for moving focus between inputs
    private void moveFocusOnInput(final EditText currentInput, final EditText nextInput) {
        // Runs after every edit and moves focus only when the field holds exactly one character.
        currentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    nextInput.requestFocus();
                }
            }
        });
    }

    // Interface to communicate the entered code back to the activity or fragment
    public interface OnCodeEnteredListener {
        void onCodeEntered(String code);
    }
}
