/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braranor.bose.commontools.utils.ScreenUtils

/** Even gaps between list and grid items: half the spacing on every side of each item (8dp from a context). */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context) : this(ScreenUtils.dpToPx(context, 8f))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: a spacing of 9 gives 4 per side. Neighbouring items are then 8 apart,
        // and the outer edges get 4.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
