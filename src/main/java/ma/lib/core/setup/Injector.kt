/*
 * Dependencies shared app-wide; BaseInjector supplies preferences and the token store.
 */
package ma.lib.core.setup

import android.content.SharedPreferences
import ma.lib.core.registration.TokenStore

interface Injector {

	val sharedPreferences: SharedPreferences

	val tokenStore: TokenStore
}
