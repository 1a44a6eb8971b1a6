/*
 * Chooses between two layouts based on the stored "ispr" flag. With the flag set, it asks the
 * shared AccountSession to load, and PopularLoader and PopularFeedUpdater, both given this
 * activity, fill the two-column grid. Without the flag, the feed container is hidden and the
 * premium banner is shown in its place, and a tap on the banner goes through
 * BuyPremiumClickListener.
 */
package com.app.demirel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.ui.callbacks.BuyPremiumClickListener;
import app.ui.callbacks.PopularFeedUpdater;
import app.ui.callbacks.PopularLoader;

import com.app.demirel.App;
import com.reports.analyzex.R;

/**
 * The account's posts, most liked first (premium). Without premium only a banner to the purchase
 * screen shows.
 */
public class PopularListActivity extends AppCompatActivity {
    public AccountSession dataRepository;
    public AnalyticsModel model;
    public LinearLayout feedContainer, premiumBanner;
    public TextView titleView, emptyView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        titleView = findViewById(R.id.tvTitle);
        emptyView = findViewById(R.id.tvEmpty);
        feedContainer = findViewById(R.id.lnFeed);
        premiumBanner = findViewById(R.id.lnPremiumBanner);
        recyclerView = findViewById(R.id.rvPopular);
        // Two posts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataRepository = AccountSession.getInstance(this);
        // The flag is read here once, when the screen is created, so premium bought elsewhere
        // takes effect the next time this screen opens.
        if (App.prefs.getBoolean("ispr", false)) {
            // Both callbacks run on the UI thread: from the loader's onPostExecute, or at once when
            // the session already holds a model.
            dataRepository.load(false, new PopularLoader(this), new PopularFeedUpdater(this));
        } else {
            feedContainer.setVisibility(View.GONE);
            premiumBanner.setVisibility(View.VISIBLE);
            premiumBanner.setOnClickListener(new BuyPremiumClickListener(this));
        }
    }
}
