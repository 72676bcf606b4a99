/*
 * Three suppliers over the p field of a g1_2, chosen by tag: tag 0 returns p.e(), tag 1 returns
 * p.b(), and other tags return p.d() minus p.a().
 */
package app.di18;

import kotlin.jvm.functions.Function0;

public final class e1_2 implements Function0 {
    public final int a;
    public final g1_2 b;

    public e1_2(g1_2 state, int i) {
        a = i;
        b = state;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return this.b.p.e();
            case 1:
                return this.b.p.b();
            default:
                {
                    g1_2 state = this.b;
                    // The difference is taken before the cast; for example, d()=10 and a()=4 yield
                    // 6.0.
                    return (float) (state.p.d() - state.p.a());
                }
        }
    }
}
