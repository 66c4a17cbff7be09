/*
 * Lets a fragment ask for permission to read contacts, open the system contact picker and turn the
 * picked contact into a Contact. The caller drives the order: request permission, pick once it is
 * granted, then pass the permission and activity results back into the matching result functions.
 * Those functions recognise their own requests by the private request codes. The picked row gives
 * the display name and the contact id, and the id then drives two more queries: one for a mobile
 * number and one for email addresses.
 */
package ma.lib.androidcomponents.system

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * These request codes tell this file's permission and pick results apart from the host fragment's
 * other requests.
 */
private const val REQUEST_READ_CONTACTS = 227
private const val REQUEST_PICK_CONTACT = 4001

/**
 * Returns true when the permission was missing and a request has just started, so the caller must
 * wait for the result. Returns false when the permission is already granted or the fragment has no
 * activity.
 */
fun Fragment.isAwaitingContactsPermissionResult(): Boolean {
    activity?.takeIf {
        ActivityCompat.checkSelfPermission(
            it,
            Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED
    }?.let {
        requestPermissions(
            arrayOf(Manifest.permission.READ_CONTACTS),
            REQUEST_READ_CONTACTS
        )
        return true
    }
    return false
}

fun Fragment.onRequestContactsPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
    // Only the first grant result is checked, because a single permission is requested. An empty
    // result counts as refused.
    return requestCode == REQUEST_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
}

/***
 *
 * Example:
 * <Button
 *   android:layout_width="wrap_content"
 *   android:layout_height="wrap_content"
 *   android:layout_marginStart="64dp"
 *   android:layout_marginTop="128dp"
 *   android:text="Button"
 *   android:onClick="onPickContact"
 *   />
 * <code>
 *   fun onPickContact(view: View) {
 *      if (!isAwaitingContactsPermissionResult()) {
 *          pickContact()
 *      }
 *   }
 *   
 *   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
 *       if (onRequestContactsPermissionResult(requestCode, permissions, grantResults)) {
 *           pickContact()
 *       }
 *   }
 *   
 *   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
 *       onPickContactResult(requestCode, resultCode, data)
 *   }
 * </code>
 */
fun Fragment.pickContact() {
    startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT)
}

fun Fragment.onPickContactResult(requestCode: Int, resultCode: Int, data: Intent?): Contact? {
    // Returns null unless the result is OK, carries a contact URI and answers this file's pick
    // request.
    data?.data?.takeIf {
        resultCode == Activity.RESULT_OK
    }?.takeIf {
        requestCode == REQUEST_PICK_CONTACT
    }?.let { contactUri ->
        val contactIdCursor = activity?.contentResolver?.query(contactUri, null, null, null, null)
        // Only the first row of the picked URI is read, and the name, number and email are each
        // taken from it in turn.
        if (contactIdCursor != null && contactIdCursor.moveToFirst()) {
            val name = retrieveContactName(contactIdCursor)
            val number = retrieveContactNumber(contactIdCursor)
            val email = retrieveContactEmail(contactIdCursor)
            val contact = Contact(name, email, number)
            contactIdCursor.close()
            return contact
        }
    }
    return null
}

/**
 * Returns null when the contact has no display name.
 */
private fun retrieveContactName(cursor: Cursor): String? {
    return if (!cursor.isNull(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))
        cursor.getString(
            cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        )
    else null
}

private fun Fragment.retrieveContactNumber(cursor: Cursor): String? {
    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)).toString()
    var phoneNumber = ""
    val numbers = activity?.contentResolver?.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, arrayOf(contactId), null
    )
    // If there is no mobile number, the result stays an empty string rather than null.
    numbers
        ?.takeIf { it.moveToFirst() }
        ?.let {
            phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }
    // Keeps only digits and plus signs, so "+31 (6) 12-34" becomes "+3161234".
    phoneNumber = phoneNumber.replace("[^0-9+]".toRegex(), "")
    numbers?.close()
    return phoneNumber
}

private fun Fragment.retrieveContactEmail(cursor: Cursor): String? {
    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)).toString()
    var email = ""

    val emails = activity?.contentResolver?.query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
        arrayOf(contactId), null
    )

    // Each row overwrites the previous one, so when there are several addresses the last row
    // returned wins.
    while (emails?.moveToNext() == true) {
        email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
    }

    emails?.close()
    // Returns an empty string, not null, when the contact has no email.
    return email.trim()
}
