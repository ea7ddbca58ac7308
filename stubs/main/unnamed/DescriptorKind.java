// Stand-in for kotlinx.serialization's SerialKind (renamed).
package unnamed;

public enum DescriptorKind {
    CLASS, LIST, LONG
}
