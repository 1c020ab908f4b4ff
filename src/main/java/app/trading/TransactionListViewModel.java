package app.trading;

import d.n.p;
import d.n.x;

import java.util.ArrayList;

import app.portfolio.OrderBook;

/**
 * 코인 정보 뷰모델
 */
public final class TransactionListViewModel extends x {
    /**
     * Observable list of order book rows for the screen.
     */
    public p<ArrayList<OrderBook>> transactions = new p<>();
}
