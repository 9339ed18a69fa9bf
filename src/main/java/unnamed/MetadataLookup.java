/*
 * Helpers that resolve element names against a schema descriptor under a SerialConfig.
 * getElementIndex asks the descriptor first. Only when the descriptor answers the unknown code -3
 * and the index cache option is on does it fall back to a name-to-index map cached per descriptor
 * in the config's shared ConcurrentHashMap. hasTransientAnnotation decides from the config and the
 * descriptor's annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MetadataLookup {
    public static final Object cacheKey = new Object();

    /**
     * For example, if the descriptor returns -3 for a name and the cached map maps that name to 2,
     * the method returns 2. A name missing from the map still gives -3.
     */
    public static final int getElementIndex(SchemaDescriptor serialDescriptor, SerialConfig serialConfig, String name) {
        serialDescriptor.getClass();
        name.getClass();
        validateName(serialConfig, serialDescriptor);
        int index = serialDescriptor.getElementIndex(name);
        int unknownIndex = -3;
        if (index == unknownIndex && serialConfig.options.useIndexCache) {
            serialDescriptor.getClass();
            Downloader downloader = serialConfig.downloader;
            DeferredValue indexBuilder = new DeferredValue(serialDescriptor, serialConfig, (byte) 29);
            // Per-descriptor cache of the name-to-index map, built on first use.
            ConcurrentHashMap cache = (ConcurrentHashMap) downloader.cache;
            Map map = (Map) cache.get(serialDescriptor);
            // The inner map is keyed by the shared cacheKey, so a descriptor's entry can hold
            // other cached values under other keys.
            Object key = MetadataLookup.cacheKey;
            Object cached = null;
            Object found;
            if (map != null) {
                found = map.get(key);
            } else {
                found = null;
            }
            if (found != null) {
                cached = found;
            }
            if (cached == null) {
                // On a miss, the DeferredValue computes the map. It is stored under the
                // descriptor, creating the inner map if needed, so later lookups reuse it.
                cached = indexBuilder.compute();
                Object entry = cache.get(serialDescriptor);
                if (entry == null) {
                    entry = new ConcurrentHashMap(2);
                    cache.put(serialDescriptor, entry);
                }
                ((Map) entry).put(key, cached);
            }
            Integer cachedIndex = (Integer) ((Map) cached).get(name);
            return cachedIndex != null ? cachedIndex.intValue() : unknownIndex;
        }
        return index;
    }

    public static final boolean hasTransientAnnotation(SerialConfig serialConfig, SchemaDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // When skipAnnotations is set, the answer is true without reading annotations. Otherwise
        // it is true only if some annotation is a TransientMarker, and an empty list gives false.
        if (!serialConfig.options.skipAnnotations) {
            List annotations = serialDescriptor.getAnnotations();
            if (annotations == null || !annotations.isEmpty()) {
                Iterator iterator = annotations.iterator();
                while (iterator.hasNext()) {
                    if (((Annotation) iterator.next()) instanceof TransientMarker) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public static final void validateName(SerialConfig serialConfig, SchemaDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        ObjectsEquality.equals(serialDescriptor.getKind(), Names.DEFAULT);
    }
}
