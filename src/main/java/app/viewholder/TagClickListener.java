/*
 * Reports a tapped tag by calling the holder's StringResultCallback with true and the tag's search
 * key.
 */
package app.viewholder;

import android.view.View;

import com.app.demirel.models.Tags;

public class TagClickListener implements View.OnClickListener {
    public final TagViewHolder holder;
    public final Tags tag;

    public TagClickListener(TagViewHolder holder, Tags tag) {
        this.holder = holder;
        this.tag = tag;
    }


    public void onClick(View v) {
        // The listener is read from the holder at click time, so whatever callback the holder
        // holds then receives it.
        holder.listener.onResult(true, tag.getSearch_key());
    }
}
