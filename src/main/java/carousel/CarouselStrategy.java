/*
 * Strategy base that builds a carousel layout from a sample child and offers a shared helper for
 * how much of a child is masked.
 */
package carousel;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class CarouselStrategy {
    public abstract com.google.android.material.carousel.a_2 createCarouselLayout(
            @NonNull Carousel carousel, @NonNull View child);

    @FloatRange(from = 0.0, to = 1.0)
    public static float getChildMaskPercentage(float maskedSize, float unmaskedSize, float childMargins) {
        // Margins are taken off both sizes before the ratio: masked 60, unmasked 100, margins 20
        // gives 1 - 40/80 = 0.5.
        return 1f - (maskedSize - childMargins) / (unmaskedSize - childMargins);
    }
}
