@file:OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)

package app.jobs

import android.app.Activity
import android.app.Service
import android.content.ComponentCallbacks
import android.content.ContentProvider
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import booking.Booking
import bookingresponse.BookingResponse
import app.model.Chain
import chainresponse.ChainResponse
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import itemdecoration.ItemDecorations.ItemDecorationFactory
import java.nio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import layoutmanager.LayoutManagers.LayoutManagerFactory
import mappers.toShopModel
import offer.OfferVariant
import offermodel.OfferVariantModel
import offerrange.OfferVariantRange
import app.profile2.ProfileRequest
import ua.com.wl.core.App
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dongustavo.R

/**
 * Throws a NullPointerException when the application context is not an App or its networkStatus is
 * null.
 */
fun getNetworkStatus(context: Context): LiveData<NetworkHelper.Status> =
    (context.applicationContext as? App)?.networkStatus!!

/**
 * A detached Fragment or ContentProvider has a null context, which ends in a NullPointerException.
 * Any other ComponentCallbacks type throws IllegalStateException.
 */
fun ComponentCallbacks.getNetworkStatusOf(): LiveData<NetworkHelper.Status> =
    when (this) {
        is Service -> applicationContext
        is Activity -> applicationContext
        is Fragment -> context
        is ContentProvider -> context
        else -> error("Component callback instance is not supported")
    }?.let { getNetworkStatus(it) }!!

/**
 * asList wraps the vararg array without copying. No elements gives the shared empty list.
 */
fun <T> listOf(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()

/**
 * Empty lists become the shared empty list and one element becomes an immutable singleton. Larger
 * lists are returned as the same instance.
 */
fun <T> List<T>.normalizeList() = when (size) {
    0 -> emptyList()
    1 -> this[0].singletonList()
    else -> this
}

fun <T> T.singletonList() = Collections.singletonList(this)

fun buildConfig(block: ProfileRequest.ProfileRequestBuilder.() -> Unit) =
    ProfileRequest.ProfileRequestBuilder().apply(block).let {
        // The null arguments are never taken from the builder, so values set for those slots in
        // the block are dropped.
        ProfileRequest(
            it.firstName,
            it.patronymic,
            it.familyName,
            it.email,
            null,
            it.phone,
            null,
            it.cityId,
            it.gender,
            null,
            null,
            it.notificationToken,
            it.timezone,
            it.language
        )
    }

/**
 * Copy loaded data to current or combine with current in order to show display logic.
 */
fun BookingResponse.toDisplayModel(position: Int, locallySelectedBooking: Booking?): Booking {
    // With a local selection, copy keeps its fields not listed here, and its shop is passed on so
    // toShopModel can merge it.
    val booking =
        if (locallySelectedBooking == null) Booking(
            id = id,
            name = name,
            status = status,
            dateTimeFrom = dateTimeFrom,
            isSingleTable = isSingleTable,
            tablesCount = tablesCount,
            guestsCount = guestsCount,
            isPreOrderedExists = isPreOrderedExists,
            isSmokingPlaceNeeds = isSmokingPlaceNeeds,
            comment = comment,
            shop = toShopModel(shop, null)
        )
        else locallySelectedBooking.copy(
            id = id,
            name = name,
            status = status,
            dateTimeFrom = dateTimeFrom,
            isSingleTable = isSingleTable,
            tablesCount = tablesCount,
            guestsCount = guestsCount,
            isPreOrderedExists = isPreOrderedExists,
            isSmokingPlaceNeeds = isSmokingPlaceNeeds,
            comment = comment,
            shop = toShopModel(shop, locallySelectedBooking.shop)
        )
    // position is set on both paths, overwriting any position carried over by copy.
    booking.position = position
    return booking
}

/**
 * Data class copy only carries constructor properties, so position is reassigned from the earlier
 * selection.
 */
fun ChainResponse.toSummaryModel(selectedBefore: Chain?): Chain =
    if (selectedBefore == null) Chain(id = id, name = name)
    else selectedBefore.copy(id = id, name = name).apply { position = selectedBefore.position }

/**
 * Convert any value to JSON.
 */
fun Any?.toJson(): String =
    GsonBuilder()
        .setPrettyPrinting()
        .create()
        .toJson(this)

/**
 * valueOf throws IllegalArgumentException when the name has no OfferVariantType constant.
 */
fun OfferVariant.toOfferVariantModel(): OfferVariantModel =
    OfferVariantModel(
        id,
        type?.let { OfferVariantType.valueOf(it.name) },
        name,
        textValue,
        numberValue,
        booleanValue,
        range?.let { OfferVariantRange(it.min, it.max, it.step) },
        selectedValue,
        defaultValue,
        order
    )

/**
 * null counts as "no".
 */
fun Boolean?.getYesNoText(context: Context): String =
    if (this == null || this == false) context.getString(R.string.const_variant_no)
    else context.getString(R.string.const_variant_yes)

/**
 * Maps 0..6 to 1..7, for example 3 gives 4. Anything else, including negatives, gives 0.
 */
fun Int.ordinalToOneBased() =
    when (this) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        else -> 0
    }

/**
 * False on threads without a Looper, because myLooper is null there.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * Throws before the first value is set.
 */
fun <T> LiveData<T>.requireValue(): T = value!!

fun LiveData<*>?.isNullValue() = this?.value == null

/**
 * Either source recomputes using the other's current value, which is null until that source has a
 * value. Sources only feed the result while it is observed.
 */
fun <A, B, R> LiveData<A>.combineLiveData(
    liveData: LiveData<B>,
    transformation: (A?, B?) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@combineLiveData) { data -> value = transformation(data, liveData.value) }
    addSource(liveData) { data -> value = transformation(this@combineLiveData.value, data) }
}

fun throwIfOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

fun notSupportedForLocalProperty(): Nothing =
    throw UnsupportedOperationException("Not supported for local property reference.")

/**
 * Sizes the table so expectedSize entries fit under the default 0.75 load factor without a resize.
 * For example, 12 gives 12 / 0.75 + 1 = 17, and 2 gives 3. From 2^30 upward it caps at
 * Int.MAX_VALUE.
 */
fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
    return LinkedHashMap(
        if (expectedSize < 3) expectedSize + 1
        else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
        else Int.MAX_VALUE
    )
}

/**
 * Null returns the value itself rather than a list. An ArrayList is changed in place and returned.
 * Any other single value is paired with the new value in a new list.
 */
fun <V, K> appendToList(collection: V?, value: K?): Any? =
    when (collection) {
        null -> value
        is ArrayList<*> -> (collection as ArrayList<K>).apply { add(value) }
        else -> ArrayList<K>(4).apply { add(collection as K);add(value) }
    }

/**
 * On the main thread the value is set at once. Elsewhere postValue delivers later, and only the
 * last of several quick posts is seen.
 */
fun <T> MutableLiveData<T>.postOrSetValue(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value
    else postValue(value)
}

fun setFixedSize(recyclerView: RecyclerView, value: Boolean) {
    recyclerView.setHasFixedSize(value)
}

/**
 * Any animator that is not a SimpleItemAnimator, null included, is removed whatever enabled is.
 */
fun setChangeAnimationsEnabled(recyclerView: RecyclerView, enabled: Boolean) {
    recyclerView.itemAnimator.let {
        when (it) {
            is SimpleItemAnimator -> {
                (it as SimpleItemAnimator).supportsChangeAnimations = enabled
            }
            else -> {
                recyclerView.itemAnimator = null
            }
        }
    }
}

fun applyItemDecoration(recyclerView: RecyclerView, factory: ItemDecorationFactory) {
    recyclerView.addItemDecoration(factory.create(recyclerView))
}

fun applyLayoutManager(recyclerView: RecyclerView, factory: LayoutManagerFactory) {
    recyclerView.layoutManager = factory.create(recyclerView)
}

fun String?.toFloatOrDefault(): Float =
    try {
        // Trimming lets padded input such as " 2.5 " parse. Null and parse failures both give 0.
        this?.trim()?.toFloat() ?: 0f
    } catch (_: Exception) {
        0f
    }

fun String?.toFloatOrZero(): Float =
    try {
        this?.trim()?.toFloat() ?: 0f
    } catch (_: Exception) {
        0f
    }

fun String?.toIntOrZero(): Int =
    try {
        this?.trim()?.toInt() ?: 0
    } catch (_: Exception) {
        0
    }

fun String.toDisplayInt(): Int =
    try {
        // Parses as Float first, so "12.7" gives 12, truncated toward zero.
        trim().toFloat().toInt()
    } catch (_: Exception) {
        0
    }

/**
 * Gives -1 for an empty list.
 */
fun List<*>.getLastIndex(): Int = size - 1

/**
 * Returns extracted [Int] as milliseconds [Long].
 */
fun Int.toMillis(): Long = this * 1000L

/**
 * Seconds are widened to Long before multiplying, so 3000000 gives 3000000000 without Int
 * overflow.
 */
fun String.nullIfEmpty(): String? = if (isNotEmpty()) this else null

fun formatDuration(durationNano: Long): String {
    // Rounds half away from zero in the chosen unit. Thresholds sit at 999500 so a value that
    // would round to 1000 moves up a unit. For example, 999499 ns gives "999 µs" and 999500 ns
    // gives "1 ms". Negative values subtract the half, so -1500 ns gives -2 µs.
    val (durationValue, unit) = when {
        durationNano <= -999500000L -> {
            (durationNano - 500000000L) / 1000000000L to "s "
        }
        durationNano <= -999500L -> {
            (durationNano - 500000L) / 1000000L to "ms"
        }
        durationNano <= 0L -> {
            (durationNano - 500L) / 1000L to "µs"
        }
        durationNano < 999500L -> {
            (durationNano + 500L) / 1000L to "µs"
        }
        durationNano < 999500000L -> {
            (durationNano + 500000L) / 1000000L to "ms"
        }
        else -> {
            (durationNano + 500000000L) / 1000000000L to "s "
        }
    }
    val sb = StringBuilder()
    sb.append(durationValue).append(" ").append(unit)
    // Right-aligns to six columns. "s " carries a space so every unit is two characters wide, and
    // longer text is not cut.
    return String.format("%6s", sb.toString())
}

fun logTask(task: rb.a_2, queue: rb.c_2, message: String) {
    // The message is padded to 22 columns so the last field lines up across log lines.
    rb.d.i.fine(queue.f + " " + String.format("%-22s", message) + ": " + task.c)
}

// Combinatorial value of the given element widths, limited by the maximum element width
fun countBitPatterns(
    groupSizes: IntArray,
    marksLeft: Int,
    ignoreFirstStars: Boolean
): Int {
    var remainingStars = groupSizes.sum()
    val groupCount = groupSizes.size
    var total = 0
    var narrowMask = 0
    // The last group is never iterated.
    for (groupIndex in 0 until groupCount - 1) {
        val groupBit = 1 shl groupIndex
        narrowMask = narrowMask or groupBit
        var starsInGroup = 1
        while (starsInGroup < groupSizes[groupIndex]) {
            val starsLeft = remainingStars - starsInGroup
            val groupsLeft = groupCount - groupIndex
            val groupsAfterNext = groupsLeft - 2
            // Stars-and-bars count of splitting starsLeft into groupsLeft - 1 positive parts.
            var waysToArrangeGroup = binomial(starsLeft - 1, groupsAfterNext)
            if (ignoreFirstStars && narrowMask == 0) {
                val otherGroups = groupsLeft - 1
                if (starsLeft - otherGroups >= otherGroups) {
                    waysToArrangeGroup -= binomial(starsLeft - groupsLeft, groupsAfterNext)
                }
            }
            // With more than one group left, compositions where a part is wider than marksLeft are
            // subtracted once for each remaining group.
            if (groupsLeft - 1 > 1) {
                var correctionWaysToArrangeGroup = 0
                var widestGroup = starsLeft - groupsAfterNext
                while (widestGroup > marksLeft) {
                    correctionWaysToArrangeGroup += binomial(starsLeft - widestGroup - 1, groupsLeft - 3)
                    widestGroup--
                }
                waysToArrangeGroup -= (groupCount - 1 - groupIndex) * correctionWaysToArrangeGroup
            } else if (starsLeft > marksLeft) {
                waysToArrangeGroup -= 1
            }
            total += waysToArrangeGroup
            starsInGroup++
            narrowMask = narrowMask and groupBit.inv()
        }
        // After a group of size 1 or more, remainingStars holds only the stars of later groups.
        remainingStars -= starsInGroup
    }
    return total
}

/**
 * Multiplies the larger factors while dividing by 1, 2, ... Each division is exact because a
 * product of t consecutive integers is divisible by t!. For example, binomial(5, 2) runs 5 / 1 =
 * 5, then 5 * 4 / 2 = 10.
 */
fun binomial(total: Int, choose: Int): Int {
    var maxDenominator = total - choose
    var minDenominator = choose
    // Swapping makes the loops run over the smaller of choose and total - choose.
    if (maxDenominator <= minDenominator) { // symmetric property
        maxDenominator = choose
        minDenominator = total - choose
    }
    var prod = 1
    var i = 1
    var j = total
    while (j > maxDenominator) {
        prod *= j
        if (i <= minDenominator) {
            prod /= i
            i++
        }
        j--
    }
    while (i <= minDenominator) {
        prod /= i
        i++
    }
    return prod
}

/**
 * consumeAsFlow allows one collection and cancels the channel when it ends. receiveAsFlow allows
 * several collectors that share the elements.
 */
fun <T> ReceiveChannel<T>.asFlow(): Flow<T> = consumeAsFlow()

fun <T> ReceiveChannel<T>.asReceivingFlow(): Flow<T> = receiveAsFlow()

fun <T> callbackFlowOf(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

fun <T> Flow<T>.bufferFlow(capacity: Int = Channel.BUFFERED): Flow<T> =
    buffer(capacity, BufferOverflow.SUSPEND)

suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
    // mapLatest cancels a running action when a new value arrives. Capacity 0 drops the default
    // buffer mapLatest would otherwise add.
    mapLatest(action).bufferFlow(0).collect()
}

suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/**
 * A StateFlow already skips equal values.
 */
fun <T> Flow<T>.distinctValues(): Flow<T> = if (this is StateFlow<*>) this else distinctUntilChanged()

suspend fun <T> FlowCollector<T>.emitAllFrom(channel: ReceiveChannel<T>) = emitAll(channel)

suspend fun <T> FlowCollector<T>.emitAllOf(flow: Flow<T>) = emitAll(flow)

fun <T> Flow<Flow<T>>.mergeFlows(concurrency: Int): Flow<T> {
    require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
    // Concurrency 1 collects inner flows one after another.
    return if (concurrency == 1) flattenConcat() else flattenMerge(concurrency)
}

fun <T, R> Flow<T>.transformLatestValues(transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
    transformLatest(transform)

fun <T> lazySequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> = sequence(block)

/**
 * Adds a Job when none is present, so the scope can be cancelled.
 */
fun CoroutineContext.createCoroutineScope(): CoroutineScope =
    CoroutineScope(if (this[Job] == null) this + Job() else this)

// The parent is not attached: the job is always created without one
@Suppress("UNUSED_PARAMETER")
fun newJob(parent: Job? = null): CompletableJob = Job()

class SharedDelegate : d3.c_2, da.k_2, LayoutManagerFactory,
    com.google.android.gms.measurement.internal.q2_2, s6.f_2 {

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
            val readOnly = data.asReadOnlyBuffer()
            // Copies from position 0 up to the limit, whatever the buffer's current position.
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
        // Defaults: ISO-8859-1 and 33 percent error correction.
        var charset: Charset = StandardCharsets.ISO_8859_1
        var eccPercent = 33
        val userLayers: Int
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Charset.forName throws for an unknown name, and parseInt throws on non-numeric
                // hints.
                charset = Charset.forName(hints[EncodeHintType.CHARACTER_SET]!!.toString())
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints[EncodeHintType.ERROR_CORRECTION]!!.toString())
            }
            // 0 picks the size automatically. A negative count asks for a compact symbol.
            userLayers = if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                Integer.parseInt(hints[EncodeHintType.AZTEC_LAYERS]!!.toString())
            } else {
                0
            }
        } else {
            userLayers = 0
        }
        // Hints are parsed before this check, so a bad hint throws first.
        if (format != BarcodeFormat.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got " + format)
        }

        // Search over the encoder states for the shortest bit sequence
        val encoder = ga.c_2(contents.toByteArray(charset))
        var states: Collection<*> = Collections.singletonList(ga.e_2.e)
        var index = 0
        while (index < encoder.a.size) {
            val text = encoder.a
            val nextIndex = index + 1
            // 0 past the end means the last character never starts a pair.
            val nextChar = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // Two-character sequences that have their own punctuation code
            val pairCode = when (text[index].toInt()) {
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
                // A pair takes two characters: index moves to the second one here and past it
                // below.
                index = nextIndex
            } else {
                val result = LinkedList<ga.e_2>()
                for (item in states) {
                    val state = item as ga.e_2
                    val ch = encoder.a[index].toInt() and 0xff
                    val charInCurrentTable = ga.c_2.d[state.a][ch] > 0
                    var stateNoBinary: ga.e_2? = null
                    for (mode in 0..4) {
                        val charInMode = ga.c_2.d[mode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.b(index)
                            }
                            if (!charInCurrentTable || mode == state.a || mode == 2) {
                                result.add(stateNoBinary.d(mode, charInMode))
                            }
                            if (!charInCurrentTable && ga.c_2.e[state.a][mode] >= 0) {
                                result.add(stateNoBinary.e(mode, charInMode))
                            }
                        }
                    }
                    if (state.c > 0 || ga.c_2.d[state.a][ch] == 0) {
                        result.add(state.a(index))
                    }
                }
                states = ga.c_2.a(result)
            }
            index++
        }
        val bestState = Collections.min(states, ga.b_2(encoder)) as ga.e_2
        val text = encoder.a
        val tokens = LinkedList<ga.f_2>()
        // Tokens link backwards, so addFirst restores forward order.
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
        val eccBits = ArithmeticHelper.scaledPlus(eccPercent, bitsSize, 100, 11)
        val totalSizeBits = bitsSize + eccBits
        var compact = false
        var layers = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: ka.a_2? = null
        if (userLayers == 0) {
            var found = false
            // i from 0 to 3 tries compact symbols of 1 to 4 layers; 4 and up tries full symbols
            // with i layers. For example, a compact 1-layer symbol holds (88 + 16) * 1 = 104 bits,
            // and a full 4-layer one holds (112 + 64) * 4 = 704.
            for (i in 0..32) {
                compact = i <= 3
                layers = if (compact) i + 1 else i
                totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                if (totalSizeBits <= totalBitsInLayer) {
                    // Stuffing is redone only when the word size changes.
                    if (stuffedBits == null || wordSize != com.facebook.appevents.ml.e_2.s[layers]) {
                        wordSize = com.facebook.appevents.ml.e_2.s[layers]
                        stuffedBits = com.facebook.appevents.ml.e_2.M(bits, wordSize)
                    }
                    // Capacity is rounded down to whole words.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    // Compact mode stores the word count minus one in 6 bits, so it allows at most
                    // 64 words.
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
            compact = userLayers < 0
            layers = abs(userLayers)
            // Compact allows up to 4 layers and full up to 32. 0 never reaches here.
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
        val stuffed = stuffedBits!!
        val messageBits = com.facebook.appevents.ml.e_2.q(stuffed, totalBitsInLayer, wordSize)
        var messageSizeInWords = stuffed.s / wordSize
        val modeMessage = ka.a_2()
        val modeMessageLength: Int
        if (compact) {
            // Counts are stored minus one: 2 + 6 bits for compact and 5 + 11 for full. These are
            // expanded to 28 or 40 bits in 4-bit words.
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
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            val halfBase = baseMatrixSize / 2
            // Full symbols gain one grid line per 15 cells on each side of the centre. For
            // example, a base of 30 gives 31, and a base of 142 gives 151.
            matrixSize = (halfBase - 1) / 15 * 2 + (baseMatrixSize + 1)
            val originalCenter = matrixSize / 2
            for (i in 0 until halfBase) {
                // i / 15 skips one cell in every 15, and the +1 skips the centre line.
                val newOffset = i / 15 + i
                alignmentMap[halfBase - i - 1] = originalCenter - newOffset - 1
                alignmentMap[halfBase + i] = newOffset + originalCenter + 1
            }
        }
        val matrix = ka.b_2(matrixSize, matrixSize)
        var rowOffset = 0
        for (i in 0 until layers) {
            // Each layer is 4 cells shorter per side than the one outside it. It uses 8 * rowSize
            // bits: four sides, two bits wide, starting at 0, 2, 4 and 6 times rowSize.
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
            // i / 5 shifts the second half by one to step over the centre grid line.
            for (i in 0 until 10) {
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
            // Grid lines fall every 16 cells from the centre, 15 data cells plus the line. k
            // starts on the centre's parity so the dots alternate.
            while (i < baseMatrixSize / 2 - 1) {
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
        // The output is never smaller than the symbol. The scale is whole modules and the leftover
        // is split as padding. For example, a 31-module symbol in 100x100 scales by 3 with 3
        // pixels of padding.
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

    override fun j(result: Any?): s6.g_2 {
        // A result carrying "google.messenger" is passed on as null.
        val bundle = result as Bundle?
        return s6.j_2.e(if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }

    override fun zza(): Any? = com.google.android.gms.internal.measurement.w8_2.s.zza().c()

    override fun create(view: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

    companion object {
        @JvmField
        var cachedStrings: Array<String>? = null

        // DEFAULT and SHARED are separate instances.
        @JvmField
        val DEFAULT = SharedDelegate()

        @JvmField
        val SHARED = SharedDelegate()

        // TypedArray indices follow this order, so entries must not be reordered.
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

        @JvmField
        val FRAGMENT_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val FRAGMENT_CONTAINER_VIEW_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)
    }
}
