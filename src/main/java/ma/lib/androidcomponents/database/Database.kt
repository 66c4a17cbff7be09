/*
 * Opens one encrypted Realm store and offers write, bulk-delete and prune helpers. The
 * configuration is rebuilt and opened on each read of realm. The key is generated once, kept as
 * Base64 in SharedPreferences and reused. The write helpers open and commit their own
 * transactions, so calling them inside an open transaction would nest beginTransaction.
 */
package ma.lib.androidcomponents.database

import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.IntDef
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmObject
import java.security.SecureRandom
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Database(
    private val sharedPreferences: SharedPreferences,
    private val realmModules: Array<Any>
) {
    /**
     * Each read goes through getDatabase and Realm.getInstance again.
     */
    val realm: Realm
        get() = getDatabase(THALES)

    /**
     * With open = true, lint accepts other values, and getDatabase rejects them with
     * IllegalArgumentException.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        open = true,
        value = [THALES]
    )
    annotation class Configuration

    private fun getDatabase(@Configuration database: Int): Realm {
        val realmConfiguration = when (database) {
            // Realm needs a 64-byte key, which generateKey supplies. A schema mismatch deletes the
            // file instead of migrating it, and getDefaultModule()!! throws if no default module
            // exists.
            THALES ->
                RealmConfiguration.Builder()
                    .encryptionKey(getEncryptionKey())
                    .name("thales.realm")
                    .schemaVersion(1)
                    .modules(Realm.getDefaultModule()!!, *realmModules)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            else -> throw IllegalArgumentException("Unknown Database configuration constant")
        }
        // If opening fails, for example because the key does not match the file, the file is
        // deleted and reopened empty, so the stored data is lost.
        val realm: Realm = try {
            Realm.getInstance(realmConfiguration)
        } catch (e: Exception) {
            Realm.deleteRealm(realmConfiguration)
            Realm.getInstance(realmConfiguration)
        }
        return realm
    }

    /**
     * Inserts each object, or replaces the stored one with the same primary key, in one
     * transaction.
     */
    fun <T> updateData(data: List<T>) where T : RealmObject {

        realm.run{
            beginTransaction()
            copyToRealmOrUpdate(data)
            commitTransaction()
        }
    }

    fun <T> updateData(data: T) where T : RealmModel
    {
        realm.run{
            beginTransaction()
            copyToRealmOrUpdate(data)
            commitTransaction()
        }
    }

    fun removeAllData(clazz: Class<out RealmObject>) {
        removeAllData(listOf(clazz))
    }

    /**
     * All classes are emptied under one commit.
     */
    fun removeAllData(clazzList: List<Class<out RealmObject>>) {
        beginTransaction()
        for (mClass in clazzList) {
            realm.where(mClass)
                .findAll()
                .deleteAllFromRealm()
        }
        commitTransaction()
    }

    /**
     * Deletes each stored row of clazz whose "id" field is not among the items: stored 1, 2, 3
     * with items 1 and 3 leaves 1 and 3.
     */
    fun <T> keepOnly(items: List<T>, clazz: Class<T>) where T : RealmModel, T : SearchTag {
        val result = if (items.isNotEmpty()) {
            realm.where(clazz)
                .not()
                .`in`("id", items.map{it.id}.toTypedArray())
                .findAll()
        } else {
            // No items means every row is deleted.
            realm.where(clazz).findAll()
        }
        if (result.size > 0) {
            beginTransaction()
            result.deleteAllFromRealm()
            commitTransaction()
        }
    }

    fun beginTransaction() {
        realm.beginTransaction()
    }

    fun commitTransaction() {
        realm.commitTransaction()
    }

    //region Check for encryption key
    private fun getEncryptionKey(): ByteArray {
        return getKeyByPreference()
    }

    /**
     * The first call stores a new random key, committed synchronously. If the preference is lost,
     * the old file can't be decrypted and is deleted.
     */
    private fun getKeyByPreference(): ByteArray {
        var encryptionKey: String? = sharedPreferences.getString(REALM_KEY, null)
        if (encryptionKey == null) {
            encryptionKey = Base64.encodeToString(generateKey(), Base64.URL_SAFE)
            sharedPreferences.edit().putString(REALM_KEY, encryptionKey).commit()
        }
        return Base64.decode(encryptionKey, Base64.URL_SAFE)
    }

    companion object {
        private const val TAG = "DataService"
        private const val REALM_KEY = "realm key"
        const val THALES = 0

        private fun generateKey(): ByteArray {
            val key = ByteArray(64)
            SecureRandom().nextBytes(key)
            return key
        }
    }
}
