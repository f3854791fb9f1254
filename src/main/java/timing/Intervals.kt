package timing

/** A click throttle interval of [seconds], in milliseconds. */
fun intervalOf(seconds: Int): Long = seconds * 1000L
