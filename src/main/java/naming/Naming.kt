package naming

import ua.com.wl.utils.NameWrapper

/** "First [Patronymic...] Family" as the profile's fullName writes it: the first word, the middle ones, the last one. */
fun splitFullName(fullName: String?): NameWrapper {
    val words = fullName.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return NameWrapper(words.firstOrNull(), words.drop(1).dropLast(1).joinToString(" ").ifEmpty { null },
        words.drop(1).lastOrNull())
}
