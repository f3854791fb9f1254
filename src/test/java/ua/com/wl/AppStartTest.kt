package ua.com.wl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import java.io.File
import java.net.URI

/**
 * The app's start (the README's start command): the server stand-in on the port the settings name, then the
 * launcher activity from the manifest, as Android starts it. Writes what the screen shows to target/start.png
 * and prints its visible texts.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: LoyaltyServer

    @Before
    fun startServer() {
        val port = URI.create(Configurator(RuntimeEnvironment.getApplication()).getString("DLP_HOST_URL", "")).port
        server = LoyaltyServer(port, LoyaltyServer.SEED).start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var shown: Activity? = null
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { shown = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        org.robolectric.Robolectric.buildActivity(launcher, launch).setup()
        val until = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // An activity the app starts is created, as Android would.
            shadowOf(context).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                org.robolectric.Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            }
            Thread.sleep(20)
        }
        val root = shown!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>().also { collect(root, it) }
        println("Screen of ${shown!!.javaClass.simpleName}: texts $texts")
        assertTrue(texts.isNotEmpty())
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
