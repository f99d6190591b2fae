package app.home.feed

import android.app.Application
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The plain Application until BlackHatApplication is in the build (see README).
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class BaselineShiftSpanTest {
    @Test
    fun raisesTextByAQuarterOfItsHeight() {
        val paint = TextPaint().apply { textSize = 40f }
        val expected = ((paint.ascent() + paint.descent()) / 4).toInt()

        BaselineShiftSpan().updateDrawState(paint)

        assertTrue(expected < 0)
        assertEquals(expected, paint.baselineShift)
    }
}
