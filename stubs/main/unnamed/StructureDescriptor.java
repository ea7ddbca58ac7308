// Stand-in for kotlinx.serialization's SerialDescriptor interface (renamed).
package unnamed;

import java.util.List;

/**
 * Lacks SerialDescriptor's isNullable and isElementOptional members.
 */
public interface StructureDescriptor {
    String serialName();

    DescriptorKind kind();

    int elementCount();

    String elementName(int index);

    int indexOf(String name);

    List elementAnnotations(int index);

    StructureDescriptor elementDescriptor(int index);
}
