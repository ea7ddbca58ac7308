// Stand-in for Guava's Function (renamed), which is a java.util.function.Function.
package unnamed;

public interface yw0 extends java.util.function.Function {
}
