/*
 * Binds the three views HomeFragment needs from its inflated layout: each resource id is looked up
 * on the source and cast into the matching field, and reset clears those same fields.
 */
package nl.valsaro.ceo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is a required one, so a layout that lacks one of the ids fails here, and the
     * quoted field name appears in the error message. The cast then gives the field its declared
     * widget type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.container_blocks, "field 'gridLayout'");
        target.gridLayout = finder.castView(view, R.id.container_blocks, "field 'gridLayout'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'swipeRefreshLayout'");
    }

    /**
     * Nulls the three fields that inject set, so the fragment keeps no reference to those views.
     */
    @Override public void reset(final T target) {
        target.scrollView = null;
        target.gridLayout = null;
        target.swipeRefreshLayout = null;
    }
}
