/*
 * Shows the car logo set from the assets in a grid and returns the tapped asset path through
 * Util.LOGOINDEX and a result intent. It then closes the host activity.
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

public class CarFragment extends Fragment {
    GridView sad_gridview;

    int[] loveIcons = {

    };

    /**
     * Thirty-five asset paths numbered from 1, so position n maps to car_(n+1); for example,
     * position 0 is car_1.png.
     */
    String[] carLogos = {"Car/car_1.png", "Car/car_2.png", "Car/car_3.png", "Car/car_4.png", "Car/car_5.png",
            "Car/car_6.png", "Car/car_7.png", "Car/car_8.png", "Car/car_9.png", "Car/car_10.png",
            "Car/car_11.png", "Car/car_12.png", "Car/car_13.png", "Car/car_14.png", "Car/car_15.png",
            "Car/car_16.png", "Car/car_17.png", "Car/car_18.png", "Car/car_19.png", "Car/car_20.png",
            "Car/car_21.png", "Car/car_22.png", "Car/car_23.png", "Car/car_24.png", "Car/car_25.png",
            "Car/car_26.png", "Car/car_27.png", "Car/car_28.png", "Car/car_29.png", "Car/car_30.png",
            "Car/car_31.png", "Car/car_32.png", "Car/car_33.png", "Car/car_34.png", "Car/car_35.png"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);

        // FragmetsGridAdapter opens each of these paths from the assets to draw one grid cell per
        // position.
        sad_gridview.setAdapter(new FragmetsGridAdapter(getActivity(), carLogos));

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Sets the static choice, returns it under LOGOINDEX with result code 1, then
                // finishes the host activity so the result is delivered.
                Util.LOGOINDEX = carLogos[pos];
                Intent intent = new Intent();
                intent.putExtra("LOGOINDEX", Util.LOGOINDEX);
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
