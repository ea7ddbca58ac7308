// Stands in for navigation's NavArgument: the type of one route argument.
package unnamed;

public final class ArgumentSpec {
    public final ArgTypes type;

    public ArgumentSpec(ArgTypes type) {
        this.type = type;
    }
}
