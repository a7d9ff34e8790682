// Stand-in for Forge's DeferredRegister (stubs/, not Forge): creates its entries when the host
// posts the RegisterEvent of its registry on the bus it was registered to.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final ResourceKey<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name gets a second object and overwrites the first in the registry; Forge
        // throws on duplicate registration.
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.register(this);
    }

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        if (event.getRegistryKey() != registry) return;
        entries.forEach((object, supplier) -> {
            ((RegistryObject<T>) object).value = supplier.get();
            registry.entries.put(object.name, object.value);
        });
    }
}
