/*
 * Gives ViewPager2 one ImageListFragmentV2 page per entry in list, built from that entry's typeId.
 * The page count is read from list.size each time it is asked for.
 */
package gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.braranor.boseai.ui.gallery.imagelist.ImageListFragmentV2
import com.braranor.boseai.ui.gallery.model.SquareTabMenuData

class GalleryTabAdapter(fragmentActivity: FragmentActivity, var list: List<SquareTabMenuData>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        return ImageListFragmentV2.newInstance(item.typeId)
    }
}
