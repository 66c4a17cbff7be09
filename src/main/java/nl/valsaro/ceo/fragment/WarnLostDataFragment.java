/*
 * Declares back-press hooks that implementing fragments handle themselves.
 */
package nl.valsaro.ceo.fragment;

public interface WarnLostDataFragment {
    boolean isOverrideBackPressed();

    void handleBackButtonPressed();

    void backToPrevious();
}
