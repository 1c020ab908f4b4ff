package app.trading;

import d.n.p;
import d.n.x;

import app.portfolio.ProHome;

import java.util.ArrayList;

/**
 * 코인 리스트 뷰모델
 */
public final class CoinListViewModel extends x {
    /**
     * Observable coin list for the Pro screen.
     */
    public p<ArrayList<ProHome>> coins = new p<>();
}
