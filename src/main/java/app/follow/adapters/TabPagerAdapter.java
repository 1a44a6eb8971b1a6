/*
 * Serves a fixed number of pager pages, each created by InfoFragment.newInstance with its
 * position; the kept context is not read here.
 */
package app.follow.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.info.InfoFragment;

/**
 * Fragment pager that keeps a page count and a context; each page is an InfoFragment.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read by getCount; changing it alone does not make the pager rebuild its pages.
     */
    public int pageCount;
    public Context context;

    public TabPagerAdapter(FragmentManager fragmentManager, int pageCount, Context context) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return InfoFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
