/*
 * Glide-backed data-binding adapters for ImageView. Because requireAll is false, a layout may set
 * any subset of an attribute group, and the attributes it leaves out arrive as null.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/** The layouts' image attributes: a URL or drawable through Glide, or a resource id. */
object ImageBindingAdapter {

    /** A null url shows the error drawable (or the placeholder); circle crops to a circle. */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error", "circle"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, circle: Boolean?) {
        // With no error drawable, the placeholder is used for errors too. A null circle acts like
        // false, so the image is cropped only when circle is true.
        var request = Glide.with(view).load(url).placeholder(placeholder).error(error ?: placeholder)
        if (circle == true) request = request.circleCrop()
        request.into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageDrawable", "placeholder", "error"], requireAll = false)
    fun setImageDrawable(view: ImageView, drawable: Drawable?, placeholder: Drawable?, error: Drawable?) {
        // This is the same Glide chain as loadImage, but with a Drawable as the source and no
        // circle option.
        Glide.with(view).load(drawable).placeholder(placeholder).error(error ?: placeholder).into(view)
    }

    /** A null id leaves the image as it is. */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageResource(view: ImageView, resId: Int?) {
        resId?.let { view.setImageResource(it) }
    }
}
