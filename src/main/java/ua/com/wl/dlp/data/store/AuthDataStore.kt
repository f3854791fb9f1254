package ua.com.wl.dlp.data.store

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first

/** The session: the access and refresh tokens of the signed-in consumer and the push token. */
class AuthDataStore(context: Context) {

    // One DataStore per file in the process, as DataStore requires, however many AuthDataStores there are.
    private val store = context.preferencesDataStoreFile("auth").let { file ->
        stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }

    private suspend fun get(key: String) = store.data.first()[stringPreferencesKey(key)]

    suspend fun getToken(): String? = get(TOKEN)

    suspend fun getRefreshToken(): String? = get(REFRESH_TOKEN)

    suspend fun getFirebaseToken(): String? = get(FIREBASE_TOKEN)

    suspend fun saveSession(token: String?, refreshToken: String?) = put(TOKEN to token, REFRESH_TOKEN to refreshToken)

    suspend fun saveFirebaseToken(token: String?) = put(FIREBASE_TOKEN to token)

    /** Signs out: forgets both session tokens. */
    suspend fun clear() = put(TOKEN to null, REFRESH_TOKEN to null)

    private suspend fun put(vararg values: Pair<String, String?>) {
        store.edit { prefs ->
            for ((key, value) in values) {
                if (value == null) prefs.remove(stringPreferencesKey(key)) else prefs[stringPreferencesKey(key)] = value
            }
        }
    }

    private companion object {
        val stores = java.util.concurrent.ConcurrentHashMap<String, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>>()
        const val TOKEN = "token"
        const val REFRESH_TOKEN = "refresh_token"
        const val FIREBASE_TOKEN = "firebase_token"
    }
}
