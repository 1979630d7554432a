// Stand-in for BasePopup (razerdp, not served by any registry), written from the app's callers:
// builds the Animation a popup plays from a TranslationConfig.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static final class AnimationBuilder {
        private TranslationConfig translation;

        private AnimationBuilder() {
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        /** The animation built (an empty set when nothing was added). */
        public Animation toShow() {
            return translation != null ? translation.buildAnimation() : new AnimationSet(false);
        }

        /** The animation a popup plays as it goes: the config gives the direction. */
        public Animation toDismiss() {
            return toShow();
        }
    }
}
