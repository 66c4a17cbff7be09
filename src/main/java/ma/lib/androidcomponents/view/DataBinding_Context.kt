/*
 * Lets code holding a data binding reach the Context of its root view.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import androidx.databinding.ViewDataBinding

val ViewDataBinding.context: Context get() = root.context
