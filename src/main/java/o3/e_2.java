package o3;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;

/**
 * R8 name for navigation's NamedNavArgument, whose constructor is internal to Kotlin callers: a hands
 * on to it with the argument's name and its NavArgument.
 */
public final class e_2 {
    private e_2() {
    }

    public static NamedNavArgument a(String name, NavArgument argument) {
        return new NamedNavArgument(name, argument);
    }
}
