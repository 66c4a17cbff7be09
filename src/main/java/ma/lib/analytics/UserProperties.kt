package ma.lib.analytics

/**
 * User properties used in the analytics
 */
data class UserProperties(val age: String = "",
                          val office: String = "",
                          val loggedIn: Boolean = false)
