// Stand-in for Forge's IEventBus (stubs/, not Forge): @SubscribeEvent methods, static ones for a
// registered class and instance ones for a registered object, called by their event's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        List<Object[]> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                Class<?> type = target instanceof Class<?> c ? c : target.getClass();
                for (Method m : type.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == (target instanceof Class)) {
                        m.setAccessible(true);
                        listeners.add(new Object[] {target instanceof Class ? null : target, m});
                    }
                }
            }

            public boolean post(Event event) {
                // Cancelling does not stop later listeners; Forge skips them unless they take
                // canceled events.
                for (Object[] l : new ArrayList<>(listeners)) {
                    Method m = (Method) l[1];
                    if (m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(l[0], event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    }
                }
                return event.isCanceled();
            }
        };
    }
}
