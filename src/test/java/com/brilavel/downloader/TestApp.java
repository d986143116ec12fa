package com.brilavel.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavel.downloader.ui.activities.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.BillingStandIn;
import stubs.ContentServer;
import stubs.Host;
import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

/**
 * The app's way to its inner screens in tests: the splash with the subscription owned, then a tap
 * on a row of a list.
 */
public final class TestApp {
    /**
     * The product id marked as owned before the splash runs.
     */
    public static final String SUBSCRIPTION = "cot.narusubstosubs";

    private static ContentServer server;

    private TestApp() {
    }

    /** Starts the content server stand-in, unless it is up already. */
    public static void startServer() throws IOException {
        if (server == null) {
            server = ContentServer.start(ContentServer.DATA);
        }
    }

    public static void stopServer() {
        // Only valid after startServer; it clears the field so that a later start builds a new
        // server.
        server.stop();
        server = null;
    }

    /** Puts the app's own copy of the catalogue in the cache, as of that version. */
    public static void cacheOwnCopy(String version) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The path is relative to the module folder the tests run in, and Files.copy throws if the
        // cache file already exists.
        Files.copy(new File("src/main/assets/content.json").toPath(), new File(context.getFilesDir(), "content.json").toPath());
        // The file name, preferences name and key match DataHelper's; commit writes at once, so
        // the next activity sees the value.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("version", version).commit();
    }

    /** Runs the splash with the subscription owned and returns the intent it opens Main with. */
    public static Intent openMain() throws InterruptedException {
        BillingStandIn billing = Host.installBilling();
        billing.setOwned(SUBSCRIPTION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.runUntil(splash::isFinishing);
        // getNextStartedActivity hands out started intents in order and removes each one it
        // returns.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Waits for the rows of the screen's list and taps the one showing that text. */
    public static void tapRow(Activity activity, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerViewItems);
        // Only rows currently laid out are searched, so the wanted row must appear without
        // scrolling.
        Host.runUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // The characters must match exactly, so "Desert" does not match "Desert maps".
            return text.contentEquals(((TextView) view).getText());
        }
        // Searches children depth-first, so a row matches when any text view inside it does.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
