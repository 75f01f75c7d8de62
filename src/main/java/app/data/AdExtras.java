/*
 * Keeps a private string-keyed map of objects and exposes only a lookup, which returns null for
 * any key with no entry.
 */
package app.data;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.ads.mediation.f_2;

import java.util.HashMap;

@Deprecated
public final class AdExtras implements f_2 {

    private final HashMap<String, Object> values = new HashMap<>();

    @RecentlyNullable
    public Object get(@RecentlyNonNull String key) {
        return this.values.get(key);
    }
}
