package com.rent.zona.commponent.base.tab;

import android.support.v4.app.Fragment;

/**
 * One tab of a {@link com.rent.zona.commponent.base.TabFragmentActivity}: its id, its title and
 * the fragment class shown for it.
 */
public class TabInfo {
    public final int id;
    public final String name;
    public final Class<? extends Fragment> fragmentClass;

    public TabInfo(int id, String name, Class<? extends Fragment> fragmentClass) {
        this.id = id;
        this.name = name;
        this.fragmentClass = fragmentClass;
    }
}
