/*
 * Timber tree that discards every log call, so planting it suppresses output.
 */
package nl.elmeno.log

import timber.log.Timber

class SilentTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        //no logging
    }
}
