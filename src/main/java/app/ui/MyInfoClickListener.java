/*
 * Opens the MyInfo screen through the activity's resultLauncher, so any result it returns reaches
 * the callback registered with that launcher; no launch options are passed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.MyInfo;

public final class MyInfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MyInfoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent(activity, MyInfo.class);
        activity.resultLauncher.launch(intent, null);
    }
}
