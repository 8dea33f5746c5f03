/*
 * Defines a mutation for a document key and precondition, both passed to h_2, whose two apply
 * methods a and b refuse to run. Each calls d_2.w0 with a message and then throws null. If w0
 * returns, that throw raises a NullPointerException. Equality, hashing and toString use the base
 * helpers e, f and g.
 */
package app.transactions;

import T.d_2;

import Y5.n_2;

import x5.q_2;

/** A mutation that may only be used inside transactions; applying it directly is not supported. */
public final class VerifyMutation extends h_2 {

  public VerifyMutation(Y5.h_2 key, m_2 precondition) {
    super(key, precondition);
  }

  @Override
  public f_2 a(n_2 document, f_2 maskedDocument, q_2 localWriteTime) {
    d_2.w0("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public void b(n_2 document, j_2 mutationResult) {
    d_2.w0("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public f_2 d() {
    // Returns null for every instance, whatever the key or precondition.
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires exactly this class plus the base comparison e, so an h_2 of another type with the
    // same key and precondition is never equal.
    return o != null && VerifyMutation.class == o.getClass() && e((VerifyMutation) o);
  }

  @Override
  public int hashCode() {
    return f();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + g() + "}";
  }
}
