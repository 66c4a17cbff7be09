package nl.valsaro.ceo.fragment;

import nl.valsaro.ceo.model.MenuItem;

/**
 * Receives the actions of the navigation menu.
 */
public interface MenuDelegate {
	
	/**
	 * Called when the menu button is pressed; what it does is up to the implementer.
	 */
	void onMenuButtonClicked();
	
	void onMenuSwitchFragment(BaseContentFragment fragment, boolean addToBackStack);

	MenuItem getMenuItem();
}
