/*
 * Read by Gson from version JSON, either in the assets or fetched from the server, with keys
 * matching the field names, and carried between screens as a Parcelable. The parcel constructor
 * must read the five strings in the order writeToParcel writes them.
 */
package com.brilavel.downloader.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The catalogue's version, with the update dialog's texts and the package its button opens.
 */
public class VersionInfo implements Parcelable {
    private String version;
    private String title;
    private String message;
    private String description;
    private String packageName;

    protected VersionInfo(Parcel in) {
        version = in.readString();
        title = in.readString();
        message = in.readString();
        description = in.readString();
        packageName = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild the object from a parcel.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field may be null; writeString carries null and readString gives it back.
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(description);
        dest.writeString(packageName);
    }
}
