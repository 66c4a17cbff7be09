/*
 * Builds the signed-in user's data from one JSON object in the constructor: the "account" object
 * is turned back into text and parsed by the shared Gson into an Account, and each named array is
 * handed to its own repository. Everything is read once and held in final fields, so a new answer
 * needs a new Me.
 */
package nl.valsaro.ceo.model;

import nl.valsaro.ceo.util.ApiUtil;
import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of /account/me.json: the account and the lists the app is set up with (expertise,
 * interests, products, categories and the extra navigation items). A missing list gives an empty
 * repository.
 */
public class Me {
    private final Account account;
    private final ExpertiseRepository expertiseRepository;
    private final InterestRepository interestRepository;
    private final ProductRepository productRepository;
    private final CategoryRepository categoryRepository;
    private final NavItemsRepository navItemsRepository;

    public Me(JSONObject json) {
        JSONObject jAccount = JSONTools.getObject(json, "account");
        // Account stays null when no account object is found, so callers of getAccount must handle
        // null.
        account = jAccount != null ? ApiUtil.getGson().fromJson(jAccount.toString(), Account.class) : null;
        expertiseRepository = new ExpertiseRepository(getArray(json, "expertise"));
        interestRepository = new InterestRepository(getArray(json, "interests"));
        productRepository = new ProductRepository(getArray(json, "products"));
        categoryRepository = new CategoryRepository(getArray(json, "categories"));
        navItemsRepository = new NavItemsRepository(getArray(json, "nav_items"));
    }

    /**
     * Swaps a missing array for a new empty one, so no repository is built from null.
     */
    private static JSONArray getArray(JSONObject json, String key) {
        JSONArray array = JSONTools.getArray(json, key);
        return array != null ? array : new JSONArray();
    }

    public Account getAccount() {
        return account;
    }

    public ExpertiseRepository getExpertiseRepository() {
        return expertiseRepository;
    }

    public InterestRepository getInterestRepository() {
        return interestRepository;
    }

    public ProductRepository getProductRepository() {
        return productRepository;
    }

    public CategoryRepository getCategoryRepository() {
        return categoryRepository;
    }

    public NavItemsRepository getNavItemsRepository() {
        return navItemsRepository;
    }
}
