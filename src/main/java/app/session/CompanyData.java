/*
 * Immutable company record in which only name and abbreviation are required; every other field may
 * be null. equals compares all eight fields in declaration order. hashCode folds them in the same
 * order with a factor of 31, counting a null as 0, and toString prints every field.
 */
package app.session;

import com.jalvevel.data.session.SettingsData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyData {
  
  public final String id;
  public final Integer companyId;
  public final String name;
  public final String logo;
  public final String abbreviation;
  /**
   * A null list and an empty list are not equal under equals, and they hash differently, since a
   * null list adds 0 and an empty list adds 1.
   */
  public final List<String> features;
  public final List<String> addOns;
  public final SettingsData settings;
  
  public CompanyData(String id, Integer companyId, String name, String logo, String abbreviation,
      List<String> features, List<String> addOns, SettingsData settings) {
    // Only these two parameters are checked; passing null for them throws before any field is set.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
    this.id = id;
    this.companyId = companyId;
    this.name = name;
    this.logo = logo;
    this.abbreviation = abbreviation;
    this.features = features;
    this.addOns = addOns;
    this.settings = settings;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CompanyData)) {
      return false;
    }
    CompanyData otherCompanyData = (CompanyData) obj;
    if (!Intrinsics.areEqual(id, otherCompanyData.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(companyId, otherCompanyData.companyId)) {
      return false;
    }
    if (!Intrinsics.areEqual(name, otherCompanyData.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(logo, otherCompanyData.logo)) {
      return false;
    }
    if (!Intrinsics.areEqual(abbreviation, otherCompanyData.abbreviation)) {
      return false;
    }
    if (!Intrinsics.areEqual(features, otherCompanyData.features)) {
      return false;
    }
    if (!Intrinsics.areEqual(addOns, otherCompanyData.addOns)) {
      return false;
    }
    return Intrinsics.areEqual(settings, otherCompanyData.settings);
  }
  
  /**
   * Example: if name and abbreviation each hash to 1 and every nullable field is null, the result
   * is 31^5 + 31^3 = 28629151 + 29791 = 28658942. Real hash values overflow and wrap silently in
   * int arithmetic.
   */
  public int hashCode() {
    String id = this.id;
    int hashCode = id == null ? 0 : id.hashCode();
    int i = hashCode * 31;
    Integer i2 = this.companyId;
    int intVal = (i + (i2 == null ? 0 : i2.hashCode())) * 31;
    String tmpName = this.name;
    int i3 = tmpName.hashCode();
    int i4 = (intVal + i3) * 31;
    String logo = this.logo;
    int hashCode2 = logo == null ? 0 : logo.hashCode();
    int i5 = (i4 + hashCode2) * 31;
    String abbreviation = this.abbreviation;
    int i6 = abbreviation.hashCode();
    int i7 = (i5 + i6) * 31;
    List<String> features = this.features;
    int hashCode3 = features == null ? 0 : features.hashCode();
    int i8 = (i7 + hashCode3) * 31;
    List<String> addOns = this.addOns;
    int hashCode4 = addOns == null ? 0 : addOns.hashCode();
    int i9 = (i8 + hashCode4) * 31;
    SettingsData settings = this.settings;
    int hashCode5 = settings == null ? 0 : settings.hashCode();
    return i9 + hashCode5;
  }
  
  public String toString() {
    return "CompanyData(id=" + id + ", companyId=" + companyId + ", name=" + name + ", logo=" + logo + ", abbreviation=" + abbreviation + ", features=" + features + ", addOns=" + addOns + ", settings=" + settings + ')';
  }
}
