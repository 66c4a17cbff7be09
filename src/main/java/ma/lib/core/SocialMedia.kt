/*
 * Describes three social platforms by their account prefix and domain. For a given account it
 * builds display text, a web URL and a view intent. Each constant supplies its own intent. Twitter
 * and Facebook check whether their app is installed and switch to an app URI, otherwise falling
 * back to the web URL. LinkedIn always uses the web URL.
 */
package ma.lib.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Social media platforms with account helpers
 */
enum class SocialMedia(val prefix: String,
                       val domain: String) {

    Twitter("@", "twitter.com") {
        override fun getIntent(context: Context, account: String): Intent {
            return try {
                // getPackageInfo throws when the app is not installed, so the catch selects the
                // web address instead.
                context.packageManager.getPackageInfo("com.twitter.android", 0)
                Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$account"))
            } catch (e: Exception) {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$account"))
            }
        }
    },

    Facebook("facebook.com/", "facebook.com") {
        override fun getIntent(context: Context, account: String): Intent {
            var url = getUrl(account)
            // If the package lookup throws, url keeps the web address returned by getUrl.
            try {
                val versionCode = context.packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                // Newer app versions receive the full web URL through facewebmodal, while older
                // versions get a page URI built from the raw account.
                url = if (versionCode >= 3002850) {
                    "fb://facewebmodal/f?href=$url"
                } else {
                    "fb://page/$account"
                }
            } catch (ignored: Exception) {
            }

            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
    },

    LinkedIn("in/", "linkedin.com/in") {
        override fun getIntent(context: Context, account: String): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(getUrl(account)))
        }
    };

    /**
     * Intent to open resolved url for account Id
     */
    abstract fun getIntent(context: Context, account: String): Intent

    /**
     * Returns the account with the platform prefix, or empty when blank
     */
    fun accountPresentation(account: String?): String {
        // Null, empty and whitespace-only accounts produce an empty string rather than a bare
        // prefix.
        return if (account.isNullOrBlank()) {
            ""
        } else {
            "$prefix$account"
        }

    }

    /**
     * Returns url
     */
    fun getUrl(account: String): String {
        // Joins www, the domain and the account. The LinkedIn domain already includes the in
        // segment, so its prefix is not needed here.
        return "https://www.$domain/$account"
    }

    fun clean(input: String): String {
        var cleanInput = input.trim()

        // After trimming, one leading prefix is removed, so for Twitter "@name" becomes "name".
        // Input without the prefix is only trimmed.
        if (cleanInput.startsWith(prefix)) {
            cleanInput = cleanInput.substring(prefix.length)
        }

        return cleanInput
    }
}
