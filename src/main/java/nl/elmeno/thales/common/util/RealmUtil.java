/*
 * Caps a RealmResults at its first max items.
 */
package nl.elmeno.thales.common.util;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

public class RealmUtil {

    public static <T extends RealmObject> List<T> limit(RealmResults<T> realmResults, int max) {
        // Math.min keeps the end in range when there are fewer items; max must not be negative.
        return realmResults.subList(0, Math.min(realmResults.size(), max));
    }
}
