/*
 * Spinner that only passes both standard constructors to AppCompatSpinner, so it can be declared
 * in layouts; it adds no behaviour.
 */
package com.obnotia.misentinel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the app's forms (services selector).
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
