/*
 * Adds no members to SchemaDescriptor; concrete subclasses supply every descriptor method.
 */
package unnamed;

public abstract class DescriptorHolder implements SchemaDescriptor {
}
