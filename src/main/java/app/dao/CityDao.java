/*
 * Lists the cities table's operations. Each Object-returning method takes a Continuation, so
 * Kotlin callers use it as a suspend function and Java callers must supply one. observeNativeCity
 * and pagingCities return at once, giving a Flow to collect and a PagingSource for Paging to load
 * from.
 */
package app.dao;

import androidx.paging.PagingSource;

import app.model.City;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/** The cities table; the Object-returning methods suspend. */
public interface CityDao {
    Object insert(City city, Continuation<? super Unit> $completion);

    Object update(City city, Continuation<? super Unit> $completion);

    Object deleteExcept(int id, Continuation<? super Unit> $completion);

    Object resetNative(int id, Continuation<? super Unit> $completion);

    Object getById(int id, Continuation<? super City> $completion);

    Object exists(int cityId, Continuation<? super Boolean> $completion);

    Object hasNativeCity(Continuation<? super Boolean> $completion);

    Object isNativeById(int cityId, Continuation<? super Boolean> $completion);

    Object getNativeCity(Continuation<? super City> $completion);

    Flow<City> observeNativeCity();

    Object getAllCities(Continuation<? super List<City>> $completion);

    PagingSource<Integer, City> pagingCities();
}
