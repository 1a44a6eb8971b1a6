package app.follow.tasks;

import android.content.Context;
import android.widget.Toast;

import com.reports.analyzex.R;

import app.util.StringHelper;

public class FollowToast implements FollowCallback {
    public final AccountSession session;
    public final String name;

    public FollowToast(AccountSession accountSession, String name) {
        this.session = accountSession;
        this.name = name;
    }

    @Override // app.follow.tasks.FollowCallback
    public void onFinished(boolean success) {
        String suffix = this.name != null ? StringHelper.newBuilderWith(" : ").append(this.name).toString() : "";
        if (success) {
            Context context = this.session.context;
            StringBuilder append = new StringBuilder().append(this.session.context.getResources().getString(R.string.followSuccess));
            append.append(suffix);
            Toast.makeText(context, append.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        Context context2 = this.session.context;
        StringBuilder append2 = new StringBuilder().append(this.session.context.getResources().getString(R.string.error));
        append2.append(suffix);
        Toast.makeText(context2, append2.toString(), Toast.LENGTH_SHORT).show();
    }
}
