/*
 * Returns this RecyclerView's adapter cast to GenericRecyclerAdapter; the cast throws if the
 * adapter is of another kind.
 */
@file:JvmName("GenericRecyclerAdapterKt")

package ma.lib.androidcomponents.recycler

import androidx.recyclerview.widget.RecyclerView

fun <T : ItemViewModel<*, *>> RecyclerView.genericAdapter() =
    adapter as GenericRecyclerAdapter<T>
