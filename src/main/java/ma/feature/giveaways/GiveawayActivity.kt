/*
 * Hosts the giveaway form screen. It sets up the toolbar with an up arrow that goes back and shows
 * the form title. It then places a form fragment built from the giveaway id carried in the intent.
 * The companion builds an implicit intent limited to the app's own package, and it can also launch
 * that intent directly.
 */
package ma.feature.giveaways

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import ma.feature.giveaways.databinding.ActivityGiveawayBinding
import ma.feature.giveaways.form.GiveawayFormFragment
import ma.lib.androidcomponents.viewcontroller.AbstractActivity

class GiveawayActivity : AbstractActivity<ActivityGiveawayBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_giveaway
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        dataBind.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        dataBind.title.setText(R.string.giveaway_form_title)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and replacing it would rebuild the form. A missing id extra
        // becomes 0.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    GiveawayFormFragment.create(
                        intent.getIntExtra(
                            GIVEAWAY_ID,
                            0
                        )
                    )
                )
                .commitAllowingStateLoss()
        }
    }

    companion object {

        private const val GIVEAWAY_ID = "giveawayId"

        /**
         * Returns null when the context is null.
         */
        fun create(context: Context?, giveawayId: Int): Intent? {
            return context?.let {
                Intent("action.giveaway.open").putExtra(
                    GIVEAWAY_ID,
                    giveawayId
                )
                    .setPackage(it.packageName)
            }
        }

        fun start(context: Context?, giveawayId: Int) {
            context?.let {
                it.startActivity(create(it, giveawayId))
            }
        }
    }
}
