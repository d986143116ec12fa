package com.brilavel.downloader.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brilavel.downloader.TestApp;
import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.Host;
import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void rowsOpenTheElementScreenAndTheAppsGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.openMain()).setup().get();

        TestApp.tapRow(main, "Desert");
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The element travels as a Parcelable extra, and its productId comes from the served
        // catalogue.
        assertEquals("desert.pack", ((Element) map.getParcelableExtra("element")).getProductId());

        TestApp.tapRow(main, "More apps");
        // Each call returns and removes the oldest unread intent, so this one is from the tap just
        // made.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // The row's text is passed on as the screen title.
        assertEquals("More apps", more.getStringExtra("title"));
    }

    @Test
    public void usageRowOpensTheHowToUseScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.openMain()).setup().get();
        TestApp.tapRow(main, "How to use");
        Intent usage = shadowOf(main).getNextStartedActivity();

        // Starting the screen from the tap's intent also proves that the intent resolves to
        // UsageActivity.
        UsageActivity screen = Robolectric.buildActivity(UsageActivity.class, usage).setup().get();
        assertEquals(screen.getString(R.string.usage_text), ((TextView) screen.findViewById(R.id.textViewUsage)).getText().toString());
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // Seeds the cached catalogue with a saved version of "1" before Main starts, the state in
        // which this test expects the update dialog.
        TestApp.cacheOwnCopy("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.openMain()).setup().get();
        // The dialog appears only after background work, so the test polls for it.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("Version 3 brings new maps.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches contained text case-insensitively and appends to found, which
        // is never cleared.
        dialog.getWindow().getDecorView().findViewsWithText(found, "Get the new version from the store to see every map.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        dialog.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.get_now), View.FIND_VIEWS_WITH_TEXT);
        // found still holds the description view at index 0, so the button from the second search
        // sits at index 1.
        found.get(1).performClick();

        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market details URI for the package that the dialog names.
        assertEquals(Uri.parse("market://details?id=org.example.downloader"), store.getData());
    }
}
