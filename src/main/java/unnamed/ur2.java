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
import uz.ovozmix.app.R;

/**
 * Content lambda for a part's player. It draws the title and a block built from PlayerControls, and adds the
 * speed, the position bar and the position text only when showPosition is true.
 */
public final class ur2 implements Function2 {
   public final boolean enabled;
   public final String title;
   public final boolean showPosition;
   public final Player player;
   public final UiModifier modifier;
   public final boolean expanded;
   public final ShapeSpec shape;
   public final Function3 onClick;
   public final Function1 timeFormatter;
   public final MutableState positionState;
   public final MutableState playingState;
   public final MutableState labelState;
   public final MutableState position;
   public final MutableState duration;
   public final List speeds;
   public final MutableState speedIndex;

   public ur2(boolean enabled, String title, boolean showPosition, Player player, UiModifier modifier, boolean expanded, ShapeSpec shape, Function3 onClick, Function1 timeFormatter, MutableState positionState, MutableState playingState, MutableState labelState, MutableState position, MutableState duration, List speeds, MutableState speedIndex) {
      this.enabled = enabled;
      this.title = title;
      this.showPosition = showPosition;
      this.player = player;
      this.modifier = modifier;
      this.expanded = expanded;
      this.shape = shape;
      this.onClick = onClick;
      this.timeFormatter = timeFormatter;
      this.positionState = positionState;
      this.playingState = playingState;
      this.labelState = labelState;
      this.position = position;
      this.duration = duration;
      this.speeds = speeds;
      this.speedIndex = speedIndex;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // All content is emitted only when composer.shouldExecute approves, using the low two bits of changed.
      // Otherwise the group is skipped and nothing is drawn.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ModifierRoot baseModifier = ModifierRoot.INSTANCE;
         UiModifier columnModifier = FocusUtils.paddingSymmetric(baseModifier, 12.0F, 12.0F, 0);
         RowColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         columnModifier = ComposedModifierKt.materialize(composer, columnModifier);
         // The node is opened here and closed by endNode() at the end. While inserting it is created
         // with ComposeUiNode.Constructor, otherwise the existing node is used.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
         } else {
            composer.useNode();
         }

         // Measure policy, locals, key hash and modifier are written into the node before any
         // child is emitted.
         Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy);
         Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals);
         Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash);
         Updater.d(composer);
         Updater.set(ComposeUiNode.SetModifier, composer, columnModifier);
         TextStyleSpec titleStyle = ((TypographySet)composer.consume(TypographyLocals.CURRENT)).bodyLarge;
         UiModifier titleModifier = SizeModifiers.heightRange(baseModifier, 48.0F, Float.NaN);
         boolean enabled = this.enabled;
         // TitleSemantics is rebuilt only when enabled changes or the slot is still empty. Otherwise the
         // cached instance is reused across recompositions.
         boolean enabledChanged = composer.changed(enabled);
         Object titleSemantics = composer.rememberedValue();
         if (enabledChanged || titleSemantics == Composer.Companion.getEmpty()) {
            titleSemantics = new TitleSemantics(enabled);
            composer.updateRememberedValue(titleSemantics);
         }

         titleModifier = SemanticsModifiers.semantics(titleModifier, true, (Function1)titleSemantics);
         TextComponent.text(this.title, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131068);
         boolean showPosition = this.showPosition;
         FlowLayoutKt.FlowRow(
            null,
            new SpacedAligned(8.0F, new Alignment((byte)5)),
            null,
            null,
            0,
            0,
            ComposableLambdaKt.rememberComposableLambda(
               136270187, true,
               new PlayerControls(
                  this.modifier,
                  this.expanded,
                  this.shape,
                  showPosition,
                  this.onClick,
                  this.timeFormatter,
                  this.positionState,
                  enabled,
                  this.player,
                  this.playingState,
                  this.labelState,
                  this.position
               ),
               composer, 0
            ),
            composer,
            1572912
         );
         if (showPosition) {
            // The two branches open groups with different keys, and each must close its own group
            // with endReplaceGroup(). A missing close would unbalance the enclosing endNode().
            composer.startReplaceGroup(1861267747);
            Object formatterSlot = composer.rememberedValue();
            // PlayerLambdas.TIME_FORMAT is stored in the slot once and read back on later passes.
            if (formatterSlot == Composer.Companion.getEmpty()) {
               formatterSlot = PlayerLambdas.TIME_FORMAT;
               composer.updateRememberedValue(formatterSlot);
            }

            Function1 formatter = (Function1)formatterSlot;
            State durationState = this.duration;
            // Position and duration go through the same formatter and fill the two arguments of the
            // position string.
            Object[] formatArgs = new Object[]{formatter.invoke(((Number)this.position.getValue()).longValue()), formatter.invoke(((Number)durationState.getValue()).longValue())};
            String positionText = StringResources.getString(R.string.storage_usage, formatArgs, composer);
            FlowLayoutKt.FlowRow(
               null,
               new SpacedAligned(8.0F, new Alignment((byte)5)),
               null,
               null,
               0,
               0,
               ComposableLambdaKt.rememberComposableLambda(476301062, true, new SpeedRow(this.player, this.speeds, this.position, this.speedIndex), composer, 0),
               composer,
               1572912
            );
            long total = ((Number)durationState.getValue()).longValue();
            // avoid dividing by zero when computing the progress fraction
            if (total < 1L) {
               total = 1L;
            }

            String progressLabel = StringResources.getString(R.string.storage_title, composer);
            // The fraction is clamped to [0, 1]. For example, 3000 used of 2000 gives 1.0, and 500
            // used with total 0 (raised to 1) also gives 1.0.
            float used = ((Number)this.position.getValue()).longValue();
            float divisor = total;
            float progress = RangesKt.coerceIn(used / divisor, 0.0F, 1.0F);
            // SeekAction is rebuilt only when total or player changes. position is passed as the
            // state holder rather than as a value, so it is not part of the key.
            boolean totalChanged = composer.changed(total);
            boolean playerChanged = composer.changedInstance(this.player);
            Object progressCallbackSlot = composer.rememberedValue();
            if ((totalChanged | playerChanged) || progressCallbackSlot == Composer.Companion.getEmpty()) {
               progressCallbackSlot = new SeekAction(total, this.player, this.position);
               composer.updateRememberedValue(progressCallbackSlot);
            }

            Function1 progressCallback = (Function1)progressCallbackSlot;
            UiModifier progressModifier = SizeModifiers.heightRange(SizeModifiers.BASE, 48.0F, Float.NaN);
            boolean labelChanged = composer.changed(progressLabel);
            boolean textChanged = composer.changed(positionText);
            Object progressSemantics = composer.rememberedValue();
            // The progress semantics are keyed on both the label and the position text. A change to
            // either rebuilds ProgressSemantics.
            if ((labelChanged | textChanged) || progressSemantics == Composer.Companion.getEmpty()) {
               progressSemantics = new ProgressSemantics(progressLabel, positionText, (byte)7);
               composer.updateRememberedValue(progressSemantics);
            }

            mt2.a(progress, progressCallback, SemanticsModifiers.semantics(progressModifier, false, (Function1)progressSemantics), false, null, 0, null, null, null, composer, 0, 504);
            TextStyleSpec positionStyle = ((TypographySet)composer.consume(TypographyLocals.CURRENT)).bodyMedium;
            Object positionSemantics = composer.rememberedValue();
            // PlayerLambdas.LIVE_SEMANTICS is stored in the slot once and never rebuilt.
            if (positionSemantics == Composer.Companion.getEmpty()) {
               positionSemantics = PlayerLambdas.LIVE_SEMANTICS;
               composer.updateRememberedValue(positionSemantics);
            }

            TextComponent.text(positionText, SemanticsModifiers.clearAndSetSemantics(baseModifier, (Function1)positionSemantics), 0L, 0L, 0L, 0L, 0, false, 0, 0, positionStyle, composer, 0, 131068);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1864643740);
            composer.endReplaceGroup();
         }

         // Closes the node opened before the title. It must run after both showPosition branches have
         // closed their groups.
         composer.endNode();
         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
