/*
 * Writes no assertions. The launcher activity is resolved from the package manager and set up,
 * then the main looper is run 10 s so the splash can start its next screen. That screen is built
 * from the recorded intent and given 1 s to settle, and its decor view is drawn into a PNG.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as the launcher does (README): the manifest's launcher activity under
 * MyApplication, the splash left to run out; prints where it lands and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the manifest's launch intent, not from a named activity, so the
        // test follows whatever the manifest marks as the launcher.
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        // Robolectric only records the intent that the splash started, so the landed screen has to
        // be built and set up here.
        val landed = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val view = landed.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so this relies on setup() having
        // laid out the decor view.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The "screenshot" system property overrides the output path; the default target/start.png
        // is relative to the working directory.
        val png = File(System.getProperty("screenshot", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Landed on: " + landed.javaClass.simpleName + ", screenshot: " + png.absolutePath)
    }
}
