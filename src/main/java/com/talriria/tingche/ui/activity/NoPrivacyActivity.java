/*
 * Shows a single fixed layout. switchFullApp then opens SplashActivity and finishes this activity,
 * so the back button does not return here.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talriria.tingche.R;

public class NoPrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_privacy_home);
    }

    /**
     * The public (View) signature is the form a layout's android:onClick attribute needs.
     */
    public void switchFullApp(View v) {
        Intent i = new Intent(this, SplashActivity.class);
        startActivity(i);
        finish();
    }
}
