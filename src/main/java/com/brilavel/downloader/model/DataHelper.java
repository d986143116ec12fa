/*
 * Loads and stores the catalogue as JSON through Gson. It reads from a cache file in the app's
 * files folder, from the packaged assets, or from the content server resolved against the host
 * given to setHost. Every loader is a deferred Single or Completable, so nothing runs until it is
 * subscribed, and any exception arrives as its error. loadCachedContent or setContent must run
 * before getElements and getApps, which read the content held in memory. The saved version lives
 * in shared preferences, apart from the content.
 */
package com.brilavel.downloader.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.brilavel.downloader.model.entity.AppItem;
import com.brilavel.downloader.model.entity.ContentInfo;
import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.model.entity.VersionInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The catalogue's one source: remote fetches from the content server, the cache on the device,
 * the app's own copy in its assets, and the version kept across starts.
 */
public class DataHelper {
    private static final String PREFERENCES = "data";
    private static final String KEY_VERSION = "version";
    /**
     * Same name as LOCAL_CONTENT, but this one sits in the files folder and that one in the
     * assets.
     */
    private static final String CACHE_FILE = "content.json";
    private static final String LOCAL_VERSION = "version.json";
    private static final String LOCAL_CONTENT = "content.json";

    /**
     * Hears a download's progress in percent; done is true once the whole file is saved.
     */
    public interface ProgressListener {
        void onProgress(int progress, boolean done);
    }

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /**
     * Both are volatile because they are written on one thread and read inside callables that may
     * run on another.
     */
    private volatile String host;
    private volatile ContentInfo content;

    public DataHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Single<Boolean> hasCache() {
        return Single.fromCallable(() -> cacheFile().exists());
    }

    /**
     * Writes the given catalogue over the cache file; it leaves the content in memory unchanged.
     */
    public Completable saveContent(ContentInfo info) {
        return Completable.fromAction(() -> {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(cacheFile()), StandardCharsets.UTF_8)) {
                gson.toJson(info, writer);
            }
        });
    }

    /**
     * Fails with FileNotFoundException when no cache file exists; hasCache can tell beforehand.
     */
    public Completable loadCachedContent() {
        return Completable.fromAction(() -> setContent(read(new FileInputStream(cacheFile()), ContentInfo.class)));
    }

    public Single<VersionInfo> loadLocalVersion() {
        return Single.fromCallable(() -> read(context.getAssets().open(LOCAL_VERSION), VersionInfo.class));
    }

    public Single<ContentInfo> loadLocalContent() {
        return Single.fromCallable(() -> read(context.getAssets().open(LOCAL_CONTENT), ContentInfo.class));
    }

    public Single<VersionInfo> fetchVersion(String path) {
        return Single.fromCallable(() -> read(open(path).getInputStream(), VersionInfo.class));
    }

    public Single<ContentInfo> fetchContent(String path) {
        return Single.fromCallable(() -> read(open(path).getInputStream(), ContentInfo.class));
    }

    public void setVersion(String version) {
        // apply saves in the background, yet a getVersion in this process sees the new value at
        // once.
        preferences.edit().putString(KEY_VERSION, version).apply();
    }

    public String getVersion() {
        // Null until a version has been saved.
        return preferences.getString(KEY_VERSION, null);
    }

    public void setContent(ContentInfo content) {
        this.content = content;
    }

    public Single<List<Element>> getElements() {
        return Single.fromCallable(() -> content.getElements());
    }

    public Single<List<AppItem>> getApps() {
        return Single.fromCallable(() -> content.getApps());
    }

    /**
     * Saves the element's file from the content server into the device's Downloads folder.
     */
    public Single<File> downloadMap(Element element, ProgressListener listener) {
        return Single.fromCallable(() -> {
            URLConnection connection = open(element.getFile());
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            // Named after the last segment of the server path, so "maps/desert.zip" becomes
            // "desert.zip" in Downloads and replaces any file of that name.
            File file = new File(folder, new File(element.getFile()).getName());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // -1 when the server sends no length; then only the final callback below fires.
                long length = connection.getContentLengthLong();
                long total = 0;
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    total += count;
                    if (length > 0) {
                        // Percent so far, computed in long before the cast: 500 of 2000 bytes
                        // gives 25.
                        listener.onProgress((int) (total * 100 / length), false);
                    }
                }
            }
            // Sent after both streams are closed, so the file is complete when done is true.
            listener.onProgress(100, true);
            return file;
        });
    }

    private File cacheFile() {
        return new File(context.getFilesDir(), CACHE_FILE);
    }

    private URLConnection open(String path) throws IOException {
        return new URL(new URL(host), path).openConnection();
    }

    private <T> T read(InputStream in, Class<T> type) throws IOException {
        // Closing the reader closes the stream it wraps, so callers need not close it.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }
}
