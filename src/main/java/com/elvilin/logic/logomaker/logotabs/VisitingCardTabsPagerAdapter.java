/*
 * Supplies five tab fragments in a fixed order: business, the LogoFragment tab, art, alphabet and
 * car.
 */
package com.elvilin.logic.logomaker.logotabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class VisitingCardTabsPagerAdapter extends FragmentPagerAdapter {
    public VisitingCardTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new BusinessFragment();
                break;
            case 1:
                fragment = new LogoFragment();
                break;
            case 2:
                fragment = new ArtFragment();
                break;
            case 3:
                fragment = new AlphabetFragment();
                break;
            case 4:
                fragment = new CarFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
