/*
 * Shows the business logo set from the assets in a grid. A tap returns the chosen asset path both
 * in the static Util.LOGOINDEX and in a result intent, then closes the host activity.
 */
package com.elvilin.logic.logomaker.logotabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elvilin.logic.logomaker.R;
import com.elvilin.logic.logomaker.Util;

public class BusinessFragment extends Fragment {
    GridView sad_gridview;

    String[] rainIcons = {

    };

    /**
     * Thirty-five asset paths numbered from 1, so position n maps to bus_(n+1); for example,
     * position 9 is bus_10.png.
     */
    String[] businessLogos = {"Business/bus_1.png", "Business/bus_2.png", "Business/bus_3.png", "Business/bus_4.png",
            "Business/bus_5.png", "Business/bus_6.png", "Business/bus_7.png", "Business/bus_8.png",
            "Business/bus_9.png", "Business/bus_10.png", "Business/bus_11.png", "Business/bus_12.png",
            "Business/bus_13.png", "Business/bus_14.png", "Business/bus_15.png", "Business/bus_16.png",
            "Business/bus_17.png", "Business/bus_18.png", "Business/bus_19.png", "Business/bus_20.png",
            "Business/bus_21.png", "Business/bus_22.png", "Business/bus_23.png", "Business/bus_24.png",
            "Business/bus_25.png", "Business/bus_26.png", "Business/bus_27.png", "Business/bus_28.png",
            "Business/bus_29.png", "Business/bus_30.png", "Business/bus_31.png", "Business/bus_32.png",
            "Business/bus_33.png", "Business/bus_34.png", "Business/bus_35.png"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is returned unattached because the fragment manager places it in the
        // container.
        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);

        // The adapter count equals businessLogos.length, which keeps every click position in range
        // for the lookup below.
        sad_gridview.setAdapter(new FragmetsGridAdapter(getActivity(), businessLogos));

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Stored statically and also put in the intent, so the choice survives the finish
                // call below.
                Util.LOGOINDEX = businessLogos[pos];
                Intent intent = new Intent();
                intent.putExtra("LOGOINDEX", Util.LOGOINDEX);
                // Result code 1, not RESULT_OK, marks the pick; finishing the host activity is
                // what sends it back.
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
