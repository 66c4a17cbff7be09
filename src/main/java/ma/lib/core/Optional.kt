package ma.lib.core

import io.reactivex.Observable

/**
 * Nullable type
 */
sealed class Optional<out T> {

    class Present<out T>(override val value: T) : Optional<T>()

    object Absent : Optional<Nothing>() {
        /**
         * Always null, so value is only non-null for a Present holding a non-null value.
         */
        override val value: Nothing? = null
    }

    abstract val value: T?

    companion object {

        /**
         * Wrap for Optional.
         * Creates Absent for a null value
         */
        fun <T : Any?> wrap(value: T): Optional<T> {
            // A null value never becomes Present; a Present made directly may still hold null.
            return when (value) {
                null -> Absent
                else -> Present(value)
            }
        }

    }

}


/**
 * Maps the present value, Absent stays Absent
 */
fun <T, B> Optional<T>.map(mapper: (T) -> B): Optional<B> {
    // Absent is Optional<Nothing>, so returning it as Optional<B> needs the unchecked suppression.
    @Suppress("UNCHECKED_CAST")
    return when (this) {
        is Optional.Absent -> this
        is Optional.Present<T> -> Optional.Present(mapper(value))
    }
}

/**
 * Maps the present value to another Optional, Absent stays Absent
 */
fun <T, B> Optional<T>.flatMap(mapper: (T) -> Optional<B>): Optional<B> {
    @Suppress("UNCHECKED_CAST")
    return when (this) {
        is Optional.Absent -> this
        is Optional.Present<T> -> mapper(value)
    }
}

/**
 * Maps the present value to an Observable, Absent emits Absent
 */
fun <T, R> Optional<T>.flatMapToObservable(mapper: (T) -> Observable<Optional<R>>): Observable<Optional<R>> {
    return when (this) {
        // Emits a single Absent and completes without calling the mapper.
        Optional.Absent -> Observable.just(Optional.Absent)
        is Optional.Present -> mapper(value)
    }
}
