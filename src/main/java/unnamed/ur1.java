/*
 * Coroutine context element reporting a float value, keyed by tr1.j by default.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ur1 extends CoroutineContext.Element {
   @Override
   default CoroutineContext.Key getKey() {
      return tr1.j;
   }

   float getValue();
}
