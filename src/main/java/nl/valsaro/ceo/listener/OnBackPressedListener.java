/*
 * Callback contract for reacting when the user presses the back button.
 */
package nl.valsaro.ceo.listener;

public interface OnBackPressedListener {
    void onBackPressed();
}
