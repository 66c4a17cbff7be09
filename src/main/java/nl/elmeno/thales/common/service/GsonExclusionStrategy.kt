package nl.elmeno.thales.common.service

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.realm.RealmObject

/**
 * Leaves Realm's own bookkeeping out of JSON: fields declared by RealmObject itself are skipped,
 * the models' fields are kept.
 */
class GsonExclusionStrategy : ExclusionStrategy {
    /**
     * The check uses exact class equality, so the models' own fields are kept even though they
     * extend RealmObject.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaringClass == RealmObject::class.java

    /**
     * No class is skipped as a whole; only fields are filtered.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
