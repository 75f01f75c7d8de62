// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here: only the
// members this app calls, showing no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** Width and height in dp. */
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked and 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 dp; the SDK derives it from the device.
        return new AdSize(width, 50);
    }
}
