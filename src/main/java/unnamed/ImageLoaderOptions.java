/*
 * Value object bundling an image loader's settings: the application context, defaults, three
 * lazily created resources and a component registry. Equality and hashing are structural over
 * these fields. The event listener factory and the logger are fixed rather than stored.
 */
package unnamed;

import android.content.Context;

public final class ImageLoaderOptions {
    public final Context application;
    public final ImageDefaults defaults;
    public final LazyValue mainCoroutineContextLazy;
    public final LazyValue memoryCacheLazy;
    public final LazyValue diskCacheLazy;
    public final ComponentRegistry componentRegistry;

    public ImageLoaderOptions(Context application, ImageDefaults defaults, LazyValue mainCoroutineContextLazy, LazyValue memoryCacheLazy, LazyValue diskCacheLazy, ComponentRegistry componentRegistry) {
        this.application = application;
        this.defaults = defaults;
        this.mainCoroutineContextLazy = mainCoroutineContextLazy;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.componentRegistry = componentRegistry;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoaderOptions)) {
            return false;
        }
        ImageLoaderOptions options = (ImageLoaderOptions) obj;
        // The three lazy holders are compared by identity, not value, so options built from
        // separate LazyValue objects differ even if they would yield the same resource. The
        // application and registry go through areEqual, and defaults through its own equals.
        return ObjectsEquality.areEqual(this.application, options.application) && this.defaults.equals(options.defaults) && this.mainCoroutineContextLazy == options.mainCoroutineContextLazy && this.memoryCacheLazy == options.memoryCacheLazy && this.diskCacheLazy == options.diskCacheLazy && ObjectsEquality.areEqual(this.componentRegistry, options.componentRegistry);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.application.hashCode() * 31;
        int i1 = (this.defaults.hashCode() + i) * 31;
        int i2 = (this.mainCoroutineContextLazy.hashCode() + i1) * 31;
        int i3 = (this.memoryCacheLazy.hashCode() + i2) * 31;
        int i4 = (this.diskCacheLazy.hashCode() + i3) * 31;
        // The shared default listener factory is mixed in at a fixed position. Because it is the
        // same for every instance, it never changes which instances collide.
        int i5 = (Checks.defaultEventListenerFactory.hashCode() + i4) * 31;
        // The final multiply by 31 adds nothing for the logger, which toString always shows as
        // null.
        return (this.componentRegistry.hashCode() + i5) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Options(application=" + this.application + ", defaults=" + this.defaults + ", mainCoroutineContextLazy=" + this.mainCoroutineContextLazy + ", memoryCacheLazy=" + this.memoryCacheLazy + ", diskCacheLazy=" + this.diskCacheLazy + ", eventListenerFactory=" + Checks.defaultEventListenerFactory + ", componentRegistry=" + this.componentRegistry + ", logger=null)";
    }
}
