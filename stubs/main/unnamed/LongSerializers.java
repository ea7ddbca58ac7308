// Stand-in for kotlinx.serialization's long descriptors (renamed): LONG describes a LongArray of kotlin.Long elements.
package unnamed;

public final class LongSerializers {
    public static final Descriptor LONG = new Descriptor("kotlin.LongArray", DescriptorKind.LIST, new String[] {"0"},
            new StructureDescriptor[] {new Descriptor("kotlin.Long", DescriptorKind.LONG, new String[0], new StructureDescriptor[0])});
}
