package ua.com.wl.archetype.utils

/**
 * parent is never stored; only side effects of block remain after invoke.
 */
internal class OptionalMapBlock<T : Any, R : Any>(
    @Suppress("UNUSED_PARAMETER") parent: Optional<T>,
    private val block: (T) -> R
) : (T) -> Optional<R> {

    private lateinit var optional: Optional<T>

    override fun invoke(value: T): Optional<R> {
        block(value)
        // no mapped Optional is ever produced: the call always fails after the block has run
        throw NullPointerException()
    }
}
