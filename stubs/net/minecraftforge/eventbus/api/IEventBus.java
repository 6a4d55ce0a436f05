// Stand-in for Forge's event bus: runs its listeners when registration fires.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private final List<Runnable> registrationListeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        registrationListeners.add(listener);
    }

    public void fireRegistration() {
        registrationListeners.forEach(Runnable::run);
    }
}
