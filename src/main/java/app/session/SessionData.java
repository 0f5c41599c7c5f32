/*
 * Only rights is required non-null; id, company, employee and the BrasarioData field may all be
 * null. equals, hashCode and toString each walk the five fields in declaration order.
 */
package app.session;

import app.conversation.EmployeeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session record made of company, employee, rights and Brasario data, compared field by field.
 */
public final class SessionData {
  
  public final String id;
  public final CompanyData company;
  public final EmployeeData employee;
  public final List<String> rights;
  public final BrasarioData brasario;
  
  public SessionData(String id, CompanyData company, EmployeeData employee, List<String> rights,
      BrasarioData brasario) {
    // rights is the only parameter checked, so an empty list is accepted and kept as given.
    Intrinsics.checkNotNullParameter(rights, "rights");
    this.id = id;
    this.company = company;
    this.employee = employee;
    this.rights = rights;
    this.brasario = brasario;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SessionData)) {
      return false;
    }
    SessionData otherSessionData = (SessionData) obj;
    if (!Intrinsics.areEqual(id, otherSessionData.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(company, otherSessionData.company)) {
      return false;
    }
    if (!Intrinsics.areEqual(employee, otherSessionData.employee)) {
      return false;
    }
    if (!Intrinsics.areEqual(rights, otherSessionData.rights)) {
      return false;
    }
    return Intrinsics.areEqual(brasario, otherSessionData.brasario);
  }
  
  /**
   * Every nullable field hashes as zero when null, so hashCode accepts the same nulls
   * that equals accepts.
   */
  public int hashCode() {
    // Example: with every nullable field null and an empty rights list, which hashes to 1, the
    // result is (0 + 1) * 31 + 0 = 31.
    int hashCode = id == null ? 0 : id.hashCode();
    int i = hashCode * 31;
    int hashCode2 = company == null ? 0 : company.hashCode();
    int i2 = (i + hashCode2) * 31;
    int hashCode3 = employee == null ? 0 : employee.hashCode();
    int i3 = (i2 + hashCode3) * 31;
    int hashCode4 = rights.hashCode();
    int i4 = (i3 + hashCode4) * 31;
    int hashCode5 = brasario == null ? 0 : brasario.hashCode();
    return i4 + hashCode5;
  }
  
  public String toString() {
    return "SessionData(id=" + id + ", company=" + company + ", employee=" + employee + ", rights=" + rights + ", brasario=" + brasario + ')';
  }
}
