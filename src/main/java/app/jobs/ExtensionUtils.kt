/*
 * Gathers top-level helpers: small list and map builders, JSON and yes/no text, LiveData combining
 * and thread-aware setting, RecyclerView configuration through factories, and lenient number
 * parsing that falls back to zero. It also covers duration formatting, a width-combination counter
 * built on binomial, and thin named wrappers over kotlinx.coroutines flow and scope operators. The
 * functions are independent apart from countBitPatterns calling binomial, clickInterval using
 * toMillis, and the RecyclerView helpers delegating to the factories they receive. Through
 * @file:JvmName, Java callers reach them as static methods of ExtensionUtils, and several carry
 * their own @JvmName.
 */
@file:OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@file:JvmName("ExtensionUtils")

package app.jobs

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.GsonBuilder
import app.decor.SpacingFactories.DecorationFactory as ItemDecorationFactory
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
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
import ua.com.wl.dongustavo.R

/**
 * Returns a list backed by the vararg array through asList rather than a copy. Calling it with no
 * arguments gives the shared emptyList().
 */
fun <T> listOf(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()

/**
 * Lists of size 0 and 1 are replaced by emptyList() and an immutable singleton; larger lists are
 * returned as the same instance.
 */
fun <T> List<T>.normalizeList() = when (size) {
    0 -> emptyList()
    1 -> this[0].singletonList()
    else -> this
}

@JvmName("singletonList2")
fun <T> T.singletonList() = Collections.singletonList(this)

/**
 * Convert any value to JSON.
 */
fun Any?.toJson(): String =
    GsonBuilder()
        .setPrettyPrinting()
        .create()
        .toJson(this)

/**
 * null and false both give the no string.
 */
fun Boolean?.getYesNoText(context: Context): String =
    if (this == null || this == false) context.getString(R.string.const_variant_no)
    else context.getString(R.string.const_variant_yes)

/**
 * Maps 0..6 to 1..7; every other value, including 7 and negatives, gives 0.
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
 * On a thread with no Looper, myLooper() is null, so this returns false.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * Throws NullPointerException when the LiveData has no value yet or holds null.
 */
fun <T> LiveData<T>.requireValue(): T = value!!

/**
 * A null LiveData counts as holding a null value, and hasValue below is its exact negation.
 */
fun LiveData<*>?.isNullValue() = this?.value == null

fun LiveData<*>?.hasValue() = this?.value != null

/**
 * Each source's update recomputes from its new value and the other source's current value, so
 * either argument can be null until that source has a value. The mediator observes its sources
 * only while it has an active observer.
 */
fun <A, B, R> LiveData<A>.combineLiveData(
    liveData: LiveData<B>,
    transformation: (A?, B?) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@combineLiveData) { data -> value = transformation(data, liveData.value) }
    addSource(liveData) { data -> value = transformation(this@combineLiveData.value, data) }
}

@JvmName("throwIndexOverflow")
fun throwIfOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

fun notSupportedForLocalProperty(): Nothing =
    throw UnsupportedOperationException("Not supported for local property reference.")

/**
 * Sizes the map so expectedSize entries stay under the default 0.75 load factor: 12 gives capacity
 * 17, values below 3 add one, and from 2^30 the capacity is Int.MAX_VALUE. An expectedSize below
 * −1 gives a negative capacity, which LinkedHashMap rejects.
 */
fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
    return LinkedHashMap(
        if (expectedSize < 3) expectedSize + 1
        else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
        else Int.MAX_VALUE
    )
}

/**
 * Grows a slot that holds nothing, one value or an ArrayList. null returns value itself; an
 * ArrayList gets value added and is returned; a single value becomes a new ArrayList of both. A
 * single value that is itself an ArrayList is treated as the list.
 */
fun <V, K> appendToList(collection: V?, value: K?): Any? =
    when (collection) {
        null -> value
        is ArrayList<*> -> (collection as ArrayList<K>).apply { add(value as K) }
        else -> ArrayList<K>(4).apply { add(collection as K);add(value as K) }
    }

/**
 * On the main thread the value is set at once. Elsewhere postValue hands it to the main thread
 * later, and if several posts arrive before that, only the last is delivered.
 */
fun <T> MutableLiveData<T>.postOrSetValue(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value
    else postValue(value)
}

@JvmName("setHasFixedSize")
fun setFixedSize(recyclerView: RecyclerView, value: Boolean) {
    recyclerView.setHasFixedSize(value)
}

/**
 * A SimpleItemAnimator keeps its instance and only has change animations toggled. Any other
 * animator, or none, is removed by setting null, whatever enabled is.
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

/**
 * Each call adds another decoration from the factory; earlier ones stay attached.
 */
@JvmName("addItemDecoration")
fun applyItemDecoration(recyclerView: RecyclerView, factory: ItemDecorationFactory) {
    recyclerView.addItemDecoration(factory.createItemDecoration(recyclerView))
}

fun setNestedScrollingEnabled(recyclerView: RecyclerView, enabled: Boolean) {
    recyclerView.isNestedScrollingEnabled = enabled
}

/**
 * The factory builds the manager from the RecyclerView itself; SharedDelegate.create, for example,
 * returns a vertical LinearLayoutManager.
 */
fun applyLayoutManager(recyclerView: RecyclerView, factory: LayoutManagerFactory) {
    recyclerView.layoutManager = factory.create(recyclerView)
}

/**
 * Surrounding whitespace is trimmed first, and null, blank or unparsable text gives 0f.
 * toFloatOrZero below behaves identically under the JVM name parseFloatSafe.
 */
fun String?.toFloatOrDefault(): Float =
    try {
        this?.trim()?.toFloat() ?: 0f
    } catch (_: Exception) {
        0f
    }

@JvmName("parseFloatSafe")
fun String?.toFloatOrZero(): Float =
    try {
        this?.trim()?.toFloat() ?: 0f
    } catch (_: Exception) {
        0f
    }

/**
 * Decimal text such as 1.5 does not parse as Int and gives 0; toDisplayInt parses such text
 * instead.
 */
@JvmName("toInt")
fun String?.toIntOrZero(): Int =
    try {
        this?.trim()?.toInt() ?: 0
    } catch (_: Exception) {
        0
    }

/**
 * Parses as Float and truncates toward zero, so 1.9 gives 1 and −1.9 gives −1. Out-of-range values
 * clamp to the Int limits, and NaN gives 0.
 */
fun String.toDisplayInt(): Int =
    try {
        trim().toFloat().toInt()
    } catch (_: Exception) {
        0
    }

/**
 * An empty list gives −1.
 */
fun List<*>.getLastIndex(): Int = size - 1

/**
 * Returns extracted [Int] as milliseconds [Long].
 */
fun Int.toMillis(): Long = this * 1000L

/**
 * toMillis multiplies by 1000L, widening to Long first, so 3,000,000 seconds gives 3,000,000,000
 * rather than an overflowed Int.
 */
fun clickInterval(seconds: Int): Long = seconds.toMillis()

/**
 * Only the empty string maps to null; whitespace-only text is kept.
 */
fun String.nullIfEmpty(): String? = if (isNotEmpty()) this else null

/**
 * Rounds half away from zero to the nearest µs, ms or s, switching unit at 999.5 of the smaller
 * unit so no value shows as 1000. For example, 999,499 ns gives 999 µs, 999,500 ns gives 1 ms and
 * 1,500,000 ns gives 2 ms. Zero gives 0 µs, and negatives mirror the positive cases, so −1,500 ns
 * gives −2 µs.
 */
fun formatDuration(durationNano: Long): String {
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
    // The seconds unit is written with a trailing space so every unit is two characters, and %6s
    // right-aligns the result: 2 ms gets two leading spaces. Longer results are not cut.
    val sb = StringBuilder()
    sb.append(durationValue).append(" ").append(unit)
    return String.format("%6s", sb.toString())
}

// Combinatorial value of the given element widths, limited by the maximum element width
fun countBitPatterns(
    groupSizes: IntArray,
    marksLeft: Int,
    ignoreFirstStars: Boolean
): Int {
    // Each element except the last is tried at every width from 1 up to one below its actual
    // width. For each trial, the ways to share the remaining total among the later elements are
    // added, after removing arrangements where some element would exceed marksLeft. remainingStars
    // then drops by the element's real width, and fewer than two elements give 0.
    var remainingStars = groupSizes.sum()
    val groupCount = groupSizes.size
    var total = 0
    // narrowMask keeps a bit for each earlier element of width 1 or less, plus the current
    // element's bit during its first trial. It is 0 only when no earlier element was that narrow
    // and the current trial width is above 1, which is when ignoreFirstStars removes the extra
    // arrangements.
    var narrowMask = 0
    for (groupIndex in 0 until groupCount - 1) {
        val groupBit = 1 shl groupIndex
        narrowMask = narrowMask or groupBit
        var starsInGroup = 1
        while (starsInGroup < groupSizes[groupIndex]) {
            val starsLeft = remainingStars - starsInGroup
            val groupsLeft = groupCount - groupIndex
            val groupsAfterNext = groupsLeft - 2
            var waysToArrangeGroup = binomial(starsLeft - 1, groupsAfterNext)
            if (ignoreFirstStars && narrowMask == 0) {
                val otherGroups = groupsLeft - 1
                if (starsLeft - otherGroups >= otherGroups) {
                    waysToArrangeGroup -= binomial(starsLeft - groupsLeft, groupsAfterNext)
                }
            }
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
        remainingStars -= starsInGroup
    }
    return total
}

/**
 * Computes C(total, choose) by multiplying factors down from total while dividing by 1, 2, … in
 * step, so each division is exact and intermediate values stay smaller. For example, binomial(5,
 * 2) goes 5 / 1 = 5, then 5 × 4 / 2 = 10.
 */
fun binomial(total: Int, choose: Int): Int {
    var maxDenominator = total - choose
    var minDenominator = choose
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
 * consumeAsFlow allows only one collection and cancels the channel when that collection ends; a
 * second collect throws IllegalStateException.
 */
fun <T> ReceiveChannel<T>.asFlow(): Flow<T> = consumeAsFlow()

/**
 * receiveAsFlow, unlike asFlow, can be collected more than once, with each element delivered to
 * only one collector.
 */
fun <T> ReceiveChannel<T>.asReceivingFlow(): Flow<T> = receiveAsFlow()

/**
 * The block must suspend in awaitClose until the callback is unregistered; returning without it
 * makes collection fail with IllegalStateException.
 */
fun <T> callbackFlowOf(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

/**
 * Channel.BUFFERED selects the default buffer size, and SUSPEND makes a fast producer wait instead
 * of dropping values when the buffer is full.
 */
fun <T> Flow<T>.bufferFlow(capacity: Int = Channel.BUFFERED): Flow<T> =
    buffer(capacity, BufferOverflow.SUSPEND)

/**
 * mapLatest cancels the running action when a newer value arrives, and buffer(0) keeps values from
 * queuing ahead of it, so only the latest value's action is allowed to finish.
 */
suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
    mapLatest(action).bufferFlow(0).collect()
}

suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }

/**
 * Returns only after every child coroutine started in block completes; a failing child cancels the
 * rest, and its failure is rethrown.
 */
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/**
 * A StateFlow is returned as is because it never emits equal consecutive values.
 */
fun <T> Flow<T>.distinctValues(): Flow<T> = if (this is StateFlow<*>) this else distinctUntilChanged()

suspend fun <T> FlowCollector<T>.emitAllFrom(channel: ReceiveChannel<T>) = emitAll(channel)

suspend fun <T> FlowCollector<T>.emitAllOf(flow: Flow<T>) = emitAll(flow)

/**
 * Concurrency 1 collects the inner flows one after another in order. Higher values collect up to
 * that many at once with interleaved output, and 0 or less fails require with
 * IllegalArgumentException.
 */
fun <T> Flow<Flow<T>>.mergeFlows(concurrency: Int): Flow<T> {
    require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
    return if (concurrency == 1) flattenConcat() else flattenMerge(concurrency)
}

fun <T, R> Flow<T>.transformLatestValues(transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
    transformLatest(transform)

fun <T> lazySequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> = sequence(block)

/**
 * A Job is added only when the context has none, so the returned scope can be cancelled as a
 * whole; an existing Job is reused and shared with whoever else holds the context.
 */
fun CoroutineContext.createCoroutineScope(): CoroutineScope =
    CoroutineScope(if (this[Job] == null) this + Job() else this)

// The parent is not attached: the job is always created without one
@Suppress("UNUSED_PARAMETER")
fun newJob(parent: Job? = null): CompletableJob = Job()
