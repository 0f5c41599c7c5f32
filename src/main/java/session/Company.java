/*
 * Value describing a company: optional ids, logo, feature and add-on lists and settings, plus a
 * required name and abbreviation. equals, hashCode and toString cover all eight fields in
 * declaration order, so two instances match only when every field matches.
 */
package session;



import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Company {
    public final String id;
    public final Integer companyId;
    public final String name;
    public final String logo;
    public final String abbreviation;
    public final List<String> features;
    public final List<String> addOns;
    public final Settings settings;

    /**
     * Only name and abbreviation are checked; a null for either throws, while every other argument
     * may be null.
     */
    public Company(String id, Integer companyId, String name, String logo, String abbreviation, List<String> features, List<String> addOns, Settings settings) {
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
        if (!(obj instanceof Company)) {
            return false;
        }
        Company company = (Company) obj;
        // areEqual treats two nulls as equal. The lists compare element by element in order, and
        // settings compares through Settings.equals.
        return Intrinsics.areEqual(this.id, company.id) && Intrinsics.areEqual(this.companyId, company.companyId) && Intrinsics.areEqual(this.name, company.name) && Intrinsics.areEqual(this.logo, company.logo) && Intrinsics.areEqual(this.abbreviation, company.abbreviation) && Intrinsics.areEqual(this.features, company.features) && Intrinsics.areEqual(this.addOns, company.addOns) && Intrinsics.areEqual(this.settings, company.settings);
    }

    public int hashCode() {
        String str = this.id;
        // The fold is h = h × 31 + field hash over the eight fields, with null counted as 0 and
        // int overflow wrapping; for example, when every optional field is null, only name and
        // abbreviation contribute.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.companyId == null ? 0 : this.companyId.hashCode())) * 31;
        // name and abbreviation are non-null, so they are hashed without a null
        // guard.
        int nameHash = (hashCode + this.name.hashCode()) * 31;
        String str2 = this.logo;
        int hashCode2 = (nameHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        int abbreviationHash = (hashCode2 + this.abbreviation.hashCode()) * 31;
        int hashCode3 = (abbreviationHash + (this.features == null ? 0 : this.features.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.addOns == null ? 0 : this.addOns.hashCode())) * 31;
        Settings settings = this.settings;
        // settings comes last, so it is added without a further multiply by 31.
        return hashCode4 + (settings != null ? settings.hashCode() : 0);
    }

    public String toString() {
        StringBuilder x = new StringBuilder("Company(id=");
        // The Object cast appends the text "null" when the string is absent.
        x.append((Object) this.id);
        x.append(", companyId=");
        x.append(this.companyId);
        x.append(", name=");
        x.append(this.name);
        x.append(", logo=");
        x.append((Object) this.logo);
        x.append(", abbreviation=");
        x.append(this.abbreviation);
        x.append(", features=");
        x.append(this.features);
        x.append(", addOns=");
        x.append(this.addOns);
        x.append(", settings=");
        x.append(this.settings);
        x.append(')');
        return x.toString();
    }
}
