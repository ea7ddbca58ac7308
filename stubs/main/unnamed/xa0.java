// Stand-in for the renamed queue ScopedState creates; no caller uses a member of it.
package unnamed;

public final class xa0 {
}
