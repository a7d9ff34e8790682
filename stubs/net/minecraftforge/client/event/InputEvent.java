// Stand-in for Forge's InputEvent (stubs/, not Forge).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final boolean useItem;

        public InteractionKeyMappingTriggered(boolean useItem) {
            this.useItem = useItem;
        }

        public boolean isUseItem() { return useItem; }

        /**
         * The value is ignored here; Forge stores it.
         */
        public void setSwingHand(boolean swingHand) {}
    }
}
