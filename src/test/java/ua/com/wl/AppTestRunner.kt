package ua.com.wl

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric, with the app's own helper classes that the obfuscator put in `kotlin.*` packages loaded inside the
 * sandbox like the rest of the app: Robolectric leaves `kotlin.*` to the outer class loader, where their Android
 * types don't match the app's.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).let { b ->
            object : InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
                override fun shouldAcquire(name: String) = name.substringBefore('$') in APP_KOTLIN_CLASSES || super.shouldAcquire(name)
            }
        }

    private companion object {
        val APP_KOTLIN_CLASSES = setOf("kotlin.reflect.p_2", "kotlin.collections.i_2", "kotlin.collections.q_2",
            "kotlin.text.k_2", "kotlin.text.m_2", "kotlin.text.n")
    }
}
