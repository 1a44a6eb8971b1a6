/*
 * Analytics screen that binds three text-and-icon slots for each of four result lists (popular,
 * likers, not-likers, lookers), puts up a loading dialog, then asks the account session to load
 * analytics. Control passes from onCreate to dataLoader.load, which is given two listener objects,
 * each constructed with this activity. The view fields are public, so those listeners can reach
 * them through the activity reference. The back icon simply finishes the activity.
 */
package com.app.demirel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.loading.model.LoadingConfig;
import app.ui.callbacks.AnalyticsDataListener;
import app.ui.callbacks.AnalyticsLoadListener;
import app.loading.anim.LoadingDialog;

import com.reports.analyzex.R;

/**
 * View, dialog and session fields are null until onCreate assigns them, so code holding this
 * activity should not read them before then.
 */
public class AnalyticsActivity extends AppCompatActivity {

    /**Loading Dialog **/
    public LoadingDialog loadingDialog;
    public AccountSession dataLoader;
    public LoadingConfig loadingConfig;

    public ScrollView scrollContent;

    /**
     * Slots numbered 1 to 3 match the layout ids ending in 1 to 3, the same pattern used for every
     * list below.
     */
    public TextView popularText1, popularText2, popularText3;
    public ImageView popularIcon1, popularIcon2, popularIcon3;

    public ImageView likerIcon1, likerIcon2, likerIcon3;
    public ImageView notLikerIcon1, notLikerIcon2, notLikerIcon3;
    public TextView likerText1, likerText2, likerText3;
    public TextView notLikerText1, notLikerText2, notLikerText3;

    public TextView lookerText1, lookerText2, lookerText3;
    public ImageView lookerIcon1, lookerIcon2, lookerIcon3;

    public AnalyticsModel analyticsModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first; findViewById calls made before it would return null.
        setContentView(R.layout.activity_analytics);
        scrollContent = findViewById(R.id.scContent);

        popularText1 = findViewById(R.id.tvPopular1);
        popularText2 = findViewById(R.id.tvPopular2);
        popularText3 = findViewById(R.id.tvPopular3);

        popularIcon1 = findViewById(R.id.imPopular1);
        popularIcon2 = findViewById(R.id.imPopular2);
        popularIcon3 = findViewById(R.id.imPopular3);

        likerIcon1 = findViewById(R.id.imLiker1);
        likerIcon2 = findViewById(R.id.imLiker2);
        likerIcon3 = findViewById(R.id.imLiker3);

        notLikerIcon1 = findViewById(R.id.imNotLiker1);
        notLikerIcon2 = findViewById(R.id.imNotLiker2);
        notLikerIcon3 = findViewById(R.id.imNotLiker3);

        likerText1 = findViewById(R.id.tvLiker1);
        likerText2 = findViewById(R.id.tvLiker2);
        likerText3 = findViewById(R.id.tvLiker3);

        notLikerText1 = findViewById(R.id.tvNotLiker1);
        notLikerText2 = findViewById(R.id.tvNotLiker2);
        notLikerText3 = findViewById(R.id.tvNotLiker3);

        lookerText1 = findViewById(R.id.tvLooker1);
        lookerText2 = findViewById(R.id.tvLooker2);
        lookerText3 = findViewById(R.id.tvLooker3);

        lookerIcon1 = findViewById(R.id.imLooker1);
        lookerIcon2 = findViewById(R.id.imLooker2);
        lookerIcon3 = findViewById(R.id.imLooker3);

        // Finishing pops this screen and returns to whichever activity started it.
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsActivity.this.finish();
            }
        });

        loadingConfig = new LoadingConfig();
        loadingConfig.enabled = false;
        loadingConfig.type = 0;
        loadingConfig.color = -1;
        loadingConfig.showProgress = true;

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getString(R.string.loading));
        loadingDialog.successText = getString(R.string.success);

        // Fetched before the dialog appears, so it is ready for the load call that ends onCreate.
        dataLoader = AccountSession.getInstance(AnalyticsActivity.this);

        /** Loading dialog **/
        loadingDialog.show();
        loadingDialog.setSpeed(LoadingDialog.LoadingSpeed.SPEED_TWO);
        loadingDialog.setLoadingText(getString(R.string.loading));
        loadingDialog.successText = getString(R.string.success);
        loadingDialog.setShowProgress(true);
        loadingDialog.setSpeed(LoadingDialog.LoadingSpeed.SPEED_TWO);
        loadingDialog.cancelable = false;
        loadingDialog.setTimeout(2);
        // The dialog is on screen before load is called, so it is already visible when the request
        // starts.
        loadingDialog.show();

        // load analytics

        dataLoader.load(true,
                new AnalyticsDataListener(AnalyticsActivity.this),
                new AnalyticsLoadListener(AnalyticsActivity.this));
    }
}
