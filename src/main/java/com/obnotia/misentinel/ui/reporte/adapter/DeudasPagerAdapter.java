/*
 * Pages through debt details, one DetalleDeudasFragment per entry of a list of string arrays.
 * Element 1 of each array is a yyyy-MM-dd date that both creates the page and, reformatted, titles
 * its tab. Live fragments are tracked by position between instantiateItem and destroyItem, so
 * getRegisteredFragment can reach a page that is currently instantiated.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnotia.misentinel.ui.reporte.view.fragment.DetalleDeudasFragment;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class DeudasPagerAdapter extends FragmentStatePagerAdapter {

  private ArrayList<String[]> lista;
  SparseArray<Fragment> registeredFragments = new SparseArray<>();

  public DeudasPagerAdapter(FragmentManager fm, ArrayList<String[]> lista, int position) {
    super(fm);
    this.lista = lista;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // Element 1 is reformatted from yyyy-MM-dd to an abbreviated month and four-digit year.
    return Util.dateFormat(lista.get(position)[1], "yyyy-MM-dd", "MMM yyyy");
  }

  @Override
  public Fragment getItem(int position) {
    return DetalleDeudasFragment.newInstance(lista.get(position)[1]);
  }

  @Override
  public int getCount() {
    return lista.size();
  }


  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }


  /**
   * Returns null for a position whose fragment is not currently instantiated.
   */
  public Fragment getRegisteredFragment(int position) {
    return registeredFragments.get(position);
  }
}
