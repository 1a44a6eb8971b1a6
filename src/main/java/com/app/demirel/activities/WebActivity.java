package com.app.demirel.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.reports.analyzex.R;

/**
 * Shows the page whose address comes in the "url" extra; "type" 1 is the privacy policy, 0 the
 * terms of use.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleText = findViewById(R.id.tvWebTitle);
        webView = findViewById(R.id.webView);

        // Any type other than 1 shows the terms title, including a missing extra, which reads as
        // 0.
        titleText.setText(getIntent().getIntExtra("type", 0) == 1 ? R.string.label_policy : R.string.label_terms);

        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The client is set before this load, so even the first page and its redirects open in
        // this view.
        webView.loadUrl(getIntent().getStringExtra("url"));

        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the one that opened it.
                finish();
            }
        });
    }
}
