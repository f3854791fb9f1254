package utils

import android.os.Bundle

/** The id under [key], whether it came as a number or as its text; null when absent or not a number. */
fun Bundle.getIdOrNull(key: String): Int? = get(key)?.toString()?.toIntOrNull()
