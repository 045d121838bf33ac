package net.jaltalix.babyplayers.player;

/**
 * Reads and writes a player's baby data as a whole.
 */
public interface IBabyPlayer {

    BabyPlayerData getPlayerData();

    void setPlayerData(BabyPlayerData playerData);
}
