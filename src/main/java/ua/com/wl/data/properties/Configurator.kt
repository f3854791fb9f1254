package ua.com.wl.data.properties

import android.content.Context
import java.util.Properties

/** The app's settings, read from assets/configurations.properties (the DLP_* keys). */
class Configurator(context: Context) {

    val properties: Properties = Properties().apply {
        context.assets.open("configurations.properties").use { load(it) }
    }

    fun getString(key: String, default: String): String = properties.getProperty(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = properties.getProperty(key)?.trim()?.toBoolean() ?: default

    fun getLong(key: String, default: Long): Long = properties.getProperty(key)?.trim()?.toLongOrNull() ?: default

    fun getInt(key: String, default: Int): Int = properties.getProperty(key)?.trim()?.toIntOrNull() ?: default

    fun getIntOrDefault(key: String, default: Int): Int = getInt(key, default)
}
