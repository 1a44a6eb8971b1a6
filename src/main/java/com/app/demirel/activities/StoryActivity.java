/*
 * Parses the "stories" extra with Gson into a list and shows it in a ViewPager. The pager's
 * adapter makes one full-size ImageView per story and has Picasso load the story's url into it. A
 * page-change listener and an initial call both go through showStory, which updates the name label
 * and a one-based counter. The activity and the adapter share the same list object.
 */
package com.app.demirel.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.demirel.models.Stories;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reports.analyzex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows one user's stories, one page each, from the "stories" extra (a JSON list of Stories).
 */
public class StoryActivity extends AppCompatActivity {
    public List<Stories> stories;
    public ViewPager pager;
    public TextView nameView, indexView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // A missing extra makes Gson return null and "[]" gives an empty list, and showStory(0)
        // then throws in either case, so at least one story is expected.
        stories = new Gson().fromJson(getIntent().getStringExtra("stories"), new TypeToken<List<Stories>>() {
        }.getType());
        nameView = findViewById(R.id.tvStoryName);
        indexView = findViewById(R.id.tvStoryIndex);
        pager = findViewById(R.id.storyPager);
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager.setAdapter(new StoryPagerAdapter(stories));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStory(position);
            }
        });
        showStory(0);
    }

    public void showStory(int position) {
        nameView.setText(stories.get(position).name);
        // The counter is one-based for display: the first of five stories reads 1/5.
        indexView.setText((position + 1) + "/" + stories.size());
    }

    /** One page per story: its picture, loaded with Picasso. */
    public static class StoryPagerAdapter extends PagerAdapter {
        public final List<Stories> stories;

        public StoryPagerAdapter(List<Stories> stories) {
            this.stories = stories;
        }

        @Override
        public int getCount() {
            return stories.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing
            // identities is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Picasso loads the image asynchronously, and with the null callback neither success
            // nor failure is reported back.
            Picasso.get().load(stories.get(position).url).into(imageView, null);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed back is the ImageView that instantiateItem added, so removing it
            // frees the page.
            container.removeView((View) object);
        }
    }
}
