/*
 * Robolectric test of the more-apps screen, reached from Main's "More apps" row against the
 * content server started once for the class. It checks that the grid's column count follows the
 * resource value. It then checks that tapping an app row starts a view of its market: store page.
 * Finally it checks that the https store page is used instead once activity resolution is enforced
 * and only the web intent resolves.
 */
package com.brilavel.downloader.ui.activities.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brilavel.downloader.TestApp;
import com.brilavel.downloader.ui.activities.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void gridShowsTheAppsAndATapOpensTheStorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.openMain()).setup().get();
        TestApp.tapRow(main, "More apps");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("More apps", more.getTitle().toString());
        RecyclerView grid = more.findViewById(R.id.recyclerViewItems);
        // The expected span count is read from R.integer.more_apps_columns rather than written as
        // a number, so the test holds for whichever resource qualifier applies.
        assertEquals(more.getResources().getInteger(R.integer.more_apps_columns), ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        TestApp.tapRow(more, "Puzzles");
        // By default Robolectric starts any intent without checking that an activity can handle
        // it, so the market: link is taken here.
        assertEquals(Uri.parse("market://details?id=org.example.puzzles"), shadowOf(more).getNextStartedActivity().getData());

        // With no store app on the device, the web page of the store opens instead.
        Application application = RuntimeEnvironment.getApplication();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=org.example.sketchbook");
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // no activity resolves, so the market: intent now fails.
        shadowOf(application).checkActivities(true);
        // An empty ResolveInfo is enough to make the https intent resolve, so only the web
        // fallback can start.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        TestApp.tapRow(more, "Sketchbook");
        assertEquals(web, shadowOf(more).getNextStartedActivity().getData());
    }
}
