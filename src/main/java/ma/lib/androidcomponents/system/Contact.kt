/*
 * Holds a contact's name, email and phone number, each of which may be null.
 */
package ma.lib.androidcomponents.system

data class Contact(val name: String?, val email: String?, val msisdn: String?)
