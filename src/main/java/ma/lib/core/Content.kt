package ma.lib.core

/**
 * Load Content
 */
data class Content<T : Any?>(val value: T) : LCE<T>()
