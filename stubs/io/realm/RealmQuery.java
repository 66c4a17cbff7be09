// Stand-in for Realm's RealmQuery: conditions on field names (also through links, e.g. "tags.my") and a sort, run over the store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** A copy, so that a results keeps the query it was made from. */
    RealmQuery<E> copy(boolean withSort) {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.conditions.addAll(conditions);
        if (withSort) {
            copy.sortFields.addAll(sortFields);
            copy.sortOrders.addAll(sortOrders);
        }
        return copy;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v == null ? value == null : v instanceof String && value != null
                && (casing == Case.SENSITIVE ? v.equals(value) : lower(v).equals(lower(value))));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // Compares numbers by their double values, so a field of any number type can match, while
        // a field holding a non-number just never matches. Realm instead throws
        // IllegalArgumentException when the field's type does not fit the value.
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String
                && (casing == Case.SENSITIVE ? ((String) v).contains(value) : lower(v).contains(lower(value))));
    }

    /** Negates the condition that follows. */
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy(true));
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stored objects of the class that meet every condition, in sort order (else in the order they were stored). */
    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add((E) row);
            }
        }
        Comparator<E> order = null;
        for (int i = 0; i < sortFields.size(); i++) {
            Field field = Realm.field(clazz, sortFields.get(i));
            Comparator<E> next = Comparator.comparing(row -> (Comparable<Object>) Realm.read(field, row),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            next = sortOrders.get(i) == Sort.DESCENDING ? next.reversed() : next;
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    /** A row meets a condition on a path when one of the values the path reaches does (a list link reaches each element). */
    private RealmQuery<E> where(String fieldPath, Predicate<Object> test) {
        String[] path = fieldPath.split("\\.");
        Class<?> type = clazz;
        for (int i = 0; i < path.length; i++) {
            Field field = Realm.field(type, path[i]);
            type = Realm.linkedClass(field);
        }
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(row -> {
            List<Object> values = new ArrayList<>();
            collect(row, path, 0, values);
            return values.stream().anyMatch(test) != negate;
        });
        return this;
    }

    private static void collect(Object object, String[] path, int index, List<Object> values) {
        if (object == null) {
            return;
        }
        Object value = Realm.read(Realm.field(object.getClass(), path[index]), object);
        if (index == path.length - 1) {
            values.add(value);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                collect(item, path, index + 1, values);
            }
        } else {
            collect(value, path, index + 1, values);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static String lower(Object value) {
        // Lower-cases all of Unicode, so insensitive matching here also folds letters outside
        // Latin-1. Realm's Case.INSENSITIVE works only for Latin-1 characters.
        return value.toString().toLowerCase(Locale.ROOT);
    }
}
