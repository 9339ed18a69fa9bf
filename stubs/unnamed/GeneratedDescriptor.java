/*
 * Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under another
 * renamed name.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public class GeneratedDescriptor extends DescriptorBuilder {
    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
