/*
 * Drives the home screen's drawer visuals: the drawer button cross-fades to the back image when
 * the drawer opens and to the nav image when it closes, and the main content slides sideways with
 * the drawer. The content layout is looked up once in the constructor, so the activity's view must
 * already be set by then.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.demirel.activities.HomeActivity;
import com.reports.analyzex.R;

public class HomeDrawerToggle extends ActionBarDrawerToggle {
    public final RelativeLayout contentLayout;

    public final HomeActivity homeActivity;
    public HomeDrawerToggle(HomeActivity homeActivity, Activity activity, DrawerLayout drawerLayout, int openDrawerRes, int closeDrawerRes) {
        super(activity, drawerLayout, openDrawerRes, closeDrawerRes);
        this.homeActivity = homeActivity;
        contentLayout = homeActivity.findViewById(R.id.content);
    }

    // Drawer opened: switch the drawer button to the back arrow
    @Override
    public void onDrawerOpened(View drawerView) {
        HomeActivity.crossFadeImage(homeActivity.context, homeActivity.drawerButton, BitmapFactory.decodeResource(homeActivity.context.getResources(), R.drawable.back));
    }

    // Drawer sliding: move the content along with the drawer
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // The offset runs from 0 when closed to 1 when open, so a 300-pixel drawer half open
        // shifts the content by 150 pixels.
        float moveFactor = drawerView.getWidth() * slideOffset;
        contentLayout.setTranslationX(moveFactor);
    }

    // Drawer closed: switch the drawer button back to the menu icon
    @Override
    public void onDrawerClosed(View drawerView) {
        HomeActivity.crossFadeImage(homeActivity.context, homeActivity.drawerButton, BitmapFactory.decodeResource(homeActivity.context.getResources(), R.drawable.nav));

    }
}
