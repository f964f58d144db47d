package app.internal;

/**
 * An operation on an affected object, which returns its outcome.
 */
public abstract class Operation {

  public abstract Object execute(Object affected);
}
