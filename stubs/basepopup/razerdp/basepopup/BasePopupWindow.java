// Stand-in for BasePopup (razerdp, not served by any registry), written from the app's callers:
// a PopupWindow whose content comes from createPopupById, with a background colour, a gravity
// setting, and the show / dismiss animations its subclass creates played on the content.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    private final Context context;
    private int popupGravity;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Inflates a layout for setContentView. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Where the popup sits against its anchor; a drop-down sits below it (Gravity.BOTTOM). */
    public void setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    public void setBackgroundColor(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    /** The animation played on the content when the popup shows, or null for none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** The animation played on the content before the popup closes, or null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        startShowAnimation();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        startShowAnimation();
    }

    private void startShowAnimation() {
        Animation animation = onCreateShowAnimation();
        if (animation != null && getContentView() != null) {
            getContentView().startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        View content = getContentView();
        Animation animation = dismissing || !isShowing() || content == null ? null : onCreateDismissAnimation();
        if (animation == null) {
            super.dismiss();
            return;
        }
        dismissing = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                content.post(() -> {
                    dismissing = false;
                    closeNow();
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        content.startAnimation(animation);
    }

    private void closeNow() {
        super.dismiss();
    }
}
