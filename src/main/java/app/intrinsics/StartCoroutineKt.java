/*
 * Starts a suspending function with a receiver and sends its outcome to the completion
 * continuation. A thrown exception resumes the completion with that exception, and an immediate
 * value resumes it with the value.
 */
package app.intrinsics;

import kotlin.coroutines.experimental.Continuation;
import kotlin.coroutines.experimental.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class StartCoroutineKt {

  public static final <E, R> void startCoroutine(Function2<? super E, ? super Continuation<? super R>, ? extends Object> block,
          E receiver, Continuation<? super R> completion) {
    Intrinsics.checkParameterIsNotNull(block,
            "block");
    Intrinsics.checkParameterIsNotNull(completion,
            "completion");

    Object result;
    try {
      // beforeCheckcastToFunctionOfArity checks that the block takes two arguments before the raw
      // cast is made.
      result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, completion);
    } catch (Throwable e) {
      completion.resumeWithException(e);
      // Returning here means the completion is never resumed a second time after an exception.
      return;
    }

    // A suspended call resumes the completion later by itself.
    if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      completion.resume((R) result);
    }
  }
}
