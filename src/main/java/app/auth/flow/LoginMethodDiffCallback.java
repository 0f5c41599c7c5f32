package app.auth.flow;

import java.util.Objects;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * Company rows are the same row when they carry the same company id, and unchanged when the whole
 * company is equal.
 */
public final class LoginMethodDiffCallback implements DiffObservableList.Callback<CompanyItem> {
    @Override
    public boolean areItemsTheSame(CompanyItem oldItem, CompanyItem newItem) {
        return Objects.equals(oldItem.company.id, newItem.company.id);
    }

    @Override
    public boolean areContentsTheSame(CompanyItem oldItem, CompanyItem newItem) {
        return oldItem.company.equals(newItem.company);
    }
}
