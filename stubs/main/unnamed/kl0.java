// Stand-in for the renamed scope type ScopedState holds; no caller uses a member of it.
package unnamed;

public class kl0 {
}
