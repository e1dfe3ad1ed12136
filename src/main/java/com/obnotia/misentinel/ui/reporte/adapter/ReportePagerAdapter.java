/*
 * Chooses the report tabs from the tab count, a service type and a query type. Tab 0 is the flash,
 * detailed or plain report; tab 1 is credits or credit lines; tab 2 is credits or who viewed the
 * report; any later tab is credits. getPageTitle follows the same rules so each tab's title
 * matches its fragment, and instantiated fragments are kept by position for getRegisteredFragment.
 */
package com.obnotia.misentinel.ui.reporte.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnotia.misentinel.ui.reporte.view.fragment.TabCreditosFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabLineaDeCreditoFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteDetalladoFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteFlashFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteFragment;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabVieronReporteFragment;

public class ReportePagerAdapter extends FragmentStatePagerAdapter {
  private int count, tipServ;
  private String tipCon;
  private String codSerConsulta;
  SparseArray<Fragment> registeredFragments = new SparseArray<>();

  public ReportePagerAdapter(FragmentManager fm, int count, int tipServ, String tipCon, String codSerConsulta) {
    super(fm);
    this.tipCon = tipCon;
    this.tipServ = tipServ;
    this.count = count;
    this.codSerConsulta = codSerConsulta;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 1:
        // Service type 20 replaces the credit-line tab with the credits tab, matching getItem.
        if (tipServ == 20) return "CRÉDITOS E INDICADORES";
        return "LÍNEAS DE CRÉDITO";
      case 2:
        // With exactly three tabs, the third is credits; otherwise it is the viewers tab and
        // credits moves to position 3.
        if (count == 3) return "CRÉDITOS E INDICADORES";
        return "VIERON MI REPORTE";
      case 0:
        return "REPORTE";
      default:
        return "CRÉDITOS E INDICADORES";
    }
  }

  @Override
  public Fragment getItem(int position) {
    // Example: tipServ 20 with count 3 gives flash, credits, credits; tipServ 1, count 4 and
    // tipCon D give detailed, credit lines, viewers, credits.
    switch (position) {
      case 1:
        if (tipServ == 20) return TabCreditosFragment.newInstance();
        return TabLineaDeCreditoFragment.newInstance();
      case 2:
        if (count == 3) return TabCreditosFragment.newInstance();
        return TabVieronReporteFragment.newInstance();
      case 0:
        if (tipServ == 20) return TabReporteFlashFragment.newInstance();
        // tipCon is read only here, when tipServ isn't 20; D or G picks the detailed report,
        // anything else the plain one.
        if (tipCon.equals("D") || tipCon.equals("G")) {
          return TabReporteDetalladoFragment.newInstance();
        } else {
          return TabReporteFragment.newInstance();
        }
    }
    return TabCreditosFragment.newInstance();
  }

  @Override
  public int getCount() {
    return count;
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
   * Null for positions with no live fragment.
   */
  public Fragment getRegisteredFragment(int position) {
    return registeredFragments.get(position);
  }
}
