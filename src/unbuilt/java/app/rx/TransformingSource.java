package app.rx;

import af0.c_2;

import te0.l_2;
import te0.m_2;
import te0.n_2;

import ue0.b_2;
import ue0.d_2;

import xe0.a_2;

/**
 * Subscribes through the transformer and ties the resulting disposable to the parent.
 */
public final class TransformingSource extends m_2 {
    public final m_2 source;
    public final l_2 transformer;

    public TransformingSource(m_2 source, l_2 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final void b(n_2 observer) {
        c_2 parent = new c_2(observer, source);
        // onSubscribe runs before the transformer call, so early disposal is possible.
        observer.onSubscribe(parent);
        b_2 disposable = transformer.b(parent);
        d_2 sequential = (d_2) parent.c;
        // Stores the transformer's disposable in the parent's slot so that disposing the parent
        // also disposes it.
        a_2.e(sequential, disposable);
    }
}
