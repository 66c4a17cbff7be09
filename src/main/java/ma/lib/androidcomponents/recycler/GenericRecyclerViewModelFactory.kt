/*
 * An abstract converter that turns one input of type T into a list of U.
 */
package ma.lib.androidcomponents.recycler

abstract class GenericRecyclerViewModelFactory<T, U> {
    abstract fun produce(input: T): List<U>
}
