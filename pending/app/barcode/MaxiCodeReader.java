/*
 * Reads a MaxiCode from an image whose nonzero matrix bits hold only the code, and only when hints
 * contain PURE_BARCODE. a finds the box around all nonzero bits, samples a 30-by-33 grid with odd
 * rows shifted half a cell, and maps the sampled cells through e_2.y into 144 six-bit codewords.
 * It then passes codeword ranges to rsDecoder.b and builds text by mode. The mode comes from the
 * low four bits of the first codeword, and only modes 2 to 5 are accepted. b calls a with null
 * hints, and c does nothing.
 */
package app.barcode;

import com.google.android.play.core.assetpacks.c1_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import da.g_2;
import da.h_2;
import da.i_2;

import java.text.DecimalFormat;
import java.util.Map;

import ka.b_2;

import l2.c_2;

import m7.e_2;

/**
 * Decodes a MaxiCode from an image that contains only the barcode.
 */
public final class MaxiCodeReader implements g_2 {

    /**
     * One shared empty array is handed to every result, so no result points are reported.
     */
    public static final i_2[] EMPTY_POINTS = new i_2[0];

    /**
     * A single rsDecoder built with 7 is reused by every call to a, and each call passes it
     * different codeword ranges.
     */
    public final c_2 rsDecoder = new c_2(7);

    /**
     * Decodes a MaxiCode; only pure barcodes are supported.
     *
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws FormatException   if a MaxiCode cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public h_2 a(g3.c_2 image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        // Null hints, or hints without PURE_BARCODE, end here with NotFoundException before the
        // image is read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        b_2 matrix = image.c();
        int[] enclosingRectangle = null;
        {
            // left and top start at matrix.r and matrix.s and only shrink, while right and bottom
            // start at -1 and only grow, so when no word is nonzero the check below fails and the
            // rectangle stays null.
            int left = matrix.r;
            int top = matrix.s;
            int right = -1;
            int bottom = -1;

            for (int y = 0; y < matrix.s; y++) {
                for (int x32 = 0; x32 < matrix.t; x32++) {
                    // Each int word packs 32 columns: word x32 of row y covers columns x32*32 to
                    // x32*32+31, and a zero word is skipped whole.
                    int theBits = matrix.u[y * matrix.t + x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        // The word is searched for its lowest set bit only when its first column
                        // could still move left.
                        if (x32 * 32 < left) {
                            int bit = 0;
                            // Shifting left by 31-bit keeps only bits 0 to bit, so the loop stops
                            // at the lowest set bit; for theBits 8 it stops at 3, giving column
                            // x32*32+3.
                            while (theBits << (31 - bit) == 0) {
                                bit++;
                            }
                            if ((x32 * 32 + bit) < left) {
                                left = x32 * 32 + bit;
                            }
                        }
                        if (x32 * 32 + 31 > right) {
                            int bit = 31;
                            // Counting down from 31, the first bit where the unsigned shift is
                            // nonzero is the highest set bit; for theBits 8 that is 3.
                            while (theBits >>> bit == 0) {
                                bit--;
                            }
                            if ((x32 * 32 + bit) > right) {
                                right = x32 * 32 + bit;
                            }
                        }
                    }
                }
            }
            int width = right - left;
            int height = bottom - top;
            // Width and height are stored inclusive, so set bits in columns 5 to 9 give width 5.
            if (right >= left && bottom >= top) {
                enclosingRectangle = new int[4];
                enclosingRectangle[0] = left;
                enclosingRectangle[1] = top;
                enclosingRectangle[2] = width + 1;
                enclosingRectangle[3] = height + 1;
            }
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // The grid is 30 columns by 33 rows, and bitsHelper is (30+31)/32 = 1, so each sampled row
        // fits in one int of bits.
        int bitsRight = 30;
        int bitsBottom = 33;

        // Now just read off the bits
        int bitsHelper = (bitsRight + 32 - 1) / 32;
        int[] bits = new int[bitsHelper * bitsBottom];
        for (int y = 0; y < bitsBottom; y++) {
            // Each row is read at the middle of its band; with height 66, row 0 reads top+1 and
            // row 1 reads top+3.
            int iy = top + (y * height + height / 2) / bitsBottom;
            for (int x = 0; x < bitsRight; x++) {
                // Odd rows are shifted right by half a cell, and the column is clamped to width-1.
                // With width 60, x 0 reads left+1 on even rows and left+2 on odd rows, and x 29 on
                // an odd row computes 60 and is clamped to 59.
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / bitsRight, width - 1);
                if (matrix.b(ix, iy)) {
                    bits[y * bitsHelper + x / 32] |= 1 << (x & 0x1f);
                }
            }
        }

        byte[] codewords = new byte[144];
        for (int y = 0; y < bitsBottom; y++) {
            // For each cell, e_2.y gives a bit number n, and negative entries are skipped; bit n
            // lands in codeword n/6 at weight 1<<(5-n%6), so n 13 adds 16 to codeword 2.
            int[] cpwTable = e_2.y[y];
            for (int x = 0; x < bitsRight; x++) {
                int n = cpwTable[x];
                if (n >= 0) {
                    if (((bits[y * bitsHelper + x / 32] >>> (x & 0x1f)) & 1) != 0) {
                        codewords[n / 6] |= (byte) (1 << (5 - (n % 6)));
                    }
                }
            }
        }
        // This call runs before mode is read from codewords[0], so any change it makes to that
        // byte decides the branch below.
        rsDecoder.b(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0x0f;
        byte[] datawords;
        // Modes 2, 3 and 4 use 84 and 40 with 94 datawords, and mode 5 uses 68 and 56 with 78;
        // both pairs add to 124, and 20 plus 124 reaches 144. Any other mode is a FormatException.
        switch (mode) {
            case 2:
            case 3:
            case 4:
                rsDecoder.b(codewords, 20, 84, 40, 1);
                rsDecoder.b(codewords, 20, 84, 40, 2);
                datawords = new byte[94];
                break;
            case 5:
                rsDecoder.b(codewords, 20, 68, 56, 1);
                rsDecoder.b(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        // datawords keeps codewords 0 to 9, then codewords from 20 on (84 of them for 94 bytes, 68
        // for 78), so codewords 10 to 19 are dropped.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        String resultString = "";
        switch (mode) {
            case 2:
            case 3:
                String postcode;
                if (mode == 2) {
                    // The mode 2 postcode is a number pcInt and a length pcLength, each taken from
                    // c1_2.F over the listed positions of datawords; a length over 10 is a
                    // FormatException.
                    int pcInt = c1_2.F(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30,
                            19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18,
                            7, 8, 9, 10, 11, 12, 1, 2});
                    int pcLength = c1_2.F(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                    if (pcLength > 10) {
                        throw FormatException.getFormatInstance();
                    }
                    // The pattern is pcLength zeros, so pcInt 1234 with length 5 becomes 01234.
                    DecimalFormat df = new DecimalFormat("0000000000".substring(0, pcLength));
                    postcode = df.format(pcInt);
                } else {
                    StringBuilder pcSb = new StringBuilder();
                    // The mode 3 postcode has six characters, each looked up in c1_2.B[0] at the
                    // value c1_2.F gives for its six positions.
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{39, 40, 41, 42, 31, 32})));
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{33, 34, 35, 36, 25, 26})));
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{27, 28, 29, 30, 19, 20})));
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{21, 22, 23, 24, 13, 14})));
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{15, 16, 17, 18, 7, 8})));
                    pcSb.append(c1_2.B[0].charAt(c1_2.F(datawords, new byte[]{9, 10, 11, 12, 1, 2})));
                    postcode = pcSb.toString();
                }
                // Country and service are padded to three digits, so 7 becomes 007.
                DecimalFormat threeDigits = new DecimalFormat("000");
                String country = threeDigits.format(c1_2.F(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String service = threeDigits.format(c1_2.F(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                StringBuilder sb = new StringBuilder();
                sb.append(c1_2.I(datawords, 10, 84));
                // the structured data goes after a leading "[)>RS01GS" header, else at the start
                int insertAt = 0;
                if (sb.toString().startsWith("[)>\u001E01\u001D")) {
                    insertAt = 9;
                }
                sb.insert(insertAt, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                resultString = sb.toString();
                break;
            case 4:
                // Modes 4 and 5 pass 1 and one less than the array length to c1_2.I: 93 of 94 here
                // and 77 of 78 below.
                resultString = c1_2.I(datawords, 1, 93);
                break;
            case 5:
                resultString = c1_2.I(datawords, 1, 77);
                break;
        }
        h_2 result = new h_2(resultString, datawords, EMPTY_POINTS, BarcodeFormat.MAXICODE);
        // The mode is stored as text under ERROR_CORRECTION_LEVEL, so mode 4 gives "4".
        String ecLevel = String.valueOf(mode);
        if (ecLevel != null) {
            result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public h_2 b(g3.c_2 image) throws NotFoundException, FormatException, ChecksumException {
        // With null hints, a stops at its first check, so this overload always ends in
        // NotFoundException.
        return a(image, null);
    }

    @Override
    public void c() {
    }
}
