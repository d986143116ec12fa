/*
 * Checks by name whether a packaged asset exists, without opening it.
 */
package com.brilavel.downloader.model.util;

import android.content.res.Resources;

import java.io.IOException;
import java.util.Arrays;

public final class AssetUtils {
    private AssetUtils() {
    }

    /**
     * True when the app's assets hold a file of that name at their top level.
     */
    public static boolean exists(Resources resources, String name) {
        try {
            // list("") lists only the top folder of the assets and the match is exact, so
            // "a/b.json" is never found; a listing failure counts as absent.
            return Arrays.asList(resources.getAssets().list("")).contains(name);
        } catch (IOException e) {
            return false;
        }
    }
}
