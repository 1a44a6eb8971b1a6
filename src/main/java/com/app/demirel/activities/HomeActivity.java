/*
 * Drives the main dashboard screen. onCreate binds the dashboard and drawer views and routes their
 * clicks to one onClick switch, prepares a billing client for three subscription ids, and starts a
 * data load. refreshData shows a progress dialog and asks the shared AccountSession to load; its
 * listener stores the session's model in accountData, and its callback then fills counts, names,
 * pictures and the story tray on the UI thread. Premium state is kept both in the isPremium field
 * and in the "ispr" preference, which loadPremiumStatus rewrites from stored purchase records and
 * the lifecycle methods read back. Most features open ListActivity with an int "type" extra, or
 * open BuyPremium when the user is not premium.
 */
package com.app.demirel.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.ui.callbacks.HomeBillingListener;
import app.ui.callbacks.HomeDrawerToggle;
import app.ui.callbacks.HomeStatusCallback;
import app.network.PrefKeys;
import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowCallback;
import app.follow.tasks.FollowListener;
import app.follow.adapters.StoryTrayAdapter;
import app.dialog.PhotoDialog;
import app.loading.model.LoadingConfig;
import app.loading.anim.LoadingDialog;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramStoryTray;
import com.app.demirel.models.Products;
import com.app.demirel.models.SkuModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reports.analyzex.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the dashboard and drawer views bound in onCreate and as the
 * purchases listener of its own billing client.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    /**
     * Gates the analysis, secret, popular feed, blockers and not-likers clicks; while false, those
     * clicks open BuyPremium instead.
     */
    public boolean isPremium = false;
    /**
     * Subscription products on offer; onCreate adds three and copies their ids into skuIds in the
     * same order, so index i in both lists names one product.
     */
    public ArrayList<SkuModel> skuModels = new ArrayList<>();
    public ArrayList<String> skuIds = new ArrayList<>();

    /**
     * Codes 0 and 1 are the billing library's OK and user-canceled responses; only the cancel case
     * gives the user feedback, a short toast, and other codes are not reported.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0 &&  purchases!= null) {
            for (Purchase purchase : purchases) {

            }
        } else if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(this,"Purchase Canceled by user.",Toast.LENGTH_SHORT).show();
        }
    }

    // Marks the user as premium while any stored purchase has not expired yet.
    public final void loadPremiumStatus() {
        Gson gson = new Gson();
        ArrayList<Products> productsArrayList = new ArrayList<>();
        String decrypt = "";
        try {
            // Reads the "details" preference as Base64 text and decodes it as UTF-8; if decoding
            // throws, the error is logged and shown as a toast and parsing below still runs.
            byte[] data = Base64.decode(App.prefs.getString("details", "a").getBytes(), Base64.DEFAULT);
            decrypt = new String(data, "UTF-8");
        } catch (Exception eq) {
            eq.printStackTrace();
            Toast.makeText(context, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }

        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds Products
        // elements instead of untyped maps.
        Type type1 = new TypeToken<ArrayList<Products>>() {
        }.getType();
        try {
            ArrayList<Products> products = gson.fromJson(decrypt, type1);
            boolean isLive = false;
            // Stops at the first record whose expiry, computed by PrefKeys.expiryOf from its
            // purchase time and plus-days, lies after the current time. Example: an expiry 10,000
            // ms after now makes isLive true; an expiry exactly equal to now does not, because the
            // test is strictly greater.
            for (int i = 0; i < products.size(); i++) {
                if (PrefKeys.expiryOf(new Date(products.get(i).getPurchaseTimeMS()), products.get(i).getPlusDays()).getTime() > System.currentTimeMillis()) {
                    isLive = true;
                    break;
                }
            }
            // Both branches write the same value to the field and to "ispr", so later launches and
            // the lifecycle checks read the refreshed result.
            if (isLive) {
                App.prefs.edit().putBoolean("ispr", true).apply();
                isPremium = true;
            } else {
                App.prefs.edit().putBoolean("ispr", false).apply();
                isPremium = false;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Text views filled by refreshData's success callback from the loaded model.
     */
    public TextView followerCount, followingCount, feedCount, fansCount, winFollowCount, loseFollowCount, usernameView, fullNameView, unfollowerSizeView, bottomName, bottomUsername;
    public ImageView refreshButton;
    /**
     * Trend icons set by refreshData: the stable icon when the matching count is zero, an up arrow
     * otherwise.
     */
    public ImageView fansArrow;
    public ImageView unfollowerArrow;
    public CircleImageView profileImage, bottomProfileImage;
    public LinearLayout logoutLayout, settingsLayout;
    public LinearLayout lookersLeftLayout, leftBlockersLayout, usingLayout, policyLayout;
    public DrawerLayout drawerLayout;
    public ImageView drawerButton;
    public LinearLayout premiumLayout, tagTrickLayout, analyzeLayout, analyzeAltLayout;
    public LinearLayout winLayout, loseLayout, notFollowedBackLayout, notFollowingBackLayout, notLikersLayout, blockersLayout, lookersLayout, popularFeedLayout, secretLayout;
    /**
     * Session singleton from AccountSession.getInstance; it runs loads and logout and holds the
     * latest model.
     */
    public AccountSession dataRepository;
    /**
     * Latest loaded model, null until the first load's listener runs; onClick branches and the
     * big-picture handler read it, so they rely on a load having finished.
     */
    public AnalyticsModel accountData;
    public RecyclerView storyList;
    /**
     * Built in onCreate with this activity as purchases listener and connected through
     * HomeBillingListener.
     */
    public BillingClient billingClient;


    /**
     * Dispatches on view id; each branch starts an activity, shows a toast or dialog, spins the
     * refresh icon, or toggles the drawer, and an id not listed does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        String message = "";
        switch (view.getId()) {
            case R.id.img_refresh:
                // Spins the refresh icon once about its own center for five seconds; pivot values
                // are absolute pixels, so a 48×48 px icon turns around (24, 24), and a 49 px width
                // also gives 24 by integer division.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0f,
                        360,
                        refreshButton.getWidth() / 2,
                        refreshButton.getHeight() / 2
                );
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setDuration(5000);
                refreshButton.startAnimation(rotateAnimation);
                // Passes true, as onCreate does on first launch or when started with save=1;
                // refreshData's callback clears the spin, so a quicker load stops it early.
                refreshData(true);
                break;
            case R.id.lnAnalyz:
            case R.id.lnAnalyze:
                // Requires more than three feed posts, followers, likers and interactions, checked
                // in that order, so the first shortfall picks the toast. Example: 10 posts and 2
                // followers shows the follower message even if likers are also short, and exactly
                // 3 of anything fails.
                if (isPremium) {


                    if (accountData.getFeedSize() > 3) {
                        if (accountData.followers.size() > 3) {
                            if (accountData.likers.size() > 3) {
                                if (accountData.interactions.size() > 3) {
                                    intent = new Intent(this, AnalyticsActivity.class);
                                    startActivity(intent);
                                } else {
                                    message = getResources().getString(R.string.atLeastThreeInteraction);
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                message = getResources().getString(R.string.atLeastThreePostLike);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            message = getResources().getString(R.string.atLeastThreeFollower);
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        message = getResources().getString(R.string.atLeastThreePostLike);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    intent = new Intent(this, BuyPremium.class);
                    startActivity(intent);
                }

                break;
            case R.id.lnSecret:
                if (isPremium) {

                    intent = new Intent(this, ListActivity.class);
                    // Type 8 picks this ListActivity mode; other branches pass 0, 1, 5, 6, 7 and
                    // the PrefKeys follow and unfollow constants.
                    intent.putExtra("type", 8);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BuyPremium.class);
                    startActivity(intent);
                }
                break;
            case R.id.lnPremium:

                intent = new Intent(this, BuyPremium.class);
                startActivity(intent);

                break;
            case R.id.lnSettings:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.lnLogout:
                new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.logOut))
                        .setMessage(getResources().getString(R.string.sureTologOut))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // On confirm, ends the session, wipes every preference and opens
                            // login; "needClear" is written after the wipe so it survives it, then
                            // this screen finishes.
                            public void onClick(DialogInterface dialog, int which) {
                                dataRepository.logout();
                                App.prefs.edit().clear().apply();
                                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                startActivity(intent);
                                App.prefs.edit().putInt("needClear", 1).apply();
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

                break;
            case R.id.lnTagTrick:
                intent = new Intent(HomeActivity.this, HashtagActivity.class);
                startActivity(intent);
                break;
            // Both lookers entries open the same list with no premium check.
            case R.id.lnLookersLeft:
            case R.id.ln_Lookers:
                intent = new Intent(HomeActivity.this, ListActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            case R.id.ln_PopularFeed:
                if (isPremium) {


                    intent = new Intent(this, PopularListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BuyPremium.class);
                    startActivity(intent);
                }

                break;


            case R.id.lnLeftBlockers:
            case R.id.ln_blockers:
                if (isPremium) {
                    intent = new Intent(HomeActivity.this, ListActivity.class);
                    intent.putExtra("type", 6);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BuyPremium.class);
                    startActivity(intent);
                }
                break;
            case R.id.ln_NotLikers:
                if (isPremium) {
                    intent = new Intent(HomeActivity.this, ListActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BuyPremium.class);
                    startActivity(intent);
                }
                break;
            case R.id.ln_policy:
                intent = new Intent(HomeActivity.this, WebActivity.class);
                // The URL comes from preferences under PrefKeys.PRIVACY_POLICY with type 1; the
                // terms branch below uses PrefKeys.USING_RULES with type 0.
                intent.putExtra("url", App.prefs.getString(PrefKeys.PRIVACY_POLICY, ""));
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ln_using:
                intent = new Intent(HomeActivity.this, WebActivity.class);
                intent.putExtra("url", App.prefs.getString(PrefKeys.USING_RULES, ""));
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ln_theynot:
                intent = new Intent(HomeActivity.this, ListActivity.class);
                intent.putExtra("type", PrefKeys.UNFOLLOW_TYPE);
                startActivity(intent);
                break;
            case R.id.ln_win:
                intent = new Intent(HomeActivity.this, ListActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);

                break;
            case R.id.ln_lose:
                // Opens the lost-followers list only when it has entries, otherwise shows a toast;
                // the gained-followers branch above opens its list without a size check.
                if (accountData.lostFollowers.size() == 0) {
                    message = getResources().getString(R.string.loseFollowerNotFoundYet);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(HomeActivity.this, ListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);

                }
                break;
            case R.id.ln_menot:
                intent = new Intent(HomeActivity.this, ListActivity.class);
                intent.putExtra("type", PrefKeys.FOLLOW_TYPE);
                startActivity(intent);
                break;
            case R.id.openDrawer:
                // Toggles the left drawer on each tap of the menu button.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;


        }
    }

    public LoadingConfig loadingConfig;
    /**
     * Progress dialog created once in onCreate and reconfigured on every refreshData call.
     */
    public LoadingDialog progressView;
    /**
     * Set to this in onCreate; toasts, the logout dialog and loadPremiumStatus's error toast use
     * it.
     */
    public Context context;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below looks up views in the home_drawer layout, so they must follow
        // setContentView.
        setContentView(R.layout.home_drawer);
        storyList = findViewById(R.id.storyList);
        secretLayout = findViewById(R.id.lnSecret);
        secretLayout.setOnClickListener(this);
        logoutLayout = findViewById(R.id.lnLogout);
        settingsLayout = findViewById(R.id.lnSettings);
        logoutLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        // Lays the story tray out as a horizontal row.
        storyList.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        tagTrickLayout = findViewById(R.id.lnTagTrick);
        analyzeLayout = findViewById(R.id.lnAnalyz);
        analyzeAltLayout = findViewById(R.id.lnAnalyze);
        premiumLayout = findViewById(R.id.lnPremium);
        premiumLayout.setOnClickListener(this);

        tagTrickLayout.setOnClickListener(this);
        analyzeLayout.setOnClickListener(this);
        analyzeAltLayout.setOnClickListener(this);


        lookersLeftLayout = findViewById(R.id.lnLookersLeft);
        leftBlockersLayout = findViewById(R.id.lnLeftBlockers);
        usingLayout = findViewById(R.id.ln_using);
        policyLayout = findViewById(R.id.ln_policy);
        policyLayout.setOnClickListener(this);
        usingLayout.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawer);
        loseLayout = findViewById(R.id.ln_lose);
        winLayout = findViewById(R.id.ln_win);
        refreshButton = findViewById(R.id.img_refresh);
        refreshButton.setOnClickListener(this);

        notFollowedBackLayout = findViewById(R.id.ln_menot);
        notFollowingBackLayout = findViewById(R.id.ln_theynot);
        notLikersLayout = findViewById(R.id.ln_NotLikers);
        blockersLayout = findViewById(R.id.ln_blockers);
        lookersLeftLayout.setOnClickListener(this);
        leftBlockersLayout.setOnClickListener(this);
        leftBlockersLayout.setOnClickListener(this);
        blockersLayout.setOnClickListener(this);
        loseLayout.setOnClickListener(this);
        winLayout.setOnClickListener(this);
        notFollowedBackLayout.setOnClickListener(this);
        notFollowedBackLayout.setOnClickListener(this);
        notFollowingBackLayout.setOnClickListener(this);
        notLikersLayout.setOnClickListener(this);

        fansArrow = findViewById(R.id.tv_fans_arrow);
        unfollowerArrow = findViewById(R.id.im_unfollower_arrow);

        followerCount = findViewById(R.id.tv_FollowerCount);
        followingCount = findViewById(R.id.tv_followingCount);
        feedCount = findViewById(R.id.tv_feedCount);
        fansCount = findViewById(R.id.tv_fans);

        winFollowCount = findViewById(R.id.tv_winFollow);
        loseFollowCount = findViewById(R.id.tv_loseFollow);

        profileImage = findViewById(R.id.img_Profile);
        bottomProfileImage = findViewById(R.id.img_ProfileBottom);
        fullNameView = findViewById(R.id.tv_nameSurname);
        bottomName = findViewById(R.id.tvBottomName);
        bottomUsername = findViewById(R.id.tvBottomUn);
        usernameView = findViewById(R.id.tv_username);
        // Selecting the name views lets long names scroll as a marquee when the layout enables it.
        fullNameView.setSelected(true);
        usernameView.setSelected(true);
        drawerButton = findViewById(R.id.openDrawer);
        unfollowerSizeView = findViewById(R.id.tv_unFollowerSize);
        popularFeedLayout = findViewById(R.id.ln_PopularFeed);
        lookersLayout = findViewById(R.id.ln_Lookers);
        popularFeedLayout.setOnClickListener(this);
        lookersLayout.setOnClickListener(this);

        drawerButton.setOnClickListener(this);

        DrawerLayout.DrawerListener mDrawerToggle = new HomeDrawerToggle(this, this, drawerLayout, R.string.app_name, R.string.app_name);
        // A transparent scrim and zero elevation keep the content undimmed and unshadowed while
        // the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerElevation(0);
        drawerLayout.addDrawerListener(mDrawerToggle);

        skuModels.add(new SkuModel("subpre_1"));
        skuModels.add(new SkuModel("subpre_6"));
        skuModels.add(new SkuModel("subpre_12"));
        for (int i = 0; i < skuModels.size(); i++) {
            skuIds.add(skuModels.get(i).getSku_id());
        }
        // The billing library requires enablePendingPurchases before build; purchase updates come
        // back to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new HomeBillingListener(this));

        // A stored true "ispr" sets premium at once and is then re-checked against the purchase
        // records; a false or missing flag skips the check.
        if (App.prefs.getBoolean("ispr", false)) {
            isPremium = true;
            loadPremiumStatus();
        }
        context = this;

        this.loadingConfig = new LoadingConfig();
        this.loadingConfig.enabled = false;
        this.loadingConfig.type = 0;
        this.loadingConfig.color = -1;
        this.loadingConfig.showProgress = true;

        // Created here and reset with texts, speed and timeout by each refreshData call.
        progressView = new LoadingDialog(this);
        progressView.setLoadingText(getResources().getString(R.string.loading));
        progressView.successText = getResources().getString(R.string.success);


        loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
        loadingDialog.dismiss();
        // dataRepository must be assigned before the refreshData call at the end of onCreate,
        // because refreshData calls its load.
        dataRepository = AccountSession.getInstance(this);


        // Shows the HD profile picture in a dialog with a transparent window; it reads
        // accountData, so it needs a finished load.
        findViewById(R.id.imBig).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoDialog photoDialog = new PhotoDialog(HomeActivity.this, accountData.user.getHd_profile_pic_url_info().getUrl());
                photoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                photoDialog.show();
            }
        });

        // Passes true when the launching intent carries save=1 or on first launch, when "first" is
        // missing or 1; "first" is then set to 0, so later launches without save=1 pass false.
        if (getIntent().getIntExtra("save", 0) == 1 || App.prefs.getInt("first", 1) == 1) {
            refreshData(true);

            App.prefs.edit().putInt("first", 0).apply();

        } else {
            refreshData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-checks premium and runs any requested refresh as the screen leaves the foreground;
     * "needRefresh" is cleared before refreshing, and whichever of this and onPostResume sees it
     * first consumes it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (App.prefs.getBoolean("ispr", false)) {
            isPremium = true;
            loadPremiumStatus();
        }
        if (App.prefs.getBoolean("needRefresh", false)) {
            App.prefs.edit().putBoolean("needRefresh", false).apply();
            refreshData(true);
        }
    }

    public static void setRefreshing(boolean refr) {

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Unlike onPause, only raises isPremium from the flag without re-checking purchase
        // records, and never sets it back to false.
        if (App.prefs.getBoolean("ispr", false)) {
            isPremium = true;
        }
        if (App.prefs.getBoolean("needRefresh", false)) {
            App.prefs.edit().putBoolean("needRefresh", false).apply();
            refreshData(true);
        }
    }

    /**
     * Shows the progress dialog, then hands the session a listener that captures its model and a
     * callback that redraws the screen; the callback's success path reads accountData, so it
     * relies on the listener having run first.
     */
    public final void refreshData(boolean isLoading) {
        this.progressView.show();
        this.progressView.setSpeed(LoadingDialog.LoadingSpeed.SPEED_TWO);
        this.progressView.setLoadingText(getResources().getString(R.string.loading));
        this.progressView.successText = getResources().getString(R.string.success);
        this.progressView.setShowProgress(true);
        this.progressView.setSpeed(LoadingDialog.LoadingSpeed.SPEED_TWO);
        // Not cancelable, so the user cannot dismiss the dialog while a load is running.
        this.progressView.cancelable = false;
        this.progressView.setTimeout(2);
        this.progressView.show();
        FollowListener followListener = new FollowListener() {
            @Override
            public void onQueryComplete(AnalyticsModel model) {
                // Ignores the passed model and stores the session's current model instead.
                accountData = dataRepository.getModel();
            }
        };
        FollowCallback followCallback = new FollowCallback() {

            @Override
            public void onFinished(final boolean success) {
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise; views may only be changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, only the dialog's failure state shows; all counts, names and
                        // pictures keep their earlier values.
                        if (!success) {
                            progressView.showFailure();
                        } else {
                            // Prefixing "" turns the int into text; setText with a bare int would
                            // treat it as a string resource id.
                            followerCount.setText("" + accountData.followers.size());
                            followingCount.setText("" + accountData.followings.size());
                            feedCount.setText("" + accountData.getFeedSize());
                            fansCount.setText("" + accountData.fans.size());
                            // A size is never negative, so zero shows the stable icon and any
                            // other count the green up arrow.
                            if (accountData.fans.size() == 0) {
                                fansArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_stable));
                            } else if (accountData.fans.size() > 0) {
                                fansArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_green));
                            }
                            winFollowCount.setText("" + accountData.gainedFollowers.size());
                            loseFollowCount.setText("" + accountData.lostFollowers.size());

                            // Picasso loads the same profile picture into both circle images
                            // asynchronously with no callback.
                            Picasso.get().load(accountData.user.getProfile_pic_url()).into(profileImage, null);
                            Picasso.get().load(accountData.user.getProfile_pic_url()).into(bottomProfileImage, null);
                            fullNameView.setText(accountData.user.getFull_name());
                            bottomName.setText(accountData.user.getFull_name());

                            usernameView.setText("@" + accountData.user.getUsername());
                            bottomUsername.setText("@" + accountData.user.getUsername());
                            unfollowerSizeView.setText("" + accountData.unfollowers.size());
                            if (accountData.unfollowers.size() == 0) {
                                unfollowerArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_stable));
                            } else if (accountData.unfollowers.size() > 0) {
                                unfollowerArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_red));
                            }
                            progressView.showSuccess();
                            ArrayList<InstagramStoryTray> instagramStoryTrayArrayList = new ArrayList<>();
                            // The tray gets a blank InstagramStoryTray at index 0 before the real
                            // stories, so 3 stories make 4 items; with no stories the adapter is
                            // not replaced and any earlier tray stays.
                            if (accountData.stories.size() > 0) {
                                instagramStoryTrayArrayList.add(new InstagramStoryTray());
                                instagramStoryTrayArrayList.addAll(accountData.stories);
                                storyList.setAdapter(new StoryTrayAdapter(HomeActivity.this, instagramStoryTrayArrayList, HomeActivity.this, new HomeStatusCallback(HomeActivity.this)));
                            }
                        }
                        Log.d("d", "d");
                        // Runs on both outcomes, so the refresh spin stops on failure too.
                        refreshButton.clearAnimation();
                    }
                });
            }
        };
        // Hands the caller's flag and both callbacks to the session's load.
        dataRepository.load(isLoading, followListener, followCallback);
    }

    /**
     * Fades the view out over 400 ms, sets the bitmap when that fade ends, then fades in over 400
     * ms, so a change takes about 800 ms; the fade-in listener does nothing.
     */
    public static void crossFadeImage(Context context, final ImageView imageView, final Bitmap bitmap) {
        final Animation animationOut = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_out);
        final Animation animationIn = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_in);
        // These durations replace the ones defined in the platform fade animations.
        animationIn.setDuration(400);
        animationOut.setDuration(400);

        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation loadAnimator) {
                // Swapping only after fade-out ends keeps the old picture from showing during the
                // fade-in.
                imageView.setImageBitmap(bitmap);

                animationIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(animationIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        imageView.startAnimation(animationOut);
    }
}
