// Stand-in for BasePopup (razerdp, not served by any registry), written from the app's callers:
// a slide of a view by its own height, into place from above or out of place upwards.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class TranslationConfig {
    public static final TranslationConfig FROM_TOP = new TranslationConfig(-1f, 0f);
    public static final TranslationConfig TO_TOP = new TranslationConfig(0f, -1f);

    private final float fromY;
    private final float toY;

    private TranslationConfig(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }

    Animation buildAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setFillAfter(true);
        return animation;
    }
}
