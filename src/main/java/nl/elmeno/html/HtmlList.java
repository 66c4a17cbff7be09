/*
 * Models one open HTML list and supplies the marker text placed before each of its items.
 * Unordered lists return the same bullet every time; ordered lists keep a counter that openItem
 * raises before prefix formats it with the chosen character set, so openItem must come before
 * prefix for each item or the number lags. The character set comes from the list's type attribute
 * when it is 1, a, A, i or I, and otherwise from how deeply ordered lists are nested.
 */
package nl.elmeno.html;

import java.util.Locale;

import nl.elmeno.letter.Letter;
import nl.elmeno.roman.Roman;

/**
 * Implements the behaviour of Html list
 */
@SuppressWarnings("WeakerAccess")
abstract class HtmlList {
    /**
     * Private, so only the nested classes in this file can extend the list type.
     */
    private HtmlList() {
    }

    /**
     * Does nothing by default, because an unordered list has no counter to advance.
     */
    void openItem() {
    }

    abstract String prefix();

    static class Unordered extends HtmlList {
        private static final String ITEM_PREFIX = "  \u2022  ";

        @Override
        String prefix() {
            return ITEM_PREFIX;
        }
    }

    @SuppressWarnings("unused")
    static class Ordered extends HtmlList {
        private static final String ITEM_PREFIX = " %1$s. ";
        private final OrderedListCharSet charset;
        /**
         * Holds the number of the last opened item; it starts one below the first number shown.
         */
        private int count;

        Ordered(OrderedListCharSet charset, int initialCount) {
            this.charset = charset;
            this.count = initialCount;
        }

        void openItem() {
            // Incremented first, so a list built with initialCount 0 numbers its first item 1, and
            // with 4 its first item 5.
            count++;
            super.openItem();
        }

        String prefix() {
            // Example: count 3 with NUMBER gives " 3. ".
            return String.format(Locale.getDefault(), ITEM_PREFIX, charset.charForPlace(count));
        }
    }

    enum OrderedListCharSet {
        /**
         * Uses the default decimal charForPlace at the end of the enum; the other four constants
         * override it.
         */
        NUMBER,
        LETTER {
            @Override
            public String charForPlace(int placeInList) {
                return Letter.fromNumber(placeInList);
            }
        },
        ROMAN {
            @Override
            public String charForPlace(int placeInList) {
                // Case is changed with the English locale, so the result does not depend on the
                // device locale, such as Turkish dotted and dotless i.
                return Roman.toNumeral(placeInList).toLowerCase(Locale.ENGLISH);
            }
        },
        UPPER_CASE_LETTER {
            @Override
            public String charForPlace(int placeInList) {
                return Letter.fromNumber(placeInList).toUpperCase(Locale.ENGLISH);
            }
        },
        UPPER_CASE_ROMAN {
            @Override
            public String charForPlace(int placeInList) {
                return Roman.toNumeral(placeInList).toUpperCase(Locale.ENGLISH);
            }
        };

        public static OrderedListCharSet forTypeOrNesting(String typeAsConstants, int nesting) {
            OrderedListCharSet fromType = forType(typeAsConstants);
            // The type attribute wins; only a missing or unknown type falls back to nesting, e.g.
            // type "x" at depth 1 gives LETTER.
            return fromType == null ? forNesting(nesting) : fromType;
        }

        @SuppressWarnings("WeakerAccess")
        public static OrderedListCharSet forType(String typeAsConstants) {
            if (typeAsConstants == null) {
                return null;
            }
            // Case-sensitive, so "a" and "A" pick different sets; an empty string reaches the
            // default and returns null.
            switch (typeAsConstants) {
                case "1":
                    return NUMBER;
                case "a":
                    return LETTER;
                case "A":
                    return UPPER_CASE_LETTER;
                case "i":
                    return ROMAN;
                case "I":
                    return UPPER_CASE_ROMAN;
                default:
                    return null;
            }
        }

        static OrderedListCharSet forNesting(int nesting) {
            // Depth 0 gives numbers, depth 1 letters, and any other depth, negative ones included,
            // roman numerals.
            switch (nesting) {
                case 0:
                    return NUMBER;
                case 1:
                    return LETTER;
                default:
                    return ROMAN;
            }
        }

        /**
         * Default marker: the place in the list as a decimal number.
         */
        @SuppressWarnings("SameReturnValue")
        String charForPlace(int placeInList) {
            return String.valueOf(placeInList);
        }

    }
}
