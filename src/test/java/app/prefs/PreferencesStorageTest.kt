/*
 * Checks that the Storage built on Android shared preferences returns defaults before anything is
 * written, keeps each kind of value assigned through its property delegates, and gives those
 * values back to new delegates on the same keys. It also checks that setValues writes several keys
 * of mixed types at once and that getValue reads them back. A third test checks that each observer
 * emits the stored value first and then every change of its own key, and nothing from other keys.
 */
package app.prefs

import android.content.Context
import app.storage.Storage
import com.anchorfree.architecture.data.ServerLocation
import com.anchorfree.architecture.data.ServerLocationJsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStorageTest {

    /**
     * Typed as the Storage interface, so every check goes through its contract and not through
     * PreferencesStorage itself.
     */
    private val storage: Storage = PreferencesStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    )
    /**
     * The same adapter serves the json delegates and observeJson, so a ServerLocation is written
     * and read back in one form.
     */
    private val adapter = ServerLocationJsonAdapter(Moshi.Builder().build())

    @Test
    fun delegatesStoreAndReadBackEachKind() {
        var flag by storage.booleanValue("flag", true, false)
        var count by storage.intValue("count", 3)
        var time by storage.longValue("time", 5L)
        var ratio by storage.floatValue("ratio", 0.5f)
        var name by storage.string("name", "none")
        var location by storage.json("location", ServerLocation(), adapter)
        assertTrue(flag)
        assertEquals(3, count)
        assertEquals(ServerLocation(), location)
        // Reading through a delegate only yields its default and writes nothing, so the key is
        // still absent here.
        assertFalse(storage.exists("flag"))

        val berlin = ServerLocation("Germany", "de", "de", "Berlin", "carrier", true)
        flag = false
        count = 7
        time = 9L
        ratio = 1.5f
        name = "vpn"
        location = berlin

        // New delegates on the same keys read what the earlier assignments stored, which shows
        // that the value lives in the preferences and not in the delegate.
        val flagAgain by storage.booleanValue("flag", true, false)
        val countAgain by storage.intValue("count", 3)
        val timeAgain by storage.longValue("time", 5L)
        val ratioAgain by storage.floatValue("ratio", 0.5f)
        val nameAgain by storage.string("name", "none")
        val locationAgain by storage.json("location", ServerLocation(), adapter)
        assertFalse(flagAgain)
        assertEquals(7, countAgain)
        assertEquals(9L, timeAgain)
        assertEquals(1.5f, ratioAgain)
        assertEquals("vpn", nameAgain)
        assertEquals(berlin, locationAgain)
        assertTrue(storage.exists("flag"))
    }

    @Test
    fun setValuesAndGetValueWorkOnSeveralKeys() {
        // Three value types in one map: getValue picks how to read each key from the type of its
        // default.
        storage.setValues(mapOf("a" to 1, "b" to "two", "c" to true))

        assertEquals(1, storage.getValue("a", 0))
        assertEquals("two", storage.getValue("b", ""))
        assertEquals(true, storage.getValue("c", false))
        // A key that was never written yields the default given here.
        assertEquals("default", storage.getValue("missing", "default"))
    }

    @Test
    fun observersEmitCurrentValueThenEachChangeOfTheirKeyOnly() {
        // test() subscribes before any write, so each observer first records the value stored now,
        // which is its default.
        val flags = storage.observeBoolean("flag", false).test()
        val names = storage.observeString("name", "none").test()
        val locations = storage.observeJson("location", ServerLocation(), adapter).test()

        var flag by storage.booleanValue("flag", false, false)
        var name by storage.string("name", "none")
        var location by storage.json("location", ServerLocation(), adapter)
        flag = true
        name = "a"
        name = "b"
        location = ServerLocation(title = "Paris")

        // The flag stream sees false, then true; the name stream sees none, a, b; writes to the
        // other two keys add nothing to either.
        flags.assertValues(false, true)
        names.assertValues("none", "a", "b")
        locations.assertValues(ServerLocation(), ServerLocation(title = "Paris"))
    }
}
