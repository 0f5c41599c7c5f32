/*
 * Session value with a required id and four unchecked fields; equals, hashCode and toString all
 * walk the same five fields in the same order.
 */
package session;

import app.conversation2.Employee;


import kotlin.jvm.internal.Intrinsics;

import rights.Right;

import java.util.List;

/**
 * Value holding a session id with its company, employee, rights list and Brasario ids.
 */
public final class Session {

  public final String id;

  public final Company company;

  public final Employee employee;

  public final List<Right> rights;

  public final Brasario brasario;

  public Session(String id, Company company, Employee employee, List<Right> rights, Brasario brasario) {
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.company = company;
    this.employee = employee;
    this.rights = rights;
    this.brasario = brasario;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Session)) {
      return false;
    }
    Session session = (Session) other;
    // The comparison is deep: company goes through Company.equals over all its fields and rights
    // through List.equals, so the same id alone does not make two sessions equal.
    return Intrinsics.areEqual(this.id, session.id) && Intrinsics.areEqual(this.company, session.company) && Intrinsics.areEqual(this.employee, session.employee) && Intrinsics.areEqual(this.rights, session.rights) && Intrinsics.areEqual(this.brasario, session.brasario);
  }

  public int hashCode() {
    // Folds id, company and employee, each step times 31. rights and brasario follow, in equals
    // order.
    int hash = (this.employee.hashCode() + ((this.company.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31;
    // rights is the only field with a null fallback; it hashes to 0 when absent.
    return this.brasario.hashCode() + (hash + (this.rights == null ? 0 : this.rights.hashCode())) * 31;
  }

  public String toString() {
    // The text follows the constructor's field order and nests each part's own toString; for
    // example, the company appears in its Company(...) form.
    StringBuilder sb = new StringBuilder();
    sb.append("Session(id=");
    sb.append(this.id);
    sb.append(", company=");
    sb.append(this.company);
    sb.append(", employee=");
    sb.append(this.employee);
    sb.append(", rights=");
    sb.append(this.rights);
    sb.append(", brasario=");
    sb.append(this.brasario);
    sb.append(')');
    return sb.toString();
  }
}
