/*
 * Converts a value of one type into another; being a fun interface, Kotlin lambdas can implement
 * it.
 */
package mapping

fun interface Mapper<I, O> {
    fun map(value: I): O
}
