// Stands in for Compose UI's MotionDurationScale.Key (renamed tr1): the context key of ur1.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class tr1 implements CoroutineContext.Key<ur1> {
    public static final tr1 j = new tr1();
}
