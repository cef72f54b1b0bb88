/*
 * Splits text on a separator, converts between number lists and int arrays, and computes a SHA-1
 * hex digest.
 */
package stringstuff;

import java.util.Vector;

public class StringFunctions {

    // the pieces between the separators; a closing separator leaves no empty piece
    public static String[] split(String text, String separator) {
        Vector pieces = new Vector();
        int start = 0;
        int end;
        // Each separator ends a piece, so a leading or doubled separator keeps an empty piece:
        // "a,,b" gives a, an empty piece and b.
        while ((end = text.indexOf(separator, start)) != -1) {
            pieces.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        // Trailing text is added only when it is non-empty, which is why "1,2," gives two pieces
        // and "" gives none.
        if (start < text.length()) {
            pieces.addElement(text.substring(start));
        }
        String[] ret = new String[pieces.size()];
        pieces.copyInto(ret);
        return ret;
    }

    public static int[] SerializedNumArrayToIntArray(String text, char separator) {
        String[] pieces = split(text, String.valueOf(separator));
        int[] ret = new int[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            // trim allows spaces around numbers. A non-numeric piece throws NumberFormatException,
            // which is not caught here.
            ret[i] = Integer.parseInt(pieces[i].trim());
        }
        return ret;
    }

    /**
     * {3,1,0} with ',' gives "3,1,0", with no trailing separator, and an empty array gives "".
     */
    public static String IntArrayToString(int[] array, char separator) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static class SHA1 {

        // the SHA-1 digest of the text's bytes, in hexadecimal
        public static String encode(String text) {
            // getBytes uses the default encoding, so a digest of non-ASCII text depends on the
            // platform.
            byte[] data = text.getBytes();
            // Leaves room for the data, a 0x80 marker byte and an 8-byte length, in 64-byte
            // blocks: 55 bytes fit in one block, but 56 need two.
            int blocks = (data.length + 8) / 64 + 1;
            int[] words = new int[blocks * 16];
            for (int i = 0; i < data.length; i++) {
                // Packs bytes big-endian into 32-bit words: byte 6 goes into words[1] at shift
                // 24-2*8 = 8.
                words[i >> 2] |= (data[i] & 0xff) << (24 - (i % 4) * 8);
            }
            words[data.length >> 2] |= 0x80 << (24 - (data.length % 4) * 8);
            // The bit length goes in the last word, and the word before it, the high half of the
            // 64-bit length, stays zero.
            words[words.length - 1] = data.length * 8;

            int h0 = 0x67452301, h1 = 0xEFCDAB89, h2 = 0x98BADCFE, h3 = 0x10325476, h4 = 0xC3D2E1F0;
            int[] w = new int[80];
            for (int b = 0; b < words.length; b += 16) {
                for (int i = 0; i < 80; i++) {
                    if (i < 16) {
                        w[i] = words[b + i];
                    } else {
                        int t = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
                        // Rotates left by one bit.
                        w[i] = (t << 1) | (t >>> 31);
                    }
                }
                int a = h0, bb = h1, c = h2, d = h3, e = h4;
                for (int i = 0; i < 80; i++) {
                    int f, k;
                    if (i < 20) {
                        f = (bb & c) | (~bb & d);
                        k = 0x5A827999;
                    } else if (i < 40) {
                        f = bb ^ c ^ d;
                        k = 0x6ED9EBA1;
                    } else if (i < 60) {
                        f = (bb & c) | (bb & d) | (c & d);
                        k = 0x8F1BBCDC;
                    } else {
                        f = bb ^ c ^ d;
                        k = 0xCA62C1D6;
                    }
                    // int additions wrap modulo 2^32, as SHA-1's arithmetic needs.
                    int t = ((a << 5) | (a >>> 27)) + f + e + k + w[i];
                    e = d;
                    d = c;
                    c = (bb << 30) | (bb >>> 2);
                    bb = a;
                    a = t;
                }
                h0 += a;
                h1 += bb;
                h2 += c;
                h3 += d;
                h4 += e;
            }
            int[] h = {h0, h1, h2, h3, h4};
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < h.length; i++) {
                // Writes eight hex digits per word, most significant first and with leading zeros,
                // so the result is always 40 characters.
                for (int j = 28; j >= 0; j -= 4) {
                    sb.append("0123456789abcdef".charAt((h[i] >>> j) & 0xf));
                }
            }
            return sb.toString();
        }
    }
}
