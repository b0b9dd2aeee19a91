package util;

public class Pair<F, S> {

  public F first;
  public S second;

  public Pair(F f, S s) {
    this.first = f;
    this.second = s;

  }

  /**
   * Checks the two objects for equality by delegating to their respective {@link Object#equals(Object)} methods.
   *
   * @param o The pair to which this pair is to be checked for equality
   * @return {@code true} if the underlying objects of the pair are both considered equal
   */
  @Override
  public boolean equals(final Object o) {
    // Accepts any Pair regardless of type arguments, so Pair<String, ?> can equal Pair<Object, ?>
    // holding equal elements.
    if (!(o instanceof Pair)) {
      return false;
    }
    final Pair<?, ?> p = (Pair<?, ?>) o;
    return areEqual(p.first, first) && areEqual(p.second, second);
  }

  /**
   * Compares for equality.
   *
   * @param a an object
   * @param b an object to be compared with {@code a}
   * @return true if the objects are equal
   */
  private static boolean areEqual(final Object a, final Object b) {
    // Null-safe: two nulls are equal, and a null never reaches equals, so Pair(null, x) compares
    // without throwing.
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Computes hashCode for the Pair as the XOR of the two elements' hash codes.
   *
   * @return the Pair hash code
   */
  @Override
  public int hashCode() {
    // Perform an XOR on the hashcodes of the pairs' elements
    final int firstHash;
    if (first == null) {
      firstHash = 0;
    } else {
      firstHash = first.hashCode();
    }

    final int secondHash;
    if (second == null) {
      secondHash = 0;
    } else {
      secondHash = second.hashCode();
    }
    // XOR makes Pair(a, b) and Pair(b, a) hash alike, and Pair(x, x) always hashes to 0.
    return firstHash ^ secondHash;
  }

  /**
   * Returns the two elements in the form {@code Pair{first second}}.
   *
   * @return a string representation of the pair
   */
  @Override
  public String toString() {
    // Elements print with String.valueOf semantics, so null shows as "null".
    return "Pair{" + first + " " + second + "}";
  }
}
