/*
 * Supplies the three pages of the month report pager and their tab titles, and records each live
 * page fragment by position so the activity can reach the first page through getFragment. An entry
 * is added when the pager instantiates a page and removed when it destroys one.
 */
package com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.FastConsultaFragment;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.GeneralInfoFragment;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.pages.LegalRepFragment;

public class MonthReporteAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only the fragments the pager currently has instantiated; a position never instantiated
     * or already destroyed maps to null.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MonthReporteAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FastConsultaFragment.newInstance();
            case 1:
                return GeneralInfoFragment.newInstance();
            case 2:
                return LegalRepFragment.newInstance();


            default:
                return GeneralInfoFragment.newInstance();

        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Consulta rápida";
            case 1:
                return "Información general";
            case 2:
                return "Representante legal";
            default:
                return "Información general";

        }

    }

    @Override
    public int getCount() {
        return 3;
    }

    public Fragment getFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Registering here rather than in getItem also covers fragments that the superclass
        // restores from saved state without calling getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the page, so getFragment stops
        // returning that fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }


}
