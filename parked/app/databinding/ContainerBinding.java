package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalvevel.manager.R;

/**
 * Binding with no variables and no observed fields; the single dirty bit 1 stands for a full
 * rebind.
 */
public class ContainerBinding extends ContainerBindingBase {

    /**
     * Starts with every bit set, so a binding is pending until p clears it.
     */
    public long mDirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, F(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        B();
    }

    @Override
    public void B() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        M();
    }

    @Override
    public boolean Q(int variableId, Object variable) {
        // Accepts every variable id without storing it, so callers always get true.
        return true;
    }

    @Override
    public boolean G(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void p() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean z() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

}
