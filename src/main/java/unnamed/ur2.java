package unnamed;

import java.util.List;

/**
 * Content lambda for a section. It draws the title and a block built from qr2, and adds the usage
 * section only when showUsage is true.
 */
public final class ur2 implements qw0 {
   public final boolean enabled;
   public final String title;
   public final boolean showUsage;
   public final bp0 colorScheme;
   public final y81 modifier;
   public final boolean expanded;
   public final ek shape;
   public final rw0 onClick;
   public final cw0 byteFormatter;
   public final tu1 usedBytesState;
   public final tu1 progressState;
   public final tu1 labelState;
   public final tu1 usedBytes;
   public final tu1 totalBytes;
   public final List items;
   public final tu1 detailState;

   public ur2(boolean enabled, String title, boolean showUsage, bp0 colorScheme, y81 modifier, boolean expanded, ek shape, rw0 onClick, cw0 byteFormatter, tu1 usedBytesState, tu1 progressState, tu1 labelState, tu1 usedBytes, tu1 totalBytes, List items, tu1 detailState) {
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
   public Object h(Object composerArg, Object changedArg) {
      ix0 composer = (ix0)composerArg;
      int changed = ((Number)changedArg).intValue();
      // All content is emitted only when composer.O approves, using the low two bits of changed.
      // Otherwise R is called and nothing is drawn.
      if (composer.O(changed & 1, (changed & 3) != 2)) {
         dr1 baseModifier = dr1.a;
         gr1 columnModifier = z71.N(baseModifier, 12.0F);
         f00 measurePolicy = d00.a(y71.h, g6.u, composer, 0);
         int keyHash = Long.hashCode(composer.T);
         m62 locals = composer.m();
         columnModifier = y71.y(composer, columnModifier);
         // The node is opened here and closed by q(true) at the end. The branch on S either calls
         // l with mc1.X or calls i0.
         composer.Z();
         if (composer.S) {
            composer.l(mc1.X);
         } else {
            composer.i0();
         }

         // Measure policy, locals, key hash and modifier are written into the node before any
         // child is emitted.
         cd3.e(g6.H, composer, measurePolicy);
         cd3.e(g6.G, composer, locals);
         Integer boxedKeyHash = keyHash;
         cd3.e(g6.I, composer, boxedKeyHash);
         cd3.d(composer);
         cd3.e(g6.F, composer, columnModifier);
         v53 titleStyle = ((bb3)composer.k(db3.a)).j;
         gr1 titleModifier = rs2.c(baseModifier, 48.0F, Float.NaN);
         boolean enabled = this.enabled;
         // lr2 is rebuilt only when enabled changes or the slot is still empty. Otherwise the
         // cached instance is reused across recompositions.
         boolean enabledChanged = composer.h(enabled);
         Object titleSemantics = composer.L();
         if (enabledChanged || titleSemantics == y20.a) {
            titleSemantics = new lr2(enabled);
            composer.f0(titleSemantics);
         }

         titleModifier = po2.b(titleModifier, true, (cw0)titleSemantics);
         d53.b(this.title, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131068);
         boolean showUsage = this.showUsage;
         kd0.a(
            null,
            new mk(8.0F, new lj0((byte)5)),
            null,
            null,
            0,
            0,
            h8.E(
               136270187,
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
               composer
            ),
            composer,
            1572912
         );
         if (showUsage) {
            // The two branches open groups with different keys, and each must close its own group
            // with q(false). A missing close would unbalance the enclosing q(true).
            composer.W(1861267747);
            Object formatterSlot = composer.L();
            // bb.p is stored in the slot once and read back on later passes.
            if (formatterSlot == y20.a) {
               formatterSlot = bb.p;
               composer.f0(formatterSlot);
            }

            cw0 formatter = (cw0)formatterSlot;
            yw2 totalState = this.totalBytes;
            // Used and total bytes go through the same formatter and fill the two arguments of the
            // usage string.
            Object[] formatArgs = new Object[]{formatter.a(((Number)this.usedBytes.getValue()).longValue()), formatter.a(((Number)totalState.getValue()).longValue())};
            String usageText = wf0.P(2131624213, formatArgs, composer);
            kd0.a(
               null,
               new mk(8.0F, new lj0((byte)5)),
               null,
               null,
               0,
               0,
               h8.E(476301062, new sr2(this.colorScheme, this.items, this.usedBytes, this.detailState), composer),
               composer,
               1572912
            );
            long total = ((Number)totalState.getValue()).longValue();
            // avoid dividing by zero when computing the progress fraction
            if (total < 1L) {
               total = 1L;
            }

            String progressLabel = wf0.O(2131624214, composer);
            // The fraction is clamped to [0, 1]. For example, 3000 used of 2000 gives 1.0, and 500
            // used with total 0 (raised to 1) also gives 1.0.
            float used = ((Number)this.usedBytes.getValue()).longValue();
            float divisor = total;
            float progress = md0.C(used / divisor, 0.0F, 1.0F);
            // tr2 is rebuilt only when total or colorScheme changes. usedBytes is passed as the
            // state holder rather than as a value, so it is not part of the key.
            boolean totalChanged = composer.f(total);
            boolean schemeChanged = composer.i(this.colorScheme);
            Object progressCallbackSlot = composer.L();
            if ((totalChanged | schemeChanged) || progressCallbackSlot == y20.a) {
               progressCallbackSlot = new tr2(total, this.colorScheme, this.usedBytes);
               composer.f0(progressCallbackSlot);
            }

            cw0 progressCallback = (cw0)progressCallbackSlot;
            gr1 progressModifier = rs2.c(rs2.a, 48.0F, Float.NaN);
            boolean labelChanged = composer.g(progressLabel);
            boolean textChanged = composer.g(usageText);
            Object progressSemantics = composer.L();
            // The progress semantics are keyed on both the label and the usage text. A change to
            // either rebuilds sa.
            if ((labelChanged | textChanged) || progressSemantics == y20.a) {
               progressSemantics = new sa(progressLabel, usageText, (byte)7);
               composer.f0(progressSemantics);
            }

            mt2.a(progress, progressCallback, po2.b(progressModifier, false, (cw0)progressSemantics), false, null, 0, null, null, null, composer, 0, 504);
            v53 usageStyle = ((bb3)composer.k(db3.a)).k;
            Object usageSemantics = composer.L();
            // bb.o is stored in the slot once and never rebuilt.
            if (usageSemantics == y20.a) {
               usageSemantics = bb.o;
               composer.f0(usageSemantics);
            }

            d53.b(usageText, po2.a(baseModifier, (cw0)usageSemantics), 0L, 0L, 0L, 0L, 0, false, 0, 0, usageStyle, composer, 0, 131068);
            composer.q(false);
         } else {
            composer.W(1864643740);
            composer.q(false);
         }

         // Closes the node opened before the title. It must run after both showUsage branches have
         // closed their groups.
         composer.q(true);
         return jc3.a;
      } else {
         composer.R();
         return jc3.a;
      }
   }
}
