/*
 * On click starts the BuyPremium activity and then finishes the popular list activity, so going
 * back does not return to that list.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.app.demirel.activities.BuyPremium;
import com.app.demirel.activities.PopularListActivity;

public class BuyPremiumClickListener implements View.OnClickListener {

    public final PopularListActivity activity;

    public BuyPremiumClickListener(PopularListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BuyPremium.class));
        activity.finish();
    }
}
