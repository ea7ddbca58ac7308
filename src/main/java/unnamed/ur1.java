package unnamed;

/**
 * Every implementation reports tr1.j as its key unless it overrides getKey.
 */
public interface ur1 extends f70 {
   @Override
   default g70 getKey() {
      return tr1.j;
   }

   float getValue();
}
