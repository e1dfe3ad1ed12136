/*
 * Builds its own root: a hidden content frame with a centred ProgressBar on top, so the spinner
 * shows until a subclass puts in its view with setView and calls setContentShown(true). Both views
 * are dropped in onDestroyView, after which setView and setContentShown do nothing until the view
 * is created again.
 */
package com.obnotia.misentinel.ui.comun;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Fragment that shows a progress wheel until its content (setView) is loaded and setContentShown(true).
 */
public class BaseLoadFragment extends BaseFragment {

    private View progressView;
    private FrameLayout contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentView = new FrameLayout(inflater.getContext());
        contentView.setVisibility(View.GONE);
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(inflater.getContext());
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressView = null;
        contentView = null;
    }

    public View inflateView(int layoutRes, ViewGroup container) {
        // attachToRoot is false, so the caller decides where the view goes, normally through
        // setView.
        return getLayoutInflater().inflate(layoutRes, container, false);
    }

    public void setView(View view) {
        if (contentView == null) return;
        // Any earlier content is removed, so calling setView again swaps the view instead of
        // stacking it.
        contentView.removeAllViews();
        contentView.addView(view);
    }

    /** Without the base view (a subclass made its own) there is nothing to switch. */
    public void setContentShown(boolean shown) {
        if (contentView == null) return;
        contentView.setVisibility(shown ? View.VISIBLE : View.GONE);
        progressView.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
