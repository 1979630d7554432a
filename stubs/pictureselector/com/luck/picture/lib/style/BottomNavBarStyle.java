// Stand-in for PictureSelector's BottomNavBarStyle (not served by any registry), written from the
// app's callers; only kept, as the system picker has its own look.
package com.luck.picture.lib.style;

public class BottomNavBarStyle {
    private int bottomPreviewSelectTextColor;
    private int bottomSelectNumResources;

    public void setBottomPreviewSelectTextColor(int bottomPreviewSelectTextColor) {
        this.bottomPreviewSelectTextColor = bottomPreviewSelectTextColor;
    }

    public void setBottomSelectNumResources(int bottomSelectNumResources) {
        this.bottomSelectNumResources = bottomSelectNumResources;
    }
}
