package extensions

import android.app.Activity
import androidx.navigation.NavController

/** Pops the back stack down to the graph's start destination. */
fun NavController.clearBackStack() {
    popBackStack(graph.startDestination, false)
}

/** Runs [action] unless the activity is finishing. */
inline fun Activity.runAction(action: Activity.() -> Unit) {
    if (!isFinishing) action()
}
