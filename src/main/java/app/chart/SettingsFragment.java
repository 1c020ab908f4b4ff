/*
 * Builds the settings screen. It inflates the layout and binds four required text views into a
 * SettingsBinding, throwing with the resource name of the first view that is missing. It then
 * opens two CoinDatabaseHelper instances and the AppDatabase with the application context. The
 * initialization button's listener receives both helpers and the database; the other two listeners
 * receive only this fragment. onCreateView must run, with the fragment attached to an activity,
 * before getBinding is used.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.kunize.cryptocurrency.R;
import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.CoinDatabaseHelper;
import app.ui.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreateView stores it.
     */
    public SettingsBinding binding;

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            return settingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings, group, false);

        // i always holds the ID being looked up, so the exception at the end can name the exact
        // view that was absent. Each lookup that succeeds moves i to the next ID.
        int i = R.id.initializationBtn;
        TextView initializationBtn = view.findViewById(R.id.initializationBtn);
        if (initializationBtn != null) {
            i = R.id.openSource;
            TextView openSourceBtn = view.findViewById(R.id.openSource);

            if (openSourceBtn != null) {
                i = R.id.switchBtn;
                TextView switchBtn = view.findViewById(R.id.switchBtn);

                if (switchBtn != null) {
                    i = R.id.textView27;
                    TextView textView27 = view.findViewById(R.id.textView27);

                    if (textView27 != null) {

                        // The layout's root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) view;

                        SettingsBinding settingsBinding = new SettingsBinding(layout, initializationBtn, openSourceBtn, switchBtn, textView27);
                        // Both checks run on a freshly constructed object, so they always pass.
                        Intrinsics.checkNotNullExpressionValue(settingsBinding, "inflate(inflater, container, false)");
                        Intrinsics.checkNotNullParameter(settingsBinding, "<set-?>");
                        this.binding = settingsBinding;
                        // When the fragment has no activity, context stays null and the
                        // checkNotNull below throws NullPointerException. The same guard repeats
                        // for the second helper and for the database.
                        Activity activity = getActivity();
                        Context context = null;

                        if (activity != null) {
                            context = activity.getApplicationContext();
                        }
                        Intrinsics.checkNotNull(context);
                        // This helper opens "db" at version 2. The second helper opens "tproperty"
                        // at version 1. Both go to the reset listener.
                        CoinDatabaseHelper dbHelper = new CoinDatabaseHelper(context, "db", 2);
                        Activity activity2 = getActivity();
                        Context context2 = null;

                        if (activity2 != null) {
                            context2 = activity2.getApplicationContext();
                        }
                        Intrinsics.checkNotNull(context2);
                        CoinDatabaseHelper coinDatabaseHelper2 = new CoinDatabaseHelper(context2, "tproperty", 1);
                        AppDatabase.Companion companion = AppDatabase.Companion;
                        Activity activity3 = getActivity();
                        Context context3 = null;

                        if (activity3 != null) {
                            context3 = activity3.getApplicationContext();
                        }

                        Intrinsics.checkNotNull(context3);
                        // The database comes from the companion's getDatabase with the application
                        // context, not from a new instance built here.
                        AppDatabase appDatabase = companion.getDatabase(context3);

                        getBinding().switchBtn.setOnClickListener(new ModeSwitchClickListener(this));
                        getBinding().openSource.setOnClickListener(new OpenSourceClickListener(this));
                        // Only this listener receives the two helpers and the database, so any
                        // reset work it does needs all three opened above.
                        getBinding().initializationBtn.setOnClickListener(new ResetConfirmClickListener(this, dbHelper, coinDatabaseHelper2, appDatabase));

                        ConstraintLayout root = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                        return root;
                    }
                }
            }
        }
        // Reached only when a findViewById returned null. For example, if openSource is absent, i
        // was set to R.id.openSource just before that lookup, so the message names openSource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }
}
