// Stand-in for a kotlinx.serialization descriptor (renamed): serial name, kind, element names and element descriptors.
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.EmptyList;

public class Descriptor implements StructureDescriptor {
    public final String name;
    public final DescriptorKind kind;
    public final String[] names;
    public final StructureDescriptor[] elements;

    public Descriptor(String name, DescriptorKind kind, String[] names, StructureDescriptor[] elements) {
        this.name = name;
        this.kind = kind;
        this.names = names;
        this.elements = elements;
    }

    public String serialName() {
        return name;
    }

    public DescriptorKind kind() {
        return kind;
    }

    public int elementCount() {
        return names.length;
    }

    public String elementName(int index) {
        return names[index];
    }

    public int indexOf(String name) {
        // Unknown names give -1 here, where kotlinx.serialization descriptors return
        // CompositeDecoder.UNKNOWN_NAME (-3).
        return Arrays.asList(names).indexOf(name);
    }

    public List elementAnnotations(int index) {
        // Element annotations are never kept here.
        return EmptyList.INSTANCE;
    }

    public StructureDescriptor elementDescriptor(int index) {
        return elements[index];
    }
}
