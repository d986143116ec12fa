/*
 * One entry of the catalogue's apps list, filled by Gson from JSON whose keys match the field
 * names, so renaming a field drops its value.
 */
package com.brilavel.downloader.model.entity;

/**
 * Another app of the catalogue: its title, icon URL and store package name.
 */
public class AppItem {
    private String title;
    private String image;
    private String packageName;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPackageName() {
        return packageName;
    }
}
