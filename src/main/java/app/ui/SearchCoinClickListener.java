/*
 * Sends every key of MainActivity.coinSymbolMap, in the map's iteration order, to
 * SearchCoinActivity as a String array extra named coin, and launches it through the activity's
 * resultLauncher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.SearchCoinActivity;

import kotlin.collections.CollectionsKt;

public final class SearchCoinClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchCoinClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent(activity, SearchCoinActivity.class);
        int size = MainActivity.coinSymbolMap.keySet().size();
        String[] coinNames = new String[size];
        int i = 0;
        for (int j = 0; j < size; j++) {
            coinNames[j] = "";
        }
        // An empty map gives last = -1, so the loop is skipped and an empty array is sent.
        int last = MainActivity.coinSymbolMap.keySet().size() - 1;
        if (last >= 0) {
            while (true) {
                int next = i + 1;
                // Index i follows the key set's iteration order, and the key set is copied to a
                // new list on each pass.
                coinNames[i] = CollectionsKt.toList(MainActivity.coinSymbolMap.keySet()).get(i);
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        intent.putExtra("coin", coinNames);
        activity.resultLauncher.launch(intent, null);
    }
}
