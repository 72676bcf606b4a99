/*
 * Declares one callback that receives a FragmentActivity to register.
 */
package app.glide.lifecycle;

import androidx.fragment.app.FragmentActivity;

public interface ActivityRegistrar {
    void register(FragmentActivity fragmentActivity);
}
