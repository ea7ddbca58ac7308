// Stands in for navigation's NavType, named by the argument it types: "label" is a string argument.
package unnamed;

public final class ArgTypes {
    public static final ArgTypes LABEL_TYPE = new ArgTypes("label");
    public final String name;

    ArgTypes(String name) {
        this.name = name;
    }
}
