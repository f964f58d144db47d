package app.internal;

/**
 * Node of a linked list. It is removed by wrapping its next reference in Removed, so the node
 * that followed stays reachable.
 */
public class Node {

  private Object next = this;

  /**
   * True when this call removed the node, false when it was already removed.
   */
  public boolean remove() {
    if(this.next instanceof Removed) {
      return false;
    }

    this.next = new Removed(Symbols.unwrapRef(this.next));
    return true;
  }
}
