/*
 * Models a load as a loading, content or error state, and converts that state to an Optional.
 */
package ma.lib.core

/**
 * Load, Content, Error
 */
sealed class LCE<out T : Any?>

class Loading<T : Any> : LCE<T>()

data class LCError<T : Any?>(val error: Throwable): LCE<T>()

fun <T : Any?> LCE<T>.asOptional(): Optional<T> {
    return when (this) {
        is Loading -> Optional.Absent
        is Content -> Optional.Present(value)
        is LCError -> Optional.Absent
    }
}
