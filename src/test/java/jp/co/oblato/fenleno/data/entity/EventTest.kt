package jp.co.oblato.fenleno.data.entity

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The one-shot event that screens navigate and toast by: each value reaches every observer, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueIsDeliveredOnceToEveryObserver() {
        val event = Event<String>()
        val first = mutableListOf<String>()
        event.observe(owner) { first += it }
        event.value = "open"

        // An observer that comes later (a screen made again after rotation) doesn't see it again, but sees the next.
        val later = mutableListOf<String>()
        event.observe(owner) { later += it }
        event.value = "again"

        assertEquals(listOf("open", "again"), first)
        assertEquals(listOf("again"), later)
    }
}
