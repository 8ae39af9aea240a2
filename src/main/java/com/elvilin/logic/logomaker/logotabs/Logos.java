/*
 * Only wires the pager in R.id.pager to a VisitingCardTabsPagerAdapter on the support fragment
 * manager. What each tab shows and returns comes from that adapter's fragments.
 */
package com.elvilin.logic.logomaker.logotabs;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.elvilin.logic.logomaker.R;

/**
 * The logo picker: the five logo tabs in a pager; the tab that is tapped sets the result and
 * closes this screen.
 */
public class Logos extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logos);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new VisitingCardTabsPagerAdapter(getSupportFragmentManager()));
    }
}
