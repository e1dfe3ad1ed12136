/*
 * Frame layout that slides its last child left to uncover its first child, which is pinned to the
 * right edge. onInterceptTouchEvent takes a horizontal drag past the touch slop away from the
 * children. onTouchEvent then moves the main view with the finger, within the secondary view's
 * width. On release the row snaps open if dragged past half that width. open, close and the snap
 * all go through mover, which sets the state, moves the main view and reports any change to the
 * package-private listener.
 */
package com.obnotia.misentinel.ui.widget.swipe_helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row with a secondary view (first child, e.g. delete) at its end, revealed by dragging the main
 * view (last child) to the left, or by open()/close().
 */
public class SwipeRevealLayout extends FrameLayout {

    interface OnEstadoListener {
        void onEstado(boolean abierto);
    }

    /**
     * The system touch slop in pixels; finger movement below it counts as a tap, not a drag.
     */
    private final int slop;
    private boolean abierto, arrastrando;
    private float inicioX, inicioTx;
    private OnEstadoListener estadoListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setOnEstadoListener(OnEstadoListener listener) {
        estadoListener = listener;
    }

    /**
     * Needs at least two children; with fewer there is no main view and the reveal width is 0.
     */
    private View principal() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int ancho() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public boolean isOpened() {
        return abierto;
    }

    public void open(boolean animar) {
        mover(true, animar);
    }

    public void close(boolean animar) {
        mover(false, animar);
    }

    private void mover(boolean abrir, boolean animar) {
        // The listener fires only on a real state change, so closing a row that is already closed
        // stays quiet.
        boolean cambio = abierto != abrir;
        abierto = abrir;
        View p = principal();
        if (p != null) {
            float tx = abrir ? -ancho() : 0;
            // Cancels a running slide first, so it cannot finish after a newer position has been
            // set.
            p.animate().cancel();
            if (animar) p.animate().translationX(tx).setDuration(200); else p.setTranslationX(tx);
        }
        if (cambio && estadoListener != null) estadoListener.onEstado(abrir);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View p = principal();
        if (p == null) return;
        View secundaria = getChildAt(0);
        int w = secundaria.getMeasuredWidth();
        // Pins the secondary view to the right edge inside the padding and keeps its vertical
        // placement; e.g. a 360-px row with no padding and a 120-px child gives the child 240–360.
        secundaria.layout(right - left - getPaddingRight() - w, secundaria.getTop(), right - left - getPaddingRight(), secundaria.getBottom());
        // Reapplies the offset after layout, so an open row stays open once sizes are known.
        p.setTranslationX(abierto ? -w : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (principal() == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inicioX = e.getX();
                inicioTx = principal().getTranslationX();
                arrastrando = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked; once it passes the slop, the parent (e.g. a
                // list) is asked not to take the gesture.
                if (Math.abs(e.getX() - inicioX) > slop) {
                    arrastrando = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return arrastrando;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View p = principal();
        if (p == null) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inicioX = e.getX();
                inicioTx = p.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped between minus the reveal width and zero; e.g. width 120, a
                // start at 0 and a finger 50 px to the left give −50.
                p.setTranslationX(Math.max(-ancho(), Math.min(0, inicioTx + e.getX() - inicioX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                arrastrando = false;
                // Opens if more than half is revealed: with width 120, −70 opens and −50 closes.
                mover(p.getTranslationX() < -ancho() / 2f, true);
                break;
        }
        return true;
    }
}
