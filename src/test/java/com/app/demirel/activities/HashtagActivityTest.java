/*
 * Drives HashtagActivity in Robolectric against the servers TestSupport.startStandIns starts. It
 * checks the three category rows, tag generation from a tapped category or a typed keyword, the
 * copy button, and the empty and failing searches. Every test begins with open, which waits until
 * the third row has laid out its first holder, so the categories have arrived before anything is
 * asserted. Expected values come from the files under the stubs folder of the working directory,
 * not from literals: hashtags.json gives the categories and hashtag-words.txt gives the number of
 * suffixes.
 */
package com.app.demirel.activities;

import static com.app.demirel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.PrefKeys;
import app.viewholder.TagViewHolder;

import com.app.demirel.App;
import com.app.demirel.TestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The hashtag screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HashtagActivityTest {

    @Before
    public void setUp() {
        // Started before every test so the activity's category and generator requests have servers
        // to reach.
        TestSupport.startStandIns();
    }

    @Test
    public void categoriesAreShownAndATapGeneratesTagsFromItsKey() throws Exception {
        HashtagActivity activity = open();
        // Row index 0 to 2 pairs with category type 1 to 3, because the filter below compares type
        // with row + 1.
        RecyclerView[] rows = {activity.tagRecyclerOne, activity.tagRecyclerTwo, activity.tagRecyclerThree};
        JsonElement expected = expectedCategories(activity.getString(R.string.lang));
        for (int row = 0; row < 3; row++) {
            List<String> names = new ArrayList<>();
            for (JsonElement tag : expected.getAsJsonArray()) {
                // Categories are grouped by their "type" field, so a tag with type 2 belongs to
                // row index 1, tagRecyclerTwo; within a row the JSON order is kept, which is why
                // the first collected name is compared with adapter position 0.
                if (tag.getAsJsonObject().get("type").getAsInt() == row + 1) {
                    names.add(tag.getAsJsonObject().get("name").getAsString());
                }
            }
            assertEquals(names.size(), rows[row].getAdapter().getItemCount());
            assertEquals(names.get(0), chip(rows[row], 0).tagView.getText().toString());
        }

        // The key is read back from activity.keyword rather than from the JSON, so only the rule
        // that every tag starts with "#" plus the key is checked.
        chip(activity.tagRecyclerOne, 0).tagView.performClick();
        // The copy button turning visible marks the generated result as shown, and by then the
        // category menu must be hidden.
        waitUntil(() -> activity.copyButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
        String key = activity.keyword;
        for (String tag : activity.resultText.getText().toString().split(" ")) {
            assertTrue(tag, tag.startsWith("#" + key));
        }
    }

    @Test
    public void typedKeywordGivesItsTagsAndCopyPutsThemOnTheClipboard() throws Exception {
        HashtagActivity activity = open();
        // Typed in mixed case, yet the first tag is expected as "#sun", so the keyword is used in
        // lower case.
        activity.searchInput.setText("Sun");
        activity.searchButton.performClick();
        waitUntil(() -> activity.copyButton.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        String[] tags = activity.resultText.getText().toString().split(" ");
        assertEquals("#sun", tags[0]);
        // One tag for the bare keyword plus one per counted word line; for example, 20 counted
        // lines in hashtag-words.txt give 21 tags.
        assertEquals(1 + words(), tags.length);
        assertTrue(activity.hashtags.contains("#sungram"));
        for (String tag : tags) {
            assertTrue(tag, tag.startsWith("#sun"));
        }

        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the shown result text exactly, spaces included.
        assertEquals(activity.resultText.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyKeywordDoesNothing() throws Exception {
        HashtagActivity activity = open();
        activity.searchButton.performClick();
        // Idles the main looper for a fixed half second instead of waiting on a condition, because
        // nothing visible is expected to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(activity.keyword);
        assertEquals(View.GONE, activity.copyLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
    }

    @Test
    public void unreachableGeneratorBringsTheCategoriesBack() throws Exception {
        HashtagActivity activity = open();
        // Written after open has loaded the categories, so only the generator request goes to an
        // address with no server; the activity must then hide the progress bar, bring the menu
        // back, keep the copy area hidden and leave hashtags empty.
        App.prefs.edit().putString(PrefKeys.HASHTAG_URL, "http://127.0.0.1:1/generator.php").apply();
        activity.searchInput.setText("sun");
        activity.searchButton.performClick();
        waitUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.copyLayout.getVisibility());
        assertTrue(activity.hashtags.isEmpty());
    }

    private static HashtagActivity open() throws Exception {
        HashtagActivity activity = Robolectric.buildActivity(HashtagActivity.class).setup().get();
        // Waiting for row three's first holder, not just its adapter, makes sure layout has run,
        // so chip can find holders by position.
        waitUntil(() -> activity.tagRecyclerThree.getAdapter() != null
                && activity.tagRecyclerThree.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static TagViewHolder chip(RecyclerView row, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the assertion fails the test early instead of leaving a null to crash later.
        TagViewHolder holder = (TagViewHolder) row.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    // The categories the stand-in's data holds for the app's language (or its default language).
    private static JsonElement expectedCategories(String lang) throws Exception {
        JsonObject data = JsonParser.parseString(read("hashtags.json")).getAsJsonObject();
        JsonObject languages = data.getAsJsonObject("languages");
        // Falls back to the language named by the file's "default" entry when the app's lang
        // string has no block of its own.
        return languages.has(lang) ? languages.get(lang) : languages.get(data.get("default").getAsString());
    }

    private static int words() throws Exception {
        int count = 0;
        // Counts lines that are neither blank nor start with "#"; for example, the three lines "#
        // note", "" and "gram" count as 1.
        for (String line : read("hashtag-words.txt").split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                count++;
            }
        }
        return count;
    }

    private static String read(String name) throws Exception {
        // Resolved against user.dir, so the tests must run with the project folder as the working
        // directory.
        return new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs", "standin", name)),
                StandardCharsets.UTF_8);
    }

}
