/*
 * Binds each Tag from the Realm results into a checkable row by setting the binding's tag
 * variable.
 */
package nl.elmeno.thales.screen.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import io.realm.RealmResults
import ma.lib.androidcomponents.recycler.DatabindViewholder
import nl.elmeno.thales.common.adapter.AbstractDataAdapter
import nl.elmeno.thales.common.model.Tag
import nl.elmeno.thales.databinding.ItemCheckTagBinding

class TagAdapter(realmResults: RealmResults<Tag>)
    : AbstractDataAdapter<Tag, ItemCheckTagBinding>(realmResults, false) {

    override fun onBindItem(item: Tag, binding: ItemCheckTagBinding) {
        binding.tag = item
    }

    /**
     * Inflates without a parent view, so the row gets no layout params from the list at inflation.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) =
        DatabindViewholder(ItemCheckTagBinding.inflate(LayoutInflater.from(parent.context)))
}
