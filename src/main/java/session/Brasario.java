/*
 * Value pairing an account id with a company id, both required; equality and the hash both use the
 * two strings.
 */
package session;


import kotlin.jvm.internal.Intrinsics;

import app.zaltenix.TextBuilderKt;

public final class Brasario {

  public final String accountId;

  public final String companyId;

  public Brasario(String accountId, String companyId) {
    // A null for either id throws here, so equals and hashCode never meet null.
    Intrinsics.checkNotNullParameter(accountId, "accountId");
    Intrinsics.checkNotNullParameter(companyId, "companyId");
    this.accountId = accountId;
    this.companyId = companyId;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Brasario)) {
      return false;
    }
    Brasario brasario = (Brasario) other;
    return Intrinsics.areEqual(this.accountId, brasario.accountId) && Intrinsics.areEqual(this.companyId, brasario.companyId);
  }

  public int hashCode() {
    // The hash is 31 × the accountId hash + the companyId hash, with int overflow wrapping; this
    // matches equals, so equal pairs always hash alike.
    return this.companyId.hashCode() + (this.accountId.hashCode() * 31);
  }

  public String toString() {
    return TextBuilderKt.appendAndBuild(new StringBuilder("Brasario(accountId=").append(this.accountId).append(", companyId="), this.companyId, ')');
  }
}
