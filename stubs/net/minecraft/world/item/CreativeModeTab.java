// Stand-in for Minecraft's CreativeModeTab (stubs/, not the game): the host can list its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) {
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Item> items() {
        List<Item> items = new ArrayList<>();
        // The parameters carry nothing here; the game's hold the enabled features and permission
        // state.
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void m_246326_(Item item); // accept
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private DisplayItemsGenerator generator;

        /**
         * Icon and title are dropped here, unlike the game's builder, which keeps them.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { // icon
            return this;
        }

        public Builder m_257941_(Component title) { // title
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) { // displayItems
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { // build
            return new CreativeModeTab(generator);
        }
    }
}
