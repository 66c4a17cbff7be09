/*
 * Entry screen that shows IntroActivity once per process and otherwise picks a login fragment from
 * the stored credentials. With no token it removes any PIN and shows CreateAccountFragment; a
 * token with a PIN gives PinCodeFragment, and a token without one gives LoginFragment. With a
 * token, the API, news and campus clients are built from it before the fragment is shown.
 * Fragments call back through LoginFragmentDelegate to swap the shown fragment or to hand over the
 * Me response, which registers the user with Notificare and fills the Model's account and
 * repositories.
 */
package nl.valsaro.ceo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import nl.valsaro.ceo.BuildConfig;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseLoginFragment;
import nl.valsaro.ceo.fragment.CreateAccountFragment;
import nl.valsaro.ceo.fragment.LoginFragment;
import nl.valsaro.ceo.fragment.LoginFragmentDelegate;
import nl.valsaro.ceo.fragment.PinCodeFragment;
import nl.valsaro.ceo.model.Me;
import nl.valsaro.ceo.net.ApiClient;
import nl.valsaro.ceo.net.news.NewsApiClient;
import nl.valsaro.ceo.notificare.RegistrationUtil;
import nl.valsaro.ceo.model.Extra;

public class LoginActivity extends BaseActivity implements LoginFragmentDelegate {
    private static final String TAG = "LoginActivity";

    /**
     * The flag is static, so it holds for the whole process: recreating the activity does not
     * replay the intro, but a new process does.
     */
    private static boolean introPlayed = false;

    private BaseLoginFragment contentFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(Color.BLACK);
        }

        // The intro branch adds no fragment in this call; launch extras are forwarded so the intro
        // receives them.
        if(!introPlayed && savedInstanceState == null) {
            introPlayed = true;

            Intent intent = new Intent(this, IntroActivity.class);
            if(getIntent() != null && getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            startActivityForResult(intent, Extra.ACTIVITY_INTRO);
        }else {

            // The signed-in account is cleared before a screen is chosen; onHandleMeResponse sets
            // it again.
            getModel().getAccountManager().setAccount(null);

            String token = getModel().getAccountManager().getToken();

            if(token == null) {
                getModel().getAccountManager().removePin();
                contentFragment = new CreateAccountFragment();
            }else {
                getModel().setApiClient(new ApiClient(getApplicationContext(), token));
                getModel().setNewsApiClient(new NewsApiClient(getApplicationContext(), token));
                // The campus client is a NewsApiClient with the same token but with the campus
                // base URL from resources.
                getModel().setCampusApiClient(new NewsApiClient(getApplicationContext(), token, getString(R.string.api_campus_base)));

                if(getModel().getAccountManager().hasPin()) {
                    contentFragment = new PinCodeFragment();

                    Intent intent = getIntent();
                    if(intent != null) {
                        // The PIN screen gets the launch extras as its arguments; when there are
                        // no extras the arguments are null.
                        contentFragment.setArguments(intent.getExtras());
                    }
                }else {
                    contentFragment = new LoginFragment();
                }
            }

            // Both delegates are set on every fragment this activity shows, here and in
            // onSwitchLoginFragment.
            contentFragment.setFragmentDelegate(this);
            contentFragment.setLoginFragmentDelegate(this);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replace, so a fragment restored from saved state is swapped out, as
            // onSwitchLoginFragment does on the same container.
            transaction.replace(R.id.container_content, contentFragment);
            transaction.commit();

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onNewIntent() called with: " + "intent = [" + intent + "]");
        }
        // This only logs; the framework does not call setIntent here, so getIntent still returns
        // the launch intent.
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSwitchLoginFragment(BaseLoginFragment fragment) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "Switching login fragment to " + fragment.getClass().getName());
        }

        // The new fragment is kept in contentFragment and given both delegates before replace
        // removes the fragment currently in the container.
        contentFragment = fragment;
        contentFragment.setFragmentDelegate(this);
        contentFragment.setLoginFragmentDelegate(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_content, contentFragment);
        transaction.commit();
    }

    @Override
    public void onHandleMeResponse(Me me) {

        //Register user with notificare service for device
        RegistrationUtil.registerUser(this, me.getAccount().getId(), me.getAccount().getEmail());

        // The account is set after Notificare registration, and then the Model's repositories are
        // replaced with those from the response.
        getModel().getAccountManager().setAccount(me.getAccount());

        getModel().setExpertiseRepository(me.getExpertiseRepository());
        getModel().setInterestRepository(me.getInterestRepository());
        getModel().setProductRepository(me.getProductRepository());
        getModel().setCategoryRepository(me.getCategoryRepository());
        getModel().setNavItemsRepository(me.getNavItemsRepository());
    }

    @Override
    public void onBackPressed() {
        // It finishes the activity rather than running the default back handling.
        finish();
    }
}
