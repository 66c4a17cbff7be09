/*
 * Checks Letter's conversion between integers and letter strings that count like spreadsheet
 * columns, with a sign for negatives and an optional charset, and that toNumber reads back what
 * fromNumber writes.
 */
package nl.elmeno.letter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LetterTest {

    @Test
    public void fromNumberCountsLikeSpreadsheetColumns() {
        assertEquals("a", Letter.fromNumber(1));
        assertEquals("z", Letter.fromNumber(26));
        // There is no zero digit: 27 is 1 times 26 plus 1, aa, and 702 is 26 times 26 plus 26, zz.
        assertEquals("aa", Letter.fromNumber(27));
        assertEquals("zz", Letter.fromNumber(702));
        assertEquals("aaa", Letter.fromNumber(703));
        assertEquals("-c", Letter.fromNumber(-3));
        assertEquals("", Letter.fromNumber(0));
        // With a two-letter charset, 5 is 2 times 2 plus 1, so b then a.
        assertEquals("ba", Letter.fromNumber(5, Arrays.asList('a', 'b')));
    }

    @Test
    public void toNumberReadsBackWhatFromNumberWrites() {
        for (int n = -2000; n <= 2000; n += 3) {
            assertEquals(n, Letter.toNumber(Letter.fromNumber(n)));
        }
        // MIN_VALUE comes back as -MAX_VALUE, since it has no positive counterpart.
        assertEquals(-Integer.MAX_VALUE, Letter.toNumber(Letter.fromNumber(Integer.MIN_VALUE)));
        // Whitespace is skipped: a and b give 1 times 26 plus 2, which is 28.
        assertEquals(28, Letter.toNumber(" a\tb "));
        assertEquals(5, Letter.toNumber("ba", Arrays.asList('a', 'b')));
    }

    @Test
    public void toNumberGivesZeroForNothingAndSkipsUnknownLetters() {
        assertEquals(0, Letter.toNumber(null));
        assertEquals(0, Letter.toNumber(""));
        assertEquals(0, Letter.toNumber("-"));
        // '?' is not in the charset and adds nothing for its position
        assertEquals(26, Letter.toNumber("?z"));
    }
}
