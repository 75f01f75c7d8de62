/*
 * Callback through which a mediation adapter reports a failed ad load, passing an AdError that
 * must not be null.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(@RecentlyNonNull com.google.android.gms.ads.AdError adError);
}
