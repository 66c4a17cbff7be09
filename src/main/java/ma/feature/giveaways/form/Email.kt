/*
 * Carries a non-null EmailAddress value as one kind of Input.
 */
package ma.feature.giveaways.form

import ma.lib.core.entity.EmailAddress

data class Email(val value: EmailAddress) : Input()
