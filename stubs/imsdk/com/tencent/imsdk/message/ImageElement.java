// Stand-in for the Tencent IM SDK, written from the app's callers: an image part. The app writes
// its fields by reflection (getDeclaredField), so they are declared here with these exact names and
// types.
package com.tencent.imsdk.message;

public class ImageElement extends Element {
    private String originImageUrl;
    private int originImageFileSize;
    private int originImageWidth;
    private int originImageHeight;
    private String largeImageUrl;
    private int largeImageFileSize;
    private int largeImageWidth;
    private int largeImageHeight;
    private String thumbImageUrl;
    private int thumbImageFileSize;
    private int thumbImageWidth;
    private int thumbImageHeight;
}
