// Part of the TopOn stand-in (not a TopOn class): the one place where the stand-in answers "no ad".
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared by the stand-in's ad classes: every load is answered with {@link #noFill()} through the listener, posted on
 * the main thread (as TopOn calls its listeners). Keeps the placement ids whose load was asked for, so a test can see
 * whether the app asked for an ad at all.
 */
public final class ATStandIn {
    public static final String NO_FILL_CODE = "4001";

    private static final List<String> loadRequests = Collections.synchronizedList(new ArrayList<>());

    private ATStandIn() {
    }

    public static AdError noFill() {
        return new AdError(NO_FILL_CODE, "No fill (TopOn stand-in: no ad is ever served)");
    }

    /** Records that a load was asked for {@code placementId} and runs {@code answer} later on the main thread. */
    public static void answerLater(String placementId, Runnable answer) {
        loadRequests.add(placementId);
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The placement ids loads were asked for, oldest first. */
    public static List<String> loadRequests() {
        synchronized (loadRequests) {
            return new ArrayList<>(loadRequests);
        }
    }

    public static void reset() {
        loadRequests.clear();
    }
}
