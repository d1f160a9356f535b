/*
 * Click callbacks for one item in a list. Each receives the item's adapter position.
 */
package gallery

/**
 * Click callbacks of one opus item in a list (square_image_item); each gets the item's position.
 */
interface OpusCoverInfo {
    fun onItemClick(position: Int)

    fun onLikeClick(position: Int)
}
