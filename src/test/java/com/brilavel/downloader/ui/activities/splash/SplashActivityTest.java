/*
 * Robolectric tests of the splash screen's start-up. Splash loads the catalogue into
 * files/content.json and keeps its version under "version" in the "data" preferences. With no
 * server and no cache it falls back to the app's own copy, and its start button runs the
 * subscription purchase. runSplash builds the activity and runs the main looper until it either
 * finishes or shows the start button. cache waits for the cache file and reads it as UTF-8, and
 * storedVersion gives the saved version, or null if none is saved. Tests that stop the server
 * restart it in a finally block, because the server is started only once for the class.
 */
package com.brilavel.downloader.ui.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilavel.downloader.TestApp;
import com.brilavel.downloader.model.entity.VersionInfo;
import com.brilavel.downloader.ui.activities.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.Host;
import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    private static SplashActivity runSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = splash.findViewById(R.id.imageViewStart);
        // Either outcome ends the wait, so callers must check for themselves which one happened.
        Host.runUntil(() -> splash.isFinishing() || start.getVisibility() == View.VISIBLE);
        return splash;
    }

    private static String cache() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "content.json");
        // The cache file is written off the main thread. If it still doesn't exist after ten
        // seconds, runUntil returns anyway and readAllBytes throws NoSuchFileException.
        Host.runUntil(file::exists);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String storedVersion() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString("version", null);
    }

    @Test
    public void firstStartLoadsRemoteCatalogueThenOffersStartAndClose() throws Exception {
        Host.installBilling();
        SplashActivity splash = runSplash();

        assertTrue(cache().contains("Desert"));
        // The stored version is the server's, the same "3" that the update test expects.
        assertEquals("3", storedVersion());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageViewClose).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.linearLayoutLoading).getVisibility());
        splash.findViewById(R.id.imageViewClose).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noServerAndNoCacheFallsBackToTheAppsOwnCopyEvenAfterTheSplashDelay() throws Exception {
        Host.installBilling();
        TestApp.stopServer();
        try {
            // The splash is only created here; start and resume come after more than two seconds
            // of real time, so the fallback must still end on the start button once the splash
            // delay has run out.
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
            Thread.sleep(2100);
            SplashActivity splash = controller.start().resume().visible().get();
            View start = splash.findViewById(R.id.imageViewStart);
            Host.runUntil(() -> start.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, start.getVisibility());
            // The app's own copy has no Desert entry and carries version "1", which tells it apart
            // from the server's catalogue.
            assertFalse(cache().contains("Desert"));
            assertEquals("1", storedVersion());
        } finally {
            TestApp.startServer();
        }
    }

    @Test
    public void cacheWithTheServersVersionIsUsedAsItIs() throws Exception {
        TestApp.cacheOwnCopy("3");
        Intent main = TestApp.openMain();

        // With a cache whose version equals the server's "3", the intent goes to Main with no
        // "update" extra, and Main lists the 3 cached rows.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getParcelableExtra("update"));
        RecyclerView rows = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.recyclerViewItems);
        Host.runUntil(() -> rows.getAdapter() != null);
        // The adapter is set asynchronously, hence the wait above before counting rows.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void changedVersionDownloadsNewContentAndOpensMainWithIt() throws Exception {
        // A cached "1" differs from the server's "3", so the intent carries the new VersionInfo
        // and the stored version moves up to 3.
        TestApp.cacheOwnCopy("1");
        Intent main = TestApp.openMain();

        VersionInfo update = main.getParcelableExtra("update");
        assertEquals("3", update.getVersion());
        assertEquals("3", storedVersion());
    }

    @Test
    public void startLaunchesThePurchaseAndItsResultDecides() throws Exception {
        Host.installBilling();
        SplashActivity splash = runSplash();
        splash.findViewById(R.id.imageViewStart).performClick();
        // The start click launches the buy PendingIntent through startIntentSenderForResult, which
        // Robolectric records along with its request code 2018.
        assertEquals(2018, shadowOf(splash).getLastIntentSenderRequest().requestCode);

        // purchaseState 1 counts as invalid (see PurchaseUtils.isInvalid), so the splash shows the
        // purchase error and stays open; only the state 0 result below finishes it and starts the
        // next screen.
        splash.onActivityResult(2018, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + TestApp.SUBSCRIPTION + "\",\"purchaseState\":1}"));
        assertEquals(splash.getString(R.string.purchases_error), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        splash.onActivityResult(2018, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + TestApp.SUBSCRIPTION + "\",\"purchaseState\":0}"));
        assertTrue(splash.isFinishing());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
