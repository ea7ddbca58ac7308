// Stand-in for the coroutine-context fold lambdas (renamed): kind 0 joins element names (toString), kind 26 adds an element (plus).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextLambda implements Function2 {
    public final byte kind;

    public ContextLambda(byte kind) {
        this.kind = kind;
    }

    public Object invoke(Object acc, Object e) {
        CoroutineContext.Element element = (CoroutineContext.Element) e;
        if (kind == 0) {
            String s = (String) acc;
            return s.isEmpty() ? element.toString() : s + ", " + element;
        }
        CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
        if (removed == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        CoroutineContext.Element interceptor = removed.get(ContinuationInterceptor.Key);
        if (interceptor == null) {
            return new CombinedContext(element, removed);
        }
        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
        return new CombinedContext(interceptor, left == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, left));
    }
}
