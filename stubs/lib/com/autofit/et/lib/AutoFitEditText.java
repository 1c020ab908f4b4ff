// Stand-in for the AutoFitEditText library: a plain EditText whose text size does not adapt.
package com.autofit.et.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoFitEditText extends EditText {
    public AutoFitEditText(Context context) {
        super(context);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
