/*
 * Inflates candle_stick_item and requires ten views by id in a fixed order before building the
 * binding; the first one missing stops the lookups and throws NullPointerException naming that id.
 * Only the root and six text views are kept, and inflate() attaches the new view to parent itself
 * when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kunize.cryptocurrency.R;

public final class CandleStickItemBinding {
    public final ConstraintLayout root;
    /**
     * As inflate() passes them, each field receives the view whose id has the same name.
     */
    public final TextView textAver, textIncomeShow, textName, textNowprice, textPrev, textRetentionShow;
    /**
     * textAver to textRetentionShow take nameText through highText in parameter order. lowText, openText,
     * closeText and dateText are accepted but not kept.
     */
    public CandleStickItemBinding(ConstraintLayout root, TextView nameText,
                                  TextView symbolText, TextView priceText,
                                  TextView changeText, TextView RateText,
                                  TextView highText, TextView lowText, TextView openText,
                                  TextView closeText, TextView dateText) {
        this.root = root;
        this.textAver = nameText;
        this.textIncomeShow = symbolText;
        this.textName = priceText;
        this.textNowprice = changeText;
        this.textPrev = RateText;
        this.textRetentionShow = highText;
    }

    public static CandleStickItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params;
        // the view is added separately only when asked, and then parent must not be null.
        View view = inflater.inflate(R.layout.candle_stick_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // i holds the id looked up last, so the exception at the end names the missing view.
        int i;
        // Each break missingId jumps past the return to the throw below, with i still set to the
        // id that was not found.
        missingId:
        {
            i = R.id.textAver;
            TextView textAver = view.findViewById(i);
            if (textAver == null) break missingId;
            i = R.id.textIncomeShow;
            TextView textIncomeShow = view.findViewById(i);
            if (textIncomeShow == null) break missingId;
            i = R.id.textName;
            TextView textName = view.findViewById(i);
            if (textName == null) break missingId;
            i = R.id.textNowprice;
            TextView textNowprice = view.findViewById(i);
            if (textNowprice == null) break missingId;
            i = R.id.textPrev;
            TextView textPrev = view.findViewById(i);
            if (textPrev == null) break missingId;
            i = R.id.textRetentionShow;
            TextView textRetentionShow = view.findViewById(i);
            if (textRetentionShow == null) break missingId;
            i = R.id.titleAver;
            TextView titleAver = view.findViewById(i);
            if (titleAver == null) break missingId;
            i = R.id.titleIncome;
            TextView titleIncome = view.findViewById(i);
            if (titleIncome == null) break missingId;
            i = R.id.titleNowprice;
            TextView titleNowprice = view.findViewById(i);
            if (titleNowprice == null) break missingId;
            i = R.id.titleRetention;
            TextView titleRetention = view.findViewById(i);
            if (titleRetention == null) break missingId;
            // titleAver, titleIncome, titleNowprice and titleRetention fill the lowText, openText,
            // closeText and dateText slots, so they must exist but are not stored.
            return new CandleStickItemBinding((ConstraintLayout) view, textAver, textIncomeShow, textName,
                    textNowprice, textPrev, textRetentionShow, titleAver, titleIncome, titleNowprice, titleRetention);
        }
        // getResourceName turns the int id back into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
