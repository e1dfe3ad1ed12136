/*
 * Sets the icons of a TabLayout's first two tabs from a client type number, a premium flag and the
 * selected page. getIconTab and getIconTab2 set the starting icons. pagerSelected runs on page
 * changes: it first resets both tabs to their unselected icon, then gives the chosen tab its
 * selected icon. Type 14 with alerts uses the "premiun" set; the other paths use the purple and
 * white set. Every method expects tabs at indexes 0 and 1.
 */
package com.obnotia.misentinel.util;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;

public class VPUtils {
    /**
     * Type 14 picks icons by the premium flag, type 6 makes both white, and any other type leaves
     * the icons unchanged.
     */
    public static void getIconTab(TabLayout tabLayout, int tipoCli, boolean premiun) {
        switch (tipoCli) {
            case 14:
                if (premiun) {
                    tabLayout.getTabAt(0).setIcon(R.drawable.ic_search);
                    tabLayout.getTabAt(1).setIcon(R.drawable.ic_history);
                } else {
                    tabLayout.getTabAt(0).setIcon(R.drawable.ic_search_white);
                    tabLayout.getTabAt(1).setIcon(R.drawable.ic_history_purple);
                }
                break;

            case 6:
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_search_white);
                tabLayout.getTabAt(1).setIcon(R.drawable.ic_history_white);
                break;
        }
    }

    /**
     * Type 0 leaves tab 0 unchanged, type 14 gives it the premium search icon, and every other
     * type gives it the white search icon.
     */
    public static void getIconTab2(TabLayout tabLayout, int tipoCli) {
        switch (tipoCli) {
            default:
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_search_white);
                break;

            case 0:
                break;

            case 14:
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_search_premiun);
                break;
        }
    }

    public static void pagerSelected(int position, TabLayout tabLayout, int tipo, boolean alertas){
        // Does nothing until the tab layout has a first tab, for example before its tabs are
        // added.
        if (tabLayout.getTabAt(0) != null) {
            if (tipo == 14) {
                if (alertas) {
                    setIconsToTabLayout(position, tabLayout);
                    tabLayout.getTabAt(position).setIcon(getSelectedIcons(position));
                } else {
                    setIconsToTabLayout2(position, tabLayout, tipo);
                    tabLayout.getTabAt(position).setIcon(getSelectedIcons2(position));
                }

            } else {
                setIconsToTabLayout2(position, tabLayout, tipo);
                tabLayout.getTabAt(position).setIcon(getSelectedIcons2(position));
            }
        }
    }


    private static void setIconsToTabLayout(int position, TabLayout tabLayout) {
        // Resets tabs 0 and 1 to their unselected icons before the chosen tab is marked, so only
        // that tab shows a selected icon.
        for (int i = 0; i < 2; i++) {
            tabLayout.getTabAt(i).setIcon(getResource(i));
        }
        tabLayout.getTabAt(position).setIcon(getSelectedIcons(position));
    }

    private static void setIconsToTabLayout2(int position, TabLayout tabLayout, int tipo) {
        if (tabLayout.getTabAt(0) != null) {
            // Types 0 and 14 get purple unselected icons, and other types get white ones; the
            // selected tab always ends up white.
            for (int i = 0; i < 2; i++) {
                tabLayout.getTabAt(i).setIcon(getResource2(i, tipo));
            }
            tabLayout.getTabAt(position).setIcon(getSelectedIcons2(position));
        }
    }



    /**
     * Position 2 maps to a flash icon, but the callers' loops only reach positions 0 and 1; other
     * positions give 0.
     */
    private static int getResource(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_search;

            case 1:
                return R.drawable.ic_history;

            case 2:
                return R.drawable.ic_flash;

            default:
                return 0;
        }
    }

    private static int getResource2(int position, int tipo) {
        switch (position) {
            case 0:
                if(tipo== 0){
                    return R.drawable.ic_search_purple;
                } else if(tipo== 14){
                    return R.drawable.ic_search_purple;
                }else {
                    return R.drawable.ic_search_white;
                }

            case 1:
                if(tipo== 0){
                    return R.drawable.ic_history_purple;
                }else if(tipo== 14){
                    return R.drawable.ic_history_purple;
                }else {
                    return R.drawable.ic_history_white;
                }

            default:
                return 0;
        }
    }

    /**
     * Selected-state icons for the alerts set; positions outside 0 to 2 give 0.
     */
    private static int getSelectedIcons(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_search_premiun;

            case 1:
                return R.drawable.ic_history_premiun;

            case 2:
                return R.drawable.ic_flash_premiun;

            default:
                return 0;
        }
    }

    /**
     * Selected-state icons for the plain set; only positions 0 and 1 have one, others give 0.
     */
    private static int getSelectedIcons2(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_search_white;

            case 1:
                return R.drawable.ic_history_white;

            default:
                return 0;
        }
    }
}
