/*
 * A pager page that shows one title and text pair from two string arrays, chosen by a position
 * passed in its arguments bundle. newInstance stores the position, and onCreate reads it back, so
 * the page also gets it when the framework recreates the fragment through the empty constructor.
 */
package app.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.reports.analyzex.R;

/**
 * One page of the premium screen's pager: the title and text of one premium feature.
 */
public class InfoFragment extends Fragment {
    public static final String ARG_POSITION = "position";

    public int position;

    public InfoFragment() {
    }

    public static InfoFragment newInstance(int position) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Each array is indexed with position modulo its own length, so a position past the end
        // wraps round: with three titles, position 4 shows titles[1].
        String[] titles = getResources().getStringArray(R.array.info_titles);
        String[] texts = getResources().getStringArray(R.array.info_texts);
        ((TextView) view.findViewById(R.id.tvInfoTitle)).setText(titles[position % titles.length]);
        ((TextView) view.findViewById(R.id.tvInfoText)).setText(texts[position % texts.length]);
        return view;
    }

    /**
     * Implemented by the activity that hosts the pages.
     */
    public interface OnFragmentInteractionListener {
    }
}
