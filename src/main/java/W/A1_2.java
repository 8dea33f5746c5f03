package W;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

/**
 * R8 name for the initial-state lambda of material3's rememberDatePickerState: invoke makes the
 * state through DatePickerState(locale, selected, displayed month, year range, display mode,
 * selectable dates), whose JVM name, DatePickerState-sHin3Bw, is not a Java name, so it is looked
 * up by that name.
 */
public final class A1_2 implements Function0<DatePickerState> {
    private static final MethodHandle STATE;

    static {
        try {
            STATE = MethodHandles.lookup().findStatic(DatePickerKt.class, "DatePickerState-sHin3Bw", MethodType.methodType(DatePickerState.class, Locale.class, Long.class, Long.class, IntRange.class, int.class, SelectableDates.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Long selectedDateMillis;
    private final Long displayedMonthMillis;
    private final IntRange yearRange;
    private final int displayMode;
    private final SelectableDates selectableDates;
    private final Locale locale;

    public A1_2(Long selectedDateMillis, Long displayedMonthMillis, IntRange yearRange, int displayMode, SelectableDates selectableDates, Locale locale) {
        this.selectedDateMillis = selectedDateMillis;
        this.displayedMonthMillis = displayedMonthMillis;
        this.yearRange = yearRange;
        this.displayMode = displayMode;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public DatePickerState invoke() {
        return a(locale, selectedDateMillis, displayedMonthMillis, yearRange, displayMode, selectableDates);
    }

    private static DatePickerState a(Locale locale, Long selectedDateMillis, Long displayedMonthMillis, IntRange yearRange, int displayMode, SelectableDates selectableDates) {
        try {
            return (DatePickerState) STATE.invokeExact(locale, selectedDateMillis, displayedMonthMillis, yearRange, displayMode, selectableDates);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
