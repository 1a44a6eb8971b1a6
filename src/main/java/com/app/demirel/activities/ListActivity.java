/*
 * Shows one analysis list for the signed-in account, choosing the list and its adapter from the
 * integer "type" extra. onCreate opens a loading dialog and asks the shared AccountSession to
 * load, with FeedRefresher and LoadingListener as callbacks. Dismissing that dialog calls
 * showList, which reads the matching list from the model field and hands it to showAdapter. The
 * blocker type instead runs BlockerSearchTask over the saved users, and the UNFOLLOW_TYPE list
 * adds an unfollow-all button confirmed through ExportClickListener. datedRows, startOfDay and
 * lookers are static helpers that build the rows the adapters show.
 */
package com.app.demirel.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.follow.adapters.BlockedUserAdapter;
import app.follow.adapters.FollowerAdapter;
import app.follow.adapters.DatedFollowerAdapter;
import app.follow.adapters.LikersAdapter;
import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.BlockerSearchTask;
import app.follow.tasks.ToggleCallback;
import app.follow.tasks.UnfollowTask;
import app.loading.anim.LoadingDialog;
import app.network.PrefKeys;
import app.ui.callbacks.DismissRunnable;
import app.ui.callbacks.FeedRefresher;
import app.ui.callbacks.LoadingListener;
import app.ui.callbacks.ShowSuccessRunnable;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.DateNuserWtype;
import com.app.demirel.models.Likers;
import com.google.gson.reflect.TypeToken;
import com.reports.analyzex.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One list of the home screen, chosen by the "type" extra: 0 gained, 1 lost, 2 followers not followed
 * back, 4 followed accounts not following back, 5 not-likers, 6 blockers, 7 lookers, 8 secret followers.
 */
public class ListActivity extends AppCompatActivity {
    // Lookers past this many rows are not listed; hidden rows take their picture from the ten f1..f10.
    public static final int LOOKERS_SHOWN = 10;
    /**
     * Number of leading lookers left open; lookers() marks every later row, up to LOOKERS_SHOWN,
     * as hidden. With ten likers, rows 0 to 2 are open and rows 3 to 9 hidden.
     */
    public static final int LOOKERS_OPEN = 3;

    /**
     * Read once from the intent, defaulting to 0; it indexes R.array.list_titles and picks the
     * branch in showList.
     */
    public int type;
    public Context context;
    public AccountSession dataRepository;
    /**
     * Read by showList but not assigned in this class, so it has to be set before the loading
     * dialog is dismissed or showList dereferences null.
     */
    public AnalyticsModel model;
    public LoadingDialog loader;
    /**
     * The LoadingDialog's own dialog; its dismiss listener is what starts showList.
     */
    public Dialog task;
    /**
     * A plain progress dialog, used by the blocker search, whose message carries the search
     * percentage.
     */
    public ProgressDialog dialog;
    public RecyclerView recyclerView;
    public TextView titleView, emptyView;
    /**
     * Made visible only for the UNFOLLOW_TYPE list when that list has at least one user.
     */
    public Button unfollowAllButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        type = getIntent().getIntExtra("type", 0);
        titleView = findViewById(R.id.tvTitle);
        emptyView = findViewById(R.id.tvEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        unfollowAllButton = findViewById(R.id.btnUnfollowAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // type has to be a valid index into R.array.list_titles, or this line throws
        // ArrayIndexOutOfBoundsException.
        titleView.setText(getResources().getStringArray(R.array.list_titles)[type]);
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        loader = new LoadingDialog(this);
        loader.setLoadingText(getString(R.string.loading));
        task = loader.dialog;
        // The list is filled once the loading dialog closes, whichever way LoadingListener closes it.
        task.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showList();
            }
        });
        dataRepository = AccountSession.getInstance(this);
        loader.show();
        dataRepository.load(false, new FeedRefresher(this), new LoadingListener(this));
    }

    /**
     * Runs when the loading dialog is dismissed. A type that matches no case leaves the screen
     * blank, without even the empty text.
     */
    public void showList() {
        switch (type) {
            case 0:
                // Gained and lost followers go through datedRows, so the adapter receives day
                // header rows between the users while showAdapter still tests the plain user list
                // for emptiness.
                showAdapter(model.gainedFollowers, new DatedFollowerAdapter(this, datedRows(model.gainedFollowers), this, type));
                break;
            case 1:
                showAdapter(model.lostFollowers, new DatedFollowerAdapter(this, datedRows(model.lostFollowers), this, type));
                break;
            case PrefKeys.FOLLOW_TYPE:
                showAdapter(model.fans, new FollowerAdapter(this, model.fans, this, PrefKeys.FOLLOW_TYPE));
                break;
            case PrefKeys.UNFOLLOW_TYPE:
                showAdapter(model.unfollowers, new FollowerAdapter(this, model.unfollowers, this, PrefKeys.UNFOLLOW_TYPE));
                // The button and its confirm dialog appear only when there is someone to unfollow;
                // Yes goes to ExportClickListener, and No just closes the dialog.
                if (model.unfollowers.size() > 0) {
                    unfollowAllButton.setVisibility(View.VISIBLE);
                    unfollowAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(context)
                                    .setMessage(getString(R.string.sureToUnfollowAll))
                                    .setPositiveButton(getString(R.string.yes), new ExportClickListener(ListActivity.this))
                                    .setNegativeButton(getString(R.string.no), null)
                                    .create().show();
                        }
                    });
                }
                break;
            case 5:
                showAdapter(model.notLikers, new FollowerAdapter(this, model.notLikers, this, type));
                break;
            case 6:
                // Blockers are not part of the model; they are searched for now and shown when the
                // search reports back.
                searchBlockers();
                break;
            case 7:
                List<Likers> lookers = lookers(model.likers);
                showAdapter(lookers, new LikersAdapter(this, lookers, this, type, 0, 0));
                break;
            case 8:
                showAdapter(model.nonLikingFollowers, new LikersAdapter(this, model.nonLikingFollowers, this, type, 0, 0));
                break;
        }
    }

    public void showAdapter(List<?> list, RecyclerView.Adapter adapter) {
        // A null or empty list shows the empty text and hides the RecyclerView; otherwise the
        // adapter is attached.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    // Newest first, with a header row before the first user of each day.
    public static ArrayList<DateNuserWtype> datedRows(List<InstagramUserSummary> users) {
        // The copy is sorted, so the caller's list keeps its order.
        ArrayList<InstagramUserSummary> sorted = new ArrayList<>(users);
        Collections.sort(sorted, new Comparator<InstagramUserSummary>() {
            @Override
            public int compare(InstagramUserSummary a, InstagramUserSummary b) {
                // The arguments are swapped to sort newest first, and Long.compare avoids the
                // overflow that subtracting two longs can cause.
                return Long.compare(b.getDate(), a.getDate());
            }
        });
        ArrayList<DateNuserWtype> rows = new ArrayList<>();
        // -1 can never equal a start of day, which is a whole number of seconds, so the first user
        // always gets a header.
        long day = -1;
        for (InstagramUserSummary user : sorted) {
            long userDay = startOfDay(user.getDate());
            if (userDay != day) {
                day = userDay;
                // A header row holds a null user and kind 0 and carries the first user's date,
                // while user rows are kind 1. Users dated Monday 10:00, Monday 08:00 and Sunday
                // 22:00 give header, user, user, header, user.
                rows.add(new DateNuserWtype(user.getDate(), null, 0));
            }
            rows.add(new DateNuserWtype(user.getDate(), user, 1));
        }
        return rows;
    }

    /**
     * Midnight at the start of the day containing time, in the device's default time zone. Users
     * share a header only when they fall on the same local calendar day.
     */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // The top likers in order; all but the first LOOKERS_OPEN are marked hidden.
    public static List<Likers> lookers(List<Likers> likers) {
        List<Likers> lookers = new ArrayList<>();
        // Stops at whichever is shorter, the list or LOOKERS_SHOWN: 4 likers give 4 rows with the
        // last one hidden, and 25 likers give 10 rows.
        for (int i = 0; i < likers.size() && i < LOOKERS_SHOWN; i++) {
            Likers liker = likers.get(i);
            // A new Likers is built so that setting the hidden flag leaves the model's objects
            // unchanged; the like count is copied on its own line because this constructor does
            // not take it.
            Likers looker = new Likers(liker.getPk(), liker.getUsername(), liker.getProfile_pic_url(), liker.getFullName(), i >= LOOKERS_OPEN);
            looker.likeCount = liker.getLikeCount();
            lookers.add(looker);
        }
        return lookers;
    }

    // Looks every account the app has seen up again; the ones it can no longer see are listed.
    public void searchBlockers() {
        // Saved users are stored in preferences as a JSON array; with none saved, the default "[]"
        // yields an empty list and the search has nothing to check.
        String saved = App.prefs.getString(PrefKeys.SAVED_USERS, "[]");
        ArrayList<InstagramUserSummary> users = dataRepository.gson.fromJson(saved, new TypeToken<ArrayList<InstagramUserSummary>>() {
        }.getType());
        // Filled by BlockerSearchTask and shown when onToggle runs; it is final so the anonymous
        // callback can capture it.
        final ArrayList<InstagramUserSummary> blockers = new ArrayList<>();
        dialog.show();
        new BlockerSearchTask(dataRepository, users, new ToggleCallback() {
            @Override
            public void onToggle(boolean success) {
                dialog.dismiss();
                showAdapter(blockers, new BlockedUserAdapter(context, blockers, ListActivity.this));
            }

            @Override
            public void onToggleWithProgress(final boolean success, final long percent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress may arrive off the UI thread, so the change is posted to it; a
                        // percent of 40 shows the loading text followed by " %40".
                        dialog.setMessage(getString(R.string.loading) + " %" + percent);
                    }
                });
            }
        }, blockers).execute(Boolean.TRUE);
    }

    /**
     * Unfollows the first count users one after another, showing each success, then closes the list.
     */
    public static class ExportTask extends AsyncTask<Boolean, Void, Boolean> {
        public final ListActivity activity;
        public final List<InstagramUserSummary> users;
        public final int count;
        public final ExportCallback callback = new ExportCallback(this);

        public ExportTask(ListActivity activity, List<InstagramUserSummary> users, int count) {
            this.activity = activity;
            // The list is copied, so changes to the caller's list while the task runs do not
            // change who gets unfollowed.
            this.users = new ArrayList<>(users);
            this.count = count;
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            // count must not exceed the list size, or get(i) throws on the background thread.
            for (int i = 0; i < count; i++) {
                InstagramUserSummary user = users.get(i);
                // UnfollowTask's doInBackground is called directly, so the unfollows run one after
                // another on this task's thread, and only a true result posts a success row.
                if (new UnfollowTask(activity.dataRepository, user.getPk(), null).doInBackground()) {
                    activity.runOnUiThread(new ShowSuccessRunnable(callback, user));
                }
            }
            // The result is true even when some unfollows failed; failed users are just skipped.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // onPostExecute is already on the UI thread, where runOnUiThread runs the runnable at
            // once. The success runnables were posted earlier from the background thread, so they
            // are handled before the dismissal.
            activity.runOnUiThread(new DismissRunnable(callback));
        }

        /**
         * Lets the runnables reach the task, and through it the list screen.
         */
        public static class ExportCallback {
            public final ExportTask outer;

            public ExportCallback(ExportTask outer) {
                this.outer = outer;
            }
        }
    }
}
