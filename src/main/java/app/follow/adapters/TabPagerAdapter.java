package app.follow.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.info.InfoFragment;

/**
 * Fragment pager that keeps a tab position and a context; tabPosition is the page count and each
 * page is an InfoFragment.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public int tabPosition;
    public Context context;

    public TabPagerAdapter(FragmentManager fragmentManager, int position, Context context) {
        super(fragmentManager);
        this.tabPosition = position;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return InfoFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabPosition;
    }
}
