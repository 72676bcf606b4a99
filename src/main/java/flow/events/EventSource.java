package flow.events;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Adds nothing to EventReceiver (Compose's Interaction), so it can go through ScrollStateRef.
 */
public interface EventSource extends Interaction {
}
