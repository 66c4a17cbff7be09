/*
 * Pairs an integer error code with a Text message as a Result.
 */
package ma.feature.giveaways.form

import ma.lib.core.entity.Text

data class Error(val errorCode: Int, val message: Text) : Result()
