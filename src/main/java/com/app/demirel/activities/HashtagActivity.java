/*
 * Runs a hashtag search screen. On create it hides the premium banner when the "ispr" flag is set
 * and posts the language to getHashtags.php, and HashtagResponseCallback handles the reply. A
 * search stores the keyword and starts HashtagFetchTask. That task posts the keyword to a
 * configurable URL with Jsoup, keeps the parsed page in resultDocument and then runs
 * SimilarHashtagsTask on the UI thread. The copy button puts the text of resultText on the
 * clipboard.
 */
package com.app.demirel.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HashtagResponseCallback;
import app.ui.callbacks.SimilarHashtagsTask;
import app.network.ApiClient;
import app.network.PrefKeys;
import com.google.gson.JsonObject;

import com.app.demirel.App;
import com.reports.analyzex.R;

import okhttp3.Call;
import app.net.body.RequestBody;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HashtagActivity extends AppCompatActivity {

    public EditText searchInput;
    public TextView resultText;
    public ProgressBar loadingBar;
    /**
     * Written by the background task and read afterwards by SimilarHashtagsTask; if a request
     * fails, it keeps its previous value.
     */
    public Document resultDocument;
    /**
     * Shared with HashtagFetchTask, which reads it on its worker thread, so it must be set before
     * the task starts.
     */
    public String keyword;
    public String pendingKeyword;
    public LinearLayout searchButton,copyButton,copyLayout,premiumBanner;
    public LinearLayout menuLayout;
    public RecyclerView tagRecyclerOne,tagRecyclerTwo,tagRecyclerThree;

    /**
     * Cleared on the worker thread at the start of each fetch.
     */
    public ArrayList<String> hashtags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag);
        premiumBanner=findViewById(R.id.ln_premium);
        if (App.prefs.getBoolean("ispr",false)){
            premiumBanner.setVisibility(View.INVISIBLE);
        }
        premiumBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HashtagActivity.this,BuyPremium.class);
                startActivity(intent);
            }
        });
        hashtags=new ArrayList<>();
        tagRecyclerOne =findViewById(R.id.tag_1);
        tagRecyclerTwo =findViewById(R.id.tag_2);
        tagRecyclerThree =findViewById(R.id.tag_3);
        menuLayout =findViewById(R.id.lnMenu);
        resultText=findViewById(R.id.tvResult);
        loadingBar =findViewById(R.id.prgLoading);
        searchInput=findViewById(R.id.etSearchKey);
        copyButton=findViewById(R.id.lnCopyButton);
        copyLayout=findViewById(R.id.lnCopy);
        tagRecyclerOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        tagRecyclerTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        tagRecyclerThree.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        copyLayout.setVisibility(View.GONE);
        searchButton = findViewById(R.id.lnAction);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input does nothing; any non-empty text, including whitespace, starts a
                // search.
                if (searchInput.getText().toString().length()>0) {
                    searchHashtags(searchInput.getText().toString());
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", resultText.getText().toString());

                clipboard.setPrimaryClip(clip);
                // The click already runs on the UI thread, so the toast is shown at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HashtagActivity.this, getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ApiClient apiClient=new ApiClient();
        JsonObject params=new JsonObject();
        params.addProperty("lang",getResources().getString(R.string.lang));
        Call call = apiClient.newCall(apiClient.buildRequest("getHashtags.php", RequestBody.create(PrefKeys.mediaType,params.toString()), PrefKeys.HttpMethod.POST));
        call.enqueue(new HashtagResponseCallback(this));
    }

    /**
     * Puts the screen into its loading state: the spinner and copy area are shown, while the
     * result, copy button and menu are hidden. It then starts a new fetch task that reads the
     * keyword set here.
     */
    public void searchHashtags(String key){
        keyword=key;
        loadingBar.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        copyButton.setVisibility(View.GONE);
        copyLayout.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.GONE);
        new HashtagActivity.HashtagFetchTask().execute();
    }

    public class HashtagFetchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives code that holds the task, such as SimilarHashtagsTask, a reference to the
         * enclosing activity.
         */
        public final HashtagActivity activity = HashtagActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            hashtags.clear();
            try {
                // Posts the form fields keyword and filter=random. The target URL is read from
                // preferences under HASHTAG_URL, with a built-in default.
                resultDocument = Jsoup.connect(App.prefs.getString(PrefKeys.HASHTAG_URL, "https://www.all-hashtag.com/library/contents/ajax_generator.php")).data("keyword", keyword).data("filter", "random").post();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // onPostExecute already runs on the UI thread, so SimilarHashtagsTask runs at once,
            // before pendingKeyword is cleared.
            runOnUiThread(new SimilarHashtagsTask(this));
            super.onPostExecute(result);
            pendingKeyword = "";
        }
    }
}
