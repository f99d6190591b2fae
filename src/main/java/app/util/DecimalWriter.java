/*
 * Chooses a decimal significand inside a rounding interval around a binary value and prints it
 * byte by byte. writeDoubleShortest and writeFloatShortest scale the interval by a table entry
 * picked from a decimal exponent estimate, try a candidate one digit shorter first, then hand the
 * chosen digits and exponent to writeDouble or writeFloat. Those split the digits into a leading
 * digit and eight-digit groups and pick a plain, leading-zero or exponent layout. Every write goes
 * through writeDigit or writeByte, which share position with trimTrailingZeros and buildString.
 */
package app.util;

import nn.Math128;

/** Writes float and double values as short decimal text into a byte buffer. */
public final class DecimalWriter {
    /**
     * A write beyond the array's length throws ArrayIndexOutOfBoundsException.
     */
    public final byte[] buffer;
    /**
     * Index of the last byte written: each write increments it before storing, trimTrailingZeros
     * moves it back, and buildString reads up to it.
     */
    public int position;
    /**
     * Picks a branch in each switch; only writeExponent differs, printing three-digit exponents
     * for variant 1 alone, and the one-argument constructor gives variant 2 a smaller buffer.
     */
    public final int variant;

    public DecimalWriter(byte[] buffer, int position, int variant) {
        this.variant = variant;
        this.buffer = buffer;
        this.position = position;
    }

    // Product shifted right by 31, with a sticky low bit when the low 32 bits are not zero.
    public static int mulShiftHigh32(long factor, long value) {
        long product = Math128.multiplyHigh(factor, value);
        // Adding 4294967295 to the low 32 bits carries into bit 32 exactly when they are non-zero:
        // 0 gives 4294967295 >>> 32 = 0, while 1 gives 4294967296 >>> 32 = 1.
        return (int) ((((product & 4294967295L) + 4294967295L) >>> 32) | (product >>> 31));
    }

    // Multiplies value by a two-word table entry, keeping the high part plus a sticky low bit.
    public static long mulShiftHigh64(long highWord, long lowWord, long value) {
        long lowProduct = Math128.multiplyHigh(lowWord, value);
        long highProduct = Math128.multiplyHigh(highWord, value);
        long middle = (highWord * value) >>> 1;
        // The low 64 bits of highWord * value, halved, plus lowProduct carry their bit 63 into
        // highProduct; the remaining 63 bits plus Long.MAX_VALUE reach bit 63 only when non-zero,
        // which supplies the sticky bit.
        return (((middle + lowProduct) >>> 63) + highProduct) | ((((middle + lowProduct) & Long.MAX_VALUE) + Long.MAX_VALUE) >>> 63);
    }

    public final void writeByte(int value) {
        // The branches of this and every other variant switch do the same work, except in
        // writeExponent.
        switch (this.variant) {
            case 1: {
                byte[] bytes = this.buffer;
                int next = this.position + 1;
                this.position = next;
                bytes[next] = (byte) value;
                return;
            }
            default: {
                byte[] bytes = this.buffer;
                int next = this.position + 1;
                this.position = next;
                bytes[next] = (byte) value;
                return;
            }
        }
    }

    public final void writeDigit(int digit) {
        switch (this.variant) {
            case 1:
                // Adding 48 turns 0 to 9 into the bytes '0' to '9'.
                this.buffer[++this.position] = (byte) (digit + 48);
                return;
            default:
                this.buffer[++this.position] = (byte) (digit + 48);
                return;
        }
    }

    // Writes "E", an optional minus sign and the exponent digits; the multiplications divide by 100 and 10.
    public final void writeExponent(int exponent) {
        switch (this.variant) {
            case 1: {
                // 69 is 'E' and 45 is '-' in ASCII.
                writeByte(69);
                if (exponent < 0) {
                    writeByte(45);
                    exponent = -exponent;
                }
                if (exponent < 10) {
                    writeDigit(exponent);
                    return;
                }
                if (exponent >= 100) {
                    // E.g. 324: 324 * 1311 >>> 17 is 3, leaving 24 for the tens step.
                    int hundreds = (exponent * 1311) >>> 17;
                    writeDigit(hundreds);
                    exponent -= hundreds * 100;
                }
                // For 24, 24 * 103 = 2472 and 2472 >>> 10 = 2, leaving 4, so the text ends "E24".
                int tens = (exponent * 103) >>> 10;
                writeDigit(tens);
                writeDigit(exponent - (tens * 10));
                return;
            }
            default: {
                writeByte(69);
                if (exponent < 0) {
                    writeByte(45);
                    exponent = -exponent;
                }
                if (exponent < 10) {
                    writeDigit(exponent);
                    return;
                }
                // There is no hundreds step here, so from 10 upward exactly two digits follow; 38
                // gives 38 * 103 >>> 10 = 3, then 8.
                int tens = (exponent * 103) >>> 10;
                writeDigit(tens);
                writeDigit(exponent - (tens * 10));
                return;
            }
        }
    }

    // Turns an eight-digit value into a 28-bit fixed-point fraction for digit extraction.
    public final int scaleDigits(int value) {
        long scaled;
        switch (this.variant) {
            case 1:
                // The 28 fraction bits leave the top four bits free for the digit that each later
                // multiply by ten pushes out.
                scaled = (Math128.multiplyHigh((long) (value + 1) << 28, 193428131138340668L) >>> 20) - 1;
                break;
            default:
                scaled = (Math128.multiplyHigh((long) (value + 1) << 28, 193428131138340668L) >>> 20) - 1;
                break;
        }
        return (int) scaled;
    }

    // Removes trailing '0' characters, keeping one digit after a '.'.
    public final void trimTrailingZeros() {
        switch (this.variant) {
            case 1:
                // Steps position back over '0' bytes (48); on reaching '.' (46) it steps forward
                // one so a zero stays after the point, e.g. "2.000" becomes "2.0" and "1.500"
                // becomes "1.5". Every caller here writes '.' first, which bounds the walk.
                while (true) {
                    int index = this.position;
                    byte current = this.buffer[index];
                    if (current != 48) {
                        if (current == 46) {
                            this.position = index + 1;
                            return;
                        }
                        return;
                    }
                    this.position = index - 1;
                }
            default:
                while (true) {
                    int index = this.position;
                    byte current = this.buffer[index];
                    if (current != 48) {
                        if (current == 46) {
                            this.position = index + 1;
                            return;
                        }
                        return;
                    }
                    this.position = index - 1;
                }
        }
    }

    public final void writeEightDigits(int value) {
        switch (this.variant) {
            case 1: {
                int scaled = scaleDigits(value);
                // Each pass multiplies the fraction by ten, takes bits 28 and up as the next digit
                // and masks the rest back to 28 bits; the product may pass 2^31, which >>> still
                // reads unsigned. A fraction of 134217728 gives 5 and then seven zeros.
                for (int count = 0; count < 8; count++) {
                    int next = scaled * 10;
                    writeDigit(next >>> 28);
                    scaled = next & 268435455;
                }
                return;
            }
            default: {
                int scaled = scaleDigits(value);
                for (int count = 0; count < 8; count++) {
                    int next = scaled * 10;
                    writeDigit(next >>> 28);
                    scaled = next & 268435455;
                }
                return;
            }
        }
    }

    public final String buildString() {
        switch (this.variant) {
            case 1:
                // String(byte[], hibyte, offset, count) widens each byte to a char with high byte
                // 0, reading position + 1 bytes from index 0.
                return new String(this.buffer, 0, 0, this.position + 1);
            default:
                return new String(this.buffer, 0, 0, this.position + 1);
        }
    }

    public final void writeDouble(int exponent, long significand) {
        int bitLength = 64 - Long.numberOfLeadingZeros(significand);
        long[] powers = Math128.powersOfTen;
        // Digit-count guess from the bit length: bitLength 17 gives 17 * 661971961083 >> 41 = 5;
        // the next line adds one when significand is at least powers[estimate].
        int estimate = (int) ((bitLength * 661971961083L) >> 41);
        int length = significand >= powers[estimate] ? estimate + 1 : estimate;
        // length must be at most 17 to keep the index powers[17 - length] non-negative.
        long scaled = significand * powers[17 - length];
        // pointPosition is the number of digits the plain layout writes before the '.'.
        int pointPosition = exponent + length;
        // low is scaled minus 100000000 * high, so high acts as the quotient by 100000000; first
        // and middle split high the same way, giving one leading digit and two eight-digit groups.
        long high = Math128.multiplyHigh(scaled, 193428131138340668L) >>> 20;
        int low = (int) (scaled - (100000000 * high));
        int first = (int) ((high * 1441151881) >>> 57);
        int middle = (int) (high - (first * 100000000));
        // Plain layout for 1 to 7 leading digits: with pointPosition 3 it writes first, two digits
        // of middle, '.', then count carries on to 8 for the other six, so digits 12345 end up as
        // "123.45" after trimming.
        if (pointPosition > 0 && pointPosition <= 7) {
            writeDigit(first);
            int scaledDigits = scaleDigits(middle);
            int count = 1;
            while (count < pointPosition) {
                int next = scaledDigits * 10;
                int digit = next >>> 28;
                count++;
                writeDigit(digit);
                scaledDigits = next & 268435455;
            }
            writeByte(46);
            while (count <= 8) {
                int next = scaledDigits * 10;
                writeDigit(next >>> 28);
                scaledDigits = next & 268435455;
                count++;
            }
            // Skipped when zero, since its eight zeros would only be trimmed.
            if (low != 0) {
                writeEightDigits(low);
            }
            trimTrailingZeros();
            return;
        }
        // Reached for pointPosition <= -3 or >= 8: one digit, '.', the rest, then the exponent
        // pointPosition - 1, e.g. digits 12 with pointPosition 9 print "1.2E8".
        if (-3 >= pointPosition || pointPosition > 0) {
            writeDigit(first);
            writeByte(46);
            writeEightDigits(middle);
            if (low != 0) {
                writeEightDigits(low);
            }
            trimTrailingZeros();
            writeExponent(pointPosition - 1);
            return;
        }
        // Left are pointPosition -2, -1 and 0: "0.", then -pointPosition zeros, then the digits;
        // digits 125 with pointPosition -1 print "0.0125".
        writeDigit(0);
        writeByte(46);
        for (int zeros = pointPosition; zeros < 0; zeros++) {
            writeDigit(0);
        }
        writeDigit(first);
        writeEightDigits(middle);
        if (low != 0) {
            writeEightDigits(low);
        }
        trimTrailingZeros();
    }

    /**
     * Picks a decimal significand for mantissa and binaryExponent from an interval around it and
     * passes it with its decimal exponent to writeDouble.
     */
    public final void writeDoubleShortest(int binaryExponent, long mantissa, int exponentOffset) {
        long lowerBound;
        long scaledExponent;
        int odd = ((int) mantissa) & 1;
        // At four times scale the interval is center minus 2 to center plus 2, half a step each
        // side of mantissa; odd adds one in the tests below, so for an odd mantissa a candidate
        // exactly on a bound is rejected.
        long center = mantissa << 2;
        long upperBound = center + 2;
        // When mantissa equals 4503599627370496 and binaryExponent is not -1074, the lower bound
        // sits only one quarter-step below, and a fixed amount is added to the exponent product
        // before the shift.
        if ((mantissa != 4503599627370496L) | (binaryExponent == -1074)) {
            lowerBound = center - 2;
            scaledExponent = binaryExponent * 661971961083L;
        } else {
            lowerBound = center - 1;
            scaledExponent = (binaryExponent * 661971961083L) + (-274743187321L);
        }
        int decimalExponent = (int) (scaledExponent >> 41);
        int shift = ((int) ((((-decimalExponent) * 913124641741L) >> 38) + 2)) + binaryExponent;
        long[] table = Math128.powerSignificands;
        // index is even, so index | 1 is the next slot, holding the low word; decimalExponent must
        // be at least -324 for a non-negative index.
        int index = (decimalExponent + 324) << 1;
        long highWord = table[index];
        long lowWord = table[index | 1];
        // All three points get the same shift and the same table entry, so their order is kept for
        // the comparisons below.
        long scaledCenter = mulShiftHigh64(highWord, lowWord, center << shift);
        long scaledLower = mulShiftHigh64(highWord, lowWord, lowerBound << shift);
        long scaledUpper = mulShiftHigh64(highWord, lowWord, upperBound << shift);
        long digits = scaledCenter >> 2;
        if (digits >= 100) {
            // A multiple of ten one digit shorter: 1234 * 1844674407370955168 keeps 123 in the
            // high word, so shorter is 1230 and shorterUp 1240.
            long shorter = Math128.multiplyHigh(digits, 1844674407370955168L) * 10;
            long shorterUp = shorter + 10;
            // If exactly one of the two lies inside the bounds it is written; if both or neither
            // do, the full-length candidates decide.
            boolean lowerInside = scaledLower + odd <= shorter << 2;
            if (lowerInside != ((shorterUp << 2) + odd <= scaledUpper)) {
                writeDouble(decimalExponent, lowerInside ? shorter : shorterUp);
                return;
            }
        }
        long digitsUp = digits + 1;
        boolean lowerInside = scaledLower + odd <= digits << 2;
        if (lowerInside != ((digitsUp << 2) + odd <= scaledUpper)) {
            writeDouble(decimalExponent + exponentOffset, lowerInside ? digits : digitsUp);
            return;
        }
        // With both or neither inside, round to nearest: (digits + digitsUp) << 1 is the midpoint
        // at four times scale; below it keeps digits, above it takes digitsUp, and on it keeps
        // digits only when even, e.g. scaledCenter 26 with digits 6 stays 6, while 30 with digits
        // 7 becomes 8.
        long remainder = scaledCenter - ((digits + digitsUp) << 1);
        int finalExponent = decimalExponent + exponentOffset;
        if (!(remainder >= 0)) {
            digitsUp = digits;
        } else if (!((remainder != 0) || ((digits & 1) != 0))) {
            digitsUp = digits;
        }
        writeDouble(finalExponent, digitsUp);
    }

    /**
     * The argument order, significand then exponent, is the reverse of writeDouble; layouts match
     * writeDouble with one leading digit and a single eight-digit group, and length must be at
     * most 9 for powers[9 - length].
     */
    public final void writeFloat(int significand, int exponent) {
        int bitLength = 32 - Integer.numberOfLeadingZeros(significand);
        long[] powers = Math128.powersOfTen;
        int estimate = (int) ((bitLength * 661971961083L) >> 41);
        int length = significand >= powers[estimate] ? estimate + 1 : estimate;
        int scaled = (int) (significand * powers[9 - length]);
        int pointPosition = exponent + length;
        int first = (int) ((scaled * 1441151881L) >>> 57);
        int rest = scaled - (first * 100000000);
        if (pointPosition > 0 && pointPosition <= 7) {
            writeDigit(first);
            int scaledDigits = scaleDigits(rest);
            int count = 1;
            while (count < pointPosition) {
                int next = scaledDigits * 10;
                int digit = next >>> 28;
                count++;
                writeDigit(digit);
                scaledDigits = next & 268435455;
            }
            writeByte(46);
            while (count <= 8) {
                int next = scaledDigits * 10;
                writeDigit(next >>> 28);
                scaledDigits = next & 268435455;
                count++;
            }
            trimTrailingZeros();
            return;
        }
        if (-3 >= pointPosition || pointPosition > 0) {
            writeDigit(first);
            writeByte(46);
            writeEightDigits(rest);
            trimTrailingZeros();
            writeExponent(pointPosition - 1);
            return;
        }
        writeDigit(0);
        writeByte(46);
        for (int zeros = pointPosition; zeros < 0; zeros++) {
            writeDigit(0);
        }
        writeDigit(first);
        writeEightDigits(rest);
        trimTrailingZeros();
    }

    /**
     * Float counterpart of writeDoubleShortest: 8388608 and -149 take the roles of the double
     * constants, the shift adds 33 instead of 2, and only the first word of each table pair, plus
     * one, is used through mulShiftHigh32.
     */
    public final void writeFloatShortest(int binaryExponent, int mantissa, int exponentOffset) {
        long lowerBound;
        long scaledExponent;
        int odd = mantissa & 1;
        long center = mantissa << 2;
        long upperBound = center + 2;
        if ((mantissa != 8388608) | (binaryExponent == -149)) {
            lowerBound = center - 2;
            scaledExponent = binaryExponent * 661971961083L;
        } else {
            lowerBound = center - 1;
            scaledExponent = (binaryExponent * 661971961083L) + (-274743187321L);
        }
        int decimalExponent = (int) (scaledExponent >> 41);
        int shift = ((int) ((((-decimalExponent) * 913124641741L) >> 38) + 33)) + binaryExponent;
        long factor = Math128.powerSignificands[(decimalExponent + 324) << 1] + 1;
        int scaledCenter = mulShiftHigh32(factor, center << shift);
        int scaledLower = mulShiftHigh32(factor, lowerBound << shift);
        int scaledUpper = mulShiftHigh32(factor, upperBound << shift);
        int digits = scaledCenter >> 2;
        if (digits >= 100) {
            // (digits * 1717986919) >>> 34 keeps 123 for 1234, so shorter is 1230.
            int shorter = ((int) ((digits * 1717986919L) >>> 34)) * 10;
            int shorterUp = shorter + 10;
            boolean lowerInside = scaledLower + odd <= shorter << 2;
            if (lowerInside != ((shorterUp << 2) + odd <= scaledUpper)) {
                writeFloat(lowerInside ? shorter : shorterUp, decimalExponent);
                return;
            }
        }
        int digitsUp = digits + 1;
        boolean lowerInside = scaledLower + odd <= digits << 2;
        if (lowerInside != ((digitsUp << 2) + odd <= scaledUpper)) {
            writeFloat(lowerInside ? digits : digitsUp, decimalExponent + exponentOffset);
            return;
        }
        int remainder = scaledCenter - ((digitsUp + digits) << 1);
        int finalExponent = decimalExponent + exponentOffset;
        if (!(remainder >= 0)) {
            digitsUp = digits;
        } else if (!((remainder != 0) || ((digits & 1) != 0))) {
            digitsUp = digits;
        }
        writeFloat(digitsUp, finalExponent);
    }

    /**
     * Allocates its own buffer, 15 bytes for variant 2 and 24 for any other; position keeps its
     * default of 0.
     */
    public DecimalWriter(int variant) {
        this.variant = variant;
        if (variant != 2) {
            this.buffer = new byte[24];
        } else {
            this.buffer = new byte[15];
        }
    }
}
