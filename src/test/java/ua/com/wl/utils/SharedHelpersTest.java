/*
 * Checks several shared helpers under Robolectric: the DiffUtil callbacks for chains, shops, news
 * articles and bookings, the input validator for phones and codes, and the throttled click flow on
 * a view. Each diff test builds two models with the same id and expects them to be the same item.
 * It then changes one field, such as the position, the selection or the read flag, and expects the
 * contents to differ. The click test drives the main looper by hand, so time passes on
 * Robolectric's clock rather than by real waiting.
 */
package ua.com.wl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ua.com.wl.core.extensions.widgets.ViewExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.model.Chain;
import app.model.Shop;
import booking.Booking;
import news.NewsArticle;
import ua.com.wl.data.properties.Configurator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedHelpersTest {

    @Test
    public void chainsAreTheSameItemByIdAndChangeWithTheirPosition() {
        // Same id but a new name: the same item, but changed contents. A different id with the
        // same name is a different item.
        Chain old = new Chain(1, "A", null, null, null, null, null);
        Chain renamed = new Chain(1, "B", null, null, null, null, null);
        assertTrue(ChainDiff.INSTANCE.areItemsTheSame(old, renamed));
        assertFalse(ChainDiff.INSTANCE.areContentsTheSame(old, renamed));
        assertFalse(ChainDiff.INSTANCE.areItemsTheSame(old, new Chain(2, "A", null, null, null, null, null)));

        Chain same = new Chain(1, "A", null, null, null, null, null);
        assertTrue(ChainDiff.INSTANCE.areContentsTheSame(old, same));
        // position is a plain field outside the constructor; a chain that only moved still has to
        // count as changed, so its row gets updated.
        same.position = 3;
        assertFalse(ChainDiff.INSTANCE.areContentsTheSame(old, same));
    }

    @Test
    public void shopsAreTheSameItemByIdAndChangeWithTheirSelection() {
        Shop old = new Shop(1, "A", null, null, null, null, null, false, null, null, null, null, null, null);
        // Two fresh shops with equal fields are expected to have the same contents until one of
        // them is marked selected.
        Shop selected = new Shop(1, "A", null, null, null, null, null, false, null, null, null, null, null, null);
        assertTrue(ShopDiff.INSTANCE.areContentsTheSame(old, selected));
        selected.setSelected(true);
        assertTrue(ShopDiff.INSTANCE.areItemsTheSame(old, selected));
        assertFalse(ShopDiff.INSTANCE.areContentsTheSame(old, selected));
    }

    @Test
    public void validatesPhonesByTheConfiguredPatternAndCodesBySixCharacters() {
        // The phone pattern comes from the app's configuration through the Configurator;
        // phoneRegex is the pattern the validator holds.
        InputValidator validator = new InputValidator(new Configurator(RuntimeEnvironment.getApplication()));
        assertTrue(validator.matchesPattern("+38(050)123-45-67", validator.phoneRegex));
        // Ten bare digits and an empty input are expected to fail; only the bracketed, dashed form
        // passes.
        assertFalse(validator.matchesPattern("0501234567", validator.phoneRegex));
        assertFalse(validator.matchesPattern("", validator.phoneRegex));
        // Exactly six characters pass and five fail.
        assertTrue(validator.isSixDigitCode("123456"));
        assertFalse(validator.isSixDigitCode("12345"));
    }

    @Test
    public void aViewActsOnceForClicksWithinTheThrottleWindow() {
        View button = new View(RuntimeEnvironment.getApplication());
        AtomicInteger actions = new AtomicInteger();
        // 1000 ms is the throttle window that the test steps across later. Seen from Java, the
        // action is a suspend function taking a continuation; it only counts its calls.
        Job job = ViewExtKt.clicks(button, 1000L, 0L, false, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()),
                (unit, continuation) -> { actions.incrementAndGet(); return Unit.INSTANCE; }, 0);
        // Lets start-up work queued on the main looper run before the first click.
        ShadowLooper.idleMainLooper();
        button.performClick();
        // A second click in the same instant falls inside the window, so only one action is
        // expected.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, actions.get());
        // Moves the clock forward by the whole 1000 ms window, so the next click counts and the
        // total becomes 2.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, actions.get());
        // The scope is never cancelled, so the job is cancelled here to stop collecting clicks.
        job.cancel(null);
    }

    @Test
    public void listItemsAreTheSameByIdAndChangedByContentsOrBookingPosition() {
        NewsArticle article = new NewsArticle(7, "A", null, null, null, null, null, false);
        // The two articles differ only in the last constructor argument, the read flag: the same
        // item, but changed contents.
        NewsArticle read = new NewsArticle(7, "A", null, null, null, null, null, true);
        assertTrue(ItemDiffCallback.INSTANCE.areItemsTheSame(article, read));
        assertFalse(ItemDiffCallback.INSTANCE.areContentsTheSame(article, read));
        assertFalse(ItemDiffCallback.INSTANCE.areItemsTheSame(article, new NewsArticle(8, "A", null, null, null, null, null, false)));

        Booking booking = new Booking(3, "NEW", "2024-05-01 10:00", null, 1, true, 2, 0, false, false, null, null);
        Booking moved = new Booking(3, "NEW", "2024-05-01 10:00", null, 1, true, 2, 0, false, false, null, null);
        assertTrue(ModelDiffCallback.INSTANCE.areContentsTheSame(booking, moved));
        // As with chains, a booking that only changed its position is expected to count as changed
        // while staying the same item.
        moved.position = 2;
        assertTrue(ModelDiffCallback.INSTANCE.areItemsTheSame(booking, moved));
        assertFalse(ModelDiffCallback.INSTANCE.areContentsTheSame(booking, moved));
    }
}
