package com.galdevex.client;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy graphics shadow of ImageDecoder decodes no file descriptor (SDK 35's form
 * of the call is not even shadowed), so an ImageView shown from a file URI gets no decoder. This
 * reads the file as a stream, which the shadow decodes, so tests run without the native graphics runtime.
 */
@Implements(ImageDecoder.class)
public class ImageDecoderFileShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
    }
}
