/*
 * A Node whose remove always throws UnsupportedOperationException by calling unsupported().
 */
package app.internal;

public class Unsupported extends Node {

  public final Void unsupported() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove() {
    return (Boolean) (Object) this.unsupported();
  }
}
