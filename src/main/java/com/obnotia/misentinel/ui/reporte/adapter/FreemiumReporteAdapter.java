/*
 * Supplies a fixed two-tab pager for the freemium report: tab 0 shows
 * DetalleDeudasFreemiumFragment titled REPORTE, and tab 1 shows TabLineaDeCreditoFragment titled
 * LÍNEAS DE CRÉDITO. Instantiated fragments are kept by position in registeredFragments, added in
 * instantiateItem and removed in destroyItem.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnotia.misentinel.ui.reporte.view.fragment.DetalleDeudasFreemiumFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabLineaDeCreditoFragment;

public class FreemiumReporteAdapter extends FragmentStatePagerAdapter {
  SparseArray<Fragment> registeredFragments = new SparseArray<>();
  public FreemiumReporteAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return DetalleDeudasFreemiumFragment.newInstance();
      case 1:
        return TabLineaDeCreditoFragment.newInstance();
    }
    // Any position other than 0 and 1 also yields the credit-line page, though getCount limits
    // positions to 0 and 1.
    return TabLineaDeCreditoFragment.newInstance();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 1:
        return "LÍNEAS DE CRÉDITO";
    }
    // Every position except 1 is titled REPORTE.
    return "REPORTE";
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

  @Override
  public int getItemPosition(@NonNull Object object) {
    return super.getItemPosition(object);
  }


  @Override
  public int getCount() {
    // Must stay in step with the cases in getItem and getPageTitle.
    return 2;
  }
}
