/*
 * Fills a grid from a fixed list of drawable ids. On a tap it hands the chosen id back through
 * setResult to the activity that started the host, then finishes the host. Grid positions index
 * logos directly, so the adapter has to show the ids in the same order.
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

/**
 * Tab of drawable logos; a tap returns "LOGOINDEX" "1" with the drawable id in "value" and closes
 * the host activity.
 */
public class LogoFragment extends Fragment {
    GridView sad_gridview;

    /**
     * Order matters because the tapped position picks the entry: position 2 returns logo_3.
     */
    int[] logos = {R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3, R.drawable.logo_4,
            R.drawable.logo_5};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);

        sad_gridview.setAdapter(new LogoAdapter(getActivity(), logos));

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Intent intent = new Intent();
                // The string "1" marks a drawable pick. The tests show that the asset tabs put a
                // file path under this same key.
                intent.putExtra("LOGOINDEX", "1");
                intent.putExtra("value", logos[pos]);
                // Result code 1 is the code the designer receives, and the tests replay the result
                // with it.
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
