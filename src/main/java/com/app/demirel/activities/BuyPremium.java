/*
 * Runs the premium purchase screen: it lists three subscription products, connects to the billing
 * library and starts a billing flow when a plan row is tapped. The billing client calls back into
 * onPurchasesUpdated, which sends each completed purchase to the backend for checking and then
 * consumes and acknowledges it. savePremiumProduct turns a purchase into a stored premium record
 * and closes the activity. Alongside this, the screen auto-advances a five-page info pager and
 * shows a friends list that the user cannot scroll by hand. The connection opened in onCreate is
 * ended in onDestroy.
 */
package com.app.demirel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.ui.info.InfoFragment;
import app.ui.callbacks.BillingSetupListener;
import app.ui.callbacks.PremiumDataListener;
import app.ui.callbacks.PremiumLoadListener;
import app.ui.callbacks.PurchaseConsumeListener;
import app.ui.callbacks.PurchaseVerifyCallback;
import app.ui.callbacks.PurchaseAcknowledgeListener;
import app.follow.adapters.TabPagerAdapter;
import app.network.ApiClient;
import app.network.PrefKeys;
import com.google.gson.JsonObject;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Products;
import com.app.demirel.models.SkuModel;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.reports.analyzex.R;

import app.net.body.RequestBody;
import okhttp3.Call;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BuyPremium extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, InfoFragment.OnFragmentInteractionListener {

    /**
     * The three products in a fixed order (1, 6 and 12 months); onClick and startPurchase address
     * them by this index, so the order must not change.
     */
    public ArrayList<SkuModel> skuModels = new ArrayList<>();
    /**
     * Product ids in the same order as skuModels, built from it in onCreate.
     */
    public ArrayList<String> skuIds = new ArrayList<>();
    public BillingClient billingClient;
    public AcknowledgePurchaseResponseListener acknowledgeStateListener;
    public TextView price1Text, price6Text, price12Text;
    public AnalyticsModel analyticsModel;
    public AccountSession accountSession;
    public LinearLayout oneMonthLayout, twelveMonthLayout, sixMonthLayout,friendsLayout;
    public RecyclerView productRecycler;
    public ImageView mockFriendsImage;
    public List<InstagramUserSummary> friendSummaries =new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public PageIndicatorView pageIndicator;
    public ViewPager viewPager;

    public int currentIndex=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_premium);
        accountSession = AccountSession.getInstance(this);

        price1Text = findViewById(R.id.tPrice1);

        price6Text = findViewById(R.id.tPrice6);
        price12Text = findViewById(R.id.tPrice12);
        friendsLayout = findViewById(R.id.lnFriends);
        mockFriendsImage = findViewById(R.id.imMockFriends);


        productRecycler=findViewById(R.id.Precycler);
        // The insertion order here fixes the indices used in onClick: 0 for subpre_1, 1 for
        // subpre_6 and 2 for subpre_12.
        skuModels.add(new SkuModel("subpre_1"));
        skuModels.add(new SkuModel("subpre_6"));
        skuModels.add(new SkuModel("subpre_12"));

        for (int i=0;i<skuModels.size();i++){
            skuIds.add(skuModels.get(i).getSku_id());
        }

        // The activity is registered as the purchase listener, so onPurchasesUpdated receives
        // every billing flow result. Pending purchases are enabled, and the loop in
        // onPurchasesUpdated acts only on entries in the PURCHASED state.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The connection is set up asynchronously, and BillingSetupListener receives the activity
        // to work with once it is ready.
        billingClient.startConnection(new BillingSetupListener(this));

        acknowledgeStateListener =new PurchaseAcknowledgeListener(this);


        layoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        productRecycler.setLayoutManager(layoutManager);


        // Loads account data with two callbacks that get this activity, so they can update the
        // screen's fields after the load.
        accountSession.load(false,new PremiumDataListener(this),new PremiumLoadListener(this));

        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // jumps back to the start once a full round of the list has been scrolled
        productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int i=layoutManager.findFirstVisibleItemPosition();
                if (i!=0) {
                    // Worked example: with 10 friends, first visible positions 10, 20 and so on
                    // trigger the jump, while position 0 is excluded by the check above.
                    if (i%friendSummaries.size()==0){
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }

                }
            }
        });

        pageIndicator=findViewById(R.id.pageIndicatorView);
        viewPager = findViewById(R.id.viewPager);
        // The page count 5 passed here must match the indicator count below and the last index 4
        // used by the timer.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), 5, this));
        pageIndicator.setCount(5); // specify total count of indicators
        pageIndicator.setSelection(0);
        // consumes every touch so the list can't be moved by hand
        productRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndicator.setSelection(i);
            }
        });

        // advances the pager in a loop, restarting itself when done
        new CountDownTimer(4000,2500) {
            @Override
            public void onTick(long l) {
                // Pages are 0 to 4: positions below 4 step forward by one with animation, and page
                // 4 wraps to 0, so the sequence runs 3, 4, 0, 1 and so on.
                if (viewPager.getCurrentItem() < 4) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else {
                    viewPager.setCurrentItem(0, true);
                }
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish keeps the rotation running for as long as the activity
                // lives.
                start();
            }
        }.start();

        oneMonthLayout = findViewById(R.id.ln_pre1);
        twelveMonthLayout = findViewById(R.id.ln_pre12);
        sixMonthLayout = findViewById(R.id.ln_pre6);

        oneMonthLayout.setOnClickListener(this);
        twelveMonthLayout.setOnClickListener(this);
        sixMonthLayout.setOnClickListener(this);

    }

    /**
     * Handles the result of a billing flow. With OK and a non-null list, each purchase already in
     * the PURCHASED state is checked; other states are skipped. USER_CANCELED and
     * ITEM_ALREADY_OWNED show a toast, and every other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState()== Purchase.PurchaseState.PURCHASED){
                    ApiClient apiClient=new ApiClient();
                    JsonObject params=new JsonObject();
                    // The token, product id and isRestore=false are posted as JSON to
                    // checkPurchase.php, and PurchaseVerifyCallback is given the purchase to act
                    // on the server's answer.
                    params.addProperty("token",purchase.getPurchaseToken());
                    params.addProperty("product_id",purchase.getSku());
                    params.addProperty("isRestore",false);
                    Call call = apiClient.newCall(
                            apiClient.buildRequest("checkPurchase.php", RequestBody.create(PrefKeys.mediaType,params.toString()), PrefKeys.HttpMethod.POST));
                    call.enqueue(new PurchaseVerifyCallback(this,purchase));
                    // Consume and acknowledge are both started asynchronously, only for purchases
                    // not yet acknowledged, and each reports to its own listener.
                    if (!purchase.isAcknowledged()) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).setDeveloperPayload(purchase.getDeveloperPayload()).build();
                        billingClient.consumeAsync(consumeParams, new PurchaseConsumeListener(this));
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeStateListener);
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "Purchase Canceled by user.", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "You already have this product, please touch restore purchases from settings screen!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped row to an index into skuModels; any other view id returns without
        // starting a purchase.
        int product = 0;
        switch (view.getId()) {
            case R.id.ln_pre1:
                product = 0;
                break;
            case R.id.ln_pre6:
                product = 1;
                break;
            case R.id.ln_pre12:
                product = 2;
                break;
            default:
                return;
        }
        startPurchase(product);
    }

    /**
     * Launches the billing flow for the SkuDetails held by skuModels at the given index; the
     * result arrives later in onPurchasesUpdated.
     */
    public final void startPurchase(int product){
        SkuDetails sku=skuModels.get(product).getSkuDetails();
        BillingFlowParams params=BillingFlowParams.newBuilder().setSkuDetails(sku).build();
        billingClient.launchBillingFlow(this, params);

    }

    /**
     * Builds a one-item product list from the purchase, stores it Base64-encoded under "details"
     * with the premium flag "ispr" set to true, then shows a toast and finishes the given
     * activity.
     */
    public static void savePremiumProduct(Activity context, Purchase purchase) {
        Gson gson=new Gson();
        List<Products> productsList=new ArrayList<>();
        // The subscription length in days comes from the product id, so 6 months gives 180 and 12
        // months gives 365; an unmatched id keeps the default of 30.
        int days=30;
        switch (purchase.getSku()){
            case "subpre_1":
                days=30;
                break;
            case "subpre_6":
                days=180;
                break;
            case "subpre_12":
                days=365;
                break;
        }
        Products products=new Products(purchase.getSku(),purchase.getPurchaseToken(),days,purchase.getPurchaseTime());
        productsList.add(products);


        String txtSerialize="";
        try {
            // The list is serialized to JSON, encoded as UTF-8 bytes and then Base64 encoded with
            // the DEFAULT flags.
            byte[] data = gson.toJson(productsList).getBytes("UTF-8");
            txtSerialize = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }

        App.prefs.edit().putBoolean("ispr",true).apply();
        App.prefs.edit().putString("details",txtSerialize).apply();

        // The toast text is the day count followed by the two strings, for example 180, the days
        // text, a space and the success text.
        Toast.makeText(context, days + context.getResources().getString(R.string.days) + " " + context.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        context.finish();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is ended only if the client reports it is ready.
        if (billingClient.isReady()) {
            Log.d("TAG", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }

    }
}
