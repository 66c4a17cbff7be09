/*
 * Input carrying the recipient phone number as a parsed Msisdn.
 */
package ma.feature.giveaways.form

import ma.lib.core.entity.Msisdn

data class Phone(val value: Msisdn) : Input()
