/*
 * Web view state that carries load progress as a float and compares by value. equals uses
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches Float.hashCode. A
 * progress of 0.5f prints as Loading(progress=0.5).
 */
package app.webview;

public final class LoadingState extends ViewState {
    public final float progress;

    public LoadingState(float f) {
        this.progress = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingState) {
                if (Float.compare(this.progress, ((LoadingState) obj).progress) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Loading(progress=").append(this.progress).append(')').toString();
    }
}
