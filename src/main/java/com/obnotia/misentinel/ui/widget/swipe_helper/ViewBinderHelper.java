package com.obnotia.misentinel.ui.widget.swipe_helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each row's open/closed state by id, so a recycled SwipeRevealLayout shows its row's state.
 */
public class ViewBinderHelper {

    private final Map<String, Boolean> abiertos = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        // Detached first, so applying the stored state doesn't get recorded under the id this
        // recycled view showed before.
        layout.setOnEstadoListener(null);
        // Ids never seen before start closed.
        if (Boolean.TRUE.equals(abiertos.get(id))) layout.open(false); else layout.close(false);
        layout.setOnEstadoListener(abierto -> abiertos.put(id, abierto));
    }
}
