/*
 * Base type for objects that both emit signals to observers and receive them.
 */
package app.rx.subject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;

public abstract class AbstractSubject extends Observable implements Observer {
}
