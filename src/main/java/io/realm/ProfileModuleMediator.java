/*
 * Routes each per-model Realm operation for six model classes (Hobby, Profile, FunctionTitle,
 * Department, Expertise, Location) to the matching static method on that model's proxy class. Each
 * method first settles which model class is meant, either from a class argument or from the
 * object's runtime class. Then it walks the same six-way if-else chain, and any class outside the
 * six ends in the exception from getMissingProxyClassException. The read-only MODEL_CLASSES set is
 * the one piece of state kept here. newInstance also fills the object context from
 * BaseRealm.objectContext and clears it afterwards, and the collection inserts reuse one cache map
 * for a whole batch.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.lib.profile.Department;
import ma.lib.profile.Expertise;
import ma.lib.profile.FunctionTitle;
import ma.lib.profile.Hobby;
import ma.lib.profile.Location;
import ma.lib.profile.Profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dispatch chain below names the same six classes as MODEL_CLASSES. A new model class has to
 * be added to each chain as well as to the set; otherwise calls for it fall through to
 * getMissingProxyClassException.
 */
@RealmModule
class ProfileModuleMediator extends RealmProxyMediator {

    /**
     * Holds the six model classes. It is built once when the class is loaded, and getModelClasses
     * hands out this same instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sized for the six classes added next.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(Hobby.class);
        modelClasses.add(Profile.class);
        modelClasses.add(FunctionTitle.class);
        modelClasses.add(Department.class);
        modelClasses.add(Expertise.class);
        modelClasses.add(Location.class);
        // Collections.unmodifiableSet makes add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException. The modifiable set is kept only in this local variable.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by model class, with the schema info each proxy
     * reports through getExpectedObjectSchemaInfo. No class argument is taken here, so there is no
     * checkClass step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(Hobby.class, io.realm.HobbyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Profile.class, io.realm.ProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FunctionTitle.class, io.realm.FunctionTitleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Department.class, io.realm.DepartmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Expertise.class, io.realm.ExpertiseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Location.class, io.realm.LocationRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Asks the proxy of the requested class to build its ColumnInfo from schemaInfo. checkClass
     * runs before the chain, and a class that gets past it but is not one of the six still ends in
     * the final else.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(Hobby.class)) {
            return io.realm.HobbyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Profile.class)) {
            return io.realm.ProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FunctionTitle.class)) {
            return io.realm.FunctionTitleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Department.class)) {
            return io.realm.DepartmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Expertise.class)) {
            return io.realm.ExpertiseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return io.realm.LocationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns whatever field-name list the matching proxy's getFieldNames gives. The same
     * checkClass step and six-way chain as createColumnInfo pick the proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Hobby.class)) {
            return io.realm.HobbyRealmProxy.getFieldNames();
        } else if (clazz.equals(Profile.class)) {
            return io.realm.ProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(FunctionTitle.class)) {
            return io.realm.FunctionTitleRealmProxy.getFieldNames();
        } else if (clazz.equals(Department.class)) {
            return io.realm.DepartmentRealmProxy.getFieldNames();
        } else if (clazz.equals(Expertise.class)) {
            return io.realm.ExpertiseRealmProxy.getFieldNames();
        } else if (clazz.equals(Location.class)) {
            return io.realm.LocationRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the name through the proxy's getSimpleClassName, not through Class.getSimpleName.
     * Callers get the name the proxy reports.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Hobby.class)) {
            return io.realm.HobbyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Profile.class)) {
            return io.realm.ProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FunctionTitle.class)) {
            return io.realm.FunctionTitleRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Department.class)) {
            return io.realm.DepartmentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Expertise.class)) {
            return io.realm.ExpertiseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Location.class)) {
            return io.realm.LocationRealmProxy.getSimpleClassName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy for a stored row. The realm, row, column info, default-value flag and
     * excluded field names go into the object context before the proxy is constructed. The finally
     * block clears the context whether construction succeeds or throws, so these values do not
     * stay set for a later call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException before any proxy exists, and the finally block still
            // clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Kept inside the try so that a failing checkClass still reaches the clear in the
            // finally block.
            checkClass(clazz);

            if (clazz.equals(Hobby.class)) {
                return clazz.cast(new io.realm.HobbyRealmProxy());
            } else if (clazz.equals(Profile.class)) {
                return clazz.cast(new io.realm.ProfileRealmProxy());
            } else if (clazz.equals(FunctionTitle.class)) {
                return clazz.cast(new io.realm.FunctionTitleRealmProxy());
            } else if (clazz.equals(Department.class)) {
                return clazz.cast(new io.realm.DepartmentRealmProxy());
            } else if (clazz.equals(Expertise.class)) {
                return clazz.cast(new io.realm.ExpertiseRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new io.realm.LocationRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including the missing-proxy exception from the final else.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself, not a copy. Callers can read it but cannot change
     * it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The routing class comes from the object, not from an argument. For example, a
     * HobbyRealmProxy instance routes by its superclass Hobby, and a plain object routes by its
     * own class. There is no checkClass call, so an unknown class goes straight to the final else.
     * The update flag and cache pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Hobby.class)) {
            return clazz.cast(io.realm.HobbyRealmProxy.copyOrUpdate(realm, (Hobby) obj, update, cache));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(io.realm.ProfileRealmProxy.copyOrUpdate(realm, (Profile) obj, update, cache));
        } else if (clazz.equals(FunctionTitle.class)) {
            return clazz.cast(io.realm.FunctionTitleRealmProxy.copyOrUpdate(realm, (FunctionTitle) obj, update, cache));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.copyOrUpdate(realm, (Department) obj, update, cache));
        } else if (clazz.equals(Expertise.class)) {
            return clazz.cast(io.realm.ExpertiseRealmProxy.copyOrUpdate(realm, (Expertise) obj, update, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.copyOrUpdate(realm, (Location) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes one object to its proxy's insert, with the superclass step used in copyOrUpdate. The
     * caller's cache, which maps models to Long values, is passed on as it is, so one cache can be
     * shared across several calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(Hobby.class)) {
            io.realm.HobbyRealmProxy.insert(realm, (Hobby) object, cache);
        } else if (clazz.equals(Profile.class)) {
            io.realm.ProfileRealmProxy.insert(realm, (Profile) object, cache);
        } else if (clazz.equals(FunctionTitle.class)) {
            io.realm.FunctionTitleRealmProxy.insert(realm, (FunctionTitle) object, cache);
        } else if (clazz.equals(Department.class)) {
            io.realm.DepartmentRealmProxy.insert(realm, (Department) object, cache);
        } else if (clazz.equals(Expertise.class)) {
            io.realm.ExpertiseRealmProxy.insert(realm, (Expertise) object, cache);
        } else if (clazz.equals(Location.class)) {
            io.realm.LocationRealmProxy.insert(realm, (Location) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routing uses only the first element's class. That element goes through the single-object
     * insert, and the rest of the iterator goes to the same proxy's iterator overload. For
     * example, with three Hobby objects, HobbyRealmProxy.insert(realm, Hobby, cache) gets the
     * first one, and HobbyRealmProxy.insert(realm, iterator, cache) gets an iterator already
     * standing on the second.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is passed to both proxy calls. Entries made while
        // handling the first element are therefore in the same map the iterator pass receives.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without a call and without an
        // exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Hobby.class)) {
                io.realm.HobbyRealmProxy.insert(realm, (Hobby) object, cache);
            } else if (clazz.equals(Profile.class)) {
                io.realm.ProfileRealmProxy.insert(realm, (Profile) object, cache);
            } else if (clazz.equals(FunctionTitle.class)) {
                io.realm.FunctionTitleRealmProxy.insert(realm, (FunctionTitle) object, cache);
            } else if (clazz.equals(Department.class)) {
                io.realm.DepartmentRealmProxy.insert(realm, (Department) object, cache);
            } else if (clazz.equals(Expertise.class)) {
                io.realm.ExpertiseRealmProxy.insert(realm, (Expertise) object, cache);
            } else if (clazz.equals(Location.class)) {
                io.realm.LocationRealmProxy.insert(realm, (Location) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when elements remain, so a one-element collection makes just the
            // single-object call. The iterator has already moved past the first element, so that
            // element is not handed over again.
            if (iterator.hasNext()) {
                if (clazz.equals(Hobby.class)) {
                    io.realm.HobbyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    io.realm.ProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FunctionTitle.class)) {
                    io.realm.FunctionTitleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Department.class)) {
                    io.realm.DepartmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Expertise.class)) {
                    io.realm.ExpertiseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    io.realm.LocationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same superclass-based routing as the single-object insert, but it calls each proxy's
     * insertOrUpdate with the caller's cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Hobby.class)) {
            io.realm.HobbyRealmProxy.insertOrUpdate(realm, (Hobby) obj, cache);
        } else if (clazz.equals(Profile.class)) {
            io.realm.ProfileRealmProxy.insertOrUpdate(realm, (Profile) obj, cache);
        } else if (clazz.equals(FunctionTitle.class)) {
            io.realm.FunctionTitleRealmProxy.insertOrUpdate(realm, (FunctionTitle) obj, cache);
        } else if (clazz.equals(Department.class)) {
            io.realm.DepartmentRealmProxy.insertOrUpdate(realm, (Department) obj, cache);
        } else if (clazz.equals(Expertise.class)) {
            io.realm.ExpertiseRealmProxy.insertOrUpdate(realm, (Expertise) obj, cache);
        } else if (clazz.equals(Location.class)) {
            io.realm.LocationRealmProxy.insertOrUpdate(realm, (Location) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step scheme as the collection insert. The first element's class picks the proxy and
     * goes through the single-object insertOrUpdate, then the remaining iterator follows with the
     * shared cache; an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Hobby.class)) {
                io.realm.HobbyRealmProxy.insertOrUpdate(realm, (Hobby) object, cache);
            } else if (clazz.equals(Profile.class)) {
                io.realm.ProfileRealmProxy.insertOrUpdate(realm, (Profile) object, cache);
            } else if (clazz.equals(FunctionTitle.class)) {
                io.realm.FunctionTitleRealmProxy.insertOrUpdate(realm, (FunctionTitle) object, cache);
            } else if (clazz.equals(Department.class)) {
                io.realm.DepartmentRealmProxy.insertOrUpdate(realm, (Department) object, cache);
            } else if (clazz.equals(Expertise.class)) {
                io.realm.ExpertiseRealmProxy.insertOrUpdate(realm, (Expertise) object, cache);
            } else if (clazz.equals(Location.class)) {
                io.realm.LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. Otherwise the proxy receives the iterator
            // positioned after the first element.
            if (iterator.hasNext()) {
                if (clazz.equals(Hobby.class)) {
                    io.realm.HobbyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    io.realm.ProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FunctionTitle.class)) {
                    io.realm.FunctionTitleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Department.class)) {
                    io.realm.DepartmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Expertise.class)) {
                    io.realm.ExpertiseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    io.realm.LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }

        }
    }

    /**
     * checkClass runs before dispatch. The JSONObject and the update flag go to the proxy
     * unchanged, and a JSONException thrown by the proxy reaches the caller as is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(Hobby.class)) {
            return clazz.cast(io.realm.HobbyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(io.realm.ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FunctionTitle.class)) {
            return clazz.cast(io.realm.FunctionTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Expertise.class)) {
            return clazz.cast(io.realm.ExpertiseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same checkClass step and chain as the JSONObject variant, but it reads from a JsonReader and
     * takes no update flag. An IOException from the proxy reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(Hobby.class)) {
            return clazz.cast(io.realm.HobbyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(io.realm.ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FunctionTitle.class)) {
            return clazz.cast(io.realm.FunctionTitleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Expertise.class)) {
            return clazz.cast(io.realm.ExpertiseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Here the class always comes from the superclass of the runtime class, with no proxy check as
     * in copyOrUpdate; a HobbyRealmProxy instance therefore routes as Hobby. Each proxy call
     * starts at depth 0 and gets the caller's maxDepth and cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Hobby.class)) {
            return clazz.cast(io.realm.HobbyRealmProxy.createDetachedCopy((Hobby) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(io.realm.ProfileRealmProxy.createDetachedCopy((Profile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FunctionTitle.class)) {
            return clazz.cast(io.realm.FunctionTitleRealmProxy.createDetachedCopy((FunctionTitle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createDetachedCopy((Department) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Expertise.class)) {
            return clazz.cast(io.realm.ExpertiseRealmProxy.createDetachedCopy((Expertise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call; no condition is checked.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
