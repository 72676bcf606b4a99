package app.datatypes;

/** The common base of the `app.metadata2` kinds, built with a kind number. */
public class NavArgsDelegates {
    public NavArgsDelegates(int kind) {
    }
}
