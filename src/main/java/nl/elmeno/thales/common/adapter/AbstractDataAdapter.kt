/*
 * Adapter base whose item list is a set of Realm query results. When automaticUpdate is true, a
 * change listener on those results redraws the whole list after every change.
 */
package nl.elmeno.thales.common.adapter

import androidx.databinding.ViewDataBinding
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmResults

abstract class AbstractDataAdapter<T : RealmObject, D : ViewDataBinding>(realmResults: RealmResults<T>, automaticUpdate: Boolean)
    : AbstractAdapter<T, D>(realmResults) {
    init {
        if (automaticUpdate) {
            realmResults.addChangeListener(object: RealmChangeListener<RealmResults<T>> {
                override fun onChange(element: RealmResults<T>) {
                    // The qualified this points to the adapter, not to the anonymous listener
                    // object.
                    this@AbstractDataAdapter.notifyDataSetChanged()
                }
            })
        }
    }
}
