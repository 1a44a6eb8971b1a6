package app.ui.callbacks;

import android.util.Log;

import app.follow.adapters.TagAdapter;
import app.follow.tasks.StringResultCallback;

import com.app.demirel.activities.HashtagActivity;
import com.app.demirel.models.BaseResponse;
import com.app.demirel.models.Tags;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP callback of the hashtag screen: puts the categories of getHashtags.php into the three tag
 * rows by their type, and a tap on one searches its key.
 */
public class HashtagResponseCallback implements Callback {
    public final HashtagActivity activity;

    public HashtagResponseCallback(HashtagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and can be called only once per response.
        String responseStr = response.body().string();
        Log.d("", ">" + responseStr);
        try {
            // A parse error, a null reply or a null tag list all end in the catch below, which
            // leaves the rows without adapters.
            BaseResponse baseResponse = new Gson().fromJson(responseStr, BaseResponse.class);
            if (!baseResponse.getSuccess()) {
                Log.e("", "Error: " + baseResponse.getMessage());
                return;
            }
            final ArrayList<Tags> rowOne = new ArrayList<>();
            final ArrayList<Tags> rowTwo = new ArrayList<>();
            final ArrayList<Tags> rowThree = new ArrayList<>();
            for (Tags tag : baseResponse.getTags()) {
                // Type 1 goes to row one and type 2 to row two. Any other type goes to row three.
                if (tag.getType() == 1) {
                    rowOne.add(tag);
                } else if (tag.getType() == 2) {
                    rowTwo.add(tag);
                } else {
                    rowThree.add(tag);
                }
            }
            // success is ignored. The tapped tag's data string is searched as given.
            final StringResultCallback search = new StringResultCallback() {
                @Override
                public void onResult(boolean success, String data) {
                    activity.searchHashtags(data);
                }
            };
            // The network callback is not on the UI thread, so the adapters are set on it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first row uses the big tag item, the other two the small one.
                    activity.tagRecyclerOne.setAdapter(new TagAdapter(activity, rowOne, activity, 1, search));
                    activity.tagRecyclerTwo.setAdapter(new TagAdapter(activity, rowTwo, activity, 0, search));
                    activity.tagRecyclerThree.setAdapter(new TagAdapter(activity, rowThree, activity, 0, search));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only logged, and the rows stay without adapters.
        Log.e("", "Error: " + e.getMessage());
    }
}
