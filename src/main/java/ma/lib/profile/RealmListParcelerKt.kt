@file:JvmName("RealmListParcelerKt")

package ma.lib.profile

import io.realm.RealmList

/**
 * Copies the elements into a new [RealmList].
 */
internal fun <T> Iterable<T>.toRealmList(): RealmList<T> {
    // The new list is unmanaged, since it is not attached to any Realm.
    val realmList = RealmList<T>()
    this.forEach {
        realmList.add(it)
    }
    return realmList
}
