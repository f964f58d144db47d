/*
 * Adapts an Android Handler to the coroutine Dispatcher type by posting each dispatched block to
 * the handler's queue, so the block runs on the thread that handler's looper serves. Equality and
 * hashing use the handler's identity, so two dispatchers over the same handler are equal whatever
 * their descriptions. toString prefers the description and falls back to the handler's own text.
 */
package app.handler;

import android.os.Handler;

import async.coroutines.core.Dispatcher;
import kotlin.coroutines.experimental.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerDispatcher extends Dispatcher {

  private final Handler handler;
  private final String description;

  public HandlerDispatcher(Handler handler, String description) {
    super();
    Intrinsics.checkParameterIsNotNull(handler, "handler");
    this.handler = handler;
    this.description = description;
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(block, "block");
    handler.post(block);
  }

  @Override
  public boolean equals(Object o) {
    // The description takes no part here, which keeps equals consistent with hashCode's identity
    // hash of the handler.
    return (o instanceof HandlerDispatcher) && ((HandlerDispatcher)o).handler == this.handler;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this.handler);
  }

  @Override
  public String toString() {
    String result;
    if(description == null) {
      String handlerText = this.handler.toString();
      Intrinsics.checkExpressionValueIsNotNull(handlerText,
              "handler.toString()");
      result = handlerText;
    } else {
      result = description;
    }

    return result;
  }
}
