// Stand-in for Mojito's InstanceLoader (not served by any registry), written from the app's callers:
// gives a new instance for each viewer page.
package net.mikaelzero.mojito.loader

interface InstanceLoader<T> {
    fun providerInstance(): T
}
