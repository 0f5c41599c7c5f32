/*
 * Wraps one Company for the company list, together with its avatar style and the callback that
 * starts login for that company.
 */
package app.auth.flow;

import app.dialog.SegmentStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import session.Company;

public final class CompanyItem {
    public final Function1<String, Unit> onCompanySelected;
    public final SegmentStyle itemViewModel;
    public final Company company;

    public CompanyItem(Company company, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(company, "company");
        this.company = company;
        this.onCompanySelected = (Function1<String, Unit>) callback;

        // The avatar comes from the company's abbreviation and logo via companyAvatar.
        this.itemViewModel = CompanyAvatarKt.companyAvatar(company.abbreviation, company.logo);
    }
}
