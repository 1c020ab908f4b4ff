/*
 * Holds the coin list as observable LiveData, so observers receive each new list and the list
 * outlives configuration changes.
 */
package app.trading;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.portfolio.ProHome;

import java.util.ArrayList;

/**
 * 코인 리스트 뷰모델
 */
public final class CoinListViewModel extends ViewModel {
    public MutableLiveData<ArrayList<ProHome>> coins = new MutableLiveData<>();
}
