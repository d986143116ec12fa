/*
 * Shows a fixed how-to-use layout with a toolbar whose up arrow closes the screen.
 */
package com.brilavel.downloader.ui.activities.usage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

/**
 * How the app is used. It has no presenter: the screen only shows its text.
 */
public class UsageActivity extends AppCompatActivity {

    public static void start(Context context) {
        // Starts the screen by class with no extras, since it needs none.
        context.startActivity(new Intent(context, UsageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);
        // Must come before the next line, which needs the toolbar installed as the action bar.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, which returns the user to whatever opened it.
        finish();
        return true;
    }
}
