/*
 * A contract to read, update and observe as a Flow two single values, a Balance and a CardDetails,
 * plus clearStats. Each getLatest method returns one value.
 */
package app.dao;

import card.CardDetails;
import balance.Balance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StatsDao {
  Object getLatestCountry(Continuation<? super Balance> $completion);

  Object getLatestRegion(Continuation<? super CardDetails> $completion);

  Object updateCountry(Balance balance, Continuation<? super Unit> $completion);

  Object updateRegion(CardDetails card, Continuation<? super Unit> $completion);

  Object clearStats(Continuation<? super Unit> $completion);

  Flow<Balance> observeCountry();

  Flow<CardDetails> observeRegion();
}
