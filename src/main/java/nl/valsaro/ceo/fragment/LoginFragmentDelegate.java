/*
 * Host callbacks to swap the login fragment and receive the parsed Me.
 */
package nl.valsaro.ceo.fragment;

import nl.valsaro.ceo.model.Me;

public interface LoginFragmentDelegate {

    void onSwitchLoginFragment(BaseLoginFragment fragment);

    void onHandleMeResponse(Me me);

}
