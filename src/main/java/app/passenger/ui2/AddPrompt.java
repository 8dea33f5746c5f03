/*
 * A value holder for one flag, isHome, passed where an ActionHandler is expected; two instances
 * are equal exactly when their flags match, and hashCode and toString use only that field.
 */
package app.passenger.ui2;

public final class AddPrompt implements ActionHandler {
    public final boolean isHome;

    public AddPrompt(boolean isHome) {
        this.isHome = isHome;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddPrompt)) {
            return false;
        } else {
            AddPrompt prompt = (AddPrompt) other;
            return isHome == prompt.isHome;
        }
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, so instances behave consistently as map or set keys.
        return Boolean.hashCode(isHome);
    }

    @Override
    public String toString() {
        return "AddPrompt(isHome=" + isHome + ")";
    }
}
