/*
 * Login-flow fragments hand a received Me response, or a request to switch to another login
 * fragment, to a LoginFragmentDelegate; both calls do nothing until a delegate is set.
 */
package nl.valsaro.ceo.fragment;

import nl.valsaro.ceo.model.Me;

public abstract class BaseLoginFragment extends BaseFragment {
    /**
     * Unlike the base fragment delegate, this is never taken from the activity and must be set
     * through setLoginFragmentDelegate.
     */
    private LoginFragmentDelegate loginFragmentDelegate;

    public LoginFragmentDelegate getLoginFragmentDelegate() {
        return loginFragmentDelegate;
    }

    public void setLoginFragmentDelegate(LoginFragmentDelegate LoginFragmentDelegate) {
        this.loginFragmentDelegate = LoginFragmentDelegate;
    }

    public void handleMeResponse(Me me) {
        if (loginFragmentDelegate != null) {
            loginFragmentDelegate.onHandleMeResponse(me);
        }
    }

    public void switchLoginFragment(BaseLoginFragment fragment) {
        if (loginFragmentDelegate != null) {
            loginFragmentDelegate.onSwitchLoginFragment(fragment);
        }
    }
}
