/*
 * Host callbacks to swap in a content fragment or pop one.
 */
package nl.valsaro.ceo.fragment;

public interface ContentFragmentDelegate {

    void onSwitchContentFragment(BaseContentFragment fragment, boolean addToBackstack);

    void popFragment(BaseContentFragment fragment);

}
