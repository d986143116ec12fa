/*
 * Reads purchase records and product ids to decide what the user owns.
 */
package com.brilavel.downloader.model.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseUtils {
    /**
     * The purchaseState that counts as bought; a missing state reads as -1 and fails.
     */
    private static final int PURCHASED = 0;

    private PurchaseUtils() {
    }

    /**
     * Purchase data is valid only when it is JSON naming a product whose purchase state is
     * purchased.
     */
    public static boolean isInvalid(String purchaseData) {
        if (purchaseData == null) {
            return true;
        }
        try {
            JSONObject json = new JSONObject(purchaseData);
            // {"productId":"a","purchaseState":1} is invalid, and so is a record without productId
            // even when its state is 0.
            return !json.has("productId") || json.optInt("purchaseState", -1) != PURCHASED;
        } catch (JSONException e) {
            return true;
        }
    }

    /**
     * The app buys only its subscription, which every element screen is already behind; an element
     * that names a product of its own is one the user has not got.
     */
    public static boolean isLocked(String productId) {
        // Null and "" both mean the element is free.
        return productId != null && !productId.isEmpty();
    }
}
