/*
 * Exercises four coroutine helpers through their public calls: HandlerDispatcher posting blocks to
 * a looper, Decision settling one outcome for all callers, StartCoroutineKt handing a block's
 * outcome to a Continuation, and Node removal with Symbols.unwrapRef. Counting and Recording are
 * test doubles that only record what the helpers give them. Each test builds fresh instances, so
 * no state carries between tests. Robolectric supplies the main looper, which runs posted blocks
 * only when it is idled.
 */
package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.handler.HandlerDispatcher;
import app.intrinsics.StartCoroutineKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.experimental.Continuation;
import kotlin.coroutines.experimental.CoroutineContext;
import kotlin.coroutines.experimental.EmptyCoroutineContext;
import kotlin.coroutines.experimental.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coroutine helpers, each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

  @Test
  public void handlerDispatcherRunsBlocksOnItsHandlersLooper() {
    Handler handler = new Handler(Looper.getMainLooper());
    List<Looper> ranOn = new ArrayList<>();
    new HandlerDispatcher(handler, "main").dispatch(EmptyCoroutineContext.INSTANCE,
            () -> ranOn.add(Looper.myLooper()));
    // dispatch only posts the block, so nothing has run until the main looper is idled on the next
    // line.
    assertTrue(ranOn.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(Looper.getMainLooper()), ranOn);

    // Equality ignores the name: dispatchers on the same handler named "a" and null are equal and
    // hash alike, while a second Handler on the same looper makes them unequal.
    assertEquals(new HandlerDispatcher(handler, "a"), new HandlerDispatcher(handler, null));
    assertEquals(new HandlerDispatcher(handler, "a").hashCode(), new HandlerDispatcher(handler, null).hashCode());
    assertNotEquals(new HandlerDispatcher(handler, "a"), new HandlerDispatcher(new Handler(Looper.getMainLooper()), "a"));
  }

  /**
   * Counts perform calls and records each decision that complete receives, so the test can tell a
   * fresh decision from a reused one.
   */
  private static class Counting extends Decision {
    int performed;
    final List<Object> completed = new ArrayList<>();

    @Override
    public Object perform() {
      performed++;
      return "performed";
    }

    @Override
    public void complete(Object affected, Object decision) {
      completed.add(decision);
    }
  }

  @Test
  public void decisionIsMadeOnceAndSeenByEveryCaller() {
    Counting decision = new Counting();
    // The first execute performs; the second reuses that decision, so performed stays at 1 while
    // complete still sees both calls.
    assertEquals("performed", decision.execute(null));
    assertEquals("performed", decision.execute(null));
    assertEquals(1, decision.performed);
    assertEquals(Arrays.asList("performed", "performed"), decision.completed);
    // Once a decision exists, tryDecide refuses any other value.
    assertFalse(decision.tryDecide("other"));

    Counting decided = new Counting();
    // Deciding before any execute makes execute return "first" without calling perform.
    assertTrue(decided.tryDecide("first"));
    assertEquals("first", decided.execute(null));
    assertEquals(0, decided.performed);
    // The undecided marker itself is rejected as a decision.
    assertThrows(IllegalStateException.class, () -> new Counting().tryDecide(Decision.getUndecided()));
  }

  /**
   * Captures whatever arrives through resume or resumeWithException, in order.
   */
  private static class Recording implements Continuation<Object> {
    final List<Object> outcomes = new ArrayList<>();

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resume(Object value) {
      outcomes.add(value);
    }

    @Override
    public void resumeWithException(Throwable exception) {
      outcomes.add(exception);
    }
  }

  @Test
  public void startCoroutineDeliversTheOutcomeOnce() {
    Recording completion = new Recording();
    // The block returns receiver + "!", so the receiver "done" gives exactly one outcome, "done!".
    StartCoroutineKt.startCoroutine((receiver, continuation) -> receiver + "!", "done", completion);
    assertEquals(Arrays.asList("done!"), completion.outcomes);

    Recording failed = new Recording();
    IllegalStateException thrown = new IllegalStateException();
    // A thrown exception reaches resumeWithException as the same instance.
    StartCoroutineKt.startCoroutine((receiver, continuation) -> { throw thrown; }, "x", failed);
    assertEquals(Arrays.asList(thrown), failed.outcomes);

    Recording suspended = new Recording();
    // Returning the suspended marker means no outcome is delivered when the coroutine starts.
    StartCoroutineKt.startCoroutine((receiver, continuation) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), "x", suspended);
    assertTrue(suspended.outcomes.isEmpty());
  }

  @Test
  public void nodesAreRemovedOnceAndUnwrapped() {
    Node node = new Node();
    // The first remove wraps next in Removed and returns true; the second sees Removed and returns
    // false.
    assertTrue(node.remove());
    assertFalse(node.remove());
    assertThrows(UnsupportedOperationException.class, () -> new Unsupported().remove());
    // unwrapRef strips the Removed wrapper and passes an unwrapped object through unchanged.
    assertSame(node, Symbols.unwrapRef(new Removed(node)));
    assertSame(node, Symbols.unwrapRef(node));
  }
}
