/*
 * Checks Roman's conversion between integers and numerals: subtractive pairs, a leading minus for
 * negatives, the ZERO numeral, and a round trip over a range. It also checks lenient reading of
 * blanks, spaces and repeated symbols, and rejection of out-of-order or unknown symbols.
 */
package nl.elmeno.roman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RomanTest {

    @Test
    public void toNumeralUsesSubtractivePairsAndSigns() {
        // 1994 is written as M, CM, XC and IV.
        assertEquals("MCMXCIV", Roman.toNumeral(1994));
        // Above 3999, the M's simply repeat.
        assertEquals("MMMM", Roman.toNumeral(4000));
        assertEquals("-XLIV", Roman.toNumeral(-44));
        assertEquals(Roman.ZERO, Roman.toNumeral(0));
        // MIN_VALUE has no positive counterpart and is written as -MAX_VALUE
        assertEquals(Roman.toNumeral(-Integer.MAX_VALUE), Roman.toNumeral(Integer.MIN_VALUE));
    }

    @Test
    public void fromNumeralReadsBackWhatToNumeralWrites() {
        for (int n = -3000; n <= 3000; n += 7) {
            assertEquals(n, Roman.fromNumeral(Roman.toNumeral(n)));
        }
        // Spaces anywhere, even between the sign and the numeral, are ignored.
        assertEquals(-14, Roman.fromNumeral(" - XIV "));
        // Four repeated I's are read as 4, though toNumeral writes IV for it.
        assertEquals(4, Roman.fromNumeral("IIII"));
    }

    @Test
    public void fromNumeralTreatsEmptyAndZeroAsZero() {
        assertEquals(0, Roman.fromNumeral(null));
        assertEquals(0, Roman.fromNumeral("  "));
        assertEquals(0, Roman.fromNumeral(" nulla "));
    }

    @Test
    public void fromNumeralRejectsOutOfOrderOrForeignSymbols() {
        assertThrows(IllegalArgumentException.class, () -> Roman.fromNumeral("IM"));
        // Only upper-case symbols are accepted.
        assertThrows(IllegalArgumentException.class, () -> Roman.fromNumeral("xiv"));
        assertThrows(IllegalArgumentException.class, () -> Roman.fromNumeral("X1"));
    }
}
