/*
 * Holds a logging helper and SharedDelegate, a class with no properties that implements five
 * interfaces at once. It copies a buffer reached from a Glide resource into a byte array, encodes
 * text as an Aztec barcode matrix scaled to a requested size, filters a Bundle result and supplies
 * a vertical LinearLayoutManager. The Aztec method runs in stages that feed each other: hint
 * parsing, a search over candidate encodings of the bytes, choice of symbol size, framing of the
 * data and mode bits, placement into a square matrix, and scaling. The companion object keeps two
 * instances and several attribute arrays for callers.
 */
package app.jobs

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import java.nio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import kotlin.math.abs
import layoutmanager.LayoutManagers.LayoutManagerFactory
import ua.com.wl.dongustavo.R

/**
 * Writes one line made of queue.f, a space, the message left-justified and padded to 22
 * characters, a colon, and task.c. Messages longer than 22 characters are kept whole, so columns
 * only line up for shorter ones.
 */
fun logTask(task: rb.a_2, queue: rb.c_2, message: String) {
    rb.d.i.fine(queue.f + " " + String.format("%-22s", message) + ": " + task.c)
}

class SharedDelegate : d3.c_2, da.k_2, LayoutManagerFactory,
    com.google.android.gms.measurement.internal.q2_2, s6.f_2 {

    /**
     * Takes the buffer reached through the resource's field chain as a read-only view and hands
     * z2.b_2 a byte array of its contents. The options argument is not read.
     */
    override fun b(
        resource: com.bumptech.glide.load.engine.r_2,
        options: s2.d
    ): com.bumptech.glide.load.engine.r_2 {
        val data = (resource.get() as c3.c_2).r.a.a.b().asReadOnlyBuffer()
        val safeArray =
            if (!data.isReadOnly && data.hasArray()) k3.a_2.b_2(data.array(), data.arrayOffset(), data.limit())
            else null
        val bytes: ByteArray
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            bytes = data.array()
        } else {
            // A second read-only view is positioned at 0, so the copy takes bytes 0 until limit()
            // whatever position the source had, and the source's own position is not moved.
            val readOnly = data.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return z2.b_2(bytes)
    }

    // Encodes the contents as an Aztec symbol scaled to the requested size
    override fun h(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): ka.b_2 {
        // Defaults apply when hints is null or lacks a key: ISO-8859-1 bytes, eccPercent 33, and
        // userLayers 0, which selects automatic sizing below. A key present with a null value
        // fails the !! check, and a non-numeric error-correction or layer hint throws
        // NumberFormatException from parseInt.
        var charset: Charset = StandardCharsets.ISO_8859_1
        var eccPercent = 33
        val userLayers: Int
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints[EncodeHintType.CHARACTER_SET]!!.toString())
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints[EncodeHintType.ERROR_CORRECTION]!!.toString())
            }
            userLayers = if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                Integer.parseInt(hints[EncodeHintType.AZTEC_LAYERS]!!.toString())
            } else {
                0
            }
        } else {
            userLayers = 0
        }
        // The format check runs only after the hints are parsed, so a malformed hint throws before
        // a wrong format is reported.
        if (format != BarcodeFormat.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got " + format)
        }

        // Search over the encoder states for the shortest bit sequence
        val encoder = ga.c_2(contents.toByteArray(charset))
        // The search starts from the single state ga.e_2.e. Each pass over a byte replaces the
        // candidate collection with whatever ga.c_2.a returns for the states built from the
        // previous set.
        var states: Collection<*> = Collections.singletonList(ga.e_2.e)
        var index = 0
        while (index < encoder.a.size) {
            val text = encoder.a
            val nextIndex = index + 1
            // At the last byte nextChar is 0, which matches none of the pair cases, so a pair is
            // only tried when a following byte exists.
            val nextChar = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // Two-character sequences that have their own punctuation code
            val pairCode = when (text[index].toInt()) {
                // For example, byte 13 followed by 10 gives pairCode 2, and 46 followed by 32
                // gives 3. Any other combination, including one of these first bytes with a
                // different follower, gives 0 and falls to the single-byte path.
                13 -> if (nextChar == 10) 2 else 0
                44 -> if (nextChar == 32) 4 else 0
                46 -> if (nextChar == 32) 3 else 0
                58 -> if (nextChar == 32) 5 else 0
                else -> 0
            }
            if (pairCode > 0) {
                val result = LinkedList<ga.e_2>()
                for (item in states) {
                    val state = item as ga.e_2
                    val stateNoBinary = state.b(index)
                    // Each old state yields up to four candidates here. The first takes the pair
                    // through d with 4. The second goes through e with 4 unless state.a is already
                    // 4. The third, for pair codes 3 and 4 only, is a two-step route through d
                    // with 2 (code 3 passes 13, code 4 passes 12). The fourth, when state.c is
                    // positive, takes both bytes through a on index and nextIndex.
                    result.add(stateNoBinary.d(4, pairCode))
                    if (state.a != 4) {
                        result.add(stateNoBinary.e(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        result.add(stateNoBinary.d(2, 16 - pairCode).d(2, 1))
                    }
                    if (state.c > 0) {
                        result.add(state.a(index).a(nextIndex))
                    }
                }
                states = ga.c_2.a(result)
                // Moving to nextIndex here, plus the index++ at the end of the loop, consumes both
                // bytes of the pair.
                index = nextIndex
            } else {
                val result = LinkedList<ga.e_2>()
                for (item in states) {
                    val state = item as ga.e_2
                    // Masking with 0xff turns a negative signed byte into 0..255, the column range
                    // used to index the rows of ga.c_2.d.
                    val ch = encoder.a[index].toInt() and 0xff
                    val charInCurrentTable = ga.c_2.d[state.a][ch] > 0
                    var stateNoBinary: ga.e_2? = null
                    // Rows 0 to 4 of ga.c_2.d are tried, and a positive entry means the byte has a
                    // code in that row. stateNoBinary is derived once per state, and only if some
                    // row has a code.
                    for (mode in 0..4) {
                        val charInMode = ga.c_2.d[mode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.b(index)
                            }
                            // A candidate through d is added for every row when the current row
                            // lacks the byte; otherwise it is added only for the current row and
                            // row 2. A candidate through e is added only when the current row
                            // lacks the byte and ga.c_2.e[state.a][mode] is not negative.
                            if (!charInCurrentTable || mode == state.a || mode == 2) {
                                result.add(stateNoBinary.d(mode, charInMode))
                            }
                            if (!charInCurrentTable && ga.c_2.e[state.a][mode] >= 0) {
                                result.add(stateNoBinary.e(mode, charInMode))
                            }
                        }
                    }
                    // The a branch on index is kept whenever state.c is positive or the current
                    // row has no code for the byte, so a byte with no table code at all still gets
                    // a candidate.
                    if (state.c > 0 || ga.c_2.d[state.a][ch] == 0) {
                        result.add(state.a(index))
                    }
                }
                states = ga.c_2.a(result)
            }
            index++
        }
        // The final state is the minimum under the comparator ga.b_2 built from encoder. Its
        // tokens are linked backwards through field a, so addFirst rebuilds them in forward order
        // before each token's a is called with bits and text.
        val bestState = Collections.min(states, ga.b_2(encoder)) as ga.e_2
        val text = encoder.a
        val tokens = LinkedList<ga.f_2>()
        var token: ga.f_2? = bestState.b(text.size).b
        while (token != null) {
            tokens.addFirst(token)
            token = token.a
        }
        val bits = ka.a_2()
        for (symbol in tokens) {
            symbol.a(bits, text)
        }

        // Choose the symbol size
        val bitsSize = bits.s
        // eccBits is derived from eccPercent and the data length bitsSize, and the sum of the two
        // must fit the chosen symbol.
        val eccBits = ArithmeticHelper.scaledPlus(eccPercent, bitsSize, 100, 11)
        val totalSizeBits = bitsSize + eccBits
        var compact = false
        var layers = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: ka.a_2? = null
        if (userLayers == 0) {
            var found = false
            // Candidates are tried smallest first: i from 0 to 3 gives compact symbols of 1 to 4
            // layers, and i from 4 to 32 gives full symbols of that many layers. Capacity is ((88
            // or 112) + 16 × layers) × layers, so compact 1 layer holds 104 bits, compact 4 holds
            // 608 and full 4 holds 704.
            for (i in 0..32) {
                compact = i <= 3
                layers = if (compact) i + 1 else i
                totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                if (totalSizeBits <= totalBitsInLayer) {
                    // stuffedBits is rebuilt only when the word size looked up in table s differs
                    // from the one it was last built with, so it is reused across candidate sizes
                    // that share a word size.
                    if (stuffedBits == null || wordSize != com.facebook.appevents.ml.e_2.s[layers]) {
                        wordSize = com.facebook.appevents.ml.e_2.s[layers]
                        stuffedBits = com.facebook.appevents.ml.e_2.M(bits, wordSize)
                    }
                    // Capacity is rounded down to a whole number of words; with a word size of 10,
                    // 704 bits would leave 700.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    // A compact symbol also needs the stuffed data to be at most 64 words, because
                    // its mode message below stores the word count minus one in 6 bits.
                    if ((!compact || stuffedBits.s <= wordSize shl 6) && stuffedBits.s + eccBits <= usableBitsInLayers) {
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // A negative layer hint asks for a compact symbol and a positive one for a full
            // symbol. The absolute value must be at most 4 or 32 respectively, and the same
            // capacity checks as the automatic path then throw instead of trying a larger size.
            compact = userLayers < 0
            layers = abs(userLayers)
            if (layers > (if (compact) 4 else 32)) {
                throw IllegalArgumentException(String.format("Illegal value %s for layers", userLayers))
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
            wordSize = com.facebook.appevents.ml.e_2.s[layers]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = com.facebook.appevents.ml.e_2.M(bits, wordSize)
            val stuffedSize = stuffedBits.s
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > wordSize shl 6) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        // Both sizing branches either leave stuffedBits set or throw, so the !! holds here.
        val stuffed = stuffedBits!!
        val messageBits = com.facebook.appevents.ml.e_2.q(stuffed, totalBitsInLayer, wordSize)
        // The stored word count is one less than the number of whole stuffed words, via the
        // decrement in each branch below.
        var messageSizeInWords = stuffed.s / wordSize
        val modeMessage = ka.a_2()
        val modeMessageLength: Int
        // The mode message packs layers − 1 and words − 1, as 2 + 6 bits for compact and 5 + 11
        // bits for full. For example, a compact 2-layer symbol with 20 words writes 1 in 2 bits
        // and 19 in 6 bits. q then takes it to 28 or 40 bits with 4-bit words, matching the ring
        // filled around the centre below.
        if (compact) {
            modeMessage.c(layers - 1, 2)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 6)
            modeMessageLength = 28
        } else {
            modeMessage.c(layers - 1, 5)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 11)
            modeMessageLength = 40
        }
        val modeMessageBits = com.facebook.appevents.ml.e_2.q(modeMessage, modeMessageLength, 4)

        // Map the data layers onto the matrix, skipping the reference grid lines of full symbols
        val baseMatrixSize = (if (compact) 11 else 14) + (layers shl 2)
        // baseMatrixSize counts only data and core cells: 11 + 4 × layers for compact and 14 + 4 ×
        // layers for full, giving 15 for one compact layer. Compact symbols map every index to
        // itself.
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            // Full symbols widen the base by two cells for each reference line every 15 cells out
            // from the centre. With 4 layers, base 30 gives halfBase 15 and matrixSize 31; with 8
            // layers, base 46 gives halfBase 23 and matrixSize 49.
            val halfBase = baseMatrixSize / 2
            matrixSize = (halfBase - 1) / 15 * 2 + (baseMatrixSize + 1)
            val originalCenter = matrixSize / 2
            for (i in 0 until halfBase) {
                // newOffset adds one extra step per 15 cells, so mapped positions jump over a
                // reference line. With 4 layers the centre is 15, index 14 maps to 14 and index 15
                // maps to 16, leaving 15 free.
                val newOffset = i / 15 + i
                alignmentMap[halfBase - i - 1] = originalCenter - newOffset - 1
                alignmentMap[halfBase + i] = newOffset + originalCenter + 1
            }
        }
        val matrix = ka.b_2(matrixSize, matrixSize)
        var rowOffset = 0
        for (i in 0 until layers) {
            // Layer i, counted from the outside, has rowSize = 4 × (layers − i) + 9 or 12 and uses
            // 8 × rowSize bits: four runs of 2 × rowSize, one per side, starting at rowOffset. The
            // layers' bits always sum to totalBitsInLayer. For example, full 4 layers give 28 + 24
            // + 20 + 16 = 88 rows, times 8 bits = 704.
            val rowSize = ((layers - i) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                for (k in 0 until 2) {
                    val base = i shl 1
                    if (messageBits.e(rowOffset + columnOffset + k)) {
                        matrix.g(alignmentMap[base + k], alignmentMap[base + j])
                    }
                    if (messageBits.e((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        matrix.g(alignmentMap[base + j], alignmentMap[baseMatrixSize - 1 - base - k])
                    }
                    if (messageBits.e((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        val edge = baseMatrixSize - 1 - base
                        matrix.g(alignmentMap[edge - k], alignmentMap[edge - j])
                    }
                    if (messageBits.e(rowSize * 6 + rowOffset + columnOffset + k)) {
                        matrix.g(alignmentMap[baseMatrixSize - 1 - base - j], alignmentMap[base + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }

        // Mode message around the bull's eye
        val center = matrixSize / 2
        // Compact mode bits sit 5 cells from the centre, 7 positions a side. Bits 0–6 and 7–13 are
        // read forwards, and bits 14–20 and 21–27 backwards via 20 − i and 27 − i.
        if (compact) {
            for (i in 0 until 7) {
                val offset = center - 3 + i
                if (modeMessageBits.e(i)) {
                    matrix.g(offset, center - 5)
                }
                if (modeMessageBits.e(i + 7)) {
                    matrix.g(center + 5, offset)
                }
                if (modeMessageBits.e(20 - i)) {
                    matrix.g(offset, center + 5)
                }
                if (modeMessageBits.e(27 - i)) {
                    matrix.g(center - 5, offset)
                }
            }
        } else {
            for (i in 0 until 10) {
                // For full symbols, i / 5 skips the centre line: i from 0 to 4 gives centre − 5 to
                // centre − 1, and i from 5 to 9 gives centre + 1 to centre + 5. That makes 10
                // positions per side for 40 bits.
                val offset = i / 5 + (center - 5 + i)
                if (modeMessageBits.e(i)) {
                    matrix.g(offset, center - 7)
                }
                if (modeMessageBits.e(i + 10)) {
                    matrix.g(center + 7, offset)
                }
                if (modeMessageBits.e(29 - i)) {
                    matrix.g(offset, center + 7)
                }
                if (modeMessageBits.e(39 - i)) {
                    matrix.g(center - 7, offset)
                }
            }
        }
        if (compact) {
            com.facebook.appevents.ml.e_2.o(matrix, center, 5)
        } else {
            com.facebook.appevents.ml.e_2.o(matrix, center, 7)
            // Reference grid
            var i = 0
            var j = 0
            while (i < baseMatrixSize / 2 - 1) {
                // k starts at the centre's parity and steps by 2, covering alternate cells along
                // lines at centre ± j. j grows by 16 while i grows by 15 and stops before
                // baseMatrixSize / 2 − 1. So 4 layers (bound 14) get only the centre lines, while
                // 8 layers (bound 22) also get lines at centre ± 16, which are 8 and 40 for centre
                // 24.
                var k = center and 1
                while (k < matrixSize) {
                    val before = center - j
                    matrix.g(before, k)
                    val after = center + j
                    matrix.g(after, k)
                    matrix.g(k, before)
                    matrix.g(k, after)
                    k += 2
                }
                i += 15
                j += 16
            }
        }

        // Scale the symbol into the requested size, centred
        val inputWidth = matrix.r
        val inputHeight = matrix.s
        // Requested sizes smaller than the symbol are raised to its size, and the scale is the
        // largest whole factor that fits both ways. Leftover space is split evenly: a 15-cell
        // symbol asked for at 100 × 80 gives multiple 5, leftPadding 12 and top padding 2. Width
        // and height of 0 give a 1:1 copy.
        val outputWidth = Math.max(width, inputWidth)
        val outputHeight = Math.max(height, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output = ka.b_2(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var inputX = 0
            var outputX = leftPadding
            while (inputX < inputWidth) {
                // Each input cell whose b check is true is passed to h at its scaled position,
                // with multiple as both extents.
                if (matrix.b(inputX, inputY)) {
                    output.h(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    /**
     * A bundle containing the key google.messenger is replaced by null before s6.j_2.e; any other
     * bundle, or null, passes through unchanged. A non-null result that is not a Bundle throws
     * ClassCastException at the cast.
     */
    override fun j(result: Any?): s6.g_2 {
        val bundle = result as Bundle?
        return s6.j_2.e(if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }

    override fun zza(): Any? = com.google.android.gms.internal.measurement.w8_2.s.zza().c()

    /**
     * Builds a vertical, non-reversed LinearLayoutManager from the view's context. This is the
     * instance that applyLayoutManager in ExtensionUtils installs when given this factory.
     */
    override fun create(view: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

    companion object {
        // Starts null and is publicly settable; nothing in this class reads it.
        @JvmField
        var cachedStrings: Array<String>? = null

        // DEFAULT and SHARED are separate instances, but SharedDelegate declares no properties, so
        // only an identity check can tell them apart.
        @JvmField
        val DEFAULT = SharedDelegate()

        @JvmField
        val SHARED = SharedDelegate()

        @JvmField
        val MAP_ATTRS = intArrayOf(
            R.attr.ambientEnabled,
            R.attr.cameraBearing, R.attr.cameraMaxZoomPreference,
            R.attr.cameraMinZoomPreference, R.attr.cameraTargetLat,
            R.attr.cameraTargetLng, R.attr.cameraTilt,
            R.attr.cameraZoom, R.attr.latLngBoundsNorthEastLatitude,
            R.attr.latLngBoundsNorthEastLongitude,
            R.attr.latLngBoundsSouthWestLatitude,
            R.attr.latLngBoundsSouthWestLongitude, R.attr.liteMode,
            R.attr.mapType, R.attr.uiCompass,
            R.attr.uiMapToolbar, R.attr.uiRotateGestures,
            R.attr.uiScrollGestures,
            R.attr.uiScrollGesturesDuringRotateOrZoom, R.attr.uiTiltGestures,
            R.attr.uiZoomControls, R.attr.uiZoomGestures,
            R.attr.useViewLifecycle, R.attr.zOrderOnTop
        )

        // Sentinel symbol
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmField
        val REMOVE_PREPARED: Any = kotlinx.coroutines.internal.Symbol("REMOVE_PREPARED")

        // FRAGMENT_CONTAINER_VIEW_ATTRS below is the same list without android.R.attr.id.
        @JvmField
        val FRAGMENT_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val FRAGMENT_CONTAINER_VIEW_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)
    }
}
