/*
 * Image view used as a step marker that implements Checkable. setChecked stores the flag, switches
 * the alpha between 0.4 and 1, and calls refreshDrawableState. That call makes the framework run
 * onCreateDrawableState, which merges in state_checked so a state-list drawable can pick its
 * checked image.
 */
package com.obnotia.misentinel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Step indicator: checked adds state_checked to the drawable state (for a selector) and shows it
 * fully opaque; unchecked is faded.
 */
public class CheckedImageView extends AppCompatImageView implements Checkable {

    private static final int[] ESTADO_CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public CheckedImageView(Context context) {
        this(context, null);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unchecked, so it starts at the same faded alpha that setChecked(false) gives.
        setAlpha(0.4f);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setAlpha(checked ? 1f : 0.4f);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into the given array
        // without growing it; without the slot, adding state_checked would run past the array's
        // end.
        int[] estado = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(estado, ESTADO_CHECKED);
        return estado;
    }
}
