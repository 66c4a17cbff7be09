package nl.elmeno.roman;

/**
 * Roman encode and decode integer numbers to and from Roman numerals.
 */
public final class Roman {

    public static final String ZERO    = "NULLA";

    /**
     * Ordered from largest to smallest, with subtractive pairs in between; values and letters must
     * stay index-aligned.
     */
    private static final int[]    values  = {1000, 900,  500,  400,  100,  90,   50,   40,   10,   9,    5,    4,    1};
    private static final String[] letters = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

    private Roman() {}

    public static String toNumeral(int number) {

        if (number == 0) {
            return ZERO;
        }

        StringBuilder builder = new StringBuilder();

        // Check if the number is negative and prepend a "-" to the roman value if so (and make a positive number)
        // Absolute of Integer.MIN_VALUE return MIN_VALUE (which is sorta wrong), so use MAX_VALUE for that.
        if (number < 0) {
            builder.append("-");

            if (number == Integer.MIN_VALUE) {
                // MIN_VALUE cannot be negated, so it is written as -MAX_VALUE and will not decode
                // back to MIN_VALUE.
                number = Integer.MAX_VALUE;
            } else {
                number = Math.abs(number);
            }
        }

        // Greedy: each value is taken as often as it fits before moving to the next, e.g. 1994
        // gives M CM XC IV. Large numbers produce long runs of M.
        for (int i = 0; i < values.length; i++) {
            int matches = number / values[i];

            for (int j = 0; j < matches; j++) {
                builder.append(letters[i]);
                number -= values[i];
            }
        }

        return builder.toString();
    }


    public static int fromNumeral(String input) {

        // handle special cases
        if (input == null || input.trim().isEmpty() || ZERO.equalsIgnoreCase(input.trim())) {
            return 0;
        }

        String data = input.trim();
        int total   = 0;

        // Check if the numeral is negative and strip the "-" if so
        boolean isNegative = false;
        if (data.startsWith("-")) {
            isNegative = true;
            data = data.substring(1).trim();
        }

        int n = 0;
        try {
            String letter = letters[0];
            // Symbols are only accepted in table order, so out-of-order input such as "IM" runs
            // past the end of letters and is rejected. Repetition is not limited, so "IIII" is
            // read as 4.
            for (int i = 0; i < data.length();) {

                // Matching is case-sensitive, unlike the ZERO check above.
                if (data.startsWith(letter, i)) {
                    total += values[n];
                    i += letter.length();
                } else {
                    n++;
                    letter = letters[n];
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // this is a rare case if the string contains illegal roman numerals
            throw new IllegalArgumentException(data + " is not a valid Roman numeral String");
        }

        return isNegative ? -1 * total : total;
    }
}
