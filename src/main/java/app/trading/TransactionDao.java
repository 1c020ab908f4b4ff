/*
 * Data-access contract, implemented over Room by TransactionDaoImpl, for adding, listing and
 * clearing transaction history rows.
 */
package app.trading;

import java.util.List;

public interface TransactionDao {
    void insert(TransactionHistory transactionHistory);

    void deleteAll();

    List<TransactionHistory> getAll();
}
