// Stand-in for Minecraft's RandomSource (stubs/, not the game): seeded, so runs repeat.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public int m_188503_(int bound) { // nextInt
        return random.nextInt(bound);
    }
}
