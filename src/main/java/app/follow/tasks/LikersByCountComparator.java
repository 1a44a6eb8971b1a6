/*
 * Sorts Likers by descending like count, so the most frequent likers come first.
 */
package app.follow.tasks;

import com.app.demirel.models.Likers;

import java.util.Comparator;

public class LikersByCountComparator implements Comparator<Likers> {
    public LikersByCountComparator(LikersFetchTask task) {
    }

    @Override
    public int compare(Likers a, Likers b) {
        return b.likeCount - a.likeCount;
    }
}
