/*
 * Holds a list of order-book entries as LiveData, so the screen can observe updates and keep the
 * list across configuration changes.
 */
package app.trading;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.portfolio.OrderBook;

/**
 * 코인 정보 뷰모델
 */
public final class TransactionListViewModel extends ViewModel {
    public MutableLiveData<ArrayList<OrderBook>> transactions = new MutableLiveData<>();
}
