// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here: only the
// members this app calls, showing no real ads.
package com.google.ads.mediation;

public interface f_2 {
}
