// Stand-in for Material3's Text: a TextView with the text, colour and style given.
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComponent {
    static final Function2<TextView, Long, Unit> COLOR = (v, c) -> {
        if (c != 0L) v.setTextColor((int) c.longValue());
        return Unit.INSTANCE;
    };
    static final Function2<TextView, TextStyleSpec, Unit> STYLE = (v, s) -> {
        v.setTextSize(s.sizeSp);
        v.setTypeface(null, s.bold ? Typeface.BOLD : Typeface.NORMAL);
        return Unit.INSTANCE;
    };

    /**
     * Unlike Material3, font size, spacing, line height, overflow, wrapping and line limits are
     * ignored; only text, colour, modifier and style apply.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int defaults) {
        Widgets.start(composer, TextView::new);
        Widgets.set(composer, modifier != null ? modifier : ModifierRoot.INSTANCE, Widgets.MODIFIER);
        Widgets.set(composer, text, Widgets.TEXT);
        Widgets.set(composer, color, COLOR);
        Widgets.set(composer, style != null ? style : composer.consume(TypographyLocals.CURRENT).bodyMedium, STYLE);
        composer.endNode();
    }
}
