package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.ranges.RangesKt;

/**
 * Content lambda for a section. It draws the title and a block built from qr2, and adds the usage
 * section only when showUsage is true.
 */
public final class ur2 implements Function2 {
   public final boolean enabled;
   public final String title;
   public final boolean showUsage;
   public final bp0 colorScheme;
   public final UiModifier modifier;
   public final boolean expanded;
   public final ShapeSpec shape;
   public final Function3 onClick;
   public final Function1 byteFormatter;
   public final MutableState usedBytesState;
   public final MutableState progressState;
   public final MutableState labelState;
   public final MutableState usedBytes;
   public final MutableState totalBytes;
   public final List items;
   public final MutableState detailState;

   public ur2(boolean enabled, String title, boolean showUsage, bp0 colorScheme, UiModifier modifier, boolean expanded, ShapeSpec shape, Function3 onClick, Function1 byteFormatter, MutableState usedBytesState, MutableState progressState, MutableState labelState, MutableState usedBytes, MutableState totalBytes, List items, MutableState detailState) {
      this.enabled = enabled;
      this.title = title;
      this.showUsage = showUsage;
      this.colorScheme = colorScheme;
      this.modifier = modifier;
      this.expanded = expanded;
      this.shape = shape;
      this.onClick = onClick;
      this.byteFormatter = byteFormatter;
      this.usedBytesState = usedBytesState;
      this.progressState = progressState;
      this.labelState = labelState;
      this.usedBytes = usedBytes;
      this.totalBytes = totalBytes;
      this.items = items;
      this.detailState = detailState;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // All content is emitted only when composer.O approves, using the low two bits of changed.
      // Otherwise R is called and nothing is drawn.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ModifierRoot baseModifier = ModifierRoot.INSTANCE;
         UiModifier columnModifier = FocusUtils.paddingSymmetric(baseModifier, 12.0F, 12.0F, 0);
         f00 measurePolicy = d00.a(y71.h, g6.u, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         columnModifier = y71.y(composer, columnModifier);
         // The node is opened here and closed by q(true) at the end. The branch on S either calls
         // l with mc1.X or calls i0.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(mc1.X);
         } else {
            composer.useNode();
         }

         // Measure policy, locals, key hash and modifier are written into the node before any
         // child is emitted.
         cd3.e(g6.H, composer, measurePolicy);
         cd3.e(g6.G, composer, locals);
         Integer boxedKeyHash = keyHash;
         cd3.e(g6.I, composer, boxedKeyHash);
         cd3.d(composer);
         cd3.e(g6.F, composer, columnModifier);
         TextStyleSpec titleStyle = ((TypographySet)composer.consume(TypographyLocals.CURRENT)).bodyLarge;
         UiModifier titleModifier = SizeModifiers.heightRange(baseModifier, 48.0F, Float.NaN);
         boolean enabled = this.enabled;
         // lr2 is rebuilt only when enabled changes or the slot is still empty. Otherwise the
         // cached instance is reused across recompositions.
         boolean enabledChanged = composer.changed(enabled);
         Object titleSemantics = composer.rememberedValue();
         if (enabledChanged || titleSemantics == Composer.Companion.getEmpty()) {
            titleSemantics = new lr2(enabled);
            composer.updateRememberedValue(titleSemantics);
         }

         titleModifier = SemanticsModifiers.semantics(titleModifier, true, (Function1)titleSemantics);
         TextComponent.text(this.title, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131068);
         boolean showUsage = this.showUsage;
         kd0.a(
            null,
            new mk(8.0F, new lj0((byte)5)),
            null,
            null,
            0,
            0,
            ComposableLambdaKt.rememberComposableLambda(
               136270187, true,
               new qr2(
                  this.modifier,
                  this.expanded,
                  this.shape,
                  showUsage,
                  this.onClick,
                  this.byteFormatter,
                  this.usedBytesState,
                  enabled,
                  this.colorScheme,
                  this.progressState,
                  this.labelState,
                  this.usedBytes
               ),
               composer, 0
            ),
            composer,
            1572912
         );
         if (showUsage) {
            // The two branches open groups with different keys, and each must close its own group
            // with q(false). A missing close would unbalance the enclosing q(true).
            composer.startReplaceGroup(1861267747);
            Object formatterSlot = composer.rememberedValue();
            // bb.p is stored in the slot once and read back on later passes.
            if (formatterSlot == Composer.Companion.getEmpty()) {
               formatterSlot = bb.p;
               composer.updateRememberedValue(formatterSlot);
            }

            Function1 formatter = (Function1)formatterSlot;
            State totalState = this.totalBytes;
            // Used and total bytes go through the same formatter and fill the two arguments of the
            // usage string.
            Object[] formatArgs = new Object[]{formatter.invoke(((Number)this.usedBytes.getValue()).longValue()), formatter.invoke(((Number)totalState.getValue()).longValue())};
            String usageText = StringResources.getString(2131624213, formatArgs, composer);
            kd0.a(
               null,
               new mk(8.0F, new lj0((byte)5)),
               null,
               null,
               0,
               0,
               ComposableLambdaKt.rememberComposableLambda(476301062, true, new sr2(this.colorScheme, this.items, this.usedBytes, this.detailState), composer, 0),
               composer,
               1572912
            );
            long total = ((Number)totalState.getValue()).longValue();
            // avoid dividing by zero when computing the progress fraction
            if (total < 1L) {
               total = 1L;
            }

            String progressLabel = StringResources.getString(2131624214, composer);
            // The fraction is clamped to [0, 1]. For example, 3000 used of 2000 gives 1.0, and 500
            // used with total 0 (raised to 1) also gives 1.0.
            float used = ((Number)this.usedBytes.getValue()).longValue();
            float divisor = total;
            float progress = RangesKt.coerceIn(used / divisor, 0.0F, 1.0F);
            // tr2 is rebuilt only when total or colorScheme changes. usedBytes is passed as the
            // state holder rather than as a value, so it is not part of the key.
            boolean totalChanged = composer.changed(total);
            boolean schemeChanged = composer.changedInstance(this.colorScheme);
            Object progressCallbackSlot = composer.rememberedValue();
            if ((totalChanged | schemeChanged) || progressCallbackSlot == Composer.Companion.getEmpty()) {
               progressCallbackSlot = new tr2(total, this.colorScheme, this.usedBytes);
               composer.updateRememberedValue(progressCallbackSlot);
            }

            Function1 progressCallback = (Function1)progressCallbackSlot;
            UiModifier progressModifier = SizeModifiers.heightRange(SizeModifiers.BASE, 48.0F, Float.NaN);
            boolean labelChanged = composer.changed(progressLabel);
            boolean textChanged = composer.changed(usageText);
            Object progressSemantics = composer.rememberedValue();
            // The progress semantics are keyed on both the label and the usage text. A change to
            // either rebuilds sa.
            if ((labelChanged | textChanged) || progressSemantics == Composer.Companion.getEmpty()) {
               progressSemantics = new sa(progressLabel, usageText, (byte)7);
               composer.updateRememberedValue(progressSemantics);
            }

            mt2.a(progress, progressCallback, SemanticsModifiers.semantics(progressModifier, false, (Function1)progressSemantics), false, null, 0, null, null, null, composer, 0, 504);
            TextStyleSpec usageStyle = ((TypographySet)composer.consume(TypographyLocals.CURRENT)).bodyMedium;
            Object usageSemantics = composer.rememberedValue();
            // bb.o is stored in the slot once and never rebuilt.
            if (usageSemantics == Composer.Companion.getEmpty()) {
               usageSemantics = bb.o;
               composer.updateRememberedValue(usageSemantics);
            }

            TextComponent.text(usageText, SemanticsModifiers.clearAndSetSemantics(baseModifier, (Function1)usageSemantics), 0L, 0L, 0L, 0L, 0, false, 0, 0, usageStyle, composer, 0, 131068);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1864643740);
            composer.endReplaceGroup();
         }

         // Closes the node opened before the title. It must run after both showUsage branches have
         // closed their groups.
         composer.endNode();
         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
