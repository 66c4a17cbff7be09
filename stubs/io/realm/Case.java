// Stand-in for Realm's Case: whether string conditions match case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
