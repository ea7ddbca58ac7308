/*
 * Presents a StructureDescriptor whose real descriptor is built only when one of its members is
 * first used. Each interface method forwards to delegate(), which forces the lazy value. The
 * initializer passed to the constructor therefore runs on first access, and under Kotlin's default
 * synchronized lazy it runs at most once.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyMetadataProvider implements StructureDescriptor {
    public final Lazy lazy;

    public LazyMetadataProvider(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public final int indexOf(String name) {
        // name is null-checked before the lazy delegate is forced.
        name.getClass();
        return delegate().indexOf(name);
    }

    @Override
    public final String serialName() {
        return delegate().serialName();
    }

    @Override
    public final DescriptorKind kind() {
        return delegate().kind();
    }

    @Override
    public final int elementCount() {
        return delegate().elementCount();
    }

    @Override
    public final String elementName(int index) {
        return delegate().elementName(index);
    }

    public final StructureDescriptor delegate() {
        return (StructureDescriptor) this.lazy.getValue();
    }

    @Override
    public final List elementAnnotations(int index) {
        return delegate().elementAnnotations(index);
    }

    @Override
    public final StructureDescriptor elementDescriptor(int index) {
        return delegate().elementDescriptor(index);
    }
}
