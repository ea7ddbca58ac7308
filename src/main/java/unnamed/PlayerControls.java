/*
 * Draws the player's control row as a composable Function3. It shows an action labelled with
 * labelState's current value, enabled per the enabled flag. While expanded is true, it adds the
 * formatted position text with the given modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Control row of the player section: the play button (labelled from labelState) and, when expanded, the position text.
public final class PlayerControls implements Function3 {
    public final UiModifier modifier;
    public final boolean expanded;
    public final Function3 onClick;
    public final Function1 formatter;
    public final MutableState positionState;
    public final boolean enabled;
    public final Player player;
    public final MutableState playingState;
    public final MutableState labelState;

    public PlayerControls(UiModifier modifier, boolean expanded, ShapeSpec shape, boolean showPosition, Function3 onClick, Function1 formatter, MutableState positionState, boolean enabled, Player player, MutableState playingState, MutableState labelState, MutableState position) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.onClick = onClick;
        this.formatter = formatter;
        this.positionState = positionState;
        this.enabled = enabled;
        this.player = player;
        this.playingState = playingState;
        this.labelState = labelState;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A click passes player, playingState and labelState to onClick. Whatever it writes into
        // labelState becomes this button's next label.
        Widgets.action(String.valueOf(labelState.getValue()), () -> onClick.invoke(player, playingState, labelState), enabled, composer);
        if (expanded) {
            // Each branch opens its own keyed group, the else branch an empty one. This keeps the
            // slot layout stable when expanded flips.
            composer.startReplaceGroup(-1559335172);
            // The raw position goes through formatter. With PlayerLambdas.TIME_FORMAT, 75000
            // becomes 75 s, so the text reads 1:15.
            TextComponent.text((String) formatter.invoke(positionState.getValue()), modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1559335173);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
