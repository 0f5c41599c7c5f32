/*
 * Immutable pair of account and company identifiers, both required non-null at construction,
 * compared and hashed by value.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class BrasarioData {
  
  public final String accountId;
  public final String companyId;
  
  public BrasarioData(String accountId, String companyId) {
    Intrinsics.checkNotNullParameter(accountId, "accountId");
    Intrinsics.checkNotNullParameter(companyId, "companyId");
    this.accountId = accountId;
    this.companyId = companyId;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BrasarioData)) {
      return false;
    }
    BrasarioData otherBrasarioData = (BrasarioData) obj;
    if (!Intrinsics.areEqual(accountId, otherBrasarioData.accountId)) {
      return false;
    }
    return Intrinsics.areEqual(companyId, otherBrasarioData.companyId);
  }
  
  public int hashCode() {
    // Both fields are non-null, so no null guards are needed. Example: an accountId hash of 2 and
    // a companyId hash of 5 give 2 * 31 + 5 = 67.
    int hashCode = accountId.hashCode();
    int i = hashCode * 31;
    int hashCode2 = companyId.hashCode();
    return i + hashCode2;
  }
  
  public String toString() {
    return "BrasarioData(accountId=" + accountId + ", companyId=" + companyId + ')';
  }
}
