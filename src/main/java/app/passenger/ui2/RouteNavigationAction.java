/*
 * Turns a tap into one navigation call. The variant chosen at construction picks a fixed argument,
 * and invoke passes it to the stored navigate function and returns Unit. Most variants pass a
 * route string, but 4 and 5 pass a LogisticsServiceType and 6 and 7 pass a RideServiceKind. The
 * navigate function given for those variants must therefore accept that type. Several variants
 * lead to the same route, and any variant outside 0 to 28 falls to the default branch.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteNavigationAction implements Function0 {
    /**
     * Fixed at construction, so one instance always sends the same argument.
     */
    public final int variant;
    public final Function1 navigate;

    public RouteNavigationAction(int variant, Function1 navigate) {
        this.variant = variant;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 pass the two airport direction strings, while 2, 3, 9 and 10
                // all pass "aio".
                this.navigate.invoke("to_airport");
                return Unit.INSTANCE;
            case 1:
                this.navigate.invoke("from_airport");
                return Unit.INSTANCE;
            case 2:
                this.navigate.invoke("aio");
                return Unit.INSTANCE;
            case 3:
                this.navigate.invoke("aio");
                return Unit.INSTANCE;
            case 4:
                // Variants 4 to 7 pass enum values rather than strings.
                LogisticsServiceType cargo = LogisticsServiceType.cargo;
                this.navigate.invoke(cargo);
                return Unit.INSTANCE;
            case 5:
                LogisticsServiceType crane = LogisticsServiceType.crane;
                this.navigate.invoke(crane);
                return Unit.INSTANCE;
            case 6:
                RideServiceKind kia = RideServiceKind.kia;
                this.navigate.invoke(kia);
                return Unit.INSTANCE;
            case 7:
                RideServiceKind pickup = RideServiceKind.pickup;
                this.navigate.invoke(pickup);
                return Unit.INSTANCE;
            case 8:
                // Variant 8 passes an empty string, and what that selects is left to the navigate
                // function.
                this.navigate.invoke("");
                return Unit.INSTANCE;
            case 9:
                this.navigate.invoke("aio");
                return Unit.INSTANCE;
            case 10:
                this.navigate.invoke("aio");
                return Unit.INSTANCE;
            case 11:
                // Variants 11 to 24 pass fixed route strings, some of them nested with a slash, as
                // in "support/faq" or "logistics/book/kia".
                this.navigate.invoke("completeProfile");
                return Unit.INSTANCE;
            case 12:
                this.navigate.invoke("profile/edit");
                return Unit.INSTANCE;
            case 13:
                this.navigate.invoke("savedLocations");
                return Unit.INSTANCE;
            case 14:
                this.navigate.invoke("main/wallet");
                return Unit.INSTANCE;
            case 15:
                this.navigate.invoke("main/history");
                return Unit.INSTANCE;
            case 16:
                this.navigate.invoke("settings/language");
                return Unit.INSTANCE;
            case 17:
                this.navigate.invoke("notifications");
                return Unit.INSTANCE;
            case 18:
                this.navigate.invoke("support/ai");
                return Unit.INSTANCE;
            case 19:
                this.navigate.invoke("support/faq");
                return Unit.INSTANCE;
            case 20:
                this.navigate.invoke("support/complaints");
                return Unit.INSTANCE;
            case 21:
                this.navigate.invoke("support/privacy");
                return Unit.INSTANCE;
            case 22:
                this.navigate.invoke("support/terms");
                return Unit.INSTANCE;
            case 23:
                this.navigate.invoke("logistics/book/kia");
                return Unit.INSTANCE;
            case 24:
                this.navigate.invoke("logistics/book/crane");
                return Unit.INSTANCE;
            case 25:
                this.navigate.invoke("walletScreen");
                return Unit.INSTANCE;
            case 26:
                // Variant 26 passes the same "notifications" route as variant 17.
                this.navigate.invoke("notifications");
                return Unit.INSTANCE;
            case 27:
                this.navigate.invoke("conversations");
                return Unit.INSTANCE;
            case 28:
                this.navigate.invoke("offers");
                return Unit.INSTANCE;
            default:
                // The default sends "savedLocations", the same route as variant 13, so an
                // unexpected variant such as 29 still navigates there.
                this.navigate.invoke("savedLocations");
                return Unit.INSTANCE;
        }
    }
}
