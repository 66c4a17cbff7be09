// Stand-in for AltBeacon's beacon identifier (no device): a UUID or number kept as text.
package org.altbeacon.beacon;

public class Identifier {

    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    public static Identifier parse(String value) {
        // Accepts any text; AltBeacon rejects non-UUID, non-hex, non-decimal text.
        return new Identifier(value.toLowerCase());
    }

    public static Identifier fromInt(int value) {
        return new Identifier(String.valueOf(value));
    }

    public int toInt() {
        return Integer.parseInt(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && ((Identifier) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
