package ma.feature.compliments;

import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import ma.lib.androidcomponents.database.Database;
import ma.lib.core.Optional;
import ma.lib.core.setup.DI;

import nl.elmeno.thales.ThalesTestBase;

import org.junit.Before;

/**
 * ComplimentDI.complimentService is built once per process (a lazy static), but every test is a
 * new app with its own device, database and backend: before each test the service is built anew
 * from what this test's app passed to ComplimentDI.init, as its first use in the app builds it.
 */
public abstract class ComplimentTestBase extends ThalesTestBase {

    @Before
    @SuppressWarnings("unchecked")
    public void newComplimentService() throws Exception {
        // Writing the lazy delegate's private _value field marks it as initialised with the new
        // service. This depends on that field name in the delegate's implementation.
        Object lazy = field("complimentService$delegate").get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        // Every argument is read from the ComplimentDI statics that this test's app set in init.
        value.set(lazy, new ComplimentService((Observable<Optional<Integer>>) field("myId").get(null),
                DI.injector.getTokenStore().getToken(),
                ComplimentApiKt.initRetrofitComplimentApi((String) field("baseUrl").get(null)),
                (Database) field("database").get(null), Schedulers.io()));
    }

    /**
     * The fields are private, so access has to be opened first.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field field = ComplimentDI.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
