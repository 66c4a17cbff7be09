/*
 * Holds the shared services and data repositories for one Android Context. Analytics, the account
 * manager and the API client are created on first request; the news clients and repositories are
 * supplied through setters. getStateBundle and setStateBundle save and restore the repositories'
 * JSON and the token in a Bundle under the keys "cr", "pr", "ir", "er", "nir" and "token". Setting
 * an API client rebuilds the global image loader so that image requests carry that client's bearer
 * token.
 */
package nl.valsaro.ceo.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.analytics.Analytics;
import nl.valsaro.ceo.analytics.GoogleTagManager;
import nl.valsaro.ceo.net.ApiClient;
import nl.valsaro.ceo.net.news.NewsApiClient;
import nl.valsaro.ceo.util.ImageDownloader;

import org.json.JSONArray;

public class Model {

    private static final String TAG = "Model";

    private final Context context;

    private Analytics analytics;

    private ApiClient apiClient;
    private NewsApiClient newsApiClient;
    private NewsApiClient campusApiClient;

    private AccountManager accountManager;

    private ExpertiseRepository expertiseRepository;
    private InterestRepository interestRepository;
    private CategoryRepository categoryRepository;
    private ProductRepository productRepository;
    private NavItemsRepository navItemsRepository;

    public Model(Context context) {
        this.context = context;
    }

    /**
     * On the first call a GoogleTagManager is created and the container named by the
     * gtm_container_id string resource is opened, then cached, so every later call returns that
     * same instance.
     */
    public Analytics getAnalytics() {
        if (analytics == null) {
            GoogleTagManager manager = new GoogleTagManager(context);
            manager.openContainerWithId(context.getString(R.string.gtm_container_id));
            analytics = manager;
        }
        return analytics;
    }

    public ApiClient getApiClient() {

        // A client is built only when the account manager holds a token. Without one this returns
        // null and tries again on the next call, so callers must handle null.
        if (apiClient == null && getAccountManager().getToken() != null) {
            apiClient = new ApiClient(context, getAccountManager().getToken());
        }
        return apiClient;
    }

    /**
     * The field is assigned before initImageLoader runs because that method reads the token back
     * through getApiClient, which returns this field once it is set.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
        initImageLoader();
    }

    public NewsApiClient getNewsApiClient() {
        return newsApiClient;
    }

    public void setNewsApiClient(NewsApiClient newsApiClient){
        this.newsApiClient = newsApiClient;
    }

    public NewsApiClient getCampusApiClient() {
        return campusApiClient;
    }

    /**
     * The campus client is kept apart from the news client, and setStateBundle does not recreate
     * it from a saved token.
     */
    public void setCampusApiClient(NewsApiClient newsApiClient) {
        this.campusApiClient = newsApiClient;
    }

    /**
     * Created lazily and then reused, so getApiClient and any other callers share one
     * AccountManager.
     */
    public AccountManager getAccountManager() {
        if (accountManager == null) {
            accountManager = new AccountManager(context);
        }
        return accountManager;
    }

    public ExpertiseRepository getExpertiseRepository() {
        return expertiseRepository;
    }

    public void setExpertiseRepository(ExpertiseRepository expertiseRepository) {
        this.expertiseRepository = expertiseRepository;
    }

    public InterestRepository getInterestRepository() {
        return interestRepository;
    }

    public void setInterestRepository(InterestRepository interestRepository) {
        this.interestRepository = interestRepository;
    }

    public ProductRepository getProductRepository() {
        return productRepository;
    }

    public void setProductRepository(ProductRepository productRepository){
        this.productRepository = productRepository;
    }

    public void setCategoryRepository(CategoryRepository categoryRepository){
        this.categoryRepository = categoryRepository;
    }

    public CategoryRepository getCategoryRepository(){
        return this.categoryRepository;
    }

    public NavItemsRepository getNavItemsRepository() {
        return navItemsRepository;
    }

    public void setNavItemsRepository(NavItemsRepository navItemsRepository) {
        this.navItemsRepository = navItemsRepository;
    }

    /**
     * Display options cache images in memory and on disk, pass an Authorization bearer header to
     * the downloader as its extra, and decode as RGB_565 (2 bytes per pixel against 4 for
     * ARGB_8888). The configuration uses the app's ImageDownloader with a pool of two threads.
     */
    private void initImageLoader() {
        Map extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer " + getApiClient().getToken());
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .extraForDownloader(extraHeaders)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .imageDownloader(new ImageDownloader(context))
                .threadPoolSize(2)
                .build();
        // ImageLoader is a process-wide singleton, so it is destroyed before init to let the new
        // configuration, with its new header, take effect.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(config);
        // Both caches are cleared so that images fetched under the previous configuration are not
        // served again.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * Only non-null repositories are written, each as the JSON text it was last filled from.
     */
    public Bundle getStateBundle() {
        Bundle b = new Bundle();

        if (categoryRepository != null) {
            b.putString("cr", categoryRepository.getState());
        }

        if (productRepository != null) {
            b.putString("pr", productRepository.getState());
        }

        if (interestRepository != null) {
            b.putString("ir", interestRepository.getState());
        }
        if (expertiseRepository != null) {
            b.putString("er", expertiseRepository.getState());
        }

        if (navItemsRepository != null) {
            b.putString("nir", navItemsRepository.getState());
        }

        // Reading the token through getApiClient may build a client from the account manager as a
        // side effect.
        if (getApiClient() != null) {
            b.putString("token", getApiClient().getToken());
        }

        return b;
    }

    /**
     * A key missing from the bundle leaves the matching field unchanged. Each repository is first
     * built over an empty JSONArray and then loaded with setState, so text that fails to parse
     * leaves it empty.
     */
    public void setStateBundle(Bundle b) {
        Log.d(TAG, "setStateBundle() called");
        if (b.containsKey("cr")) {
            categoryRepository = new CategoryRepository(new JSONArray());
            categoryRepository.setState(b.getString("cr"));
        }

        if (b.containsKey("pr")) {
            productRepository = new ProductRepository(new JSONArray());
            productRepository.setState(b.getString("pr"));
        }

        if (b.containsKey("ir")) {
            interestRepository = new InterestRepository(new JSONArray());
            interestRepository.setState(b.getString("ir"));
        }

        if (b.containsKey("er")) {
            expertiseRepository = new ExpertiseRepository(new JSONArray());
            expertiseRepository.setState(b.getString("er"));
        }

        if (b.containsKey("nir")) {
            navItemsRepository = new NavItemsRepository(new JSONArray());
            navItemsRepository.setState(b.getString("nir"));
        }

        // The saved token recreates both the API client and the news client. This assignment skips
        // setApiClient, so the image loader is not rebuilt here.
        if (b.containsKey("token")) {
            apiClient = new ApiClient(context, b.getString("token"));
            newsApiClient = new NewsApiClient(context, b.getString("token"));
        }
    }
}
