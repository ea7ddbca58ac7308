/*
 * Takes elements from a BufferedChannel one reserved receive slot at a time for a coroutine.
 * hasNext2 first tries each slot without a waiter and suspends only when the channel reports that
 * no element is ready yet. In that case it stores a cancellable continuation, offers this iterator
 * to the channel and resumes the continuation itself whenever the retry settles at once. next then
 * consumes what hasNext2 cached, so calls must alternate hasNext2 and next. The continuation field
 * is shared with invokeOnCancellation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

/**
 * Iterator over channel BufferedChannel. hasNext2 caches the next element in state, and next hands it out. xt.p
 * means nothing is cached and xt.l marks a closed channel.
 */
public final class BufferedChannelIterator implements Waiter {
   public final BufferedChannel channel;
   /**
    * Set by hasNext2 and reset to xt.p by every next call.
    */
   public Object state;
   /**
    * Assigned just before this iterator is offered to channel.F, and nulled on the paths where
    * hasNext2 resumes the waiter itself.
    */
   public CancellableContinuationImpl continuation;

   public BufferedChannelIterator(BufferedChannel channel) {
      this.channel = channel;
      this.state = xt.p;
   }

   /**
    * Forwards to the stored continuation, and does nothing when none is stored.
    */
   @Override
   public void invokeOnCancellation(Segment segment, int index) {
      CancellableContinuationImpl continuation = this.continuation;
      if (continuation != null) {
         continuation.invokeOnCancellation(segment, index);
      }
   }

   /**
    * Returns true at once if state already holds an element, so repeated calls without next
    * reserve no further slots; a closed marker is checked again like an empty one.
    */
   public Object hasNext2(Continuation completion) {
      Object current = this.state;
      Symbol noResult = xt.p;
      boolean hasElement = true;
      if (current == noResult || current == xt.l) {
         AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.o;
         BufferedChannel channel = this.channel;
         ChannelSegment segment = (ChannelSegment)segmentUpdater.get(channel);

         while (true) {
            // Checked before every reservation: on true, the closed marker is stored and either
            // channel.k()'s throwable is rethrown or false is returned.
            if (channel.v()) {
               this.state = xt.l;
               Throwable cause = channel.k();
               if (cause != null) {
                  int ignored = nw2.a;
                  throw sneakyThrow(cause);
               }

               hasElement = false;
               break;
            }

            // Splits the reserved index into segment and slot; with segment size S, index 2S+6
            // maps to segment 2, slot 6.
            long receiveIndex = BufferedChannel.k.getAndIncrement(channel);
            long segmentSize = xt.b;
            long segmentId = receiveIndex / segmentSize;
            int indexInSegment = (int)(receiveIndex % segmentSize);
            ChannelSegment targetSegment;
            // A null from channel.h discards this index and the loop reserves a new one.
            if (segment.id != segmentId) {
               targetSegment = channel.h(segmentId, segment);
               if (targetSegment == null) {
                  continue;
               }
            } else {
               targetSegment = segment;
            }

            // A null waiter means this attempt never registers the iterator with the channel.
            Object result = channel.F(targetSegment, indexInSegment, receiveIndex, null);
            Symbol suspended = xt.m;
            if (result != suspended) {
               Symbol failed = xt.o;
               // The slot gave nothing: cleanPrev runs only when receiveIndex is below
               // channel.p(), and the search continues from targetSegment with a fresh index.
               if (result == failed) {
                  if (receiveIndex < channel.p()) {
                     targetSegment.cleanPrev();
                  }

                  segment = targetSegment;
                  continue;
               }

               if (result == xt.n) {
                  // no element is ready yet: suspend until one arrives or the channel closes
                  BufferedChannel suspendChannel = this.channel;
                  CancellableContinuationImpl waiter = CancellableContinuationKt.getOrCreateCancellableContinuation(IntrinsicsKt.intercepted(completion));

                  done: {
                     try {
                        // Must be set before invokeOnCancellation below, which reads this field to
                        // reach the waiter.
                        this.continuation = waiter;
                        Object retry = suspendChannel.F(targetSegment, indexInSegment, receiveIndex, this);
                        if (retry == suspended) {
                           invokeOnCancellation(targetSegment, indexInSegment);
                        } else {
                           if (retry == failed) {
                              if (receiveIndex < suspendChannel.p()) {
                                 targetSegment.cleanPrev();
                              }

                              ChannelSegment loopSegment = (ChannelSegment)BufferedChannel.o.get(suspendChannel);

                              // Repeats the outer search, but with this iterator as the waiter,
                              // and ends by resuming the continuation instead of returning.
                              while (true) {
                                 if (suspendChannel.v()) {
                                    CancellableContinuationImpl pending = this.continuation;
                                    this.continuation = null;
                                    this.state = xt.l;
                                    Throwable closeCause = channel.k();
                                    if (closeCause == null) {
                                       // A close without a cause resumes with FALSE, and one with
                                       // a cause resumes with a failure built by
                                       // ResultKt.createFailure.
                                       pending.resumeWith(Boolean.FALSE);
                                       break done;
                                    }

                                    pending.resumeWith(ResultKt.createFailure(closeCause));
                                    break done;
                                 }

                                 long nextIndex = BufferedChannel.k.getAndIncrement(suspendChannel);
                                 long nextSegmentSize = xt.b;
                                 long nextSegmentId = nextIndex / nextSegmentSize;
                                 int nextIndexInSegment = (int)(nextIndex % nextSegmentSize);
                                 if (loopSegment.id != nextSegmentId) {
                                    ChannelSegment foundSegment = suspendChannel.h(nextSegmentId, loopSegment);
                                    if (foundSegment == null) {
                                       continue;
                                    }

                                    loopSegment = foundSegment;
                                 }

                                 Object next = suspendChannel.F(loopSegment, nextIndexInSegment, nextIndex, this);
                                 if (next == xt.m) {
                                    invokeOnCancellation(loopSegment, nextIndexInSegment);
                                    break done;
                                 }

                                 if (next == xt.o) {
                                    if (nextIndex < suspendChannel.p()) {
                                       loopSegment.cleanPrev();
                                    }
                                    continue;
                                 }

                                 if (next == xt.n) {
                                    // The waiter is already attached here, so the not-ready result
                                    // that triggered suspension is treated as an illegal state.
                                    throw new IllegalStateException("unexpected");
                                 }

                                 // The element is cached, and the break leads to clearing the
                                 // continuation and resuming it with TRUE.
                                 loopSegment.cleanPrev();
                                 this.state = next;
                                 break;
                              }
                           } else {
                              targetSegment.cleanPrev();
                              this.state = retry;
                           }

                           this.continuation = null;
                           waiter.resume(Boolean.TRUE, null);
                        }
                     } catch (Throwable error) {
                        // Releases the claimed reusable continuation before the error propagates.
                        waiter.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
                        throw error;
                     }
                  }

                  // Yields the value already resumed inside the block, or the suspension marker if
                  // nothing resumed the waiter.
                  return waiter.getResult();
               }

               // The first attempt found an element, which is cached without suspending.
               targetSegment.cleanPrev();
               this.state = result;
               break;
            }

            Errors.illegalState("unreachable");
            return null;
         }
      }

      return hasElement;
   }

   /**
    * Always resets state to xt.p, so a second call without hasNext2 hits the illegal-state error;
    * a closed marker rethrows channel.l()'s throwable instead.
    */
   public Object next() {
      Object current = this.state;
      Symbol noResult = xt.p;
      if (current != noResult) {
         this.state = noResult;
         if (current != xt.l) {
            return current;
         } else {
            Throwable cause = this.channel.l();
            int ignored = nw2.a;
            throw sneakyThrow(cause);
         }
      } else {
         Errors.illegalState("`hasNext()` has not been invoked");
         return null;
      }
   }

   // Rethrows any Throwable without declaring it as a checked exception.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
