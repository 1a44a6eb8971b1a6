/*
 * Shows a short toast in the session's context when a follow finishes, using the follow-success
 * string on success and the error string otherwise.
 */
package app.follow.tasks;

import android.widget.Toast;

import com.reports.analyzex.R;


public class FollowToast implements FollowCallback {
    public final AccountSession session;
    public final String name;

    public FollowToast(AccountSession accountSession, String name) {
        this.session = accountSession;
        this.name = name;
    }

    @Override
    public void onFinished(boolean success) {
        // A non-null name is appended after " : ", so name "x" gives the message plus " : x"; a
        // null name adds nothing.
        String suffix = this.name != null ? " : " + this.name : "";
        if (success) {
            Toast.makeText(this.session.context, this.session.context.getResources().getString(R.string.followSuccess) + suffix, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.session.context, this.session.context.getResources().getString(R.string.error) + suffix, Toast.LENGTH_SHORT).show();
    }
}
