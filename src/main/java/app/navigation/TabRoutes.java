package app.navigation;

import T.f_2;

import java.util.Set;

public abstract class TabRoutes {
    /**
     * Route names of the tab destinations, built once when the class loads.
     */
    public static final Set tabNames = f_2.e0(new String[]{"home", "history", "wallet", "profile", "aio", "intercity"});
}
