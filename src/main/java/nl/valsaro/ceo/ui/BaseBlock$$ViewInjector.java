/*
 * Binds the title view that every BaseBlock shares. BaseBlock.onFinishInflate triggers it, and
 * subclass injectors call it before binding their own views.
 */
package nl.valsaro.ceo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class BaseBlock$$ViewInjector<T extends BaseBlock> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    }

    @Override public void reset(T target) {
        target.title = null;
    }
}
