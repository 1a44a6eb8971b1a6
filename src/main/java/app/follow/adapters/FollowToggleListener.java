/*
 * Handles a tap on a row's following button by asking the user to confirm, then following or
 * unfollowing the row's user. The entry's meFollowing flag picks the branch: when false, the
 * follow dialog runs FollowTask with the user's pk; when true, the unfollow dialog calls the
 * session's unfollow with pk and username. Each request reports back through a FollowCallback,
 * which posts a Runnable to the activity's UI thread that shows a success or error toast. On
 * success it also updates the button text and flips meFollowing, so the next tap opens the
 * opposite dialog.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.follow.tasks.FollowCallback;
import app.follow.tasks.FollowTask;
import app.viewholder.FollowerViewHolder;

import com.app.demirel.models.DateNuserWtype;
import com.reports.analyzex.R;

public class FollowToggleListener implements View.OnClickListener {

    public final DateNuserWtype entry;
    public final DateNuserWtype selected;
    public final FollowerViewHolder holder;
    public final DatedFollowerAdapter adapter;


    public FollowToggleListener(DatedFollowerAdapter adapter, DateNuserWtype entry, DateNuserWtype selected, FollowerViewHolder holder){

        this.adapter=adapter;
        this.entry=entry;
        this.selected=selected;
        this.holder=holder;
    }


    @Override
    public void onClick(View view) {
        // The current state is read from entry, but the request uses selected. DatedFollowerAdapter
        // passes the same object as both.
        if (!this.entry.getUserSummaries().meFollowing) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.adapter.context);
            alertDialog.setMessage("");
            alertDialog.setTitle("");
            alertDialog.setMessage(this.adapter.context.getResources().getString(R.string.sureToFollow));
            // Non-cancelable, so the dialog closes only through the yes or no buttons.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(this.adapter.context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // The pk is read when the user confirms, not when the listener was created.
                    long pk = selected.getUserSummaries().pk;
                    FollowCallback followCallback = new FollowCallback() {
                        public void onFinished(boolean success) {
                            Activity activity;
                            Runnable runnable;
                            if (success) {
                                activity = adapter.activity;
                                runnable = new Runnable() {
                                    public void run() {
                                        Context context = adapter.context;
                                        Toast.makeText(context, context.getResources().getText(R.string.success), Toast.LENGTH_SHORT).show();
                                        holder.followingView.setText(adapter.context.getResources().getText(R.string.ufollowing));
                                        // The flag is set only after a successful request; on
                                        // failure it stays false and the next tap shows the follow
                                        // dialog again.
                                        entry.getUserSummaries().setMeFollowing(true);
                                    }
                                };
                            } else {
                                activity = adapter.activity;
                                runnable = new Runnable() {
                                    public void run() {
                                        Context context = adapter.context;
                                        Toast.makeText(context, context.getResources().getText(R.string.error), Toast.LENGTH_SHORT).show();
                                    }
                                };
                            }
                            // runOnUiThread runs the Runnable at once when already on the UI
                            // thread and queues it otherwise, so the toast and view changes always
                            // happen on that thread.
                            activity.runOnUiThread(runnable);
                        }
                    };

                    // The request is built and started only after confirmation; pressing no sends
                    // nothing.
                    new FollowTask(adapter.session, pk, followCallback).execute();
                }
            });
            alertDialog.setNegativeButton(this.adapter.context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.create().show();
            // Returning here keeps the unfollow dialog below from also being built.
            return;
        }
        // Reached only when meFollowing is true, so this dialog asks to unfollow.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.adapter.context);
        alertDialog.setMessage("");
        alertDialog.setTitle("");
        alertDialog.setMessage(this.adapter.context.getResources().getString(R.string.sureToUnollow));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(this.adapter.context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the follow path, unfollow goes straight through the session and passes
                // the username as well as the pk.
                adapter.session.unfollow(selected.getUserSummaries().pk, selected.getUserSummaries().username, new FollowCallback() {
                    public void onFinished(boolean success) {
                        Activity activity;
                        Runnable runnable;
                        if (success) {
                            activity = adapter.activity;
                            runnable = new Runnable() {
                                public void run() {
                                    Context context = adapter.context;
                                    Toast.makeText(context, context.getResources().getText(R.string.success), Toast.LENGTH_SHORT).show();
                                    holder.followingView.setText(adapter.context.getResources().getText(R.string.unotfollowing));
                                    // Clearing the flag makes the next tap show the follow dialog.
                                    entry.getUserSummaries().setMeFollowing(false);
                                }
                            };
                        } else {
                            activity = adapter.activity;
                            runnable = new Runnable() {
                                public void run() {
                                    Context context = adapter.context;
                                    Toast.makeText(context, context.getResources().getText(R.string.error), Toast.LENGTH_SHORT).show();
                                }
                            };
                        }
                        activity.runOnUiThread(runnable);
                    }
                });
            }
        });
        alertDialog.setNegativeButton(this.adapter.context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.create().show();

    }
}
