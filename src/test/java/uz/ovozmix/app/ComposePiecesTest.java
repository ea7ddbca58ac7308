/*
 * Tests Compose runtime and UI helpers one at a time. These cover slider drag and snap maths, the
 * slot table's anchor search and group bit packing, brush style equality, looking up a context
 * element by key, and focus nodes that register with a requester on attach.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BrushStyle;
import unnamed.ListenerFragment;
import unnamed.Requester;
import unnamed.SliderState;
import unnamed.SlotAnchor;
import unnamed.SlotTableUtils;
import unnamed.ShaderBrush;
import unnamed.nz;
import unnamed.tr1;
import unnamed.ur1;
import unnamed.xy;

/** Compose runtime and UI pieces (Robolectric: the snapshot states read android.os.Build). */
@RunWith(RobolectricTestRunner.class)
public class ComposePiecesTest {
    @Test
    public void sliderDragSnapsToTicksAndReportsTheFraction() {
        // Initial value 0, 3 steps and range 0..10: three steps between the ends give ticks at 0,
        // 2.5, 5, 7.5 and 10.
        SliderState s = new SliderState(0f, 3, null, new xy(0f, 10f));
        s.trackWidth.setIntValue(100);
        s.thumbWidth.setIntValue(20);
        // the thumb centre runs 10..90, ticks at 10, 30, 50, 70, 90: 45 snaps to 50, the middle
        s.dragBy(45f);
        // Position 50 is halfway along the 10..90 centre track, so the value is 5 of 0..10 and the
        // fraction is 0.5.
        assertEquals(5f, s.rawValue.g(), 0f);
        assertEquals(0.5f, s.getFraction(), 0f);
        List<Object> asked = new ArrayList<>();
        s.onValueChange = v -> asked.add(v);
        // Position 70 is three quarters of the way, which maps to 7.5. Once onValueChange is set,
        // the state only reports the value and does not store it.
        s.dragBy(18f); // 63 snaps to 70: the callback decides, the value stays
        assertEquals(List.of(7.5f), asked);
        assertEquals(5f, s.rawValue.g(), 0f);
        s.snapValue(7.4f); // snapped to the tick 7.5, so a drag staying on that tick reports nothing
        s.dragBy(1f);
        // The count stays 1 because the drag ended on the same tick.
        assertEquals(1, asked.size());
        // A value above the range is clamped to 10, giving fraction 1.
        s.snapValue(12f);
        assertEquals(1f, s.getFraction(), 0f);
        // Zero steps means no ticks. With a zero-width range 2..2 the fraction is 0.
        SliderState continuous = new SliderState(3f, 0, null, new xy(2f, 2f));
        assertEquals(0f, continuous.getFraction(), 0f);
        continuous.snapValue(2.3f);
        assertEquals(2f, continuous.rawValue.g(), 0f); // clamped into the empty range, no ticks
    }

    @Test
    public void slotTableSearchesAnchorsAndPacksGroupBits() {
        // A negative anchor location counts back from the given size, so with size 10 the three
        // anchors sit at 1, 4 and 8.
        ArrayList<SlotAnchor> anchors = new ArrayList<>(Arrays.asList(new SlotAnchor(1), new SlotAnchor(4), new SlotAnchor(-2)));
        assertEquals(1, SlotTableUtils.searchIndex(anchors, 4, 10)); // -2 of 10 is 8
        // 5 is absent and belongs at index 2, so searchIndex returns -(2 + 1), which is -3.
        assertEquals(-3, SlotTableUtils.searchIndex(anchors, 5, 10));
        // binarySearch returns the index when found (8 is at 2) and the insertion point otherwise:
        // 5 goes before 8 at 2, and 9 goes past the end at 3.
        assertEquals(2, SlotTableUtils.binarySearch(anchors, 5, 10));
        assertEquals(2, SlotTableUtils.binarySearch(anchors, 8, 10));
        assertEquals(3, SlotTableUtils.binarySearch(anchors, 9, 10));
        int[] groups = new int[20];
        groups[16] = 0x70000000 | 12;
        groups[19] = 7;
        assertEquals(10, SlotTableUtils.groupSize(groups, 3));
        // Only the low bits of groups[16] change, from 12 to 5, and the 0x70000000 flag bits are
        // kept.
        SlotTableUtils.setAuxBits(3, 5, groups);
        assertEquals(0x70000000 | 5, groups[16]);
        // A null composition is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> SlotTableUtils.asComposition(null));
    }

    @Test
    public void brushStyleComparesBrushesByIdentity() {
        // Each anonymous brush is a distinct object, so BrushStyle equality can rest only on
        // reference identity and alpha.
        ShaderBrush brush = new ShaderBrush() {};
        BrushStyle style = new BrushStyle(brush, 0.5f);
        assertEquals(style, new BrushStyle(brush, 0.5f));
        assertEquals(style.hashCode(), new BrushStyle(brush, 0.5f).hashCode());
        assertNotEquals(style, new BrushStyle(new ShaderBrush() {}, 0.5f));
        assertNotEquals(style, new BrushStyle(brush, 1f));
        assertEquals(nz.g, style.b());
    }

    @Test
    public void motionScaleIsFoundInTheCoroutineContextAndFocusNodesFollowAttach() {
        ur1 scale = new ur1() {
            public float getValue() {
                return 0.25f;
            }

            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
                // The Java class must spell out every CoroutineContext.Element member; it
                // delegates each to the interface's DefaultImpls.
                return CoroutineContext.Element.DefaultImpls.get(this, key);
            }

            public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
                return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
            }

            public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
            }

            public CoroutineContext plus(CoroutineContext context) {
                return CoroutineContext.Element.DefaultImpls.plus(this, context);
            }
        };
        // Adding the element to the default dispatcher gives a combined context. Looking it up by
        // key returns the element itself, and removing that key leaves the dispatcher alone.
        CoroutineContext context = Dispatchers.getDefault().plus(scale);
        assertSame(scale, context.get(tr1.j));
        assertSame(Dispatchers.getDefault(), context.minusKey(tr1.j));
        // Attaching the node adds it to its presenter's nodes, and detaching removes it again.
        Requester requester = new Requester();
        ListenerFragment node = new ListenerFragment();
        node.presenter = requester;
        node.onAttach();
        assertEquals(List.of(node), requester.nodes);
        node.onDetach();
        assertTrue(requester.nodes.isEmpty());
    }
}
