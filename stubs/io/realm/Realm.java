// Stand-in for Realm's Realm: an in-memory object store per configuration name, with write transactions and change listeners.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.UnaryOperator;

public class Realm {
    private static final Map<String, Realm> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Object DEFAULT_MODULE = new DefaultRealmModule();
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Watched> watched = new CopyOnWriteArrayList<>();
    private volatile long version;

    @RealmModule(allClasses = true)
    private static final class DefaultRealmModule {
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized void checkInitialized() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    /** One store per file name, shared by every caller (the app reads and writes from its main thread). */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Gives one instance per file name to every thread, with no close or reference count,
        // whereas Realm gives each thread its own instance of a file.
        Realm realm = INSTANCES.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(configuration);
            INSTANCES.put(configuration.getRealmFileName(), realm);
        } else if (!Arrays.equals(realm.configuration.getEncryptionKey(), configuration.getEncryptionKey())) {
            throw new IllegalArgumentException("Wrong key used to decrypt Realm " + configuration.getRealmFileName());
        }
        return realm;
    }

    /**
     * Drops the store even while it is in use, marks its objects deleted and returns true in every
     * case, whereas Realm throws an IllegalStateException while an instance of the file is still
     * open.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        Realm realm = INSTANCES.remove(configuration.getRealmFileName());
        if (realm != null) {
            synchronized (realm) {
                for (List<RealmObject> table : realm.tables.values()) {
                    for (RealmObject object : table) {
                        object.removed = true;
                    }
                }
                realm.tables.clear();
                realm.version++;
            }
        }
        return true;
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            version++;
        }
        writeLock.unlock();
        notifyListeners();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyIn(object, true));
        }
        return stored;
    }

    /** A deep copy that no longer belongs to the store, e.g. to edit outside a transaction. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        // Copies any RealmObject, including an unmanaged or deleted one, whereas Realm rejects
        // with an IllegalArgumentException an object that is not a valid managed one.
        return (E) copyOut(asObject(realmObject), new IdentityHashMap<>());
    }

    // ---- store internals, used by RealmQuery, RealmResults and RealmObject ----

    long version() {
        return version;
    }

    boolean isWriting() {
        return writeLock.isLocked();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized void delete(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            table.removeIf(row -> row == object);
        }
        object.removed = true;
        version++;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkInTransaction();
        if (update && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (this) {
            return (E) copyIn(asObject(object), update, new IdentityHashMap<>());
        }
    }

    private RealmObject copyIn(RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        if (source.realm == this && !source.removed) {
            return source;
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<? extends RealmObject> clazz = source.getClass();
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            Object key = read(primaryKey, source);
            for (RealmObject row : rows(clazz)) {
                if (Objects.equals(read(primaryKey, row), key)) {
                    target = row;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            write(field, target, copyValue(read(field, source), read(field, target), target, row -> copyIn(row, update, done)));
        }
        if (isNew) {
            target.realm = this;
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
        }
        version++;
        return target;
    }

    private static RealmObject copyOut(RealmObject source, Map<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(source);
        if (copy == null) {
            copy = newInstance(source.getClass());
            done.put(source, copy);
            for (Field field : fields(source.getClass())) {
                write(field, copy, copyValue(read(field, source), null, null, row -> copyOut(row, done)));
            }
        }
        return copy;
    }

    /** Links are copied by copier; a list that owner already holds is refilled in place so that its readers see the update. */
    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value, Object current, RealmObject owner, UnaryOperator<RealmObject> copier) {
        if (value instanceof RealmObject) {
            return copier.apply((RealmObject) value);
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                items.add(item instanceof RealmObject ? copier.apply((RealmObject) item) : item);
            }
            RealmList<Object> list = owner != null && current instanceof RealmList && ((RealmList<?>) current).owner == owner
                    ? (RealmList<Object>) current : new RealmList<>();
            list.clear();
            list.addAll(items);
            list.owner = owner;
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static RealmObject asObject(RealmModel model) {
        if (!(model instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + model);
        }
        return (RealmObject) model;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    // ---- model fields, found by reflection ----

    /** The stored fields of a model: every instance field up to RealmObject that is neither static nor transient. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, type -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + clazz.getSimpleName());
    }

    /** The model class a link field or list field points to. */
    static Class<?> linkedClass(Field field) {
        if (List.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return field.getType();
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- change listeners ----

    /** A results or object with listeners, and what it held when they last heard of it. */
    private static final class Watched {
        final Object target;
        final List<Listener> listeners = new CopyOnWriteArrayList<>();
        Object state;

        Watched(Object target) {
            this.target = target;
            this.state = stateOf(target);
        }
    }

    /** A listener runs on the looper of the thread that added it, or at once when that thread has none. */
    private static final class Listener {
        final RealmChangeListener<Object> callback;
        final Handler handler;

        @SuppressWarnings("unchecked")
        Listener(RealmChangeListener<?> callback) {
            this.callback = (RealmChangeListener<Object>) callback;
            // On a thread without a looper the listener is still added and is then called at once
            // on each commit, whereas Realm refuses with an IllegalStateException to add a
            // listener on such a thread.
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }
    }

    void addListener(Object target, RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Watched entry = watchedOf(target);
        if (entry == null) {
            entry = new Watched(target);
            watched.add(entry);
        }
        entry.listeners.add(new Listener(listener));
    }

    /** Removes one listener, or all of target's when listener is null. */
    void removeListener(Object target, RealmChangeListener<?> listener) {
        Watched entry = watchedOf(target);
        if (entry != null) {
            entry.listeners.removeIf(l -> listener == null || l.callback == listener);
            if (entry.listeners.isEmpty()) {
                watched.remove(entry);
            }
        }
    }

    private Watched watchedOf(Object target) {
        for (Watched entry : watched) {
            if (entry.target == target) {
                return entry;
            }
        }
        return null;
    }

    private void notifyListeners() {
        for (Watched entry : watched) {
            Object state = stateOf(entry.target);
            if (state.equals(entry.state)) {
                continue;
            }
            entry.state = state;
            for (Listener listener : entry.listeners) {
                if (listener.handler == null || listener.handler.getLooper().isCurrentThread()) {
                    listener.callback.onChange(entry.target);
                } else {
                    listener.handler.post(() -> {
                        if (entry.listeners.contains(listener)) {
                            listener.callback.onChange(entry.target);
                        }
                    });
                }
            }
        }
    }

    /** What a listener sees: the rows of a results, or an object's field values (following its links); a deleted object has none. */
    private static Object stateOf(Object target) {
        if (target instanceof RealmResults) {
            return ((RealmResults<?>) target).state();
        }
        RealmObject object = (RealmObject) target;
        return object.removed ? "deleted" : state(object, new IdentityHashMap<>());
    }

    static Object state(Object value, Map<Object, Boolean> path) {
        if (value instanceof RealmObject) {
            List<Object> state = new ArrayList<>();
            state.add(new Identity(value));
            if (path.put(value, Boolean.TRUE) == null) {
                for (Field field : fields(value.getClass())) {
                    state.add(state(read(field, value), path));
                }
                path.remove(value);
            }
            return state;
        }
        if (value instanceof List) {
            List<Object> state = new ArrayList<>();
            for (Object item : (List<?>) value) {
                state.add(state(item, path));
            }
            return state;
        }
        return value instanceof Date ? ((Date) value).getTime() : value;
    }

    private static final class Identity {
        final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
