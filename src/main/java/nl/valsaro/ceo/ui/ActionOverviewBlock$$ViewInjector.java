/*
 * Binds the icon and text views of an ActionOverviewBlock from its inflated layout after the base
 * injector has bound the title. Reset clears all three references.
 */
package nl.valsaro.ceo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class ActionOverviewBlock$$ViewInjector<T extends ActionOverviewBlock> extends BaseBlock$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        // findRequiredView fails if the layout has no view with this id, so the block's layout
        // must contain icon and text as well as title.
        target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.icon = null;
        target.text = null;
    }
}
