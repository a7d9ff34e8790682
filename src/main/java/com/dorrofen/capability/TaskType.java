package com.dorrofen.capability;

/**
 * Defines the types of tasks the squad can perform.
 */
public enum TaskType {
    /**
     * Default state. getNextMiningPos returns null for it, so an idle squad gets no positions.
     */
    IDLE,
    CUBOID,
    MINESHAFT
}
