/*
 * Realm-stored compliment between a sender and a receiver profile; helpers match a user id against
 * either side, and getDateCreated turns the date text into a Unix timestamp, giving 0 when it is
 * blank or unparseable.
 */
package ma.feature.compliments

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import ma.lib.androidcomponents.DateUtil

open class Compliment(
    @PrimaryKey
    var id: Int = 0,
    var message: String? = null,
    var read: Boolean = false,
    var date: String = "",
    var sender: ComplimentProfile? = null,
    var receiver: ComplimentProfile? = null
) : RealmObject() {
    fun isReceiver(id: Int) =
        receiver?.id == id

    fun isSender(id: Int) =
        sender?.id == id

    /**
     * Any id other than the sender's, including one matching neither side, yields the sender.
     */
    fun other(id: Int): ComplimentProfile? =
        if (isSender(id)) receiver
        else sender

    fun getDateCreated(): Long =
        if (!date.isBlank()) {
            try {
                DateUtil.dutchTimeStringToUnixTimestamp(date)
            } catch (e: Exception) { 0 }
        } else 0L
}
