/*
 * A contract for stored OrderItem records, mostly suspending. It can insert, delete or clear
 * records, page through them, observe or fetch one by id, and check whether an id is saved.
 */
package app.dao;

import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import order.OrderItem;

public interface RecordDao {
  Object insertRecord(OrderItem record, Continuation<? super Unit> $completion);

  Object deleteRecord(OrderItem order, Continuation<? super Unit> $completion);

  Object clearRecords(Continuation<? super Unit> $completion);

  PagingSource<Integer, OrderItem> pagedRecords();

  Flow<OrderItem> observeRecord(int id);

  Object getRecordById(int id, Continuation<? super OrderItem> $completion);

  Object isRecordSaved(int id, Continuation<? super Boolean> $completion);
}
