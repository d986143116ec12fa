/*
 * Root object that Gson builds from the catalogue JSON; either list stays null when its key is
 * absent.
 */
package com.brilavel.downloader.model.entity;

import java.util.List;

/**
 * The catalogue: the elements of the main list and the other apps.
 */
public class ContentInfo {
    private List<Element> elements;
    private List<AppItem> apps;

    public List<Element> getElements() {
        return elements;
    }

    public List<AppItem> getApps() {
        return apps;
    }
}
