package async.coroutines.core;

import kotlin.coroutines.experimental.CoroutineContext;

/**
 * Runs the blocks of coroutines on the thread or queue that the subclass chooses.
 */
public abstract class Dispatcher {

  public abstract void dispatch(CoroutineContext context, Runnable block);
}
