/*
 * Auto-advances a ViewPager carousel in an endless loop. Each background load sleeps six seconds
 * and computes the next page index. deliverResult scrolls the pager to that page and then forces
 * another load. The caller must set the slide count through sizeListSlider and the current page
 * through updateIndexPager, which also restarts the cycle.
 */
package com.obnotia.misentinel.ui.inicio.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;
import androidx.viewpager.widget.ViewPager;

public class AsyncLoopSlider extends AsyncTaskLoader<Integer> {

    private ViewPager pager;
    private int indexCurrentPager;
    private int count;

    public AsyncLoopSlider(@NonNull Context context, ViewPager viewPager) {
        super(context);
        pager = viewPager;
    }

    public void updateIndexPager(int indexCurrentPager) {
        this.indexCurrentPager = indexCurrentPager;
        forceLoad();
    }

    public void sizeListSlider(int count) {
        this.count = count;
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }

    @Nullable
    @Override
    public Integer loadInBackground() {
        return AsyncLoopPosition(indexCurrentPager,count);
    }

    @Override
    public void deliverResult(@Nullable Integer data) {
        // Forcing a new load here keeps the loop running, since each delivered page starts the
        // next six-second wait.
        pager.setCurrentItem(data, true);
        forceLoad();
    }

    /**
     * Wraps around: with size 4, index 2 gives 3 and index 3 gives 0. An interrupted sleep returns
     * the initial 0, which is the first page.
     */
    private Integer AsyncLoopPosition(int index, int size) {
        int result = 0;
        try {
            Thread.sleep(6000);
            if (index != (size - 1)) {
                result = index+1;
            } else {
                result = 0;
            }
        } catch (InterruptedException e) {}
        return result;
    }
}
