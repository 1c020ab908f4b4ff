/*
 * Click listener that opens the open-source licenses menu screen from OpenSourceActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.kunize.cryptocurrency.OpenSourceActivity;

/**
 * [OpenSourceActivity] 오픈소스 라이센스 이동 리스너
 */
public final class OpenSourceLinkListener implements View.OnClickListener {
    public final OpenSourceActivity activity;

    public OpenSourceLinkListener(OpenSourceActivity openSourceActivity) {
        this.activity = openSourceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OpenSourceActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity serves as the Intent's context, so the licenses screen opens on top of it
        // in the same task.
        activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
    }
}
