package coil

import android.content.Context
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * A singleton that holds a global [ImageLoader] instance.
 */
object Coil {

    private var imageLoaderFactory: ImageLoaderFactory? = null

    private var imageLoader: ImageLoader? = null

    /**
     * Return the singleton [ImageLoader] instance.
     */
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader {
        // Read outside the lock as a fast path; newImageLoader checks again under the lock, so
        // concurrent first calls build only one instance.
        return imageLoader ?: newImageLoader(context)
    }

    /**
     * Enqueue the [request] to be executed.
     *
     * @see ImageLoader.enqueue
     */
    @JvmStatic
    @Deprecated(
        message = "Replace with 'context.imageLoader.enqueue(request)'.",
        replaceWith = ReplaceWith("request.context.imageLoader.enqueue(request)", "coil.imageLoader"),
        level = DeprecationLevel.ERROR
    )
    fun enqueue(request: ImageRequest): Disposable {
        // DeprecationLevel.ERROR stops Kotlin callers at compile time; Java callers can still
        // reach this body and get IllegalStateException.
        error("Unsupported")
    }

    /**
     * Execute the [request] and suspend until a result is available.
     *
     * @see ImageLoader.execute
     */
    @JvmStatic
    @Deprecated(
        message = "Replace with 'context.imageLoader.execute(request)'.",
        replaceWith = ReplaceWith("request.context.imageLoader.execute(request)", "coil.imageLoader"),
        level = DeprecationLevel.ERROR
    )
    suspend fun execute(request: ImageRequest): ImageResult {
        error("Unsupported")
    }

    /**
     * Reset the [Coil] instance.
     *
     * Subsequent calls to [imageLoader] will return a new instance.
     */
    @Synchronized
    @JvmStatic
    internal fun reset() {
        imageLoaderFactory = null
        imageLoader = null
    }

    /**
     * Override the singleton [ImageLoader] instance.
     */
    @Synchronized
    @JvmStatic
    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoaderFactory = null
        this.imageLoader = imageLoader
    }

    /**
     * Set the [ImageLoaderFactory] used to create the singleton [ImageLoader] instance.
     */
    @Synchronized
    @JvmStatic
    fun setImageLoaderFactory(factory: ImageLoaderFactory) {
        this.imageLoaderFactory = factory
        // Dropping the current loader makes the next imageLoader() call build one from this
        // factory.
        this.imageLoader = null
    }

    @Synchronized
    private fun newImageLoader(context: Context): ImageLoader {
        imageLoader?.let { return it }

        // Precedence is explicit factory, then an application context implementing
        // ImageLoaderFactory, then the default loader.
        val imageLoader = imageLoaderFactory?.newImageLoader()
            ?: (context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
            ?: ImageLoaders.create(context)

        // The factory is used once; keeping it would let a later reset-free path rebuild from a
        // stale factory.
        this.imageLoaderFactory = null
        this.imageLoader = imageLoader
        return imageLoader
    }
}
