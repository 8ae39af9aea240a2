/*
 * Fills a grid with alphabet logo images read from the app's assets. When one is tapped, it
 * returns that asset path to whatever started the host activity for a result, then closes that
 * activity. The path goes two ways: into the static Util.LOGOINDEX and into the result intent
 * under "LOGOINDEX".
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

public class AlphabetFragment extends Fragment {
    GridView sad_gridview;

    /**
     * Asset-relative paths with three variants for each of the 26 letters in order, 78 in all.
     * Position p is letter p/3 and variant p%3+1; for example, p=4 gives letter b, variant 2,
     * which is alpha_b_2.png.
     */
    String[] alphabetLogos = {"Alphabets/alpha_a_1.png", "Alphabets/alpha_a_2.png", "Alphabets/alpha_a_3.png",
            "Alphabets/alpha_b_1.png", "Alphabets/alpha_b_2.png", "Alphabets/alpha_b_3.png",
            "Alphabets/alpha_c_1.png", "Alphabets/alpha_c_2.png", "Alphabets/alpha_c_3.png",
            "Alphabets/alpha_d_1.png", "Alphabets/alpha_d_2.png", "Alphabets/alpha_d_3.png",
            "Alphabets/alpha_e_1.png", "Alphabets/alpha_e_2.png", "Alphabets/alpha_e_3.png",
            "Alphabets/alpha_f_1.png", "Alphabets/alpha_f_2.png", "Alphabets/alpha_f_3.png",
            "Alphabets/alpha_g_1.png", "Alphabets/alpha_g_2.png", "Alphabets/alpha_g_3.png",
            "Alphabets/alpha_h_1.png", "Alphabets/alpha_h_2.png", "Alphabets/alpha_h_3.png",
            "Alphabets/alpha_i_1.png", "Alphabets/alpha_i_2.png", "Alphabets/alpha_i_3.png",
            "Alphabets/alpha_j_1.png", "Alphabets/alpha_j_2.png", "Alphabets/alpha_j_3.png",
            "Alphabets/alpha_k_1.png", "Alphabets/alpha_k_2.png", "Alphabets/alpha_k_3.png",
            "Alphabets/alpha_l_1.png", "Alphabets/alpha_l_2.png", "Alphabets/alpha_l_3.png",
            "Alphabets/alpha_m_1.png", "Alphabets/alpha_m_2.png", "Alphabets/alpha_m_3.png",
            "Alphabets/alpha_n_1.png", "Alphabets/alpha_n_2.png", "Alphabets/alpha_n_3.png",
            "Alphabets/alpha_o_1.png", "Alphabets/alpha_o_2.png", "Alphabets/alpha_o_3.png",
            "Alphabets/alpha_p_1.png", "Alphabets/alpha_p_2.png", "Alphabets/alpha_p_3.png",
            "Alphabets/alpha_q_1.png", "Alphabets/alpha_q_2.png", "Alphabets/alpha_q_3.png",
            "Alphabets/alpha_r_1.png", "Alphabets/alpha_r_2.png", "Alphabets/alpha_r_3.png",
            "Alphabets/alpha_s_1.png", "Alphabets/alpha_s_2.png", "Alphabets/alpha_s_3.png",
            "Alphabets/alpha_t_1.png", "Alphabets/alpha_t_2.png", "Alphabets/alpha_t_3.png",
            "Alphabets/alpha_u_1.png", "Alphabets/alpha_u_2.png", "Alphabets/alpha_u_3.png",
            "Alphabets/alpha_v_1.png", "Alphabets/alpha_v_2.png", "Alphabets/alpha_v_3.png",
            "Alphabets/alpha_w_1.png", "Alphabets/alpha_w_2.png", "Alphabets/alpha_w_3.png",
            "Alphabets/alpha_x_1.png", "Alphabets/alpha_x_2.png", "Alphabets/alpha_x_3.png",
            "Alphabets/alpha_y_1.png", "Alphabets/alpha_y_2.png", "Alphabets/alpha_y_3.png",
            "Alphabets/alpha_z_1.png", "Alphabets/alpha_z_2.png", "Alphabets/alpha_z_3.png"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container because the fragment manager adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);

        // The adapter's count is this array's length, so every clicked position indexes
        // alphabetLogos within range.
        sad_gridview.setAdapter(new FragmetsGridAdapter(getActivity(), alphabetLogos));

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Written to the static field as well as to the intent, so the choice stays
                // readable after the host activity finishes.
                Util.LOGOINDEX = alphabetLogos[pos];
                Intent intent = new Intent();
                intent.putExtra("LOGOINDEX", Util.LOGOINDEX);
                // Result code 1 equals RESULT_FIRST_USER, not RESULT_OK (-1), so the receiving
                // side must match on 1; finish is what delivers the result.
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
