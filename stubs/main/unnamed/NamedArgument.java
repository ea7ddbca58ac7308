// Stands in for navigation's NamedNavArgument: a route argument's name ("{label}") and spec.
package unnamed;

public final class NamedArgument {
    public final String name;
    public final ArgumentSpec spec;

    public NamedArgument(ArgumentSpec spec) {
        this.name = spec.type.name;
        this.spec = spec;
    }
}
