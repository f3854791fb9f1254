package ua.com.wl

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * The app's start (the README's start command): the launcher activity from the manifest, as Android starts it, and
 * what follows. Writes what the screen shows to target/start.png and prints its visible texts.
 */
class AppStartTest : AppTest() {
    @Test
    fun start() {
        launch { view<android.view.View>(ua.com.wl.dongustavo.R.id.phone_edit_text) != null }
        val root = shown!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${shown!!.javaClass.simpleName}: texts ${texts()}")
        assertTrue(texts().isNotEmpty())
    }
}
