/*
 * Supplies the pages of a ViewPager for one service: a search page, then a history page whose kind
 * depends on the service type. The constructor fixes the page count at two. Each fragment the
 * pager instantiates or restores is recorded by position, so the host can reach the live instance
 * until the pager destroys it.
 */
package com.obnotia.misentinel.ui.inicio.consultas.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.ui.reporte.busqueda.TabBusquedaFragment;
import com.obnotia.misentinel.ui.reporte.busqueda.TabHistorialEmpresarialFragment;
import com.obnotia.misentinel.ui.reporte.busqueda.TabHistorialFragment;

public class ConsultasPagerAdapter extends FragmentStatePagerAdapter {
    private String codFlash;
    private Servicio objSevicio;
    private int cantidad;


    /**
     * Live fragments keyed by page position. Filled in instantiateItem and emptied in destroyItem,
     * so an entry exists only while the pager holds that page.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();


    public ConsultasPagerAdapter(FragmentManager fm, boolean isPremium, String codFlash, Servicio objSevicio) {
        super(fm);
        this.objSevicio = objSevicio;

        if (isPremium && (objSevicio.getTipServ() != 0 ))
            objSevicio.getTipServ();
        cantidad = 2;

              this.codFlash = codFlash;
    }

    @Override
    public Fragment getItem(int position) {


        if (cantidad == 3) {
            switch (position) {
                case 0:
                    return TabBusquedaFragment.newInstance(objSevicio.getTipServ(), objSevicio.getNroServicio(), objSevicio.getFlgSabio(), "", false);
                case 1:
                    if ((objSevicio.getTipServ() != 0 && objSevicio.getTipServ() != 14))
                        return TabHistorialEmpresarialFragment.newInstance(objSevicio.getTipServ(), objSevicio.getNroServicio(), objSevicio.getFlgSabio());
                    else
                        return new TabHistorialFragment();

                default:
                    return TabBusquedaFragment.newInstance(20,codFlash , "", objSevicio.getNroServicio(), false);
            }
        } else {
            // With two pages, position 0 is the search page and every other position falls through
            // to the history page.
            switch (position) {
                case 0:
                    return TabBusquedaFragment.newInstance(objSevicio.getTipServ(), objSevicio.getNroServicio(), objSevicio.getFlgSabio(), "", false);
                default:
                    // Types 0 and 14 get the plain history page. Any other type, for example 20,
                    // gets the business history built from the service's type, number and flag.
                    if ((objSevicio.getTipServ() != 0 && objSevicio.getTipServ() != 14))
                        return TabHistorialEmpresarialFragment.newInstance(objSevicio.getTipServ(), objSevicio.getNroServicio(), objSevicio.getFlgSabio());
                    else
                        return new TabHistorialFragment();
            }
        }
    }

    @Override
    public int getCount() {
        return cantidad;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may hand back a fragment restored from saved state instead of calling
        // getItem, so registering here catches both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }


    /**
     * Returns null for a position the pager has not instantiated or has already destroyed.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

}
