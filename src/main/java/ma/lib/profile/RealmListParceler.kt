/*
 * Writes a RealmList as a plain list and reads it back into a new RealmList that Realm does not
 * manage, resolving the elements through the given class loader.
 */
package ma.lib.profile

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import kotlinx.parcelize.Parceler

open class RealmListParceler<T : Parcelable>(private val classLoader: ClassLoader) : Parceler<RealmList<T>> {

    override fun create(parcel: Parcel): RealmList<T> {
        val list = ArrayList<T>()
        parcel.readList(list, classLoader)
        return list.toRealmList()
    }

    override fun RealmList<T>.write(parcel: Parcel, flags: Int) {
        parcel.writeList(toList())
    }
}
