/*
 * Holds this feature's dependencies. init must run before complimentService is first read, since
 * the lazy service reads the lateinit fields, which throw if unset. The service is built once and
 * then reused.
 */
package ma.feature.compliments

import android.content.Context

import io.reactivex.Observable

import ma.lib.androidcomponents.database.Database
import ma.lib.core.Optional
import ma.lib.core.setup.DI

object ComplimentDI {
    private lateinit var baseUrl: String

    private lateinit var myId: Observable<Optional<Int>>

    private lateinit var database: Database

    val complimentService by lazy {
        ComplimentService(myId, DI.injector.tokenStore.token, initRetrofitComplimentApi(baseUrl), database)
    }

    fun init(context: Context, myId: Observable<Optional<Int>>, database: Database) {
        baseUrl = context.getString(ma.lib.core.R.string.api_base)
        this.myId = myId
        this.database = database
    }
}
