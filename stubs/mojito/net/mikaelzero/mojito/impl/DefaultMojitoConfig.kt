// Stand-in for Mojito's DefaultMojitoConfig (not served by any registry), written from the app's
// callers: the viewer shows errorDrawableResId() when an image cannot be loaded (0: none).
package net.mikaelzero.mojito.impl

open class DefaultMojitoConfig {
    open fun errorDrawableResId(): Int = 0
}
