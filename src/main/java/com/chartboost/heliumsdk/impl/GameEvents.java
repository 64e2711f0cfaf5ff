/*
 * Groups an empty listener interface with five game event types: launch begin and end, scene
 * change begin and end, and in-scene.
 */
package com.chartboost.heliumsdk.impl;

public final class GameEvents {

    public interface GameEventListener {
    }

    public enum GameEventType {
        GAME_LAUNCH_BEGIN,
        GAME_LAUNCH_END,
        GAME_SCENECHANGE_BEGIN,
        GAME_SCENECHANGE_END,
        GAME_INSCENE
    }
}
