/*
 * Builds MainActivity with ads on (1) and then off (2) and checks the tab bar each time. The bar
 * must have as many tabs as pager pages. A tap on the last tab must move the pager there and
 * resume MineFragment. The titles are then compared in order.
 */
package unnamed

import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.manager.AdManager
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's bottom tabs: five with ads, four without (no idiom tab); a tap switches the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTabsTest {

    private fun titles(ads: Int): List<String> {
        // Set before building, because the tabs are made during setup.
        AdManager.advertising = ads
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = home.findViewById<LinearLayout>(R.id.tab_layout)
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        // One tab per pager page.
        assertEquals(bar.childCount, pager.adapter!!.itemCount)

        val last = bar.getChildAt(bar.childCount - 1)
        last.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bar.childCount - 1, pager.currentItem)
        assertTrue(last.findViewById<ImageView>(R.id.iv_icon).isSelected)
        assertFalse(bar.getChildAt(0).findViewById<TextView>(R.id.tv_title).isSelected)
        // The last tab is always the MineFragment page.
        assertTrue(home.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed })
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun fiveTabsWithAdsAndFourWithout() {
        // With ads on, the idiom tab sits at index 3, before 我的.
        assertEquals(listOf("充电", "赚金币", "大转盘", "猜成语", "我的"), titles(1))
        assertEquals(listOf("充电", "赚金币", "大转盘", "我的"), titles(2))
    }
}
