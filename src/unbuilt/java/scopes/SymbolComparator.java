/*
 * Orders tg0.f_2 values by passing zh0.e_2.g(x).b() for each one into sf0.a_2.a; arguments of
 * other types throw ClassCastException.
 */
package scopes;

import java.util.Comparator;

public final class SymbolComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return sf0.a_2.a(zh0.e_2.g((tg0.f_2) first).b(), zh0.e_2.g((tg0.f_2) second).b());
    }
}
