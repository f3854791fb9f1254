package ua.com.wl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import java.net.URI
import java.time.Duration

/**
 * The app as it runs from its start: the server stand-in on the settings' port, the launcher activity from the
 * manifest, and every activity the app starts after it, with the main looper's clock running along.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val phone = "+38(050)000-00-01"
    protected lateinit var server: LoyaltyServer
    protected var shown: Activity? = null

    @Before
    fun startServer() {
        val port = URI.create(Configurator(app).getString("DLP_HOST_URL", "")).port
        server = LoyaltyServer(port, LoyaltyServer.SEED).start()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { shown = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @After
    fun stopServer() {
        server.stop()
        // The next test's App starts like a fresh process: WorkManager and the database are made again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").run { isAccessible = true; set(null, null) }
        ua.com.wl.dlp.data.db.UployalDatabase.instance = null
    }

    /** Starts the app from its launcher, as Android does, and runs it until [done] holds. */
    protected fun launch(done: () -> Boolean = { false }) {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(launch)
        runUntil(done)
    }

    /** Runs the app (main looper, its clock, the activities it starts) until [done] holds or 20 s pass. */
    protected fun runUntil(done: () -> Boolean, millis: Long = 20000) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let(::start)
            back()
            announceNetwork()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }

    private val announced = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** As Android does, a newly registered network callback hears of the network that is up. */
    private fun announceNetwork() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        for (callback in shadowOf(manager).networkCallbacks) if (announced.add(callback)) callback.onAvailable(manager.activeNetwork!!)
    }

    protected val running = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()

    /** Creates the started activity; as on Android, the others go to the background, or away when finishing or cleared. */
    private fun start(intent: Intent) {
        val clear = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        for (c in running.filter { !it.get().isDestroyed }) {
            if (clear || c.get().isFinishing) c.pause().stop().destroy() else if (c === running.last()) c.pause().stop()
        }
        running.removeAll { it.get().isDestroyed }
        @Suppress("UNCHECKED_CAST")
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        running += Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
    }

    /** As Android does, a finished activity goes; the one below it comes back with the result it was started for. */
    private fun back() {
        val top = running.lastOrNull()?.takeIf { it.get().isFinishing && running.size > 1 } ?: return
        top.pause().stop().destroy()
        running.remove(top)
        val below = running.last().restart()
        shadowOf(top.get()).resultIntent?.let { shadowOf(below.get()).receiveResult(top.get().intent, shadowOf(top.get()).resultCode, it) }
        below.resume()
    }

    /** Signs in from the app's start: phone, a code sent by SMS, the code; ends on the main screen. */
    protected fun signInFromStart() {
        launch { view<EditText>(R.id.phone_edit_text) != null }
        view<EditText>(R.id.phone_edit_text)!!.setText(phone)
        runUntil({ view<View>(R.id.authenticate_button)?.isEnabled == true }, 8000)
        view<View>(R.id.authenticate_button)!!.performClick()
        runUntil({ view<EditText>(R.id.password_field) != null })
        runUntil({ server.smsCode(phone) != null }, 8000)
        view<EditText>(R.id.password_field)!!.setText(server.smsCode(phone))
        runUntil({ shown?.javaClass?.simpleName == "MainActivity" && texts().isNotEmpty() })
    }

    protected fun <V : View> view(id: Int): V? = shown?.findViewById<V>(id)?.takeIf { it.isShown }

    /** The texts the screen shows now. */
    protected fun texts(): List<String> = mutableListOf<String>().also { collect(shown?.window?.decorView, it) }

    /** Clicks the shown view with [text]. */
    protected fun click(text: String) {
        fun find(v: View?): View? = when {
            v == null || !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val target = find(shown?.window?.decorView) ?: error("no \"$text\" on screen: ${texts()}")
        var clickable: View = target
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
    }

    private fun collect(view: View?, into: MutableList<String>) {
        if (view == null || !view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
