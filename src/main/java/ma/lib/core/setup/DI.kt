/*
 * Global holder for the injector; reading it before assignment throws.
 */
package ma.lib.core.setup

object DI {

	lateinit var injector: Injector
}
