/*
 * Makes the generic base c_2 hold exactly one float. The constructor reads the standard
 * android:value attribute from XML, and setValue and getValue write and read that float as element
 * 0 of the base's value list.
 */
package g6;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jalvevel.manager.R;

public class e_2 extends c_2<e_2, Object, Object> {

    public e_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.sliderStyle);
        // Index 0 in the TypedArray is android.R.attr.value, the only attribute requested, and it
        // is applied only when the XML sets it; recycle() must come last.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[] {android.R.attr.value});
        if (typedArray.hasValue(0)) {
            setValue(typedArray.getFloat(0, 0.0f));
        }
        typedArray.recycle();
    }

    public float getValue() {
        return ((Float) getValues().get(0)).floatValue();
    }

    // Falls back to the first thumb when none is active.
    @Override
    public boolean q() {
        if (getActiveThumbIndex() != -1) {
            return true;
        }
        setActiveThumbIndex(0);
        return true;
    }

    public void setValue(float value) {
        setValues(Float.valueOf(value));
    }
}
