package nl.elmeno.letter;

import java.util.Arrays;
import java.util.List;

/**
 * Letter encode and decode integer numbers to and from Strings of letters.
 * For the String Integer.MIN_VALUE this method never "roundtrips"
 */
public class Letter {

    private static final List<Character> CHARSET = Arrays.asList('a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l',
                                                                 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
                                                                 'y', 'z');
    private Letter() {}

    public static String fromNumber(int number) {
        return fromNumber(number, CHARSET);
    }

    public static String fromNumber(int number, List<Character> charset) {

        // Zero and null both encode to the empty string, so toNumber("") returning 0 keeps the
        // roundtrip for zero.
        String letter = "";

        if (number == 0) {
            return letter;
        }

        // Store if the number is negative and make sure it is not the smallest int value,
        // because this can never be made positive, so roundtrip from String to int will never be possible
        boolean isNegative = false;
        if (number < 0) {
            isNegative = true;
            if (number == Integer.MIN_VALUE) {
                // MIN_VALUE has no positive int, so it encodes as -MAX_VALUE; decoding yields
                // -2147483647, never MIN_VALUE.
                number = Integer.MAX_VALUE;
            } else {
                number = Math.abs(number);
            }
        }

        StringBuilder builder = new StringBuilder();

        // Bijective base-N with no zero digit: decrementing first maps 1..26 to 'a'..'z', 27 to
        // "aa", 28 to "ab".
        do {
            number--;
            int n = number % charset.size();
            char c = charset.get(n);
            builder.insert(0, c);

            number /= charset.size();
        } while (number > 0);

        // The empty string is only a neutral prefix here; positives get no sign.
        return (isNegative ? "-" : letter) + builder.toString();

    }

    public static int toNumber(String letter) {
        return toNumber(letter, CHARSET);
    }

    public static int toNumber(String letter, List<Character> charset) {
        int number = 0;

        if (letter == null) {
            return number;
        }

        letter = letter.replaceAll("\\s", ""); // Strip whitespace

        // Check if the number is negative
        boolean isNegative = false;
        if (letter.startsWith("-")) {
            isNegative = true;
            letter = letter.substring(1);
        }

        if (letter.isEmpty())
            return number;

        char[] chars = letter.toCharArray();

        // e is the positional exponent, counting down from the most significant letter to 0.
        for (int i = 0, e = chars.length - 1; i < chars.length; i++, e--) {

            char c = chars[i];
            // A character missing from the charset has index -1 and adds 0 for its position
            // instead of failing; large inputs overflow int silently.
            number += (charset.indexOf(c) + 1) * (int) Math.pow(charset.size(), e);
        }

        return isNegative ? -1 * number : number;
    }
}
