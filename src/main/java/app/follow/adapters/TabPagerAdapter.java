package app.follow.adapters;

import android.content.Context;

import b.k.a.j;
import b.k.a.r;

/**
 * Fragment pager that keeps a tab position and a context.
 */
public class TabPagerAdapter extends r {

    public int tabPosition;
    public Context context;

    public TabPagerAdapter(j fragmentManager, int position, Context context) {
        super(fragmentManager);
        this.tabPosition = position;
        this.context = context;
    }

}
