/*
 * Launch screen that shows its layout and immediately starts LoginActivity, staying beneath it on
 * the back stack because it never calls finish.
 */
package com.app.demirel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.demirel.activities.LoginActivity;
import com.reports.analyzex.R;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startActivity(new Intent(this, LoginActivity.class));
    }
}
