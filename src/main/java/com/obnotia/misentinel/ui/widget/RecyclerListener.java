/*
 * Callback for a tapped list item, given its view, position and item.
 */
package com.obnotia.misentinel.ui.widget;

import android.view.View;

public interface RecyclerListener<T> {
    void onItemClickListener(View view, int position, T item);
}
