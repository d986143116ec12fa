/*
 * Robolectric tests of the map screen, reached as a user reaches it: through Main and a tapped
 * row, against the local content server that TestApp.startServer brings up once for the class.
 * openElement builds MainActivity from the intent TestApp.openMain returns, taps a named row, and
 * builds MapActivity from the intent Main started. download clicks the action button, then runs
 * the main looper until the expected toast text shows. The tests share one server and the
 * application's granted permissions, so the error test restarts the server in a finally block to
 * leave it up for the tests that follow.
 */
package com.brilavel.downloader.ui.activities.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.brilavel.downloader.TestApp;
import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.ContentServer;
import stubs.Host;
import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /** Opens the element screen the way a user does: splash, Main, a tap on the element's row. */
    private static MapActivity openElement(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.openMain()).setup().get();
        TestApp.tapRow(main, name);
        // MapActivity receives exactly the intent Main started, so its element extra is whatever
        // the tapped row put there, not a value the test builds.
        return Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void download(MapActivity map, int expectedToast) throws InterruptedException {
        map.btAction.performClick();
        // runUntil gives up after ten seconds without failing, so each caller asserts the toast
        // itself afterwards.
        Host.runUntil(() -> map.getString(expectedToast).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tapAsksForStorageThenDownloadsTheFileBehindAProgressDialog() throws Exception {
        MapActivity map = openElement("Forest");
        assertEquals("Forest", map.getTitle().toString());
        assertEquals("A free forest map with two previews.", map.tvInfoMessage.getText().toString());
        assertEquals(2, map.vpPreview.getAdapter().getCount());
        assertEquals(View.VISIBLE, map.btAction.getVisibility());

        map.btAction.performClick();
        // The first click only asks for storage; nothing downloads until a permission result
        // arrives.
        assertEquals(209, shadowOf(map).getLastRequestedPermission().requestCode);
        // Robolectric records the request but never answers it, so the test grants the permission
        // and then delivers the result itself, with the same request code the screen asked with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        map.onRequestPermissionsResult(209, MapPresenter.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.runUntil(() -> map.getString(R.string.download_complete).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(map.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast());
        // getLatestDialog reports the last dialog shown even if it has since been dismissed, so
        // this proves a ProgressDialog appeared during the download, not that it is still open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "forest.zip");
        // The saved file must match byte for byte the one the server read from stubs/data.
        assertArrayEquals(Files.readAllBytes(new File(ContentServer.DATA, "files/forest.zip").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void lockedElementHasNoActionButton() throws Exception {
        // GONE rather than INVISIBLE: the button takes no room in the layout at all.
        assertEquals(View.GONE, openElement("Desert").btAction.getVisibility());
    }

    @Test
    public void unreachableServerAndMissingFileShowTheirOwnErrors() throws Exception {
        // Granting storage first lets each click in download go straight to the download instead
        // of stopping at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Forest is opened while the server is still up, because openElement needs the catalogue;
        // its screen is reused after the server stops.
        MapActivity forest = openElement("Forest");
        // Lost is not in the served catalogue and is passed straight in as the "element" extra;
        // its file path does not exist on the server, which answers 404, and that must give
        // something_wrong rather than check_internet.
        Element lost = new Gson().fromJson("{\"name\":\"Lost\",\"type\":\"MAP\",\"previews\":[],\"file\":\"files/lost.zip\"}", Element.class);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("element", lost)).setup().get();
        download(map, R.string.something_wrong);
        assertEquals(map.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());

        // With the server down the connection itself fails, which must give the other error,
        // check_internet.
        TestApp.stopServer();
        try {
            download(forest, R.string.check_internet);
            assertEquals(forest.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        } finally {
            TestApp.startServer();
        }
    }
}
