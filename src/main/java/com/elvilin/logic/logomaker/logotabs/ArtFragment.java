/*
 * Shows the art logo set from the assets in a grid and hands the tapped path back through
 * Util.LOGOINDEX and a result intent. This follows the same flow as the other logo tabs.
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

public class ArtFragment extends Fragment {
    GridView sad_gridview;

    String[] loveIcons = {

    };

    /**
     * Thirty-five asset paths numbered from 1, so position n maps to art_(n+1); for example,
     * position 0 is art_1.png and position 34 is art_35.png.
     */
    String[] artLogos = {"Art/art_1.png", "Art/art_2.png", "Art/art_3.png", "Art/art_4.png", "Art/art_5.png",
            "Art/art_6.png", "Art/art_7.png", "Art/art_8.png", "Art/art_9.png", "Art/art_10.png",
            "Art/art_11.png", "Art/art_12.png", "Art/art_13.png", "Art/art_14.png", "Art/art_15.png",
            "Art/art_16.png", "Art/art_17.png", "Art/art_18.png", "Art/art_19.png", "Art/art_20.png",
            "Art/art_21.png", "Art/art_22.png", "Art/art_23.png", "Art/art_24.png", "Art/art_25.png",
            "Art/art_26.png", "Art/art_27.png", "Art/art_28.png", "Art/art_29.png", "Art/art_30.png",
            "Art/art_31.png", "Art/art_32.png", "Art/art_33.png", "Art/art_34.png", "Art/art_35.png"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);

        // FragmetsGridAdapter decodes each cell from these asset paths, one cell per array
        // position.
        sad_gridview.setAdapter(new FragmetsGridAdapter(getActivity(), artLogos));

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Sets the static choice, returns it under LOGOINDEX with result code 1, then
                // closes the host activity so the result is delivered.
                Util.LOGOINDEX = artLogos[pos];
                Intent intent = new Intent();
                intent.putExtra("LOGOINDEX", Util.LOGOINDEX);
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
