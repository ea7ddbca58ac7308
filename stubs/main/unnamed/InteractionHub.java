// Stands in for Compose Foundation's InteractionSource: the flow of interactions (TextChange).
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface InteractionHub {
    Flow getEvents();
}
