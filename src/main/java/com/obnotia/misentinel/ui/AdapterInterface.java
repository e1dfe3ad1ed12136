/*
 * Lets an adapter report a row's data, or a removal by position.
 */
package com.obnotia.misentinel.ui;

import java.util.List;

public interface AdapterInterface<T> {
    void loadData(List<T> list, T object, int position);

    void removeItem(int adapterPosition);
}
