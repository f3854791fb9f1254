/*
 * Initializes the default Firebase app from the given context.
 */
package startup

import android.content.Context
import com.google.firebase.FirebaseApp

object StartupInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
