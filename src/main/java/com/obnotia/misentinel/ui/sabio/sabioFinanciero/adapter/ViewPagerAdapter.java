/*
 * Pager adapter over two parallel lists filled by addFragment, one fragment and one title per
 * page, with only the visible page resumed.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fixed fragments, each with the tab title given when it was added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * fragmentos and titulos stay index-aligned because addFragment always appends to both
     * together.
     */
    private final List<Fragment> fragmentos = new ArrayList<>();
    private final List<String> titulos = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behavior, pages off screen stop at STARTED and only the selected page reaches
        // RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String titulo) {
        fragmentos.add(fragment);
        titulos.add(titulo);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. A position beyond the pages added throws
        // IndexOutOfBoundsException.
        return fragmentos.get(position);
    }

    @Override
    public int getCount() {
        return fragmentos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titulos.get(position);
    }
}
