// Stand-in for Icepick (not served): saves and restores the @Icicle fields of an object through a Bundle, by reflection.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

public class Icepick {

    public static void saveInstanceState(Object target, Bundle state) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Icicle.class)) {
                    Object value = get(field, target);
                    String key = key(field);
                    if (value instanceof Parcelable) {
                        state.putParcelable(key, (Parcelable) value);
                    } else if (value == null || value instanceof Serializable) {
                        state.putSerializable(key, (Serializable) value);
                    }
                }
            }
        }
    }

    /** A null state (a first start) leaves the fields as they are. */
    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(field);
                if (field.isAnnotationPresent(Icicle.class) && state.containsKey(key)) {
                    Object value = state.get(key);
                    if (value != null || !field.getType().isPrimitive()) {
                        set(field, target, value);
                    }
                }
            }
        }
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static Object get(Field field, Object target) {
        try {
            // Private fields work here by reflection; Icepick's generated code cannot reach
            // private fields.
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
