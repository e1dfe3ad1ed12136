/*
 * Connects StateMessageActivity to its layout: it looks up the state TextView and routes taps on
 * Accept to onViewClicked, and unbind clears both again. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView.
 */
package com.obnotia.misentinel.ui.recuperapass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class StateMessageActivity_ViewBinding implements Unbinder {
    private StateMessageActivity target;

    private View view7f0a0075;

    @UiThread
    public StateMessageActivity_ViewBinding(StateMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StateMessageActivity_ViewBinding(final StateMessageActivity target, View source) {
        this.target = target;

        View view;
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // onViewClicked takes no parameters, so the listener calls it without passing the clicked
        // view.
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onViewClicked'");
        view7f0a0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StateMessageActivity target = this.target;
        // Guards against a second unbind. target is set to null on the first call, so any later
        // call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;

        // Detaching the listener drops the view's reference back to the activity.
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
    }
}
