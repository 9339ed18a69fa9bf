/*
 * Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor: the real class,
 * under the renamed descriptor type. Element descriptors come from the serializer's
 * childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class DescriptorBuilder extends PluginGeneratedSerialDescriptor implements Descriptor {
    public DescriptorBuilder(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
