// Stand-in for Minecraft's GoalSelector (stubs/, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(new Entry(priority, goal));
    }

    /**
     * Stops running goals that cannot continue, starts each usable goal whose flags no running goal
     * of the same or higher priority holds (stopping lower-priority holders), then ticks the running.
     */
    public void tick() {
        for (Entry e : new ArrayList<>(running)) {
            if (!e.goal.m_8045_()) stop(e);
        }
        for (Entry e : goals) {
            if (running.contains(e) || running.stream().anyMatch(r -> r.priority <= e.priority && shareFlag(r, e))) continue;
            if (!e.goal.m_8036_()) continue;
            for (Entry r : new ArrayList<>(running)) {
                if (shareFlag(r, e)) stop(r);
            }
            running.add(e);
            e.goal.m_8056_();
        }
        for (Entry e : new ArrayList<>(running)) {
            e.goal.m_8037_();
        }
    }

    private static boolean shareFlag(Entry a, Entry b) {
        return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags());
    }

    private void stop(Entry e) {
        running.remove(e);
        e.goal.m_8041_();
    }
}
