/*
 * Serves bound tab fragments to ViewPager2 by index, with a parallel id list that getItemId and
 * containsItem read, so ViewPager2 reuses the instances the caller holds.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the home tabs. Each tab is bound at its position with a stable id, so ViewPager2 keeps
 * the very fragment instances the activity holds.
 */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = mutableListOf<Fragment>()
    private val itemIds = mutableListOf<Long>()

    /**
     * Inserts into both lists at the same index; List.add throws unless position is 0..size, so
     * tabs must be bound from 0 upward.
     */
    fun bindTab(fragment: Fragment, position: Int, itemId: Long) {
        fragments.add(position, fragment)
        itemIds.add(position, itemId)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)
}
