// Stands in for a source bound to the scope it is read in; read() gives the current value.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceBinding {
    public final Source source;
    public final Function0 scope;

    public SourceBinding(Source source, Function0 scope) {
        this.source = source;
        this.scope = scope;
    }

    public final Object read() {
        return source.read((Scope) scope.invoke());
    }
}
