// Stand-in for Realm's RealmConfiguration: names the in-memory store and keeps the settings the app gives.
package io.realm;

import io.realm.annotations.RealmModule;

public class RealmConfiguration {
    private final String name;
    private final byte[] encryptionKey;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        encryptionKey = builder.encryptionKey;
    }

    public String getRealmFileName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder() {
            Realm.checkInitialized();
        }

        /**
         * Takes a null or empty name unchecked; Realm rejects both.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes");
            }
            this.encryptionKey = key.clone();
            return this;
        }

        /** Kept for the caller; an in-memory store has no schema to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * Modules are only checked, so the schema stays open to every model, unlike Realm.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            checkModule(baseModule);
            for (Object module : additionalModules) {
                checkModule(module);
            }
            return this;
        }

        /** Nothing to migrate in memory, so nothing is ever deleted for it. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static void checkModule(Object module) {
            if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
        }
    }
}
